/*
 * Provides static setters that place a color helper, analytics service, chart helper and
 * view-model factory into a ProjectTimeTimelineFragment by direct field assignment. The setters
 * touch separate fields, so they can run in any order.
 */
package com.fenverex.timr.terminal.ui.timeline;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ChartHelper;
import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class ProjectTimeTimelineFragment_MembersInjector {
  public static void injectColorHelper(ProjectTimeTimelineFragment instance,
      ColorHelper colorHelper) {
    // Nothing is checked here: passing null stores null, and a setter that is never called leaves
    // its field as it was.
    instance.colorHelper = colorHelper;
  }

  public static void injectAnalyticsService(ProjectTimeTimelineFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectChartHelper(ProjectTimeTimelineFragment instance,
      ChartHelper chartHelper) {
    instance.chartHelper = chartHelper;
  }

  public static void injectViewModelFactory(ProjectTimeTimelineFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
