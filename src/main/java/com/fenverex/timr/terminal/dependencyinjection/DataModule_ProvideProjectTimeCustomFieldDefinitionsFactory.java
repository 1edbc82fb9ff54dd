package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for ProjectTimeCustomFieldDefinitionsDao. Each get fetches the DatabaseHelper
 * from databaseHelperProvider and asks the module again, with no caching in this class.
 */
public final class DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory implements d_2 {
  private final DataModule module;

  private final a_2 databaseHelperProvider;

  public DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory(DataModule module,
      a_2 databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ProjectTimeCustomFieldDefinitionsDao get() {
    return provideProjectTimeCustomFieldDefinitions(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory create(
      DataModule module, a_2 databaseHelperProvider) {
    return new DataModule_ProvideProjectTimeCustomFieldDefinitionsFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper. The module's result passes through
   * g_2.d before the cast.
   */
  public static ProjectTimeCustomFieldDefinitionsDao provideProjectTimeCustomFieldDefinitions(
      DataModule instance, DatabaseHelper databaseHelper) {
    return (ProjectTimeCustomFieldDefinitionsDao) g_2.d(instance.provideProjectTimeCustomFieldDefinitions(databaseHelper));
  }
}
