/*
 * An instance holds a DataModule and a raw Provider. get casts the provider's value to
 * DatabaseHelper and hands it to the static method. That method calls the module and rejects a
 * null result. create is a static way to build the factory.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WorkingTimeCustomFieldDefinitionsDao. Each get fetches the DatabaseHelper
 * from databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WorkingTimeCustomFieldDefinitionsDao get() {
    // Nothing is cached: each call asks the provider and the module again. A provider value that
    // is not a DatabaseHelper fails here with ClassCastException.
    return provideWorkingTimeCustomFieldDefinitions(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory create(
      DataModule module, Provider databaseHelperProvider) {
    return new DataModule_ProvideWorkingTimeCustomFieldDefinitionsFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper.
   */
  public static WorkingTimeCustomFieldDefinitionsDao provideWorkingTimeCustomFieldDefinitions(
      DataModule instance, DatabaseHelper databaseHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method and get never yield null.
    return (WorkingTimeCustomFieldDefinitionsDao) Preconditions.checkNotNullFromProvides(instance.provideWorkingTimeCustomFieldDefinitions(databaseHelper));
  }
}
