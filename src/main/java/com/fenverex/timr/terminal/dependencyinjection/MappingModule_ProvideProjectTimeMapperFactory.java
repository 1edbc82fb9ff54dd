/*
 * Supplies ProjectTimeMapper by taking a ProjectTimeMapperImpl from its provider and passing it
 * into MappingModule.provideProjectTimeMapper. The module decides what is exposed under the
 * interface type, and this class wires the implementation's provider to that call and null-checks
 * the result.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.ProjectTimeMapper;
import com.fenverex.timr.terminal.mapper.ProjectTimeMapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideProjectTimeMapperFactory implements Factory<ProjectTimeMapper> {
  private final MappingModule module;

  /**
   * The provider is read only when get runs, once per call, and never at construction.
   */
  private final Provider<ProjectTimeMapperImpl> projectTimeMapperImplProvider;

  public MappingModule_ProvideProjectTimeMapperFactory(MappingModule module,
      Provider<ProjectTimeMapperImpl> projectTimeMapperImplProvider) {
    this.module = module;
    this.projectTimeMapperImplProvider = projectTimeMapperImplProvider;
  }

  @Override
  public ProjectTimeMapper get() {
    // The implementation is obtained before the module method runs, so a failure while building it
    // surfaces here, ahead of the module call.
    return provideProjectTimeMapper(module, projectTimeMapperImplProvider.get());
  }

  public static MappingModule_ProvideProjectTimeMapperFactory create(MappingModule module,
      Provider<ProjectTimeMapperImpl> projectTimeMapperImplProvider) {
    return new MappingModule_ProvideProjectTimeMapperFactory(module, projectTimeMapperImplProvider);
  }

  public static ProjectTimeMapper provideProjectTimeMapper(MappingModule instance,
      ProjectTimeMapperImpl projectTimeMapper) {
    // The static form accepts a ready implementation and skips the provider. A null from the
    // module throws a NullPointerException.
    return (ProjectTimeMapper) Preconditions.checkNotNullFromProvides(instance.provideProjectTimeMapper(projectTimeMapper));
  }
}
