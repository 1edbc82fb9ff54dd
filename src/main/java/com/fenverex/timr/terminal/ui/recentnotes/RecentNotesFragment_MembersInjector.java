/*
 * Writes dependencies straight into a RecentNotesFragment's non-private fields, one static method
 * each; call order is free, a repeated call overwrites, and null is stored unchecked.
 */
package com.fenverex.timr.terminal.ui.recentnotes;

import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;

public abstract class RecentNotesFragment_MembersInjector {
  public static void injectAnalyticsService(RecentNotesFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectProjectTimeService(RecentNotesFragment instance,
      ProjectTimeService projectTimeService) {
    instance.projectTimeService = projectTimeService;
  }
}
