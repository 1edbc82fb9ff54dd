package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;

import com.fenverex.timr.terminal.TimrApplication;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for the Context binding. Each get pulls the TimrApplication from
 * applicationProvider and calls the module again.
 */
public final class AppModule_ProvideContextFactory implements d_2 {
  private final AppModule module;

  private final a_2 applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      a_2 applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, (TimrApplication) applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      a_2 applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory instance. The module's result passes through g_2.d before the cast.
   */
  public static Context provideContext(AppModule instance, TimrApplication application) {
    return (Context) g_2.d(instance.provideContext(application));
  }
}
