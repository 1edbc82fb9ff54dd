/*
 * Creates WorkingTimeAddViewModel objects from nine dependency providers, including a Context,
 * several services, the offline API and a working-time-type DAO. Construction and create only
 * store the providers. Each get() queries all nine providers in one fixed order and passes the
 * results to newInstance, which alone calls the view model constructor. The fields, the
 * constructor, create and newInstance all keep the same order, so adding or removing a dependency
 * means changing each of them together.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime;

import android.content.Context;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.VacationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingTimeAddViewModel_Factory implements Factory<WorkingTimeAddViewModel> {
  /**
   * Each field holds one provider, and the nine fields line up one to one with newInstance's
   * parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkingTimeService> workingTimeServiceProvider;

  private final Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider;

  private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VacationService> vacationServiceProvider;

  private final Provider<TimeValidationService> timeValidationServiceProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  public WorkingTimeAddViewModel_Factory(Provider<Context> contextProvider,
      Provider<WorkingTimeService> workingTimeServiceProvider,
      Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VacationService> vacationServiceProvider,
      Provider<TimeValidationService> timeValidationServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    // Only stores references: no provider is called, so building the factory cannot fail on a
    // dependency and can happen before any dependency is ready.
    this.contextProvider = contextProvider;
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.recentWorkingTimeTypeServiceProvider = recentWorkingTimeTypeServiceProvider;
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.vacationServiceProvider = vacationServiceProvider;
    this.timeValidationServiceProvider = timeValidationServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
  }

  @Override
  public WorkingTimeAddViewModel get() {
    // Nine provider calls per view model: two get() calls make eighteen, and whether they share,
    // for example, one WorkingTimeService depends on how that provider scopes it. An exception
    // from any provider propagates before the constructor runs.
    return newInstance(contextProvider.get(), workingTimeServiceProvider.get(), recentWorkingTimeTypeServiceProvider.get(), timrOfflineAPIProvider.get(), permissionServiceProvider.get(), analyticsServiceProvider.get(), vacationServiceProvider.get(), timeValidationServiceProvider.get(), workingTimeTypeDaoProvider.get());
  }

  /**
   * Same result as the constructor; repeated calls give distinct factories even with identical
   * providers.
   */
  public static WorkingTimeAddViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WorkingTimeService> workingTimeServiceProvider,
      Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VacationService> vacationServiceProvider,
      Provider<TimeValidationService> timeValidationServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    return new WorkingTimeAddViewModel_Factory(contextProvider, workingTimeServiceProvider, recentWorkingTimeTypeServiceProvider, timrOfflineAPIProvider, permissionServiceProvider, analyticsServiceProvider, vacationServiceProvider, timeValidationServiceProvider, workingTimeTypeDaoProvider);
  }

  /**
   * Builds the view model directly from objects the caller already has, skipping every provider;
   * no argument is checked, so a null reaches the constructor as is.
   */
  public static WorkingTimeAddViewModel newInstance(Context context,
      WorkingTimeService workingTimeService,
      RecentWorkingTimeTypeService recentWorkingTimeTypeService, TimrOfflineAPI timrOfflineAPI,
      PermissionService permissionService, AnalyticsService analyticsService,
      VacationService vacationService, TimeValidationService timeValidationService,
      WorkingTimeTypeDao workingTimeTypeDao) {
    return new WorkingTimeAddViewModel(context, workingTimeService, recentWorkingTimeTypeService, timrOfflineAPI, permissionService, analyticsService, vacationService, timeValidationService, workingTimeTypeDao);
  }
}
