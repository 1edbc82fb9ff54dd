/*
 * Supplies HolidayMapper to the dependency graph by calling MappingModule.provideHolidayMapper on
 * the module instance held since construction.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.mapper.HolidayMapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MappingModule_ProvideHolidayMapperFactory implements Factory<HolidayMapper> {
  private final MappingModule module;

  public MappingModule_ProvideHolidayMapperFactory(MappingModule module) {
    this.module = module;
  }

  @Override
  public HolidayMapper get() {
    // Invokes the module on each call without caching, so sharing one instance depends on the
    // module method.
    return provideHolidayMapper(module);
  }

  public static MappingModule_ProvideHolidayMapperFactory create(MappingModule module) {
    return new MappingModule_ProvideHolidayMapperFactory(module);
  }

  public static HolidayMapper provideHolidayMapper(MappingModule instance) {
    // Throws a NullPointerException when the module returns null, so a mapper is always returned.
    return (HolidayMapper) Preconditions.checkNotNullFromProvides(instance.provideHolidayMapper());
  }
}
