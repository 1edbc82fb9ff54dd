package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for FirebaseAnalytics. Each get first resolves a Context from contextProvider,
 * then calls the module.
 */
public final class AppModule_ProvideFirebaseAnalyticsFactory implements d_2 {
  private final AppModule module;

  private final a_2 contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module,
      a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module,
      a_2 contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and need no factory instance.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    return (FirebaseAnalytics) g_2.d(instance.provideFirebaseAnalytics(context));
  }
}
