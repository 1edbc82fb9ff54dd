/*
 * Builds LocationListener objects from four providers: a Context, an AnalyticsService, Preferences
 * and a TaskDao. The static create method wraps the providers in a factory, and get pulls one
 * value from each provider and passes them to newInstance. newInstance calls the constructor
 * directly, so callers that already hold the values can skip the providers.
 */
package com.fenverex.timr.terminal.location;

import android.content.Context;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationListener_Factory implements Factory<LocationListener> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<TaskDao> taskDaoProvider;

  public LocationListener_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<TaskDao> taskDaoProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.taskDaoProvider = taskDaoProvider;
  }

  /**
   * Each call asks all four providers again and constructs a new LocationListener, so two calls
   * never return the same listener. Whether the listeners share their dependencies depends on what
   * the providers hand back. The values are fetched in constructor argument order.
   */
  @Override
  public LocationListener get() {
    return newInstance(contextProvider.get(), analyticsServiceProvider.get(), preferencesProvider.get(), taskDaoProvider.get());
  }

  public static LocationListener_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<TaskDao> taskDaoProvider) {
    return new LocationListener_Factory(contextProvider, analyticsServiceProvider, preferencesProvider, taskDaoProvider);
  }

  public static LocationListener newInstance(Context context, AnalyticsService analyticsService,
      Preferences preferences, TaskDao taskDao) {
    return new LocationListener(context, analyticsService, preferences, taskDao);
  }
}
