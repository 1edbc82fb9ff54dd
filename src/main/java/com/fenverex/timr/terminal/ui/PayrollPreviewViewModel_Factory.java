package com.fenverex.timr.terminal.ui;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;

import y5.d_2;

import z5.a_2;

/**
 * Creates a fresh PayrollPreviewViewModel on each get(), fetching both dependencies at that
 * moment.
 */
public final class PayrollPreviewViewModel_Factory implements d_2 {
  private final a_2 timrOfflineAPIProvider;

  private final a_2 analyticsServiceProvider;

  public PayrollPreviewViewModel_Factory(a_2 timrOfflineAPIProvider,
      a_2 analyticsServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PayrollPreviewViewModel get() {
    // Fails with ClassCastException if a source yields a different type than its field name
    // implies.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  public static PayrollPreviewViewModel_Factory create(
      a_2 timrOfflineAPIProvider,
      a_2 analyticsServiceProvider) {
    return new PayrollPreviewViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider);
  }

  public static PayrollPreviewViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService) {
    return new PayrollPreviewViewModel(timrOfflineAPI, analyticsService);
  }
}
