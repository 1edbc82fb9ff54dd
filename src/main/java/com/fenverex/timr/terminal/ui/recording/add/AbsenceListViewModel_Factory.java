/*
 * Builds AbsenceListViewModel objects from five dependency providers. The constructor and the
 * static create method only store the providers. get() asks each provider for a value and hands
 * the five results to newInstance, which calls the view model constructor. Every get() call thus
 * creates a new view model, while whether its dependencies are shared is up to the providers.
 */
package com.fenverex.timr.terminal.ui.recording.add;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbsenceListViewModel_Factory implements Factory<AbsenceListViewModel> {
  /**
   * Providers are held rather than values, so no dependency is resolved while the factory is being
   * built.
   */
  private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  public AbsenceListViewModel_Factory(Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
  }

  @Override
  public AbsenceListViewModel get() {
    // Providers are asked left to right, and if one throws, the exception propagates and no view
    // model is created; two get() calls mean ten provider calls.
    return newInstance(timrOfflineAPIProvider.get(), permissionServiceProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get(), workingTimeTypeDaoProvider.get());
  }

  public static AbsenceListViewModel_Factory create(
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider) {
    return new AbsenceListViewModel_Factory(timrOfflineAPIProvider, permissionServiceProvider, preferencesProvider, analyticsServiceProvider, workingTimeTypeDaoProvider);
  }

  /**
   * Builds a view model from ready objects without any provider; arguments are passed through
   * unchecked.
   */
  public static AbsenceListViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      PermissionService permissionService, Preferences preferences,
      AnalyticsService analyticsService, WorkingTimeTypeDao workingTimeTypeDao) {
    return new AbsenceListViewModel(timrOfflineAPI, permissionService, preferences, analyticsService, workingTimeTypeDao);
  }
}
