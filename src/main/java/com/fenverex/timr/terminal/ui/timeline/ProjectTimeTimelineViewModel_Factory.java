/*
 * Builds ProjectTimeTimelineViewModel instances from six dependencies: the offline API, analytics,
 * preferences, permissions, project-time custom-field definitions and holidays. Construction only
 * stores providers. get() draws a value from each provider, casts it to the concrete type, and
 * passes all six to newInstance, which calls the view-model constructor in the same order. Because
 * create() and newInstance are static, a caller can either wrap providers or build a view model
 * directly from values it already holds.
 */
package com.fenverex.timr.terminal.ui.timeline;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTimeTimelineViewModel_Factory implements Factory {
  /**
   * Every field keeps the provider rather than its value, so dependencies are fetched again on
   * each get() and never cached by this factory.
   */
  private final Provider timrOfflineAPIProvider;

  private final Provider analyticsServiceProvider;

  private final Provider preferencesProvider;

  private final Provider permissionServiceProvider;

  private final Provider projectTimesCustomFieldDefinitionsDaoProvider;

  private final Provider holidayDaoProvider;

  /**
   * All six parameters share the type Provider, so the compiler cannot catch a swapped pair. Keep this
   * order aligned with the casts in get() and with newInstance.
   */
  public ProjectTimeTimelineViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider,
      Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider projectTimesCustomFieldDefinitionsDaoProvider,
      Provider holidayDaoProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.projectTimesCustomFieldDefinitionsDaoProvider = projectTimesCustomFieldDefinitionsDaoProvider;
    this.holidayDaoProvider = holidayDaoProvider;
  }

  @Override
  public ProjectTimeTimelineViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order, and an exception from one leaves the later ones uncalled. A provider that yields the
    // wrong type fails at its cast with ClassCastException.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (Preferences) preferencesProvider.get(), (PermissionService) permissionServiceProvider.get(), (ProjectTimeCustomFieldDefinitionsDao) projectTimesCustomFieldDefinitionsDaoProvider.get(), (HolidayDao) holidayDaoProvider.get());
  }

  /**
   * The static create() adds nothing beyond the constructor, so both paths produce equivalent
   * factories holding the same six providers.
   */
  public static ProjectTimeTimelineViewModel_Factory create(
      Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider,
      Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider projectTimesCustomFieldDefinitionsDaoProvider,
      Provider holidayDaoProvider) {
    return new ProjectTimeTimelineViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, projectTimesCustomFieldDefinitionsDaoProvider, holidayDaoProvider);
  }

  /**
   * newInstance skips providers entirely, and its parameter order is the one the view-model
   * constructor receives.
   */
  public static ProjectTimeTimelineViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService, Preferences preferences,
      PermissionService permissionService,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao,
      HolidayDao holidayDao) {
    return new ProjectTimeTimelineViewModel(timrOfflineAPI, analyticsService, preferences, permissionService, projectTimeCustomFieldDefinitionsDao, holidayDao);
  }
}
