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

import y5.d_2;

import z5.a_2;

/**
 * Nine providers, one per view model constructor argument. The providers themselves are kept, so
 * values are fetched late, on each get().
 */
public final class WorkingTimeAddViewModel_Factory implements d_2<WorkingTimeAddViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<WorkingTimeService> workingTimeServiceProvider;

  private final a_2<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider;

  private final a_2<TimrOfflineAPI> timrOfflineAPIProvider;

  private final a_2<PermissionService> permissionServiceProvider;

  private final a_2<AnalyticsService> analyticsServiceProvider;

  private final a_2<VacationService> vacationServiceProvider;

  private final a_2<TimeValidationService> timeValidationServiceProvider;

  private final a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  /**
   * Providers are stored unchecked. A null one only fails when get() reaches it.
   */
  public WorkingTimeAddViewModel_Factory(a_2<Context> contextProvider,
      a_2<WorkingTimeService> workingTimeServiceProvider,
      a_2<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider,
      a_2<TimrOfflineAPI> timrOfflineAPIProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<AnalyticsService> analyticsServiceProvider,
      a_2<VacationService> vacationServiceProvider,
      a_2<TimeValidationService> timeValidationServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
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
    // Every call builds a new view model. The providers' get() calls run in this order, starting
    // with the context.
    return newInstance(contextProvider.get(), workingTimeServiceProvider.get(), recentWorkingTimeTypeServiceProvider.get(), timrOfflineAPIProvider.get(), permissionServiceProvider.get(), analyticsServiceProvider.get(), vacationServiceProvider.get(), timeValidationServiceProvider.get(), workingTimeTypeDaoProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static call.
   */
  public static WorkingTimeAddViewModel_Factory create(a_2<Context> contextProvider,
      a_2<WorkingTimeService> workingTimeServiceProvider,
      a_2<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider,
      a_2<TimrOfflineAPI> timrOfflineAPIProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<AnalyticsService> analyticsServiceProvider,
      a_2<VacationService> vacationServiceProvider,
      a_2<TimeValidationService> timeValidationServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    return new WorkingTimeAddViewModel_Factory(contextProvider, workingTimeServiceProvider, recentWorkingTimeTypeServiceProvider, timrOfflineAPIProvider, permissionServiceProvider, analyticsServiceProvider, vacationServiceProvider, timeValidationServiceProvider, workingTimeTypeDaoProvider);
  }

  /**
   * Static path for callers that hold plain dependencies. Arguments are passed purely by position,
   * so any reordering must follow the view model constructor.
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
