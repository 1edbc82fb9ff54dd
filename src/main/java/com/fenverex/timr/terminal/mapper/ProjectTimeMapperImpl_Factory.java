/*
 * Dagger factory that produces ProjectTimeMapperImpl instances from providers of its three mapper
 * dependencies. Each get call asks every provider for a value and hands the results to
 * newInstance, which calls the constructor, so every call creates a new mapper. The static create
 * method wraps a set of providers, while newInstance builds directly from dependencies that are
 * already resolved.
 */
package com.fenverex.timr.terminal.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTimeMapperImpl_Factory implements Factory<ProjectTimeMapperImpl> {
  private final Provider<PositionMapper> positionMapperProvider;

  private final Provider<CustomFieldMapper> customFieldMapperProvider;

  private final Provider<TaskMapper> taskMapperProvider;

  public ProjectTimeMapperImpl_Factory(Provider<PositionMapper> positionMapperProvider,
      Provider<CustomFieldMapper> customFieldMapperProvider,
      Provider<TaskMapper> taskMapperProvider) {
    this.positionMapperProvider = positionMapperProvider;
    this.customFieldMapperProvider = customFieldMapperProvider;
    this.taskMapperProvider = taskMapperProvider;
  }

  @Override
  public ProjectTimeMapperImpl get() {
    // Provider values are fetched in constructor-parameter order on each call.
    return newInstance(positionMapperProvider.get(), customFieldMapperProvider.get(), taskMapperProvider.get());
  }

  public static ProjectTimeMapperImpl_Factory create(
      Provider<PositionMapper> positionMapperProvider,
      Provider<CustomFieldMapper> customFieldMapperProvider,
      Provider<TaskMapper> taskMapperProvider) {
    return new ProjectTimeMapperImpl_Factory(positionMapperProvider, customFieldMapperProvider, taskMapperProvider);
  }

  public static ProjectTimeMapperImpl newInstance(PositionMapper positionMapper,
      CustomFieldMapper customFieldMapper, TaskMapper taskMapper) {
    return new ProjectTimeMapperImpl(positionMapper, customFieldMapper, taskMapper);
  }
}
