package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for proviceLocalBroadcastManager. Each get asks contextProvider for a Context and
 * holds no cached result.
 */
public final class AppModule_ProviceLocalBroadcastManagerFactory implements d_2 {
  private final AppModule module;

  private final a_2 contextProvider;

  public AppModule_ProviceLocalBroadcastManagerFactory(AppModule module,
      a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public B0.a_2 get() {
    return proviceLocalBroadcastManager(module, (Context) contextProvider.get());
  }

  public static AppModule_ProviceLocalBroadcastManagerFactory create(AppModule module,
      a_2 contextProvider) {
    return new AppModule_ProviceLocalBroadcastManagerFactory(module, contextProvider);
  }

  /**
   * The static form lets callers that already hold a Context skip building a factory instance.
   */
  public static B0.a_2 proviceLocalBroadcastManager(AppModule instance,
      Context context) {
    return (B0.a_2) g_2.d(instance.proviceLocalBroadcastManager(context));
  }
}
