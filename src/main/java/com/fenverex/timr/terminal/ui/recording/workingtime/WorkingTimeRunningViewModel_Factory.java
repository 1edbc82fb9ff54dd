/*
 * Produces WorkingTimeRunningViewModel objects from eight providers covering preferences, several
 * services and two data-access objects. The factory stores providers when built and consults them
 * only in get(), which passes one value from each to newInstance. newInstance is the only caller
 * of the view model constructor. Each get() therefore returns a new view model, and any sharing of
 * dependencies comes from the providers.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime;

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingTimeRunningViewModel_Factory implements Factory<WorkingTimeRunningViewModel> {
  /**
   * Providers, not values, are stored, so dependency lookup waits until a view model is actually
   * requested.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<WorkingTimeService> workingTimeServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AddressService> addressServiceProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final Provider<LastUsedInfoDao> lastUsedInfoDaoProvider;

  private final Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider;

  public WorkingTimeRunningViewModel_Factory(Provider<Preferences> preferencesProvider,
      Provider<WorkingTimeService> workingTimeServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AddressService> addressServiceProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      Provider<LastUsedInfoDao> lastUsedInfoDaoProvider,
      Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider) {
    // No provider is called here, so a factory can be built before its dependencies exist, and
    // construction cannot fail on one.
    this.preferencesProvider = preferencesProvider;
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.addressServiceProvider = addressServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.lastUsedInfoDaoProvider = lastUsedInfoDaoProvider;
    this.recentWorkingTimeTypeServiceProvider = recentWorkingTimeTypeServiceProvider;
  }

  @Override
  public WorkingTimeRunningViewModel get() {
    // Providers are queried in field order, so asking for three view models makes twenty-four
    // provider calls. If a provider throws, the exception propagates and no view model is created.
    return newInstance(preferencesProvider.get(), workingTimeServiceProvider.get(), analyticsServiceProvider.get(), addressServiceProvider.get(), permissionServiceProvider.get(), workingTimeTypeDaoProvider.get(), lastUsedInfoDaoProvider.get(), recentWorkingTimeTypeServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; each call builds a separate factory.
   */
  public static WorkingTimeRunningViewModel_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<WorkingTimeService> workingTimeServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AddressService> addressServiceProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      Provider<LastUsedInfoDao> lastUsedInfoDaoProvider,
      Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider) {
    return new WorkingTimeRunningViewModel_Factory(preferencesProvider, workingTimeServiceProvider, analyticsServiceProvider, addressServiceProvider, permissionServiceProvider, workingTimeTypeDaoProvider, lastUsedInfoDaoProvider, recentWorkingTimeTypeServiceProvider);
  }

  /**
   * Skips the providers for callers that already hold the eight objects; the recent-type service
   * comes last, after the two DAOs, matching the constructor order.
   */
  public static WorkingTimeRunningViewModel newInstance(Preferences preferences,
      WorkingTimeService workingTimeService, AnalyticsService analyticsService,
      AddressService addressService, PermissionService permissionService,
      WorkingTimeTypeDao workingTimeTypeDao, LastUsedInfoDao lastUsedInfoDao,
      RecentWorkingTimeTypeService recentWorkingTimeTypeService) {
    return new WorkingTimeRunningViewModel(preferences, workingTimeService, analyticsService, addressService, permissionService, workingTimeTypeDao, lastUsedInfoDao, recentWorkingTimeTypeService);
  }
}
