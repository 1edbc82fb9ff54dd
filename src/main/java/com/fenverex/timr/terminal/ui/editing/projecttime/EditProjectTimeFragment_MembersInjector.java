/*
 * Fills in the dependencies of an EditProjectTimeFragment, with each static method writing one
 * value straight into the matching field of the instance it is given. These fields must stay
 * reachable from this package for the assignments to compile. No method checks for null or for a
 * value already set, so a second call replaces the first.
 */
package com.fenverex.timr.terminal.ui.editing.projecttime;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

/**
 * Abstract with only static members, so it is never instantiated; the fragment to fill is always
 * passed in.
 */
public abstract class EditProjectTimeFragment_MembersInjector {
  public static void injectAnalyticsService(EditProjectTimeFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPermissionService(EditProjectTimeFragment instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }

  public static void injectTaskDao(EditProjectTimeFragment instance, TaskDao taskDao) {
    instance.taskDao = taskDao;
  }

  public static void injectViewModelFactory(EditProjectTimeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(EditProjectTimeFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectColorHelper(EditProjectTimeFragment instance, ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }
}
