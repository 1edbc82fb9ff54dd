/*
 * Builds Preferences objects from a Context provider. Each get() resolves the provider and
 * constructs a new Preferences through newInstance, which can also be called directly with a
 * Context.
 */
package com.fenverex.timr.terminal.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public Preferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
   public Preferences get() {
    return newInstance(contextProvider.get());
  }

   public static Preferences_Factory create(Provider<Context> contextProvider) {
    return new Preferences_Factory(contextProvider);
  }

   public static Preferences newInstance(Context context) {
    return new Preferences(context);
  }
}
