/*
 * Dagger factory for CoroutineScopeProvider that depends only on the module. get calls the
 * module's method and passes the result through a non-null check.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserCoroutineScopeFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideUserCoroutineScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScopeProvider get() {
    return provideUserCoroutineScope(module);
  }

  public static AppModule_ProvideUserCoroutineScopeFactory create(AppModule module) {
    return new AppModule_ProvideUserCoroutineScopeFactory(module);
  }

  /**
   * A null return from the module is turned into a NullPointerException.
   */
  public static CoroutineScopeProvider provideUserCoroutineScope(AppModule instance) {
    return (CoroutineScopeProvider) Preconditions.checkNotNullFromProvides(instance.provideUserCoroutineScope());
  }
}
