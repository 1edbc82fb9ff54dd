/*
 * Builds EditProjectTimeViewModel instances for Dagger. The constructor stores seven providers and
 * resolves none of them. Each call to get() asks every provider for a value and passes the seven
 * values to newInstance, which calls the view model constructor. The static create and newInstance
 * methods give callers the same two steps without writing the provider fields themselves.
 */
package com.fenverex.timr.terminal.ui.editing.projecttime;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProjectTimeViewModel_Factory implements Factory<EditProjectTimeViewModel> {
  /**
   * Providers rather than resolved instances are kept, so no dependency is looked up until get()
   * runs, and each get() may see a different value if a provider is unscoped.
   */
  private final Provider<ProjectTimeService> projectTimeServiceProvider;

  private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ProjectTimeMapper> projectTimeMapperProvider;

  private final Provider<TimeValidationService> timeValidationServiceProvider;

  private final Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider;

  private final Provider<TaskDao> taskDaoProvider;

  public EditProjectTimeViewModel_Factory(Provider<ProjectTimeService> projectTimeServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProjectTimeMapper> projectTimeMapperProvider,
      Provider<TimeValidationService> timeValidationServiceProvider,
      Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider,
      Provider<TaskDao> taskDaoProvider) {
    this.projectTimeServiceProvider = projectTimeServiceProvider;
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.projectTimeMapperProvider = projectTimeMapperProvider;
    this.timeValidationServiceProvider = timeValidationServiceProvider;
    this.projectTimeCustomFieldDefinitionsDaoProvider = projectTimeCustomFieldDefinitionsDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public EditProjectTimeViewModel get() {
    // Every call builds a new view model. Whether the services and DAOs inside it are shared
    // between calls depends only on how each provider was bound. The argument order here must
    // match newInstance's parameter order, because several neighbouring parameters share no type
    // that would catch a swap. If a provider throws, no view model is built.
    return newInstance(projectTimeServiceProvider.get(), timrOfflineAPIProvider.get(), analyticsServiceProvider.get(), projectTimeMapperProvider.get(), timeValidationServiceProvider.get(), projectTimeCustomFieldDefinitionsDaoProvider.get(), taskDaoProvider.get());
  }

  /**
   * Only wraps the constructor; it adds no caching, so two calls give two independent factories.
   */
  public static EditProjectTimeViewModel_Factory create(
      Provider<ProjectTimeService> projectTimeServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProjectTimeMapper> projectTimeMapperProvider,
      Provider<TimeValidationService> timeValidationServiceProvider,
      Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider,
      Provider<TaskDao> taskDaoProvider) {
    return new EditProjectTimeViewModel_Factory(projectTimeServiceProvider, timrOfflineAPIProvider, analyticsServiceProvider, projectTimeMapperProvider, timeValidationServiceProvider, projectTimeCustomFieldDefinitionsDaoProvider, taskDaoProvider);
  }

  public static EditProjectTimeViewModel newInstance(ProjectTimeService projectTimeService,
      TimrOfflineAPI timrOfflineAPI, AnalyticsService analyticsService,
      ProjectTimeMapper projectTimeMapper, TimeValidationService timeValidationService,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao, TaskDao taskDao) {
    // Passes the values through unchanged and in constructor order, with no null checks, so any
    // validation is left to EditProjectTimeViewModel itself.
    return new EditProjectTimeViewModel(projectTimeService, timrOfflineAPI, analyticsService, projectTimeMapper, timeValidationService, projectTimeCustomFieldDefinitionsDao, taskDao);
  }
}
