/*
 * Supplies VacationService to Dagger from three Providers: Preferences, TimrOfflineAPI and
 * AnalyticsService. The constructor and create() store them, and each get() resolves all three in
 * that order and builds a new service through newInstance. Unlike RefreshStatusService, which
 * receives a TimrApiProvider, this service is given a TimrOfflineAPI object directly.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VacationService_Factory implements Factory<VacationService> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public VacationService_Factory(Provider<Preferences> preferencesProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public VacationService get() {
    // Because arguments are evaluated left to right, an exception while resolving TimrOfflineAPI
    // means AnalyticsService is never requested and no service is built.
    return newInstance(preferencesProvider.get(), timrOfflineAPIProvider.get(), analyticsServiceProvider.get());
  }

  public static VacationService_Factory create(Provider<Preferences> preferencesProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new VacationService_Factory(preferencesProvider, timrOfflineAPIProvider, analyticsServiceProvider);
  }

  public static VacationService newInstance(Preferences preferences, TimrOfflineAPI timrOfflineAPI,
      AnalyticsService analyticsService) {
    return new VacationService(preferences, timrOfflineAPI, analyticsService);
  }
}
