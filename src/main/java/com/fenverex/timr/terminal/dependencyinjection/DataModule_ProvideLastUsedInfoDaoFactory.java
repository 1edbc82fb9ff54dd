/*
 * Supplies LastUsedInfoDao to Dagger. get resolves a DatabaseHelper from the provider, casts it,
 * and has the module derive the DAO, throwing if that result is null.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLastUsedInfoDaoFactory implements Factory {
  private final DataModule module;

  /**
   * Read lazily on each get call. A provider yielding another type fails the cast to
   * DatabaseHelper.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvideLastUsedInfoDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public LastUsedInfoDao get() {
    return provideLastUsedInfoDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideLastUsedInfoDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideLastUsedInfoDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Usable without a factory instance. The module's result goes through checkNotNullFromProvides
   * before the cast.
   */
  public static LastUsedInfoDao provideLastUsedInfoDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (LastUsedInfoDao) Preconditions.checkNotNullFromProvides(instance.provideLastUsedInfoDao(databaseHelper));
  }
}
