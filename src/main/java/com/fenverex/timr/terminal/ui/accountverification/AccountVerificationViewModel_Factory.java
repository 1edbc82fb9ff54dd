/*
 * Dagger factory holding one provider per constructor argument of AccountVerificationViewModel.
 * get() asks each provider for a value on every call and passes the results to newInstance, so how
 * long the context, service and preferences live depends on those providers' scopes.
 */
package com.fenverex.timr.terminal.ui.accountverification;

import android.content.Context;

import com.fenverex.timr.terminal.service.RefreshStatusService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AccountVerificationViewModel from three providers; every get() call constructs a new
 * view model.
 */
public final class AccountVerificationViewModel_Factory implements Factory<AccountVerificationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RefreshStatusService> refreshStatusServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  public AccountVerificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<RefreshStatusService> refreshStatusServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.refreshStatusServiceProvider = refreshStatusServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountVerificationViewModel get() {
    // Provider values are taken in constructor order: context, refresh service, preferences.
    return newInstance(contextProvider.get(), refreshStatusServiceProvider.get(), preferencesProvider.get());
  }

  /**
   * Static creator that only wraps the given providers; nothing is resolved until get().
   */
  public static AccountVerificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RefreshStatusService> refreshStatusServiceProvider,
      Provider<Preferences> preferencesProvider) {
    return new AccountVerificationViewModel_Factory(contextProvider, refreshStatusServiceProvider, preferencesProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the three values.
   */
  public static AccountVerificationViewModel newInstance(Context context,
      RefreshStatusService refreshStatusService, Preferences preferences) {
    return new AccountVerificationViewModel(context, refreshStatusService, preferences);
  }
}
