/*
 * Builds ColorHelper objects from a Context provider. Each get() resolves the provider and
 * constructs a new helper through newInstance, which can also be called directly with a Context.
 */
package com.fenverex.timr.terminal.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorHelper_Factory implements Factory<ColorHelper> {
  private final Provider<Context> contextProvider;

  public ColorHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
   public ColorHelper get() {
    return newInstance(contextProvider.get());
  }

   public static ColorHelper_Factory create(Provider<Context> contextProvider) {
    return new ColorHelper_Factory(contextProvider);
  }

   public static ColorHelper newInstance(Context context) {
    return new ColorHelper(context);
  }
}
