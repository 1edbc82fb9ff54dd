/*
 * Supplies LastUsedInfoMapper by delegating to MappingModule.provideLastUsedInfoMapper on the
 * module instance given to the constructor.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.LastUsedInfoMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideLastUsedInfoMapperFactory implements Factory<LastUsedInfoMapper> {
  private final MappingModule module;

  public MappingModule_ProvideLastUsedInfoMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public LastUsedInfoMapper get() {
    // Each call reaches the module again; this factory stores no mapper between calls.
    return provideLastUsedInfoMapper(module);
  }

  public static MappingModule_ProvideLastUsedInfoMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideLastUsedInfoMapperFactory(module);
  }

  public static LastUsedInfoMapper provideLastUsedInfoMapper(MappingModule instance) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException, so
    // callers always receive a mapper.
    return (LastUsedInfoMapper) Preconditions.checkNotNullFromProvides(instance.provideLastUsedInfoMapper());
  }
}
