/*
 * Builds TeamMemberSelectionViewModel objects for Dagger from nine dependency providers. The
 * constructor, or create, only stores the providers. Each get() asks every provider for one value
 * in field order and hands the results to newInstance, which calls the view model constructor. No
 * dependency is resolved before a view model is requested, and every get() yields a new view model
 * object.
 */
package com.fenverex.timr.terminal.teammember;

import android.content.Context;

import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.service.AdminService;
import com.fenverex.timr.terminal.service.RefreshStatusService;
import com.fenverex.timr.terminal.service.TerminalConfigService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.TimrApiProvider;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamMemberSelectionViewModel_Factory implements Factory<TeamMemberSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AdminService> adminServiceProvider;

  /**
   * Despite its name, this field is a Provider of TimrApiProvider. The newInstance parameter with
   * the same name is the resolved TimrApiProvider itself, so take care not to mix the two when
   * editing.
   */
  private final Provider<TimrApiProvider> timrApiProvider;

  private final Provider<RefreshStatusService> refreshStatusServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<TerminalConfigService> terminalConfigServiceProvider;

  private final Provider<TeamMemberDao> teamMemberDaoProvider;

  private final Provider<TimeValidationService> timeValidationServiceProvider;

  /**
   * Only stores the nine references: no provider is called and none is checked for null, so a
   * missing binding surfaces only when get() runs.
   */
  public TeamMemberSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<AdminService> adminServiceProvider, Provider<TimrApiProvider> timrApiProvider,
      Provider<RefreshStatusService> refreshStatusServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TerminalConfigService> terminalConfigServiceProvider,
      Provider<TeamMemberDao> teamMemberDaoProvider,
      Provider<TimeValidationService> timeValidationServiceProvider) {
    this.contextProvider = contextProvider;
    this.adminServiceProvider = adminServiceProvider;
    this.timrApiProvider = timrApiProvider;
    this.refreshStatusServiceProvider = refreshStatusServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.terminalConfigServiceProvider = terminalConfigServiceProvider;
    this.teamMemberDaoProvider = teamMemberDaoProvider;
    this.timeValidationServiceProvider = timeValidationServiceProvider;
  }

  @Override
  public TeamMemberSelectionViewModel get() {
    // Each provider is called exactly once per get(). The argument order must match the
    // newInstance signature, or values of the wrong type fail to compile or, where types coincide,
    // end up in the wrong slot.
    return newInstance(contextProvider.get(), adminServiceProvider.get(), timrApiProvider.get(), refreshStatusServiceProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get(), terminalConfigServiceProvider.get(), teamMemberDaoProvider.get(), timeValidationServiceProvider.get());
  }

  /**
   * Static entry point that simply forwards the same nine providers, in the same order, to the
   * constructor.
   */
  public static TeamMemberSelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AdminService> adminServiceProvider, Provider<TimrApiProvider> timrApiProvider,
      Provider<RefreshStatusService> refreshStatusServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TerminalConfigService> terminalConfigServiceProvider,
      Provider<TeamMemberDao> teamMemberDaoProvider,
      Provider<TimeValidationService> timeValidationServiceProvider) {
    return new TeamMemberSelectionViewModel_Factory(contextProvider, adminServiceProvider, timrApiProvider, refreshStatusServiceProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider, teamMemberDaoProvider, timeValidationServiceProvider);
  }

  /**
   * Builds the view model from concrete values without any providers. Arguments are positional, so
   * adding, removing or reordering view model constructor parameters requires the same change
   * here, in get(), and in the fields.
   */
  public static TeamMemberSelectionViewModel newInstance(Context context,
      AdminService adminService, TimrApiProvider timrApiProvider,
      RefreshStatusService refreshStatusService, Preferences preferences,
      AnalyticsService analyticsService, TerminalConfigService terminalConfigService,
      TeamMemberDao teamMemberDao, TimeValidationService timeValidationService) {
    return new TeamMemberSelectionViewModel(context, adminService, timrApiProvider, refreshStatusService, preferences, analyticsService, terminalConfigService, teamMemberDao, timeValidationService);
  }
}
