/*
 * Supplies WorkingTimeReducedEntryDao objects to Dagger. The module and helper provider are fixed
 * at construction, and nothing is cached, so every get goes through the module again.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WorkingTimeReducedEntryDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideWorkingTimeReducedEntryDaoFactory implements Factory {
  private final DataModule module;

  /**
   * Raw Provider: get casts what it returns, so it must produce a DatabaseHelper or get fails with
   * a ClassCastException.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvideWorkingTimeReducedEntryDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WorkingTimeReducedEntryDao get() {
    return provideWorkingTimeReducedEntryDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideWorkingTimeReducedEntryDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    // The static create only calls the constructor and checks nothing, so null arguments surface
    // only later, in get.
    return new DataModule_ProvideWorkingTimeReducedEntryDaoFactory(module, databaseHelperProvider);
  }

  public static WorkingTimeReducedEntryDao provideWorkingTimeReducedEntryDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // Callable without a factory instance. Dagger's check throws a NullPointerException when the
    // module returns null.
    return (WorkingTimeReducedEntryDao) Preconditions.checkNotNullFromProvides(instance.provideWorkingTimeReducedEntryDao(databaseHelper));
  }
}
