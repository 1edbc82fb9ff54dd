package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.CustomFieldDao;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for CustomFieldDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideCustomFieldDaoFactory implements d_2 {
  private final DataModule module;

  private final a_2 databaseHelperProvider;

  public DataModule_ProvideCustomFieldDaoFactory(DataModule module,
      a_2 databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CustomFieldDao get() {
    return provideCustomFieldDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideCustomFieldDaoFactory create(DataModule module,
      a_2 databaseHelperProvider) {
    return new DataModule_ProvideCustomFieldDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper.
   */
  public static CustomFieldDao provideCustomFieldDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (CustomFieldDao) g_2.d(instance.provideCustomFieldDao(databaseHelper));
  }
}
