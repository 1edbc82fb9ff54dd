/*
 * Creates RecordingAddViewModel objects from four providers: the application object, the
 * permission service and two data-access objects. Providers are stored at construction and first
 * queried inside get(), which passes the four values to newInstance. newInstance is the only call
 * of the view model constructor in this factory.
 */
package com.fenverex.timr.terminal.ui.recording.add;

import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.PermissionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingAddViewModel_Factory implements Factory<RecordingAddViewModel> {
  private final Provider<TimrApplication> timrApplicationProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final Provider<TaskDao> taskDaoProvider;

  public RecordingAddViewModel_Factory(Provider<TimrApplication> timrApplicationProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<TaskDao> taskDaoProvider) {
    this.timrApplicationProvider = timrApplicationProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public RecordingAddViewModel get() {
    // Each call yields a fresh view model: two calls give two view models and eight provider
    // calls, and whether dependencies are shared depends on the providers.
    return newInstance(timrApplicationProvider.get(), permissionServiceProvider.get(), workingTimeTypeDaoProvider.get(), taskDaoProvider.get());
  }

  public static RecordingAddViewModel_Factory create(
      Provider<TimrApplication> timrApplicationProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<TaskDao> taskDaoProvider) {
    return new RecordingAddViewModel_Factory(timrApplicationProvider, permissionServiceProvider, workingTimeTypeDaoProvider, taskDaoProvider);
  }

  /**
   * Usable without providers when the four objects are already at hand; the application argument
   * is forwarded as the first constructor argument.
   */
  public static RecordingAddViewModel newInstance(TimrApplication application,
      PermissionService permissionService, WorkingTimeTypeDao workingTimeTypeDao, TaskDao taskDao) {
    return new RecordingAddViewModel(application, permissionService, workingTimeTypeDao, taskDao);
  }
}
