/*
 * Supplies WorkingTimeMapper by obtaining a WorkingTimeMapperImpl from its provider and passing it
 * to MappingModule.provideWorkingTimeMapper. Construction stores only the module and the provider,
 * and every get repeats the lookup and the module call without caching.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.WorkingTimeMapper;
import com.fenverex.timr.terminal.mapper.WorkingTimeMapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideWorkingTimeMapperFactory implements Factory<WorkingTimeMapper> {
  private final MappingModule module;

  /**
   * Provider of the concrete mapper, read lazily once per get and not at construction.
   */
  private final Provider<WorkingTimeMapperImpl> workingTimeMapperImplProvider;

  public MappingModule_ProvideWorkingTimeMapperFactory(MappingModule module,
      Provider<WorkingTimeMapperImpl> workingTimeMapperImplProvider) {
    this.module = module;
    this.workingTimeMapperImplProvider = workingTimeMapperImplProvider;
  }

  @Override
  public WorkingTimeMapper get() {
    // The implementation is resolved first, then the module maps it to the interface type. A
    // failure building the implementation therefore surfaces before the module runs.
    return provideWorkingTimeMapper(module, workingTimeMapperImplProvider.get());
  }

  public static MappingModule_ProvideWorkingTimeMapperFactory create(MappingModule module,
      Provider<WorkingTimeMapperImpl> workingTimeMapperImplProvider) {
    return new MappingModule_ProvideWorkingTimeMapperFactory(module, workingTimeMapperImplProvider);
  }

  public static WorkingTimeMapper provideWorkingTimeMapper(MappingModule instance,
      WorkingTimeMapperImpl workingTimeMapperImpl) {
    // Usable directly with an existing implementation. A null result from the module throws a
    // NullPointerException instead of reaching the caller.
    return (WorkingTimeMapper) Preconditions.checkNotNullFromProvides(instance.provideWorkingTimeMapper(workingTimeMapperImpl));
  }
}
