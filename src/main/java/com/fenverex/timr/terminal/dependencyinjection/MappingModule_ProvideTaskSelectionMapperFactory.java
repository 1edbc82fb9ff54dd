/*
 * Supplies TaskSelectionMapper to the dependency graph by calling
 * MappingModule.provideTaskSelectionMapper on the module instance passed to the constructor.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.TaskSelectionMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideTaskSelectionMapperFactory implements Factory<TaskSelectionMapper> {
  private final MappingModule module;

  public MappingModule_ProvideTaskSelectionMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public TaskSelectionMapper get() {
    // Delegates on every call without storing the result, so reuse of one mapper depends on the
    // module method.
    return provideTaskSelectionMapper(module);
  }

  public static MappingModule_ProvideTaskSelectionMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideTaskSelectionMapperFactory(module);
  }

  public static TaskSelectionMapper provideTaskSelectionMapper(MappingModule instance) {
    // The null check throws a NullPointerException if the module returns null, so a mapper is
    // always returned.
    return (TaskSelectionMapper) Preconditions.checkNotNullFromProvides(instance.provideTaskSelectionMapper());
  }
}
