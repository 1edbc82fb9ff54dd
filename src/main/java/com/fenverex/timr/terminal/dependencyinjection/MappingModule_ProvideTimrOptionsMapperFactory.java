/*
 * Supplies TimrOptionsMapper by taking a TimrOptionsMapperImpl from its provider and passing it
 * into MappingModule.provideTimrOptionsMapper. The module chooses what is returned for the
 * interface type, and this class sequences the provider lookup, the module call and the null
 * check.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.TimrOptionsMapper;
import com.fenverex.timr.terminal.mapper.TimrOptionsMapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideTimrOptionsMapperFactory implements Factory<TimrOptionsMapper> {
  private final MappingModule module;

  /**
   * Held unread until get runs, then queried once per call.
   */
  private final Provider<TimrOptionsMapperImpl> timrOptionsMapperImplProvider;

  public MappingModule_ProvideTimrOptionsMapperFactory(MappingModule module,
      Provider<TimrOptionsMapperImpl> timrOptionsMapperImplProvider) {
    this.module = module;
    this.timrOptionsMapperImplProvider = timrOptionsMapperImplProvider;
  }

  @Override
  public TimrOptionsMapper get() {
    // The implementation is built before the module method is entered, so any failure in its
    // construction appears here first.
    return provideTimrOptionsMapper(module, timrOptionsMapperImplProvider.get());
  }

  public static MappingModule_ProvideTimrOptionsMapperFactory create(MappingModule module,
      Provider<TimrOptionsMapperImpl> timrOptionsMapperImplProvider) {
    return new MappingModule_ProvideTimrOptionsMapperFactory(module, timrOptionsMapperImplProvider);
  }

  public static TimrOptionsMapper provideTimrOptionsMapper(MappingModule instance,
      TimrOptionsMapperImpl timrOptionsMapper) {
    // Takes a ready implementation and skips the provider. A null from the module throws a
    // NullPointerException.
    return (TimrOptionsMapper) Preconditions.checkNotNullFromProvides(instance.provideTimrOptionsMapper(timrOptionsMapper));
  }
}
