package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.HolidayDao;

import y5.d_2;
import y5.g_2;

import z5.a_2;

/**
 * Dagger factory for HolidayDao. Each get fetches the DatabaseHelper from databaseHelperProvider
 * and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideHolidayDaoFactory implements d_2 {
  private final DataModule module;

  private final a_2 databaseHelperProvider;

  public DataModule_ProvideHolidayDaoFactory(DataModule module,
      a_2 databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public HolidayDao get() {
    return provideHolidayDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideHolidayDaoFactory create(DataModule module,
      a_2 databaseHelperProvider) {
    return new DataModule_ProvideHolidayDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper.
   */
  public static HolidayDao provideHolidayDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (HolidayDao) g_2.d(instance.provideHolidayDao(databaseHelper));
  }
}
