/*
 * Supplies TaskService to Dagger. The six Providers are stored at construction. Each get()
 * resolves all of them in field order and passes the results to newInstance, which calls the
 * TaskService constructor. Besides its DAOs and TaskMapper, the service receives a
 * LocationListener and Preferences, so every get() call also asks for those. create() and the
 * constructor are interchangeable ways to obtain the factory.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskService_Factory implements Factory<TaskService> {
  private final Provider<TaskDao> taskDaoProvider;

  private final Provider<TaskMapper> taskMapperProvider;

  private final Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider;

  private final Provider<LastUsedInfoDao> lastUsedInfoDaoProvider;

  /**
   * LocationListener is resolved on every get() call like the other dependencies. If its Provider
   * throws, preferencesProvider is never reached and no TaskService is built.
   */
  private final Provider<LocationListener> locationListenerProvider;

  private final Provider<Preferences> preferencesProvider;

  public TaskService_Factory(Provider<TaskDao> taskDaoProvider,
      Provider<TaskMapper> taskMapperProvider,
      Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider,
      Provider<LastUsedInfoDao> lastUsedInfoDaoProvider,
      Provider<LocationListener> locationListenerProvider,
      Provider<Preferences> preferencesProvider) {
    this.taskDaoProvider = taskDaoProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.projectTimeReducedEntryDaoProvider = projectTimeReducedEntryDaoProvider;
    this.lastUsedInfoDaoProvider = lastUsedInfoDaoProvider;
    this.locationListenerProvider = locationListenerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TaskService get() {
    // Arguments are evaluated left to right. They must stay in the same order as newInstance's
    // parameters, which mirror the TaskService constructor.
    return newInstance(taskDaoProvider.get(), taskMapperProvider.get(), projectTimeReducedEntryDaoProvider.get(), lastUsedInfoDaoProvider.get(), locationListenerProvider.get(), preferencesProvider.get());
  }

  public static TaskService_Factory create(Provider<TaskDao> taskDaoProvider,
      Provider<TaskMapper> taskMapperProvider,
      Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider,
      Provider<LastUsedInfoDao> lastUsedInfoDaoProvider,
      Provider<LocationListener> locationListenerProvider,
      Provider<Preferences> preferencesProvider) {
    return new TaskService_Factory(taskDaoProvider, taskMapperProvider, projectTimeReducedEntryDaoProvider, lastUsedInfoDaoProvider, locationListenerProvider, preferencesProvider);
  }

  /**
   * Direct construction path with no Providers. get() delegates here, so both routes build the
   * service identically.
   */
  public static TaskService newInstance(TaskDao taskDao, TaskMapper taskMapper,
      ProjectTimeReducedEntryDao projectTimeReducedEntryDao, LastUsedInfoDao lastUsedInfoDao,
      LocationListener locationListener, Preferences preferences) {
    return new TaskService(taskDao, taskMapper, projectTimeReducedEntryDao, lastUsedInfoDao, locationListener, preferences);
  }
}
