/*
 * Builds RefreshStatusService objects for Dagger by taking sixteen dependencies from injected
 * Providers and passing them to the service constructor. The constructor and create() only store
 * the Providers, so nothing is resolved until get() runs. Each get() call asks every Provider
 * once, in declaration order, and constructs a new service. newInstance is the one place that
 * calls the service constructor, and both get() and callers that already hold the dependencies go
 * through it. Whether two get() calls share a DAO or mapper depends on how each Provider is
 * scoped, not on this class.
 */
package com.fenverex.timr.terminal.service;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.HolidayDao;
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.UserDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.mapper.AccountInfoMapper;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapper;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable wherever a Provider of RefreshStatusService is
 * expected, since Factory extends Provider.
 */
public final class RefreshStatusService_Factory implements Factory<RefreshStatusService> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The one field whose name drops the "Provider" suffix pattern: it holds a Provider of
   * TimrApiProvider, and the object it yields reaches the service as the timrApi argument.
   */
  private final Provider<TimrApiProvider> timrApiProvider;

  private final Provider<RefreshStatusMapper> refreshStatusMapperProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The TaskService passed in is built by TaskService_Factory from its own TaskDao and
   * LastUsedInfoDao, and this factory also requests those two DAOs directly. Whether both end up
   * with the same instances depends on the bindings behind the Providers.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<AccountInfoMapper> accountInfoMapperProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<HolidayDao> holidayDaoProvider;

  private final Provider<LastUsedInfoDao> lastUsedInfoDaoProvider;

  private final Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider;

  private final Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider;

  private final Provider<TaskDao> taskDaoProvider;

  public RefreshStatusService_Factory(Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TimrApiProvider> timrApiProvider,
      Provider<RefreshStatusMapper> refreshStatusMapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<AccountInfoMapper> accountInfoMapperProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<HolidayDao> holidayDaoProvider, Provider<LastUsedInfoDao> lastUsedInfoDaoProvider,
      Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider,
      Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider,
      Provider<TaskDao> taskDaoProvider) {
    // Only stores references and calls no Provider. A null Provider is not caught here; it
    // surfaces later as a NullPointerException when get() dereferences it.
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.timrApiProvider = timrApiProvider;
    this.refreshStatusMapperProvider = refreshStatusMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.accountInfoMapperProvider = accountInfoMapperProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.holidayDaoProvider = holidayDaoProvider;
    this.lastUsedInfoDaoProvider = lastUsedInfoDaoProvider;
    this.workingTimeCustomFieldDefinitionsDaoProvider = workingTimeCustomFieldDefinitionsDaoProvider;
    this.projectTimeCustomFieldDefinitionsDaoProvider = projectTimeCustomFieldDefinitionsDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public RefreshStatusService get() {
    // Java evaluates these arguments left to right, so the Providers are queried in this order. If
    // one throws, the ones after it are never called and no service is created. The argument order
    // must match newInstance's parameter list, which mirrors the RefreshStatusService constructor.
    return newInstance(contextProvider.get(), databaseManagerProvider.get(), localBroadcastManagerProvider.get(), analyticsServiceProvider.get(), timrApiProvider.get(), refreshStatusMapperProvider.get(), preferencesProvider.get(), taskServiceProvider.get(), accountInfoMapperProvider.get(), workingTimeTypeDaoProvider.get(), userDaoProvider.get(), holidayDaoProvider.get(), lastUsedInfoDaoProvider.get(), workingTimeCustomFieldDefinitionsDaoProvider.get(), projectTimeCustomFieldDefinitionsDaoProvider.get(), taskDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor. It likewise stores the Providers without calling any of
   * them.
   */
  public static RefreshStatusService_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TimrApiProvider> timrApiProvider,
      Provider<RefreshStatusMapper> refreshStatusMapperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<AccountInfoMapper> accountInfoMapperProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<HolidayDao> holidayDaoProvider, Provider<LastUsedInfoDao> lastUsedInfoDaoProvider,
      Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider,
      Provider<ProjectTimeCustomFieldDefinitionsDao> projectTimeCustomFieldDefinitionsDaoProvider,
      Provider<TaskDao> taskDaoProvider) {
    return new RefreshStatusService_Factory(contextProvider, databaseManagerProvider, localBroadcastManagerProvider, analyticsServiceProvider, timrApiProvider, refreshStatusMapperProvider, preferencesProvider, taskServiceProvider, accountInfoMapperProvider, workingTimeTypeDaoProvider, userDaoProvider, holidayDaoProvider, lastUsedInfoDaoProvider, workingTimeCustomFieldDefinitionsDaoProvider, projectTimeCustomFieldDefinitionsDaoProvider, taskDaoProvider);
  }

  /**
   * Plain constructor call that takes dependencies already resolved, for code that holds them
   * without Providers. get() also routes through here, so both paths build the service the same
   * way.
   */
  public static RefreshStatusService newInstance(Context context, DatabaseManager databaseManager,
      LocalBroadcastManager localBroadcastManager, AnalyticsService analyticsService,
      TimrApiProvider timrApi, RefreshStatusMapper refreshStatusMapper, Preferences preferences,
      TaskService taskService, AccountInfoMapper accountInfoMapper,
      WorkingTimeTypeDao workingTimeTypeDao, UserDao userDao, HolidayDao holidayDao,
      LastUsedInfoDao lastUsedInfoDao,
      WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao,
      ProjectTimeCustomFieldDefinitionsDao projectTimeCustomFieldDefinitionsDao, TaskDao taskDao) {
    return new RefreshStatusService(context, databaseManager, localBroadcastManager, analyticsService, timrApi, refreshStatusMapper, preferences, taskService, accountInfoMapper, workingTimeTypeDao, userDao, holidayDao, lastUsedInfoDao, workingTimeCustomFieldDefinitionsDao, projectTimeCustomFieldDefinitionsDao, taskDao);
  }
}
