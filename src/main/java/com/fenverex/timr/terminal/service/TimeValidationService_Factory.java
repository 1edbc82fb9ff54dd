/*
 * Supplies TimeValidationService to Dagger. Each get() call resolves a Context and then
 * Preferences from their Providers and passes them, in that order, through newInstance to the
 * service constructor. The constructor and create() only store the two Providers.
 */
package com.fenverex.timr.terminal.service;

import android.content.Context;

import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeValidationService_Factory implements Factory<TimeValidationService> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public TimeValidationService_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TimeValidationService get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static TimeValidationService_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new TimeValidationService_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Direct construction without Providers. get() uses this method, so both paths build the service
   * the same way.
   */
  public static TimeValidationService newInstance(Context context, Preferences preferences) {
    return new TimeValidationService(context, preferences);
  }
}
