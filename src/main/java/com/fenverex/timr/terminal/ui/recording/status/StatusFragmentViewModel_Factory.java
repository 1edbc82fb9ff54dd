package com.fenverex.timr.terminal.ui.recording.status;

import android.content.Context;

import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.ColorHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Eight providers, one per view model constructor argument. Each get() call builds a new view
 * model.
 */
public final class StatusFragmentViewModel_Factory implements Factory<StatusFragmentViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Written with its package because Provider already names the z5 type imported above, and two imports
   * with one simple name would not compile.
   */
  private final Provider<B0.a_2> localBroadcastManagerProvider;

  private final Provider<ColorHelper> colorHelperProvider;

  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<WorkingTimeDao> workingTimeDaoProvider;

  private final Provider<ProjectTimeDao> projectTimeDaoProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final Provider<TaskDao> taskDaoProvider;

  /**
   * Providers are stored unchecked, so a null one only fails when get() calls it.
   */
  public StatusFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<B0.a_2> localBroadcastManagerProvider,
      Provider<ColorHelper> colorHelperProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<WorkingTimeDao> workingTimeDaoProvider,
      Provider<ProjectTimeDao> projectTimeDaoProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<TaskDao> taskDaoProvider) {
    this.contextProvider = contextProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.workingTimeDaoProvider = workingTimeDaoProvider;
    this.projectTimeDaoProvider = projectTimeDaoProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  @Override
  public StatusFragmentViewModel get() {
    // All eight providers are resolved on every call, in the order of the constructor arguments.
    return newInstance(contextProvider.get(), localBroadcastManagerProvider.get(), colorHelperProvider.get(), permissionServiceProvider.get(), workingTimeDaoProvider.get(), projectTimeDaoProvider.get(), workingTimeTypeDaoProvider.get(), taskDaoProvider.get());
  }

  public static StatusFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<B0.a_2> localBroadcastManagerProvider,
      Provider<ColorHelper> colorHelperProvider,
      Provider<PermissionService> permissionServiceProvider,
      Provider<WorkingTimeDao> workingTimeDaoProvider,
      Provider<ProjectTimeDao> projectTimeDaoProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider, Provider<TaskDao> taskDaoProvider) {
    return new StatusFragmentViewModel_Factory(contextProvider, localBroadcastManagerProvider, colorHelperProvider, permissionServiceProvider, workingTimeDaoProvider, projectTimeDaoProvider, workingTimeTypeDaoProvider, taskDaoProvider);
  }

  /**
   * Static entry that needs no providers. Its parameter order must follow the view model
   * constructor exactly.
   */
  public static StatusFragmentViewModel newInstance(Context context,
      B0.a_2 localBroadcastManager, ColorHelper colorHelper,
      PermissionService permissionService, WorkingTimeDao workingTimeDao,
      ProjectTimeDao projectTimeDao, WorkingTimeTypeDao workingTimeTypeDao, TaskDao taskDao) {
    return new StatusFragmentViewModel(context, localBroadcastManager, colorHelper, permissionService, workingTimeDao, projectTimeDao, workingTimeTypeDao, taskDao);
  }
}
