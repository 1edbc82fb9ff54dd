/*
 * Builds TaskMapper through MappingModule.provideTaskMapper, feeding it the Preferences obtained
 * from a provider at call time. The module and the Preferences provider are fixed at construction,
 * but Preferences is resolved afresh on each get.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideTaskMapperFactory implements Factory<TaskMapper> {
  private final MappingModule module;

  /**
   * Read once per get call, so the mapper is created with whatever Preferences the provider
   * returns at that moment.
   */
  private final Provider<Preferences> preferencesProvider;

  public MappingModule_ProvideTaskMapperFactory(MappingModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TaskMapper get() {
    // Preferences is resolved before the module method is entered, so a failure from that provider
    // surfaces first.
    return provideTaskMapper(module, preferencesProvider.get());
  }

  public static MappingModule_ProvideTaskMapperFactory create(MappingModule module,
      Provider<Preferences> preferencesProvider) {
    return new MappingModule_ProvideTaskMapperFactory(module, preferencesProvider);
  }

  public static TaskMapper provideTaskMapper(MappingModule instance, Preferences preferences) {
    // A null from the module is rejected with a NullPointerException.
    return (TaskMapper) Preconditions.checkNotNullFromProvides(instance.provideTaskMapper(preferences));
  }
}
