/*
 * Creates WorkingTimeStartViewModel objects for Dagger. The constructor, or create, stores nine
 * javax.inject.Provider handles for the preferences, six services and two DAOs. get() draws one
 * value from each handle, casts it to the type newInstance expects and hands all nine to
 * newInstance, which calls the view-model constructor. Whether two view models end up sharing a
 * service depends on how the providers passed in behave, not on this class. The fields never
 * change after construction, so the factory keeps no other state between calls.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime;

import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WorkingTimeStartViewModel from nine Provider sources, and reads every source again on each
 * get() call.
 */
public final class WorkingTimeStartViewModel_Factory implements Factory {
  /**
   * Each field is final and assigned only in the constructor, so a factory reads from the same
   * nine providers for its whole life.
   */
  private final Provider preferencesProvider;

  private final Provider workingTimeServiceProvider;

  private final Provider projectTimeServiceProvider;

  private final Provider recentWorkingTimeTypeServiceProvider;

  private final Provider analyticsServiceProvider;

  private final Provider addressServiceProvider;

  private final Provider permissionServiceProvider;

  private final Provider workingTimeTypeDaoProvider;

  private final Provider workingTimeDaoProvider;

  /**
   * All nine parameters share the type Provider, so swapping two of them still compiles. The mix-up
   * only shows as a ClassCastException in get(). Nothing is null-checked, so a null source fails
   * only when get() runs.
   */
  public WorkingTimeStartViewModel_Factory(Provider preferencesProvider,
      Provider workingTimeServiceProvider,
      Provider projectTimeServiceProvider,
      Provider recentWorkingTimeTypeServiceProvider,
      Provider analyticsServiceProvider,
      Provider addressServiceProvider,
      Provider permissionServiceProvider,
      Provider workingTimeTypeDaoProvider,
      Provider workingTimeDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.projectTimeServiceProvider = projectTimeServiceProvider;
    this.recentWorkingTimeTypeServiceProvider = recentWorkingTimeTypeServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.addressServiceProvider = addressServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.workingTimeDaoProvider = workingTimeDaoProvider;
  }

  /**
   * This overrides the raw Factory's get(), and Java allows the narrower WorkingTimeStartViewModel
   * return type as a covariant return.
   */
  @Override
  public WorkingTimeStartViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in field order, preferences
    // first and workingTimeDao last. If one throws, the later ones are never called and no view
    // model is built.
    return newInstance((Preferences) preferencesProvider.get(), (WorkingTimeService) workingTimeServiceProvider.get(), (ProjectTimeService) projectTimeServiceProvider.get(), (RecentWorkingTimeTypeService) recentWorkingTimeTypeServiceProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (AddressService) addressServiceProvider.get(), (PermissionService) permissionServiceProvider.get(), (WorkingTimeTypeDao) workingTimeTypeDaoProvider.get(), (WorkingTimeDao) workingTimeDaoProvider.get());
  }

  /**
   * Static alias for the constructor with the same parameter order and no extra checks or caching,
   * so two calls yield two separate factories.
   */
  public static WorkingTimeStartViewModel_Factory create(
      Provider preferencesProvider,
      Provider workingTimeServiceProvider,
      Provider projectTimeServiceProvider,
      Provider recentWorkingTimeTypeServiceProvider,
      Provider analyticsServiceProvider,
      Provider addressServiceProvider,
      Provider permissionServiceProvider,
      Provider workingTimeTypeDaoProvider,
      Provider workingTimeDaoProvider) {
    return new WorkingTimeStartViewModel_Factory(preferencesProvider, workingTimeServiceProvider, projectTimeServiceProvider, recentWorkingTimeTypeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, workingTimeTypeDaoProvider, workingTimeDaoProvider);
  }

  /**
   * Builds a view model straight from ready instances, without any Provider. get() routes through
   * here, so both paths pass the arguments to the view-model constructor in the same order.
   */
  public static WorkingTimeStartViewModel newInstance(Preferences preferences,
      WorkingTimeService workingTimeService, ProjectTimeService projectTimeService,
      RecentWorkingTimeTypeService recentWorkingTimeTypeService,
      AnalyticsService analyticsService, AddressService addressService,
      PermissionService permissionService, WorkingTimeTypeDao workingTimeTypeDao,
      WorkingTimeDao workingTimeDao) {
    return new WorkingTimeStartViewModel(preferences, workingTimeService, projectTimeService, recentWorkingTimeTypeService, analyticsService, addressService, permissionService, workingTimeTypeDao, workingTimeDao);
  }
}
