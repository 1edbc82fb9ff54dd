/*
 * Builds WorkingTimeTimelineViewModel instances from six dependencies: the offline API, analytics,
 * preferences, permissions, working-time custom-field definitions and holidays. The constructor
 * and create() only store providers. Each get() pulls one value from every provider, casts it, and
 * forwards all six to newInstance, which invokes the view-model constructor in the same order.
 * newInstance can also be called directly with concrete values to skip the providers.
 */
package com.fenverex.timr.terminal.ui.timeline;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingTimeTimelineViewModel_Factory implements Factory {
  /**
   * Only the providers are kept, so every get() fetches new dependency values and this factory
   * holds no view model itself.
   */
  private final Provider timrOfflineAPIProvider;

  private final Provider analyticsServiceProvider;

  private final Provider preferencesProvider;

  private final Provider permissionServiceProvider;

  private final Provider workingTimeCustomFieldDefinitionsDaoProvider;

  private final Provider holidayDaoProvider;

  /**
   * All six parameters share the type Provider, so a swapped pair still compiles. The order matches the
   * project-time timeline factory, with the holiday DAO last.
   */
  public WorkingTimeTimelineViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider,
      Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider workingTimeCustomFieldDefinitionsDaoProvider,
      Provider holidayDaoProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeCustomFieldDefinitionsDaoProvider = workingTimeCustomFieldDefinitionsDaoProvider;
    this.holidayDaoProvider = holidayDaoProvider;
  }

  @Override
  public WorkingTimeTimelineViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order, and a provider that throws stops the later ones from being asked. A provider that
    // yields the wrong type fails at its cast with ClassCastException.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (Preferences) preferencesProvider.get(), (PermissionService) permissionServiceProvider.get(), (WorkingTimeCustomFieldDefinitionsDao) workingTimeCustomFieldDefinitionsDaoProvider.get(), (HolidayDao) holidayDaoProvider.get());
  }

  /**
   * create() simply forwards its six providers to the constructor in the same order, with no
   * validation.
   */
  public static WorkingTimeTimelineViewModel_Factory create(
      Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider,
      Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider workingTimeCustomFieldDefinitionsDaoProvider,
      Provider holidayDaoProvider) {
    return new WorkingTimeTimelineViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider, workingTimeCustomFieldDefinitionsDaoProvider, holidayDaoProvider);
  }

  /**
   * newInstance takes values rather than providers, and it passes them to the view-model
   * constructor exactly as listed, with the holiday DAO last.
   */
  public static WorkingTimeTimelineViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService, Preferences preferences,
      PermissionService permissionService,
      WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao,
      HolidayDao holidayDao) {
    return new WorkingTimeTimelineViewModel(timrOfflineAPI, analyticsService, preferences, permissionService, workingTimeCustomFieldDefinitionsDao, holidayDao);
  }
}
