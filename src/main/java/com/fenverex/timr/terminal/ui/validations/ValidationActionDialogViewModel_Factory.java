/*
 * Builds ValidationActionDialogViewModel instances from four dependency providers. The providers
 * are captured once, at construction or through create(). Each get() then pulls a current value
 * from every provider and hands them to newInstance, which calls the view model constructor in a
 * fixed argument order. newInstance can also be called directly when the dependencies are already
 * at hand.
 */
package com.fenverex.timr.terminal.ui.validations;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationActionDialogViewModel_Factory implements Factory<ValidationActionDialogViewModel> {
  private final Provider<PermissionService> permissionServiceProvider;

  private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ValidationActionDialogViewModel_Factory(
      Provider<PermissionService> permissionServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionServiceProvider = permissionServiceProvider;
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
   public ValidationActionDialogViewModel get() {
    // Every call resolves all four providers again and constructs a new view model. Whether the
    // services themselves are shared depends on what each provider returns.
    return newInstance(permissionServiceProvider.get(), timrOfflineAPIProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get());
  }

   /**
    * Static entry point that only wraps the given providers; nothing is resolved until get() is
    * called.
    */
   public static ValidationActionDialogViewModel_Factory create(
      Provider<PermissionService> permissionServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ValidationActionDialogViewModel_Factory(permissionServiceProvider, timrOfflineAPIProvider, preferencesProvider, analyticsServiceProvider);
  }

   /**
    * The argument order here must match the view model constructor: permission service, offline
    * API, preferences, analytics.
    */
   public static ValidationActionDialogViewModel newInstance(PermissionService permissionService,
      TimrOfflineAPI timrOfflineAPI, Preferences preferences, AnalyticsService analyticsService) {
    return new ValidationActionDialogViewModel(permissionService, timrOfflineAPI, preferences, analyticsService);
  }
}
