/*
 * Builds AnalyticsService objects from a FirebaseAnalytics provider. create() wraps the provider,
 * and each get() resolves it and passes the result to newInstance, which calls the constructor.
 * newInstance can be used directly when a FirebaseAnalytics instance is already available.
 */
package com.fenverex.timr.terminal.util;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsService_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
   public AnalyticsService get() {
    // The provider is resolved again on every call, and a new AnalyticsService is constructed each
    // time.
    return newInstance(firebaseAnalyticsProvider.get());
  }

   public static AnalyticsService_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsService_Factory(firebaseAnalyticsProvider);
  }

   public static AnalyticsService newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsService(firebaseAnalytics);
  }
}
