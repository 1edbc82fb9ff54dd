/*
 * Supplies HolidayDao to Dagger. get fetches the DatabaseHelper from its provider, casts it, and
 * lets the module build the DAO, with a null result rejected.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.HolidayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideHolidayDaoFactory implements Factory {
  private final DataModule module;

  /**
   * Read on every get call. Any value other than a DatabaseHelper fails the cast.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvideHolidayDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public HolidayDao get() {
    return provideHolidayDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideHolidayDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideHolidayDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static form for callers that already hold a DatabaseHelper. A null module result raises
   * NullPointerException.
   */
  public static HolidayDao provideHolidayDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (HolidayDao) Preconditions.checkNotNullFromProvides(instance.provideHolidayDao(databaseHelper));
  }
}
