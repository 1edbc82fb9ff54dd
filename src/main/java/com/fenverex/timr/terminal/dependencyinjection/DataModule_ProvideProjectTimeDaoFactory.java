/*
 * Supplies ProjectTimeDao objects to Dagger on request. It holds only the module and the helper
 * provider, and keeps no instance between calls, so every get reaches the module method again.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ProjectTimeDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideProjectTimeDaoFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideProjectTimeDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ProjectTimeDao get() {
    // The cast is needed because the Provider is raw; a provider that yields anything other than a
    // DatabaseHelper fails here with a ClassCastException.
    return provideProjectTimeDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideProjectTimeDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideProjectTimeDaoFactory(module, databaseHelperProvider);
  }

  public static ProjectTimeDao provideProjectTimeDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // If the module method returns null, Dagger's check throws a NullPointerException, so a null
    // DAO never reaches the injection site.
    return (ProjectTimeDao) Preconditions.checkNotNullFromProvides(instance.provideProjectTimeDao(databaseHelper));
  }
}
