package com.fenverex.timr.terminal.data;

import android.content.Context;

import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

/**
 * Builds a new DatabaseHelper on every get() and caches nothing, so each call gets a separate
 * helper.
 */
public final class DatabaseHelper_Factory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 preferencesProvider;

  public DatabaseHelper_Factory(a_2 contextProvider,
      a_2 preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The casts assume contextProvider yields a Context and preferencesProvider a Preferences;
    // anything else throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (Preferences) preferencesProvider.get());
  }

  public static DatabaseHelper_Factory create(a_2 contextProvider,
      a_2 preferencesProvider) {
    return new DatabaseHelper_Factory(contextProvider, preferencesProvider);
  }

  public static DatabaseHelper newInstance(Context context, Preferences preferences) {
    return new DatabaseHelper(context, preferences);
  }
}
