/*
 * Supplies TimrApiProvider to Dagger from a Preferences Provider and a UserDao Provider. Each
 * get() resolves both, Preferences first, and constructs a new TimrApiProvider through
 * newInstance. The resulting type is the one RefreshStatusService_Factory requests and passes on
 * as timrApi.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.UserDao;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimrApiProvider_Factory implements Factory<TimrApiProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  public TimrApiProvider_Factory(Provider<Preferences> preferencesProvider,
      Provider<UserDao> userDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public TimrApiProvider get() {
    return newInstance(preferencesProvider.get(), userDaoProvider.get());
  }

  public static TimrApiProvider_Factory create(Provider<Preferences> preferencesProvider,
      Provider<UserDao> userDaoProvider) {
    return new TimrApiProvider_Factory(preferencesProvider, userDaoProvider);
  }

  /**
   * Plain constructor call for code that already holds Preferences and a UserDao.
   */
  public static TimrApiProvider newInstance(Preferences preferences, UserDao userDao) {
    return new TimrApiProvider(preferences, userDao);
  }
}
