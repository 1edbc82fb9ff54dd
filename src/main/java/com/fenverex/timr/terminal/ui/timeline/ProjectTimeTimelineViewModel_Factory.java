package com.fenverex.timr.terminal.ui.timeline;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

/**
 * Keeps six dependency sources and reads them only when get() runs, so each call yields a fresh
 * view model.
 */
public final class ProjectTimeTimelineViewModel_Factory implements d_2 {
  private final a_2 timrOfflineAPIProvider;

  private final a_2 analyticsServiceProvider;

  private final a_2 preferencesProvider;

  private final a_2 permissionServiceProvider;

  private final a_2 projectTimesCustomFieldDefinitionsDaoProvider;

  private final a_2 holidayDaoProvider;

  /**
   * All six parameters share the type a_2, so the compiler cannot catch a swapped pair. Keep this
   * order aligned with the casts in get() and with newInstance.
   */
  public ProjectTimeTimelineViewModel_Factory(a_2 timrOfflineAPIProvider,
      a_2 analyticsServiceProvider,
      a_2 preferencesProvider,
      a_2 permissionServiceProvider,
      a_2 projectTimesCustomFieldDefinitionsDaoProvider,
      a_2 holidayDaoProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.projectTimesCustomFieldDefinitionsDaoProvider = projectTimesCustomFieldDefinitionsDaoProvider;
    this.holidayDaoProvider = holidayDaoProvider;
  }

  @Override
  public ProjectTimeTimelineViewModel get() {
    // A source that returns the wrong type fails here with ClassCastException, not when the
    // factory is built. The holiday DAO comes last here.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (Preferences) preferencesProvider.get(), (PermissionService) permissionServiceProvider.get(), (ProjectTimeCustomFieldDefinitionsDao) projectTimesCustomFieldDefinitionsDaoProvider.get(), (HolidayDao) holidayDaoProvider.get());
  }

  public static ProjectTimeTimelineViewModel_Factory create(
      a_2 timrOfflineAPIProvider,
      a_2 analyticsServiceProvider,
      a_2 preferencesProvider,
      a_2 permissionServiceProvider,
      a_2 projectTimesCustomFieldDefinitionsDaoProvider,
      a_2 holidayDaoProvider) {
    return new ProjectTimeTimelineViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, projectTimesCustomFieldDefinitionsDaoProvider, holidayDaoProvider);
  }

  /**
   * Takes finished dependencies and skips the sources entirely.
   */
  public static ProjectTimeTimelineViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService, Preferences preferences,
      PermissionService permissionService,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao,
      HolidayDao holidayDao) {
    return new ProjectTimeTimelineViewModel(timrOfflineAPI, analyticsService, preferences, permissionService, projectTimeCustomFieldDefinitionsDao, holidayDao);
  }
}
