/*
 * Supplies a LocalBroadcastManager to Dagger. get pulls a Context from the injected provider and
 * passes it, together with the module, to the static method, which calls the module and rejects a
 * null result.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviceLocalBroadcastManagerFactory implements Factory {
  private final AppModule module;

  /**
   * Read on each get call rather than at construction. Its result is cast to Context.
   */
  private final Provider contextProvider;

  public AppModule_ProviceLocalBroadcastManagerFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return proviceLocalBroadcastManager(module, (Context) contextProvider.get());
  }

  public static AppModule_ProviceLocalBroadcastManagerFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProviceLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager proviceLocalBroadcastManager(AppModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return (LocalBroadcastManager) Preconditions.checkNotNullFromProvides(instance.proviceLocalBroadcastManager(context));
  }
}
