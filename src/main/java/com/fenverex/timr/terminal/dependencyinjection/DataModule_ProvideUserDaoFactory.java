/*
 * Supplies UserDao objects to Dagger. It holds only the module and the helper provider, and caches
 * no instance, so each get calls the module method afresh.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UserDao. Each get fetches the DatabaseHelper from databaseHelperProvider
 * and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideUserDaoFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideUserDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public UserDao get() {
    // The cast from the raw Provider fails with a ClassCastException if the provider yields
    // anything other than a DatabaseHelper.
    return provideUserDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideUserDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideUserDaoFactory(module, databaseHelperProvider);
  }

  public static UserDao provideUserDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // If the module returns null, Dagger's check throws a NullPointerException.
    return (UserDao) Preconditions.checkNotNullFromProvides(instance.provideUserDao(databaseHelper));
  }
}
