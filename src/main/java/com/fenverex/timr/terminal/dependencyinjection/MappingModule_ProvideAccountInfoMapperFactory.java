/*
 * Supplies AccountInfoMapper to the dependency graph by delegating to
 * MappingModule.provideAccountInfoMapper on the module instance it was built with.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.AccountInfoMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideAccountInfoMapperFactory implements Factory<AccountInfoMapper> {
  private final MappingModule module;

  public MappingModule_ProvideAccountInfoMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public AccountInfoMapper get() {
    // Each call asks the module again, so whether the same mapper comes back depends on the module
    // method.
    return provideAccountInfoMapper(module);
  }

  public static MappingModule_ProvideAccountInfoMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideAccountInfoMapperFactory(module);
  }

  public static AccountInfoMapper provideAccountInfoMapper(MappingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never see a null mapper.
    return (AccountInfoMapper) Preconditions.checkNotNullFromProvides(instance.provideAccountInfoMapper());
  }
}
