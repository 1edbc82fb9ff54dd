/*
 * Dagger factory that creates RefreshStatusMapperImpl from providers of its seven mapper
 * dependencies. The constructor and create only store the providers. get asks each provider for an
 * instance and hands the seven results to newInstance, which passes them to the mapper constructor
 * in the same positional order. This factory caches nothing itself, so every get call constructs a
 * new mapper.
 */
package com.fenverex.timr.terminal.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshStatusMapperImpl_Factory implements Factory<RefreshStatusMapperImpl> {
  /**
   * There is one provider per constructor parameter of the mapper, and none is resolved until get
   * is called.
   */
  private final Provider<WorkingTimeMapper> workingTimeMapperProvider;

  private final Provider<ProjectTimeMapper> projectTimeMapperProvider;

  private final Provider<LastUsedInfoMapper> lastUsedInfoMapperProvider;

  private final Provider<CustomFieldDefinitionMapper> customFieldDefinitionMapperProvider;

  private final Provider<TimrOptionsMapper> timrOptionsMapperProvider;

  private final Provider<TaskMapper> taskMapperProvider;

  private final Provider<HolidayMapper> holidayMapperProvider;

  /**
   * Stores the providers without calling them, so building the factory builds no mapper.
   */
  public RefreshStatusMapperImpl_Factory(Provider<WorkingTimeMapper> workingTimeMapperProvider,
      Provider<ProjectTimeMapper> projectTimeMapperProvider,
      Provider<LastUsedInfoMapper> lastUsedInfoMapperProvider,
      Provider<CustomFieldDefinitionMapper> customFieldDefinitionMapperProvider,
      Provider<TimrOptionsMapper> timrOptionsMapperProvider,
      Provider<TaskMapper> taskMapperProvider, Provider<HolidayMapper> holidayMapperProvider) {
    this.workingTimeMapperProvider = workingTimeMapperProvider;
    this.projectTimeMapperProvider = projectTimeMapperProvider;
    this.lastUsedInfoMapperProvider = lastUsedInfoMapperProvider;
    this.customFieldDefinitionMapperProvider = customFieldDefinitionMapperProvider;
    this.timrOptionsMapperProvider = timrOptionsMapperProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.holidayMapperProvider = holidayMapperProvider;
  }

  @Override
  public RefreshStatusMapperImpl get() {
    // Providers are queried in constructor order. The seven parameter types are all distinct, so a
    // misordered argument would fail to compile.
    return newInstance(workingTimeMapperProvider.get(), projectTimeMapperProvider.get(), lastUsedInfoMapperProvider.get(), customFieldDefinitionMapperProvider.get(), timrOptionsMapperProvider.get(), taskMapperProvider.get(), holidayMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory for the given
   * providers.
   */
  public static RefreshStatusMapperImpl_Factory create(
      Provider<WorkingTimeMapper> workingTimeMapperProvider,
      Provider<ProjectTimeMapper> projectTimeMapperProvider,
      Provider<LastUsedInfoMapper> lastUsedInfoMapperProvider,
      Provider<CustomFieldDefinitionMapper> customFieldDefinitionMapperProvider,
      Provider<TimrOptionsMapper> timrOptionsMapperProvider,
      Provider<TaskMapper> taskMapperProvider, Provider<HolidayMapper> holidayMapperProvider) {
    return new RefreshStatusMapperImpl_Factory(workingTimeMapperProvider, projectTimeMapperProvider, lastUsedInfoMapperProvider, customFieldDefinitionMapperProvider, timrOptionsMapperProvider, taskMapperProvider, holidayMapperProvider);
  }

  /**
   * Builds a mapper directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static RefreshStatusMapperImpl newInstance(WorkingTimeMapper workingTimeMapper,
      ProjectTimeMapper projectTimeMapper, LastUsedInfoMapper lastUsedInfoMapper,
      CustomFieldDefinitionMapper customFieldDefinitionMapper, TimrOptionsMapper timrOptionsMapper,
      TaskMapper taskMapper, HolidayMapper holidayMapper) {
    return new RefreshStatusMapperImpl(workingTimeMapper, projectTimeMapper, lastUsedInfoMapper, customFieldDefinitionMapper, timrOptionsMapper, taskMapper, holidayMapper);
  }
}
