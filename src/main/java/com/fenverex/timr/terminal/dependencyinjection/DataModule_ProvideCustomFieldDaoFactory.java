/*
 * Supplies CustomFieldDao to Dagger. get obtains a DatabaseHelper from its provider, casts it, and
 * has the module derive the DAO from it, rejecting a null result.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.CustomFieldDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCustomFieldDaoFactory implements Factory {
  private final DataModule module;

  /**
   * Queried on each get call, never at construction. Its value must be a DatabaseHelper or the
   * cast in get fails.
   */
  private final Provider databaseHelperProvider;

  public DataModule_ProvideCustomFieldDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CustomFieldDao get() {
    return provideCustomFieldDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideCustomFieldDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideCustomFieldDaoFactory(module, databaseHelperProvider);
  }

  public static CustomFieldDao provideCustomFieldDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return (CustomFieldDao) Preconditions.checkNotNullFromProvides(instance.provideCustomFieldDao(databaseHelper));
  }
}
