/*
 * Provides static setters that give a TimelineFragment its color helper, view-model factory,
 * preferences and analytics service by writing each one into the matching field. Each setter is
 * independent of the others.
 */
package com.fenverex.timr.terminal.ui.timeline;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class TimelineFragment_MembersInjector {
  public static void injectColorHelper(TimelineFragment instance, ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }

  public static void injectViewModelFactory(TimelineFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(TimelineFragment instance, Preferences preferences) {
    // This is a bare assignment with no null check, so calling it twice keeps only the last value.
    instance.preferences = preferences;
  }

  public static void injectAnalyticsService(TimelineFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
