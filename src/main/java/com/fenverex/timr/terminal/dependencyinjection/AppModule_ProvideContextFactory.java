/*
 * Turns AppModule's Context provision into a Dagger factory. get obtains the TimrApplication from
 * applicationProvider, casts it, and returns the Context the module derives from it.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;

import com.fenverex.timr.terminal.TimrApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory {
  private final AppModule module;

  /**
   * Untyped provider. get casts whatever it yields to TimrApplication, so any other type fails
   * with ClassCastException.
   */
  private final Provider applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, (TimrApplication) applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider applicationProvider) {
    // Equivalent to calling the constructor, with the arguments forwarded unchanged.
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory instance. The module's result passes through
   * checkNotNullFromProvides before the cast.
   */
  public static Context provideContext(AppModule instance, TimrApplication application) {
    return (Context) Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
