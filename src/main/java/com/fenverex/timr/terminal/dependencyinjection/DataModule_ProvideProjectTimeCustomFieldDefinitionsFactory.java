/*
 * Supplies ProjectTimeCustomFieldDefinitionsDao to Dagger. get asks databaseHelperProvider for a
 * DatabaseHelper, casts it, and passes it with the module to the static method. That method calls
 * the module and rejects a null result. Nothing is cached, so each get call reaches both the
 * provider and the module again.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory implements Factory {
  private final DataModule module;

  /**
   * Read on each get call, never at construction. A value that isn't a DatabaseHelper fails with
   * ClassCastException in get.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ProjectTimeCustomFieldDefinitionsDao get() {
    return provideProjectTimeCustomFieldDefinitions(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory create(
      DataModule module, Provider databaseHelperProvider) {
    // Forwards both arguments unchanged to the constructor. The provider isn't queried until get
    // runs.
    return new DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper. The module's result passes through
   * checkNotNullFromProvides before the cast.
   */
  public static ProjectTimeCustomFieldDefinitionsDao provideProjectTimeCustomFieldDefinitions(
      DataModule instance, DatabaseHelper databaseHelper) {
    return (ProjectTimeCustomFieldDefinitionsDao) Preconditions.checkNotNullFromProvides(instance.provideProjectTimeCustomFieldDefinitions(databaseHelper));
  }
}
