/*
 * Writes the view-model factory, the analytics service and the preferences straight into a
 * PayrollPreviewFragment's fields, with one independent static method per field, so they can run
 * in any order. Values are assigned without a check, null included.
 */
package com.fenverex.timr.terminal.ui;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class PayrollPreviewFragment_MembersInjector {
  public static void injectViewModelFactory(PayrollPreviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsService(PayrollPreviewFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPreferences(PayrollPreviewFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
