/*
 * Provides static setters that give a WorkingTimeTimelineFragment its color helper, analytics
 * service and view-model factory through direct field writes. Calling order among them does not
 * matter.
 */
package com.fenverex.timr.terminal.ui.timeline;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class WorkingTimeTimelineFragment_MembersInjector {
  public static void injectColorHelper(WorkingTimeTimelineFragment instance,
      ColorHelper colorHelper) {
    // Each setter stores its argument unchecked, so null is accepted and a repeat call overwrites
    // the earlier value.
    instance.colorHelper = colorHelper;
  }

  public static void injectAnalyticsService(WorkingTimeTimelineFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(WorkingTimeTimelineFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
