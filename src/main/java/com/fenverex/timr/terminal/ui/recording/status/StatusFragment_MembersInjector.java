/*
 * Fills seven dependency fields of a StatusFragment, each through its own static method that
 * assigns the argument directly. The fields therefore cannot be private, and nothing here
 * validates arguments or records which fields were set. The methods share no state, so their call
 * order does not matter, and repeating one overwrites the previous value.
 */
package com.fenverex.timr.terminal.ui.recording.status;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class StatusFragment_MembersInjector {
  public static void injectPreferences(StatusFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPermissionService(StatusFragment instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }

  /**
   * The stored ViewModelProvider.Factory is only held here; which view model classes it can build
   * is decided by the factory object passed in.
   */
  public static void injectViewModelFactory(StatusFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectColorHelper(StatusFragment instance, ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }

  public static void injectWorkingTimeService(StatusFragment instance,
      WorkingTimeService workingTimeService) {
    instance.workingTimeService = workingTimeService;
  }

  public static void injectProjectTimeService(StatusFragment instance,
      ProjectTimeService projectTimeService) {
    instance.projectTimeService = projectTimeService;
  }

  public static void injectTimeValidationService(StatusFragment instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }
}
