/*
 * Supplies PositionDao to Dagger. get takes a DatabaseHelper from its provider, casts it, and
 * hands it to the module, whose result must not be null.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.PositionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePositionDaoFactory implements Factory {
  private final DataModule module;

  /**
   * Resolved on each get call rather than stored as a helper instance. Its result is cast to
   * DatabaseHelper.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvidePositionDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public PositionDao get() {
    return providePositionDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvidePositionDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvidePositionDaoFactory(module, databaseHelperProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here.
   */
  public static PositionDao providePositionDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    return (PositionDao) Preconditions.checkNotNullFromProvides(instance.providePositionDao(databaseHelper));
  }
}
