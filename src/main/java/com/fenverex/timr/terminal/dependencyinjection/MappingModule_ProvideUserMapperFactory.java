/*
 * Supplies UserMapper by calling MappingModule.provideUserMapper on the module instance held since
 * construction.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.UserMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideUserMapperFactory implements Factory<UserMapper> {
  private final MappingModule module;

  public MappingModule_ProvideUserMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public UserMapper get() {
    // Each call asks the module again; no mapper is kept here.
    return provideUserMapper(module);
  }

  public static MappingModule_ProvideUserMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideUserMapperFactory(module);
  }

  public static UserMapper provideUserMapper(MappingModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return (UserMapper) Preconditions.checkNotNullFromProvides(instance.provideUserMapper());
  }
}
