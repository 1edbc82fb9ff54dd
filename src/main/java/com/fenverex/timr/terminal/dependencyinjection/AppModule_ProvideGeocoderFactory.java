/*
 * Dagger factory for Geocoder. get resolves a Context from contextProvider, casts it, and lets the
 * module build the Geocoder, rejecting a null result with a NullPointerException.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeocoderFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvideGeocoderFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, (Context) contextProvider.get());
  }

  /**
   * Only forwards its arguments to the constructor.
   */
  public static AppModule_ProvideGeocoderFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideGeocoderFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already at hand.
   */
  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    return (Geocoder) Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
