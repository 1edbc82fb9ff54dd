/*
 * Supplies FirebaseAnalytics to Dagger. get fetches a Context from the provider, casts it, and
 * hands it with the module to the static method, which calls the module and rejects a null result.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory {
  private final AppModule module;

  /**
   * Queried on every get call. A non-Context value fails the cast in get.
   */
  private final Provider contextProvider;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached here, so repeated get calls each reach the module.
    return provideFirebaseAnalytics(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    return (FirebaseAnalytics) Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
