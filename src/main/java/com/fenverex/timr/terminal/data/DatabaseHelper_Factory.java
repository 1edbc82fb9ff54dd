/*
 * Dagger factory that keeps providers for a Context and Preferences and, on each get, resolves
 * both and constructs a new DatabaseHelper from them; create and newInstance build the factory or
 * the helper directly without going through get.
 */
package com.fenverex.timr.terminal.data;

import android.content.Context;

import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider preferencesProvider;

  public DatabaseHelper_Factory(Provider contextProvider,
      Provider preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The providers are raw-typed, so a provider that yields the wrong type fails here with a
   * ClassCastException.
   */
  @Override
  public DatabaseHelper get() {
    return newInstance((Context) contextProvider.get(), (Preferences) preferencesProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider contextProvider,
      Provider preferencesProvider) {
    return new DatabaseHelper_Factory(contextProvider, preferencesProvider);
  }

  public static DatabaseHelper newInstance(Context context, Preferences preferences) {
    return new DatabaseHelper(context, preferences);
  }
}
