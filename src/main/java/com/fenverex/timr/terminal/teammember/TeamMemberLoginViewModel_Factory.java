/*
 * Builds TeamMemberLoginViewModel objects for Dagger from eight dependency providers. The
 * constructor, or create, only stores the providers. Each get() then asks every provider for a
 * value in field order and passes the results to newInstance, which calls the view model
 * constructor. Values are therefore fetched only when a view model is requested, and every get()
 * yields a new view model object.
 */
package com.fenverex.timr.terminal.teammember;

import android.content.Context;

import com.fenverex.timr.terminal.crypto.EncryptionHelper;
import com.fenverex.timr.terminal.data.DatabaseHelper;
import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.service.RefreshStatusService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamMemberLoginViewModel_Factory implements Factory<TeamMemberLoginViewModel> {
  /**
   * These eight providers stay unresolved until get(). Their order matches the argument order of
   * newInstance and of the view model constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<RefreshStatusService> refreshStatusServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<TeamMemberDao> teamMemberDaoProvider;

  private final Provider<TimeValidationService> timeValidationServiceProvider;

  /**
   * Only stores references: no provider is called and none is checked for null, so a missing
   * dependency shows up only when get() runs.
   */
  public TeamMemberLoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RefreshStatusService> refreshStatusServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<TeamMemberDao> teamMemberDaoProvider,
      Provider<TimeValidationService> timeValidationServiceProvider) {
    this.contextProvider = contextProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.refreshStatusServiceProvider = refreshStatusServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.teamMemberDaoProvider = teamMemberDaoProvider;
    this.timeValidationServiceProvider = timeValidationServiceProvider;
  }

  @Override
  public TeamMemberLoginViewModel get() {
    // Calls each of the eight providers once per get(). Whether they return shared or fresh
    // objects depends on how each one is bound.
    return newInstance(contextProvider.get(), encryptionHelperProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get(), refreshStatusServiceProvider.get(), databaseHelperProvider.get(), teamMemberDaoProvider.get(), timeValidationServiceProvider.get());
  }

  /**
   * Static entry point that wraps the constructor, taking the same eight providers in the same
   * order.
   */
  public static TeamMemberLoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EncryptionHelper> encryptionHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RefreshStatusService> refreshStatusServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<TeamMemberDao> teamMemberDaoProvider,
      Provider<TimeValidationService> timeValidationServiceProvider) {
    return new TeamMemberLoginViewModel_Factory(contextProvider, encryptionHelperProvider, preferencesProvider, analyticsServiceProvider, refreshStatusServiceProvider, databaseHelperProvider, teamMemberDaoProvider, timeValidationServiceProvider);
  }

  /**
   * Takes values that are already resolved, so code holding concrete dependencies can build the
   * view model without providers. Arguments are positional, so reordering the view model
   * constructor parameters means changing this call too.
   */
  public static TeamMemberLoginViewModel newInstance(Context context,
      EncryptionHelper encryptionHelper, Preferences preferences,
      AnalyticsService analyticsService, RefreshStatusService refreshStatusService,
      DatabaseHelper databaseHelper, TeamMemberDao teamMemberDao,
      TimeValidationService timeValidationService) {
    return new TeamMemberLoginViewModel(context, encryptionHelper, preferences, analyticsService, refreshStatusService, databaseHelper, teamMemberDao, timeValidationService);
  }
}
