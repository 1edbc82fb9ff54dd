/*
 * Supplies PositionMapper to the dependency graph by calling MappingModule.providePositionMapper
 * on the module instance held since construction.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.PositionMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvidePositionMapperFactory implements Factory<PositionMapper> {
  private final MappingModule module;

  public MappingModule_ProvidePositionMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public PositionMapper get() {
    // No caching happens here; every call asks the module afresh.
    return providePositionMapper(module);
  }

  public static MappingModule_ProvidePositionMapperFactory create(MappingModule module) {
    return new MappingModule_ProvidePositionMapperFactory(module);
  }

  public static PositionMapper providePositionMapper(MappingModule instance) {
    // A null from the module becomes a NullPointerException instead of reaching the caller.
    return (PositionMapper) Preconditions.checkNotNullFromProvides(instance.providePositionMapper());
  }
}
