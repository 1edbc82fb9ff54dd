/*
 * Supplies TeamMemberDao objects to Dagger on request. It keeps nothing between calls, so every
 * get fetches a helper and calls the module again, and it shares no state with other factories.
 */
package com.fenverex.timr.terminal.dependencyinjection;

import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.TeamMemberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TeamMemberDao. Each get fetches the DatabaseHelper from
 * databaseHelperProvider and asks the module for a DAO built on it.
 */
public final class DataModule_ProvideTeamMemberDaoFactory implements Factory {
  private final DataModule module;

  private final Provider databaseHelperProvider;

  public DataModule_ProvideTeamMemberDaoFactory(DataModule module,
      Provider databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public TeamMemberDao get() {
    // This cast is required because databaseHelperProvider is a raw Provider; a wrong type fails
    // here with a ClassCastException.
    return provideTeamMemberDao(module, (DatabaseHelper) databaseHelperProvider.get());
  }

  public static DataModule_ProvideTeamMemberDaoFactory create(DataModule module,
      Provider databaseHelperProvider) {
    return new DataModule_ProvideTeamMemberDaoFactory(module, databaseHelperProvider);
  }

  public static TeamMemberDao provideTeamMemberDao(DataModule instance,
      DatabaseHelper databaseHelper) {
    // Dagger's check turns a null return from the module into a NullPointerException at this
    // point, not a null injection.
    return (TeamMemberDao) Preconditions.checkNotNullFromProvides(instance.provideTeamMemberDao(databaseHelper));
  }
}
