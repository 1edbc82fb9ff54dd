/*
 * Supplies TaskDao objects to Dagger. It stores only the module and the helper provider, and keeps
 * no instance between calls, so each get calls the module method again.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.TaskDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TaskDao. Each get fetches the DatabaseHelper from databaseHelperProvider
 * and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideTaskDaoFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideTaskDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public TaskDao get() {
    // The helper is cast from a raw Provider; any other type fails here with a ClassCastException.
    return provideTaskDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideTaskDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideTaskDaoFactory(module, databaseHelperProvider);
  }

  public static TaskDao provideTaskDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // A null from the module makes Dagger's check throw a NullPointerException.
    return (TaskDao) Preconditions.checkNotNullFromProvides(instance.provideTaskDao(databaseHelper));
  }
}
