package com.fenverex.timr.terminal.ui.recording.workingtimerequest;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

import y5.d_2;

import z5.a_2;

/**
 * Builds a WorkingTimeRequestDetailViewModel from three a_2 sources, and reads each one again per
 * get().
 */
public final class WorkingTimeRequestDetailViewModel_Factory implements d_2 {
  private final a_2 timrOfflineAPIProvider;

  private final a_2 colorHelperProvider;

  private final a_2 analyticsServiceProvider;

  /**
   * The parameters share one type, so a swapped pair compiles and fails only at the casts.
   */
  public WorkingTimeRequestDetailViewModel_Factory(a_2 timrOfflineAPIProvider,
      a_2 colorHelperProvider,
      a_2 analyticsServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Returns a new view model on each call, and the casts fix each source's expected type.
   */
  @Override
  public WorkingTimeRequestDetailViewModel get() {
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (ColorHelper) colorHelperProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  public static WorkingTimeRequestDetailViewModel_Factory create(
      a_2 timrOfflineAPIProvider, a_2 colorHelperProvider,
      a_2 analyticsServiceProvider) {
    return new WorkingTimeRequestDetailViewModel_Factory(timrOfflineAPIProvider, colorHelperProvider, analyticsServiceProvider);
  }

  public static WorkingTimeRequestDetailViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      ColorHelper colorHelper, AnalyticsService analyticsService) {
    return new WorkingTimeRequestDetailViewModel(timrOfflineAPI, colorHelper, analyticsService);
  }
}
