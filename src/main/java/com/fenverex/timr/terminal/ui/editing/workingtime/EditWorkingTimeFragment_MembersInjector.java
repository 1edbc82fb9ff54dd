/*
 * Fills in the dependencies of an EditWorkingTimeFragment, with each static method assigning one
 * value directly to the matching field of the given instance. Unlike the project-time injector,
 * there is no TaskDao field to set. Values are not checked for null, and a repeated call
 * overwrites the previous one.
 */
package com.fenverex.timr.terminal.ui.editing.workingtime;

import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class EditWorkingTimeFragment_MembersInjector {
  public static void injectAnalyticsService(EditWorkingTimeFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPermissionService(EditWorkingTimeFragment instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }

  public static void injectViewModelFactory(EditWorkingTimeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(EditWorkingTimeFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectColorHelper(EditWorkingTimeFragment instance, ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }
}
