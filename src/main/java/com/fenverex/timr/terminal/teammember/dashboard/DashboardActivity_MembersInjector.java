/*
 * Static setters that give a DashboardActivity its view model factory and its working time,
 * project time and permission services by writing its fields directly. Each method writes one
 * separate field and returns nothing, so they can be called in any order. The target fields must
 * be visible to this package for the assignments to compile.
 */
package com.fenverex.timr.terminal.teammember.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;

public abstract class DashboardActivity_MembersInjector {
  public static void injectViewModelFactory(DashboardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWorkingTimeService(DashboardActivity instance,
      WorkingTimeService workingTimeService) {
    instance.workingTimeService = workingTimeService;
  }

  public static void injectProjectTimeService(DashboardActivity instance,
      ProjectTimeService projectTimeService) {
    instance.projectTimeService = projectTimeService;
  }

  public static void injectPermissionService(DashboardActivity instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }
}
