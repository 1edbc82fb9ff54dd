package com.fenverex.timr.terminal.ui.recording.add;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

/**
 * Keeps the providers rather than their values, so every get() fetches the dependencies again and
 * builds a new view model.
 */
public final class AbsenceListViewModel_Factory implements d_2<AbsenceListViewModel> {
  private final a_2<TimrOfflineAPI> timrOfflineAPIProvider;

  private final a_2<PermissionService> permissionServiceProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AnalyticsService> analyticsServiceProvider;

  private final a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  public AbsenceListViewModel_Factory(a_2<TimrOfflineAPI> timrOfflineAPIProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<Preferences> preferencesProvider, a_2<AnalyticsService> analyticsServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
  }

  @Override
  public AbsenceListViewModel get() {
    // Argument order must match newInstance, which passes them on by position to the view model
    // constructor.
    return newInstance(timrOfflineAPIProvider.get(), permissionServiceProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get(), workingTimeTypeDaoProvider.get());
  }

  public static AbsenceListViewModel_Factory create(
      a_2<TimrOfflineAPI> timrOfflineAPIProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<Preferences> preferencesProvider, a_2<AnalyticsService> analyticsServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    return new AbsenceListViewModel_Factory(timrOfflineAPIProvider, permissionServiceProvider, preferencesProvider, analyticsServiceProvider, workingTimeTypeDaoProvider);
  }

  /**
   * Static, so a caller holding plain dependencies can build the view model without any providers.
   */
  public static AbsenceListViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      PermissionService permissionService, Preferences preferences,
      AnalyticsService analyticsService, WorkingTimeTypeDao workingTimeTypeDao) {
    return new AbsenceListViewModel(timrOfflineAPI, permissionService, preferences, analyticsService, workingTimeTypeDao);
  }
}
