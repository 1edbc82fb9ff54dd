/*
 * Dagger factory that builds WorkingTimeMapperImpl from three providers. The providers are stored
 * at construction and resolved only when get() is called, and each get() call constructs a new
 * mapper through newInstance.
 */
package com.fenverex.timr.terminal.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingTimeMapperImpl_Factory implements Factory<WorkingTimeMapperImpl> {
  private final Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider;

  private final Provider<PositionMapper> positionMapperProvider;

  private final Provider<CustomFieldMapper> customFieldMapperProvider;

  public WorkingTimeMapperImpl_Factory(Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider,
      Provider<PositionMapper> positionMapperProvider,
      Provider<CustomFieldMapper> customFieldMapperProvider) {
    this.workingTimeTypeMapperProvider = workingTimeTypeMapperProvider;
    this.positionMapperProvider = positionMapperProvider;
    this.customFieldMapperProvider = customFieldMapperProvider;
  }

  /**
   * Calls each provider once per invocation, in constructor argument order.
   */
  @Override
  public WorkingTimeMapperImpl get() {
    return newInstance(workingTimeTypeMapperProvider.get(), positionMapperProvider.get(), customFieldMapperProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static WorkingTimeMapperImpl_Factory create(
      Provider<WorkingTimeTypeMapper> workingTimeTypeMapperProvider,
      Provider<PositionMapper> positionMapperProvider,
      Provider<CustomFieldMapper> customFieldMapperProvider) {
    return new WorkingTimeMapperImpl_Factory(workingTimeTypeMapperProvider, positionMapperProvider, customFieldMapperProvider);
  }

  /**
   * Builds a mapper directly from ready dependencies, bypassing providers; get() routes through
   * here.
   */
  public static WorkingTimeMapperImpl newInstance(WorkingTimeTypeMapper workingTimeTypeMapper,
      PositionMapper positionMapper, CustomFieldMapper customFieldMapper) {
    return new WorkingTimeMapperImpl(workingTimeTypeMapper, positionMapper, customFieldMapper);
  }
}
