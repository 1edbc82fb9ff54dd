/*
 * Supplies ProjectTimeReducedEntryDao objects to Dagger on request. It keeps the module and helper
 * provider fixed from construction and caches nothing, so each get asks the module again.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ProjectTimeReducedEntryDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideProjectTimeReducedEntryDaoFactory implements Factory {
  private final DataModule module;

  /**
   * Raw Provider; get casts its result, so it must deliver a DatabaseHelper.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvideProjectTimeReducedEntryDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ProjectTimeReducedEntryDao get() {
    return provideProjectTimeReducedEntryDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideProjectTimeReducedEntryDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    // The static create only wraps the constructor and adds no checks, so null arguments show up
    // only when get runs.
    return new DataModule_ProvideProjectTimeReducedEntryDaoFactory(module, databaseHelperProvider);
  }

  public static ProjectTimeReducedEntryDao provideProjectTimeReducedEntryDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // The static form can be called without a factory instance. A null from the module makes the
    // Dagger check throw a NullPointerException instead of returning null.
    return (ProjectTimeReducedEntryDao) Preconditions.checkNotNullFromProvides(instance.provideProjectTimeReducedEntryDao(databaseHelper));
  }
}
