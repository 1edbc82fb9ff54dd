/*
 * Builds DashboardViewModel objects for Dagger from four dependency providers. The constructor, or
 * create, only stores the providers. Each get() asks each provider for one value and passes the
 * results to newInstance, which calls the view model constructor. Every get() therefore yields a
 * new view model.
 */
package com.fenverex.timr.terminal.teammember.dashboard;

import android.content.Context;

import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ReducedRecordsService> reducedRecordsServiceProvider;

  /**
   * Despite its name, this field is a Provider of CoroutineScopeProvider. The newInstance
   * parameter with the same name is the resolved CoroutineScopeProvider value.
   */
  private final Provider<CoroutineScopeProvider> coroutineScopeProvider;

  public DashboardViewModel_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ReducedRecordsService> reducedRecordsServiceProvider,
      Provider<CoroutineScopeProvider> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.reducedRecordsServiceProvider = reducedRecordsServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The argument order here must match newInstance and the view model constructor; all four
    // providers are called once per get().
    return newInstance(contextProvider.get(), preferencesProvider.get(), reducedRecordsServiceProvider.get(), coroutineScopeProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ReducedRecordsService> reducedRecordsServiceProvider,
      Provider<CoroutineScopeProvider> coroutineScopeProvider) {
    return new DashboardViewModel_Factory(contextProvider, preferencesProvider, reducedRecordsServiceProvider, coroutineScopeProvider);
  }

  public static DashboardViewModel newInstance(Context context, Preferences preferences,
      ReducedRecordsService reducedRecordsService, CoroutineScopeProvider coroutineScopeProvider) {
    return new DashboardViewModel(context, preferences, reducedRecordsService, coroutineScopeProvider);
  }
}
