package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for LastUsedInfoDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideLastUsedInfoDaoFactory implements d_2 {
  private final DataModule module;

  private final a_2 databaseHelperProvider;

  public DataModule_ProvideLastUsedInfoDaoFactory(DataModule module,
      a_2 databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public LastUsedInfoDao get() {
    return provideLastUsedInfoDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideLastUsedInfoDaoFactory create(DataModule module,
      a_2 databaseHelperProvider) {
    return new DataModule_ProvideLastUsedInfoDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper.
   */
  public static LastUsedInfoDao provideLastUsedInfoDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (LastUsedInfoDao) g_2.d(instance.provideLastUsedInfoDao(databaseHelper));
  }
}
