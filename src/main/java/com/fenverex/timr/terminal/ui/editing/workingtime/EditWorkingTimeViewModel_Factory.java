/*
 * Builds EditWorkingTimeViewModel instances for Dagger. The seven providers given to the
 * constructor are only stored. get() resolves each of them and hands the results to newInstance,
 * which calls the view model constructor. create and newInstance are static entry points that
 * repeat these two steps, so a caller can build either a factory or a view model directly.
 */
package com.fenverex.timr.terminal.ui.editing.workingtime;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditWorkingTimeViewModel_Factory implements Factory<EditWorkingTimeViewModel> {
  /**
   * Each field holds a provider instead of a value, which delays resolution until get() and lets
   * each call obtain fresh objects from unscoped bindings.
   */
  private final Provider<WorkingTimeService> workingTimeServiceProvider;

  private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

  private final Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<TimeValidationService> timeValidationServiceProvider;

  private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

  private final Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider;

  public EditWorkingTimeViewModel_Factory(Provider<WorkingTimeService> workingTimeServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TimeValidationService> timeValidationServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider) {
    // Pure assignment. Nothing is resolved or checked here, so a null or failing provider only
    // shows up later, when get() is called.
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.recentWorkingTimeTypeServiceProvider = recentWorkingTimeTypeServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.timeValidationServiceProvider = timeValidationServiceProvider;
    this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
    this.workingTimeCustomFieldDefinitionsDaoProvider = workingTimeCustomFieldDefinitionsDaoProvider;
  }

  @Override
  public EditWorkingTimeViewModel get() {
    // A new view model is built on every call. The seven values are fetched in the order of
    // newInstance's parameters, which must stay in step with the EditWorkingTimeViewModel
    // constructor. Reordering the arguments in one place without the others could hand a
    // dependency to the wrong parameter wherever the types allow it to compile. An exception from
    // any provider aborts the whole call.
    return newInstance(workingTimeServiceProvider.get(), timrOfflineAPIProvider.get(), recentWorkingTimeTypeServiceProvider.get(), analyticsServiceProvider.get(), timeValidationServiceProvider.get(), workingTimeTypeDaoProvider.get(), workingTimeCustomFieldDefinitionsDaoProvider.get());
  }

  /**
   * Wraps the constructor only, so each call gives a separate factory holding the same providers.
   */
  public static EditWorkingTimeViewModel_Factory create(
      Provider<WorkingTimeService> workingTimeServiceProvider,
      Provider<TimrOfflineAPI> timrOfflineAPIProvider,
      Provider<RecentWorkingTimeTypeService> recentWorkingTimeTypeServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<TimeValidationService> timeValidationServiceProvider,
      Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
      Provider<WorkingTimeCustomFieldDefinitionsDao> workingTimeCustomFieldDefinitionsDaoProvider) {
    return new EditWorkingTimeViewModel_Factory(workingTimeServiceProvider, timrOfflineAPIProvider, recentWorkingTimeTypeServiceProvider, analyticsServiceProvider, timeValidationServiceProvider, workingTimeTypeDaoProvider, workingTimeCustomFieldDefinitionsDaoProvider);
  }

  /**
   * Forwards the values unchanged and without null checks, so any validation of them happens in
   * EditWorkingTimeViewModel.
   */
  public static EditWorkingTimeViewModel newInstance(WorkingTimeService workingTimeService,
      TimrOfflineAPI timrOfflineAPI,
      RecentWorkingTimeTypeService recentWorkingTimeTypeService, AnalyticsService analyticsService,
      TimeValidationService timeValidationService, WorkingTimeTypeDao workingTimeTypeDao,
      WorkingTimeCustomFieldDefinitionsDao workingTimeCustomFieldDefinitionsDao) {
    return new EditWorkingTimeViewModel(workingTimeService, timrOfflineAPI, recentWorkingTimeTypeService, analyticsService, timeValidationService, workingTimeTypeDao, workingTimeCustomFieldDefinitionsDao);
  }
}
