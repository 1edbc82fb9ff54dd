/*
 * Builds TimelineViewModel instances from nine dependencies: the offline API, analytics, holidays,
 * preferences, permissions, working-time and project-time DAOs, and a custom-field definitions DAO
 * for each of those two time kinds. Construction only stores providers. get() pulls a new value
 * from each provider, casts it, and passes all nine to newInstance, which calls the view-model
 * constructor in the same order. create() wraps providers, while newInstance builds straight from
 * values, and both are static.
 */
package com.fenverex.timr.terminal.ui.timeline;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModel_Factory implements Factory {
  /**
   * None of these nine fields is ever reassigned after construction, and each one is read only
   * inside get().
   */
  private final Provider timrOfflineAPIProvider;

  private final Provider analyticsServiceProvider;

  private final Provider holidayDaoProvider;

  private final Provider preferencesProvider;

  private final Provider permissionServiceProvider;

  private final Provider workingTimeDaoProvider;

  private final Provider projectTimeDaoProvider;

  /**
   * This field is named with workTime, yet get() casts its value to
   * WorkingTimeCustomFieldDefinitionsDao, so a search for workingTime alone misses it.
   */
  private final Provider workTimeCustomFieldDefinitionsDaoProvider;

  private final Provider projectTimeCustomFieldDefinitionsDaoProvider;

  /**
   * All nine parameters are Provider. Unlike the two sibling timeline factories, the holiday DAO comes
   * third here, not last, so copying an argument list between them compiles but breaks. The two
   * custom-field DAO sources sit next to each other and are easy to swap.
   */
  public TimelineViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider,
      Provider holidayDaoProvider, Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider workingTimeDaoProvider,
      Provider projectTimeDaoProvider,
      Provider workTimeCustomFieldDefinitionsDaoProvider,
      Provider projectTimeCustomFieldDefinitionsDaoProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.holidayDaoProvider = holidayDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeDaoProvider = workingTimeDaoProvider;
    this.projectTimeDaoProvider = projectTimeDaoProvider;
    this.workTimeCustomFieldDefinitionsDaoProvider = workTimeCustomFieldDefinitionsDaoProvider;
    this.projectTimeCustomFieldDefinitionsDaoProvider = projectTimeCustomFieldDefinitionsDaoProvider;
  }

  @Override
  public TimelineViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // and an exception from one leaves the later providers uncalled. A provider bound to the wrong
    // type throws ClassCastException at its cast when get() runs, not when the factory is created.
    // For example, an object supplied through projectTimeDaoProvider must be a ProjectTimeDao.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (HolidayDao) holidayDaoProvider.get(), (Preferences) preferencesProvider.get(), (PermissionService) permissionServiceProvider.get(), (WorkingTimeDao) workingTimeDaoProvider.get(), (ProjectTimeDao) projectTimeDaoProvider.get(), (WorkingTimeCustomFieldDefinitionsDao) workTimeCustomFieldDefinitionsDaoProvider.get(), (ProjectTimeCustomFieldDefinitionsDao) projectTimeCustomFieldDefinitionsDaoProvider.get());
  }

  public static TimelineViewModel_Factory create(
      Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider,
      Provider holidayDaoProvider, Provider preferencesProvider,
      Provider permissionServiceProvider,
      Provider workingTimeDaoProvider,
      Provider projectTimeDaoProvider,
      Provider workTimeCustomFieldDefinitionsDaoProvider,
      Provider projectTimeCustomFieldDefinitionsDaoProvider) {
    // The parameters map one-to-one onto the constructor with no checks or caching, so this static
    // path and the constructor yield equivalent factories.
    return new TimelineViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, holidayDaoProvider, preferencesProvider, permissionServiceProvider, workingTimeDaoProvider, projectTimeDaoProvider, workTimeCustomFieldDefinitionsDaoProvider, projectTimeCustomFieldDefinitionsDaoProvider);
  }

  /**
   * Callers that already hold the nine values can use this method without any providers. The
   * view-model constructor receives them in exactly this order, with the holiday DAO third and the
   * two custom-field DAOs last.
   */
  public static TimelineViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService, HolidayDao holidayDao, Preferences preferences,
      PermissionService permissionService, WorkingTimeDao workingTimeDao,
      ProjectTimeDao projectTimeDao,
      WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao) {
    return new TimelineViewModel(timrOfflineAPI, analyticsService, holidayDao, preferences, permissionService, workingTimeDao, projectTimeDao, workingTimeCustomFieldDefinitionsDao, projectTimeCustomFieldDefinitionsDao);
  }
}
