/*
 * Sets the injectable fields of AccountVerificationActivity directly: each static method writes
 * one supplied dependency, an analytics service or a view-model factory, into the given activity
 * instance.
 */
package com.fenverex.timr.terminal.ui.accountverification;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;

public abstract class AccountVerificationActivity_MembersInjector {
  public static void injectAnalyticsService(AccountVerificationActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(AccountVerificationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
