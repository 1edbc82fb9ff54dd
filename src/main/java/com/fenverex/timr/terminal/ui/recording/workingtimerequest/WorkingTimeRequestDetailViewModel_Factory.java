/*
 * Supplies WorkingTimeRequestDetailViewModel objects to Dagger from three Provider handles, for
 * TimrOfflineAPI, ColorHelper and AnalyticsService. get() pulls one value per handle, casts it and
 * passes the three to newInstance. create only wraps the constructor and keeps the same argument
 * order.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WorkingTimeRequestDetailViewModel from three Provider sources, and reads each one again per
 * get().
 */
public final class WorkingTimeRequestDetailViewModel_Factory implements Factory {
  private final Provider timrOfflineAPIProvider;

  private final Provider colorHelperProvider;

  private final Provider analyticsServiceProvider;

  public WorkingTimeRequestDetailViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider colorHelperProvider,
      Provider analyticsServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WorkingTimeRequestDetailViewModel get() {
    // The providers are called left to right. If one throws or its value fails the cast, the later
    // providers are not called.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (ColorHelper) colorHelperProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  public static WorkingTimeRequestDetailViewModel_Factory create(
      Provider timrOfflineAPIProvider, Provider colorHelperProvider,
      Provider analyticsServiceProvider) {
    return new WorkingTimeRequestDetailViewModel_Factory(timrOfflineAPIProvider, colorHelperProvider, analyticsServiceProvider);
  }

  /**
   * Lets callers build the view model directly from instances, skipping the providers entirely.
   */
  public static WorkingTimeRequestDetailViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      ColorHelper colorHelper, AnalyticsService analyticsService) {
    return new WorkingTimeRequestDetailViewModel(timrOfflineAPI, colorHelper, analyticsService);
  }
}
