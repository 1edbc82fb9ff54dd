/*
 * A Dagger Factory for TimrOptionsMapperImpl. Each get() call pulls a TaskSelectionMapper from the
 * held provider and builds a new mapper around it.
 */
package com.fenverex.timr.terminal.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimrOptionsMapperImpl_Factory implements Factory<TimrOptionsMapperImpl> {
  private final Provider<TaskSelectionMapper> taskSelectionMapperProvider;

  public TimrOptionsMapperImpl_Factory(Provider<TaskSelectionMapper> taskSelectionMapperProvider) {
    this.taskSelectionMapperProvider = taskSelectionMapperProvider;
  }

  @Override
  public TimrOptionsMapperImpl get() {
    return newInstance(taskSelectionMapperProvider.get());
  }

  public static TimrOptionsMapperImpl_Factory create(
      Provider<TaskSelectionMapper> taskSelectionMapperProvider) {
    return new TimrOptionsMapperImpl_Factory(taskSelectionMapperProvider);
  }

  /**
   * A static construction path that needs no factory instance. get() routes through it, so both
   * paths build the mapper the same way.
   */
  public static TimrOptionsMapperImpl newInstance(TaskSelectionMapper taskSelectionMapper) {
    return new TimrOptionsMapperImpl(taskSelectionMapper);
  }
}
