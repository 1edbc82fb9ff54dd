package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;
import android.location.Geocoder;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for Geocoder. Each get resolves a Context from contextProvider and calls the
 * module again.
 */
public final class AppModule_ProvideGeocoderFactory implements d_2 {
  private final AppModule module;

  private final a_2 contextProvider;

  public AppModule_ProvideGeocoderFactory(AppModule module, a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvideGeocoderFactory create(AppModule module,
      a_2 contextProvider) {
    return new AppModule_ProvideGeocoderFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    return (Geocoder) g_2.d(instance.provideGeocoder(context));
  }
}
