/*
 * Supplies RefreshStatusMapper by obtaining a RefreshStatusMapperImpl from its provider and
 * handing it to MappingModule.provideRefreshStatusMapper. Construction only stores the module and
 * the provider, and the implementation is requested anew on every get call.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.RefreshStatusMapper;
import com.fenverex.timr.terminal.mapper.RefreshStatusMapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideRefreshStatusMapperFactory implements Factory<RefreshStatusMapper> {
  private final MappingModule module;

  /**
   * The provider of the concrete mapper is held unread until get is called.
   */
  private final Provider<RefreshStatusMapperImpl> refreshStatusMapperImplProvider;

  public MappingModule_ProvideRefreshStatusMapperFactory(MappingModule module,
      Provider<RefreshStatusMapperImpl> refreshStatusMapperImplProvider) {
    this.module = module;
    this.refreshStatusMapperImplProvider = refreshStatusMapperImplProvider;
  }

  @Override
  public RefreshStatusMapper get() {
    // Fetches the implementation first, then lets the module map it to the interface type. Nothing
    // is cached, so each call repeats both steps.
    return provideRefreshStatusMapper(module, refreshStatusMapperImplProvider.get());
  }

  public static MappingModule_ProvideRefreshStatusMapperFactory create(MappingModule module,
      Provider<RefreshStatusMapperImpl> refreshStatusMapperImplProvider) {
    return new MappingModule_ProvideRefreshStatusMapperFactory(module, refreshStatusMapperImplProvider);
  }

  public static RefreshStatusMapper provideRefreshStatusMapper(MappingModule instance,
      RefreshStatusMapperImpl refreshStatusMapperImpl) {
    // Callers that already hold an implementation can call this directly. checkNotNullFromProvides
    // throws a NullPointerException if the module returns null.
    return (RefreshStatusMapper) Preconditions.checkNotNullFromProvides(instance.provideRefreshStatusMapper(refreshStatusMapperImpl));
  }
}
