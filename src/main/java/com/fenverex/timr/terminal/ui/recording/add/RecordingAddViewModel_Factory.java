package com.fenverex.timr.terminal.ui.recording.add;

import com.fenverex.timr.terminal.TimrApplication;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.PermissionService;

import y5.d_2;

import z5.a_2;

/**
 * Holds one provider per constructor argument and caches no view model instance.
 */
public final class RecordingAddViewModel_Factory implements d_2<RecordingAddViewModel> {
  private final a_2<TimrApplication> timrApplicationProvider;

  private final a_2<PermissionService> permissionServiceProvider;

  private final a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final a_2<TaskDao> taskDaoProvider;

  public RecordingAddViewModel_Factory(a_2<TimrApplication> timrApplicationProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider, a_2<TaskDao> taskDaoProvider) {
    this.timrApplicationProvider = timrApplicationProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public RecordingAddViewModel get() {
    // Providers are read in field order on every call, so any work their get() does repeats each
    // time.
    return newInstance(timrApplicationProvider.get(), permissionServiceProvider.get(), workingTimeTypeDaoProvider.get(), taskDaoProvider.get());
  }

  public static RecordingAddViewModel_Factory create(
      a_2<TimrApplication> timrApplicationProvider,
      a_2<PermissionService> permissionServiceProvider,
      a_2<WorkingTimeTypeDao> workingTimeTypeDaoProvider, a_2<TaskDao> taskDaoProvider) {
    return new RecordingAddViewModel_Factory(timrApplicationProvider, permissionServiceProvider, workingTimeTypeDaoProvider, taskDaoProvider);
  }

  /**
   * The application comes first, matching the position the view model constructor expects.
   */
  public static RecordingAddViewModel newInstance(TimrApplication application,
      PermissionService permissionService, WorkingTimeTypeDao workingTimeTypeDao, TaskDao taskDao) {
    return new RecordingAddViewModel(application, permissionService, workingTimeTypeDao, taskDao);
  }
}
