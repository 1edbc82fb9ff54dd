/*
 * Supplies WorkingTimeService to Dagger from nine Providers: the DatabaseManager, the DAOs for
 * working times, project times, their reduced entries and working time types, plus
 * LastUsedInfoService, Preferences and PermissionService. The constructor and create() only store
 * these Providers. Nothing is resolved until get(), which asks each Provider once, in field order,
 * and hands the results to newInstance to construct a new service. Which of these objects are
 * shared with other services depends on the scopes of the bindings behind the Providers, not on
 * this class.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingTimeService_Factory implements Factory<WorkingTimeService> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<WorkingTimeDao> workingTimeDaoProvider;

  private final Provider<ProjectTimeDao> projectTimeDaoProvider;

  /**
   * The project-time and working-time reduced-entry DAOs sit next to each other with similar
   * names. The constructor, create(), get() and newInstance all keep project first and working
   * second, so an edit must keep that order in all four places.
   */
  private final Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider;

  private final Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider;

  /**
   * This is a service, not a DAO. RefreshStatusService_Factory and TaskService_Factory take a
   * LastUsedInfoDao, whereas this factory depends on LastUsedInfoService.
   */
  private final Provider<LastUsedInfoService> lastUsedInfoServiceProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  public WorkingTimeService_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<WorkingTimeDao> workingTimeDaoProvider,
      Provider<ProjectTimeDao> projectTimeDaoProvider,
      Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider,
      Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider,
      Provider<LastUsedInfoService> lastUsedInfoServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionService> permissionServiceProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.workingTimeDaoProvider = workingTimeDaoProvider;
    this.projectTimeDaoProvider = projectTimeDaoProvider;
    this.projectTimeReducedEntryDaoProvider = projectTimeReducedEntryDaoProvider;
    this.workingTimeReducedEntryDaoProvider = workingTimeReducedEntryDaoProvider;
    this.lastUsedInfoServiceProvider = lastUsedInfoServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionServiceProvider = permissionServiceProvider;
  }

  @Override
  public WorkingTimeService get() {
    // The Provider calls run left to right. An exception from any of them stops the rest and
    // leaves no service built.
    return newInstance(databaseManagerProvider.get(), workingTimeDaoProvider.get(), projectTimeDaoProvider.get(), projectTimeReducedEntryDaoProvider.get(), workingTimeReducedEntryDaoProvider.get(), lastUsedInfoServiceProvider.get(), workingTimeTypeDaoProvider.get(), preferencesProvider.get(), permissionServiceProvider.get());
  }

  public static WorkingTimeService_Factory create(Provider<DatabaseManager> databaseManagerProvider,
      Provider<WorkingTimeDao> workingTimeDaoProvider,
      Provider<ProjectTimeDao> projectTimeDaoProvider,
      Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider,
      Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider,
      Provider<LastUsedInfoService> lastUsedInfoServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionService> permissionServiceProvider) {
    return new WorkingTimeService_Factory(databaseManagerProvider, workingTimeDaoProvider, projectTimeDaoProvider, projectTimeReducedEntryDaoProvider, workingTimeReducedEntryDaoProvider, lastUsedInfoServiceProvider, workingTimeTypeDaoProvider, preferencesProvider, permissionServiceProvider);
  }

  /**
   * Calls the WorkingTimeService constructor directly with dependencies that are already resolved.
   * get() routes through here, so both paths construct the service identically.
   */
  public static WorkingTimeService newInstance(DatabaseManager databaseManager,
      WorkingTimeDao workingTimeDao, ProjectTimeDao projectTimeDao,
      ProjectTimeReducedEntryDao projectTimeReducedEntryDao,
      WorkingTimeReducedEntryDao workingTimeReducedEntryDao,
      LastUsedInfoService lastUsedInfoService, WorkingTimeTypeDao workingTimeTypeDao,
      Preferences preferences, PermissionService permissionService) {
    return new WorkingTimeService(databaseManager, workingTimeDao, projectTimeDao, projectTimeReducedEntryDao, workingTimeReducedEntryDao, lastUsedInfoService, workingTimeTypeDao, preferences, permissionService);
  }
}
