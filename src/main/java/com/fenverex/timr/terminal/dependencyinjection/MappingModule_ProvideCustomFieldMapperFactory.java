/*
 * Supplies CustomFieldMapper by delegating to MappingModule.provideCustomFieldMapper on the module
 * instance held since construction.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.CustomFieldMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideCustomFieldMapperFactory implements Factory<CustomFieldMapper> {
  private final MappingModule module;

  public MappingModule_ProvideCustomFieldMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public CustomFieldMapper get() {
    // Each call goes back to the module; no mapper is stored in this factory.
    return provideCustomFieldMapper(module);
  }

  public static MappingModule_ProvideCustomFieldMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideCustomFieldMapperFactory(module);
  }

  public static CustomFieldMapper provideCustomFieldMapper(MappingModule instance) {
    // The static form lets callers use a module directly, and the check throws a
    // NullPointerException if the module returns null.
    return (CustomFieldMapper) Preconditions.checkNotNullFromProvides(instance.provideCustomFieldMapper());
  }
}
