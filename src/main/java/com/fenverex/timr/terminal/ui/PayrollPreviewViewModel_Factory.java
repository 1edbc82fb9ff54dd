/*
 * Builds PayrollPreviewViewModel instances for Dagger from two providers. get() resolves both
 * providers on every call and hands the cast values to newInstance. create() builds the factory,
 * and newInstance serves callers that already hold both dependencies.
 */
package com.fenverex.timr.terminal.ui;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayrollPreviewViewModel_Factory implements Factory {
  private final Provider timrOfflineAPIProvider;

  private final Provider analyticsServiceProvider;

  public PayrollPreviewViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PayrollPreviewViewModel get() {
    // Because the Provider fields are raw, a provider that returns a different type fails here
    // with a ClassCastException.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  public static PayrollPreviewViewModel_Factory create(
      Provider timrOfflineAPIProvider,
      Provider analyticsServiceProvider) {
    return new PayrollPreviewViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider);
  }

  public static PayrollPreviewViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService) {
    return new PayrollPreviewViewModel(timrOfflineAPI, analyticsService);
  }
}
