/*
 * Builds SidebarViewModel instances for Dagger from eight providers held in fields. get() asks
 * every provider for its value, casts each value to the matching constructor parameter type and
 * passes them on through newInstance. A provider that yields the wrong type therefore fails with a
 * ClassCastException at that moment. create() is the static way to build the factory, and
 * newInstance builds a view model from values the caller already has.
 */
package com.fenverex.timr.terminal.teammember.dashboard.sidebar;

import android.content.Context;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SidebarViewModel_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider logoutServiceProvider;

  private final Provider timrOfflineAPIProvider;

  private final Provider preferencesProvider;

  private final Provider permissionServiceProvider;

  private final Provider analyticsServiceProvider;

  private final Provider teamMemberDaoProvider;

  private final Provider workingTimeDaoProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs; the
   * argument order must match the field names, because the raw Provider types give no compile-time
   * check.
   */
  public SidebarViewModel_Factory(Provider contextProvider,
      Provider logoutServiceProvider,
      Provider timrOfflineAPIProvider, Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider analyticsServiceProvider,
      Provider teamMemberDaoProvider,
      Provider workingTimeDaoProvider) {
    this.contextProvider = contextProvider;
    this.logoutServiceProvider = logoutServiceProvider;
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.teamMemberDaoProvider = teamMemberDaoProvider;
    this.workingTimeDaoProvider = workingTimeDaoProvider;
  }

  @Override
  public SidebarViewModel get() {
    // Providers are called in constructor-parameter order, from the context to the working-time
    // DAO, and each call to get() builds a new SidebarViewModel even if the providers hand back
    // shared objects.
    return newInstance((Context) contextProvider.get(), (LogoutService) logoutServiceProvider.get(), (TimrOfflineAPI) timrOfflineAPIProvider.get(), (Preferences) preferencesProvider.get(), (PermissionService) permissionServiceProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (TeamMemberDao) teamMemberDaoProvider.get(), (WorkingTimeDao) workingTimeDaoProvider.get());
  }

  public static SidebarViewModel_Factory create(Provider contextProvider,
      Provider logoutServiceProvider,
      Provider timrOfflineAPIProvider, Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider analyticsServiceProvider,
      Provider teamMemberDaoProvider,
      Provider workingTimeDaoProvider) {
    // Same as calling the constructor; a swapped argument still compiles and only fails later,
    // when get() casts its value.
    return new SidebarViewModel_Factory(contextProvider, logoutServiceProvider, timrOfflineAPIProvider, preferencesProvider, permissionServiceProvider, analyticsServiceProvider, teamMemberDaoProvider, workingTimeDaoProvider);
  }

  public static SidebarViewModel newInstance(Context context, LogoutService logoutService,
      TimrOfflineAPI timrOfflineAPI, Preferences preferences, PermissionService permissionService,
      AnalyticsService analyticsService, TeamMemberDao teamMemberDao,
      WorkingTimeDao workingTimeDao) {
    // Kept apart from get() so a view model can be built from values that are already resolved,
    // without any provider.
    return new SidebarViewModel(context, logoutService, timrOfflineAPI, preferences, permissionService, analyticsService, teamMemberDao, workingTimeDao);
  }
}
