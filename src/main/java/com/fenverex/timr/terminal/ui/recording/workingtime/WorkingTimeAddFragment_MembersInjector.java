/*
 * Injects six dependencies into a WorkingTimeAddFragment by plain field assignment, one static
 * method per field. Fields must be at least package-visible for these assignments to compile. No
 * method depends on another, so any order works, and a value, null included, replaces whatever the
 * field held.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class WorkingTimeAddFragment_MembersInjector {
  public static void injectViewModelFactory(WorkingTimeAddFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Time validation and working-time services arrive here separately from the view model factory,
   * so the fragment holds its own references to them.
   */
  public static void injectTimeValidationService(WorkingTimeAddFragment instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }

  public static void injectPreferences(WorkingTimeAddFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsService(WorkingTimeAddFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectColorHelper(WorkingTimeAddFragment instance, ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }

  public static void injectWorkingTimeService(WorkingTimeAddFragment instance,
      WorkingTimeService workingTimeService) {
    instance.workingTimeService = workingTimeService;
  }
}
