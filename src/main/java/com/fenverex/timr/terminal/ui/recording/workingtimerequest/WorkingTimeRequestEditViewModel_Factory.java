/*
 * Supplies WorkingTimeRequestEditViewModel objects to Dagger from five Provider handles, for
 * TimrOfflineAPI, ColorHelper, WorkingTimeService, AnalyticsService and VacationService. The
 * constructor, or create, stores the handles. get() draws one value from each, casts it and passes
 * the five to newInstance, which calls the view-model constructor in the same order.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.service.VacationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WorkingTimeRequestEditViewModel from five Provider sources, and reads each one again on
 * every get() call.
 */
public final class WorkingTimeRequestEditViewModel_Factory implements Factory {
  private final Provider timrOfflineAPIProvider;

  private final Provider colorHelperProvider;

  private final Provider workingTimeServiceProvider;

  private final Provider analyticsServiceProvider;

  /**
   * VacationService comes last in every parameter list here, so it is the fifth argument to the
   * constructor, to create and to newInstance.
   */
  private final Provider vacationServiceProvider;

  public WorkingTimeRequestEditViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider colorHelperProvider,
      Provider workingTimeServiceProvider,
      Provider analyticsServiceProvider,
      Provider vacationServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.vacationServiceProvider = vacationServiceProvider;
  }

  @Override
  public WorkingTimeRequestEditViewModel get() {
    // Left-to-right evaluation means vacationServiceProvider is called only after the other four
    // providers have returned values that passed their casts.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (ColorHelper) colorHelperProvider.get(), (WorkingTimeService) workingTimeServiceProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (VacationService) vacationServiceProvider.get());
  }

  /**
   * Static alias for the constructor that adds no checks or caching, so each call yields a new
   * factory.
   */
  public static WorkingTimeRequestEditViewModel_Factory create(
      Provider timrOfflineAPIProvider, Provider colorHelperProvider,
      Provider workingTimeServiceProvider,
      Provider analyticsServiceProvider,
      Provider vacationServiceProvider) {
    return new WorkingTimeRequestEditViewModel_Factory(timrOfflineAPIProvider, colorHelperProvider, workingTimeServiceProvider, analyticsServiceProvider, vacationServiceProvider);
  }

  /**
   * Builds the view model from ready instances with no Provider involved, so it can be called
   * without going through Dagger.
   */
  public static WorkingTimeRequestEditViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      ColorHelper colorHelper, WorkingTimeService workingTimeService,
      AnalyticsService analyticsService, VacationService vacationService) {
    return new WorkingTimeRequestEditViewModel(timrOfflineAPI, colorHelper, workingTimeService, analyticsService, vacationService);
  }
}
