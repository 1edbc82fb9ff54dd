/*
 * Supplies TimrOfflineAPI by resolving a TimrApiProvider and passing it to
 * NetworkModule.provideTimrOfflineApi. The module turns that provider object into the API
 * instance, and this class orders the lookup, the call and the null check.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.service.TimrApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTimrOfflineApiFactory implements Factory<TimrOfflineAPI> {
  private final NetworkModule module;

  /**
   * Dependency provider for TimrApiProvider, resolved on each get rather than at construction.
   */
  private final Provider<TimrApiProvider> timrApiProvider;

  public NetworkModule_ProvideTimrOfflineApiFactory(NetworkModule module,
      Provider<TimrApiProvider> timrApiProvider) {
    this.module = module;
    this.timrApiProvider = timrApiProvider;
  }

  @Override
  public TimrOfflineAPI get() {
    // The TimrApiProvider is obtained before the module method runs, so each call may receive
    // whatever instance that provider returns at that time.
    return provideTimrOfflineApi(module, timrApiProvider.get());
  }

  public static NetworkModule_ProvideTimrOfflineApiFactory create(NetworkModule module,
      Provider<TimrApiProvider> timrApiProvider) {
    return new NetworkModule_ProvideTimrOfflineApiFactory(module, timrApiProvider);
  }

  public static TimrOfflineAPI provideTimrOfflineApi(NetworkModule instance,
      TimrApiProvider timrApiProvider) {
    // Callable directly with an existing TimrApiProvider. A null result throws a
    // NullPointerException.
    return (TimrOfflineAPI) Preconditions.checkNotNullFromProvides(instance.provideTimrOfflineApi(timrApiProvider));
  }
}
