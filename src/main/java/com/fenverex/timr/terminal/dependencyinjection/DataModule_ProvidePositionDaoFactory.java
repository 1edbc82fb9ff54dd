package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.PositionDao;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for PositionDao. Each get fetches the DatabaseHelper from databaseHelperProvider
 * and asks the module for a DAO built on it.
 */
public final class DataModule_ProvidePositionDaoFactory implements d_2 {
  private final DataModule module;

  private final a_2 databaseHelperProvider;

  public DataModule_ProvidePositionDaoFactory(DataModule module,
      a_2 databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public PositionDao get() {
    return providePositionDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvidePositionDaoFactory create(DataModule module,
      a_2 databaseHelperProvider) {
    return new DataModule_ProvidePositionDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper.
   */
  public static PositionDao providePositionDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (PositionDao) g_2.d(instance.providePositionDao(databaseHelper));
  }
}
