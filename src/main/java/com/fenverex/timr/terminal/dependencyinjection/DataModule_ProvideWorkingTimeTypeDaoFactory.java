/*
 * Supplies WorkingTimeTypeDao objects to Dagger on request. It holds only the module and the
 * helper provider, and keeps no instance between calls, so each get calls the module method anew.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WorkingTimeTypeDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideWorkingTimeTypeDaoFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideWorkingTimeTypeDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WorkingTimeTypeDao get() {
    // The cast is required because the Provider is raw; any type other than DatabaseHelper fails
    // here with a ClassCastException.
    return provideWorkingTimeTypeDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideWorkingTimeTypeDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideWorkingTimeTypeDaoFactory(module, databaseHelperProvider);
  }

  public static WorkingTimeTypeDao provideWorkingTimeTypeDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // A null from the module makes Dagger's check throw a NullPointerException, so callers never
    // receive a null DAO.
    return (WorkingTimeTypeDao) Preconditions.checkNotNullFromProvides(instance.provideWorkingTimeTypeDao(databaseHelper));
  }
}
