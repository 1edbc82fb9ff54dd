/*
 * Supplies WorkingTimeDao objects to Dagger on request. The factory keeps no DAO between calls, so
 * each get reaches the module method again with a helper fetched just then.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WorkingTimeDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideWorkingTimeDaoFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideWorkingTimeDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WorkingTimeDao get() {
    // The cast is needed because the Provider is raw; a provider that returns another type fails
    // here with a ClassCastException.
    return provideWorkingTimeDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideWorkingTimeDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideWorkingTimeDaoFactory(module, databaseHelperProvider);
  }

  public static WorkingTimeDao provideWorkingTimeDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // A null result from the module method makes Dagger's check throw a NullPointerException
    // instead of letting null be injected.
    return (WorkingTimeDao) Preconditions.checkNotNullFromProvides(instance.provideWorkingTimeDao(databaseHelper));
  }
}
