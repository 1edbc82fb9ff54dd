/*
 * Supplies WorkingTimeTypeMapper to the dependency graph by delegating to
 * MappingModule.provideWorkingTimeTypeMapper on the module instance held since construction.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideWorkingTimeTypeMapperFactory implements Factory<WorkingTimeTypeMapper> {
  private final MappingModule module;

  public MappingModule_ProvideWorkingTimeTypeMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public WorkingTimeTypeMapper get() {
    // Goes back to the module on every call, so sharing one instance depends on the module method.
    return provideWorkingTimeTypeMapper(module);
  }

  public static MappingModule_ProvideWorkingTimeTypeMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideWorkingTimeTypeMapperFactory(module);
  }

  public static WorkingTimeTypeMapper provideWorkingTimeTypeMapper(MappingModule instance) {
    // A null from the module is rejected with a NullPointerException, so a mapper is always
    // returned.
    return (WorkingTimeTypeMapper) Preconditions.checkNotNullFromProvides(instance.provideWorkingTimeTypeMapper());
  }
}
