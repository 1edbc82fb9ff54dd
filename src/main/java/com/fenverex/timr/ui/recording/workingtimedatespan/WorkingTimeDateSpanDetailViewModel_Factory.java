/*
 * Creates WorkingTimeDateSpanDetailViewModel instances for Dagger. create and the constructor only
 * store the three providers. Each get() casts the providers' values to their types and passes them
 * to newInstance, the one place that calls the view model's constructor.
 */
package com.fenverex.timr.ui.recording.workingtimedatespan;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WorkingTimeDateSpanDetailViewModel from three Provider sources, and reads each one
 * again per get().
 */
public final class WorkingTimeDateSpanDetailViewModel_Factory implements Factory {
  /**
   * The providers are untyped, so get() casts their values; a provider that supplies another type
   * fails there with a ClassCastException.
   */
  private final Provider timrOfflineAPIProvider;

  private final Provider colorHelperProvider;

  private final Provider analyticsServiceProvider;

  public WorkingTimeDateSpanDetailViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider colorHelperProvider,
      Provider analyticsServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WorkingTimeDateSpanDetailViewModel get() {
    // Each call builds a new view model; whether the dependencies are shared depends on how each
    // provider is scoped.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (ColorHelper) colorHelperProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static WorkingTimeDateSpanDetailViewModel_Factory create(
      Provider timrOfflineAPIProvider, Provider colorHelperProvider,
      Provider analyticsServiceProvider) {
    return new WorkingTimeDateSpanDetailViewModel_Factory(timrOfflineAPIProvider, colorHelperProvider, analyticsServiceProvider);
  }

  /**
   * Builds the view model straight from given instances, in the order API, color helper, analytics
   * service, without going through providers.
   */
  public static WorkingTimeDateSpanDetailViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      ColorHelper colorHelper, AnalyticsService analyticsService) {
    return new WorkingTimeDateSpanDetailViewModel(timrOfflineAPI, colorHelper, analyticsService);
  }
}
