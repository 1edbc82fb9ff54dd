/*
 * Supplies CustomFieldDefinitionMapper to the dependency graph by calling
 * MappingModule.provideCustomFieldDefinitionMapper on the module instance passed in at
 * construction.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.CustomFieldDefinitionMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideCustomFieldDefinitionMapperFactory implements Factory<CustomFieldDefinitionMapper> {
  private final MappingModule module;

  public MappingModule_ProvideCustomFieldDefinitionMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public CustomFieldDefinitionMapper get() {
    // Delegates to the static helper on every call; no result is cached here, so any reuse has to
    // come from the module method.
    return provideCustomFieldDefinitionMapper(module);
  }

  public static MappingModule_ProvideCustomFieldDefinitionMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideCustomFieldDefinitionMapperFactory(module);
  }

  public static CustomFieldDefinitionMapper provideCustomFieldDefinitionMapper(MappingModule instance) {
    // A null from the module method is turned into a NullPointerException instead of being handed
    // on.
    return (CustomFieldDefinitionMapper) Preconditions.checkNotNullFromProvides(instance.provideCustomFieldDefinitionMapper());
  }
}
