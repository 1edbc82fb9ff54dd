/*
 * Supplies WorkingTimeDateSpanEditViewModel objects to Dagger from four Provider handles, for
 * TimrOfflineAPI, ColorHelper, WorkingTimeService and AnalyticsService. get() takes one value from
 * each handle, casts it and hands the four to newInstance, which runs the view-model constructor.
 * create is a static shortcut to the constructor with the same argument order.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimedatespan;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WorkingTimeDateSpanEditViewModel from four Provider sources, and reads each one again on
 * every get() call.
 */
public final class WorkingTimeDateSpanEditViewModel_Factory implements Factory {
  private final Provider timrOfflineAPIProvider;

  private final Provider colorHelperProvider;

  private final Provider workingTimeServiceProvider;

  private final Provider analyticsServiceProvider;

  public WorkingTimeDateSpanEditViewModel_Factory(Provider timrOfflineAPIProvider,
      Provider colorHelperProvider,
      Provider workingTimeServiceProvider,
      Provider analyticsServiceProvider) {
    this.timrOfflineAPIProvider = timrOfflineAPIProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.workingTimeServiceProvider = workingTimeServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WorkingTimeDateSpanEditViewModel get() {
    // The arguments are evaluated left to right, so the TimrOfflineAPI provider runs first. A
    // provider that returns the wrong type fails its cast with a ClassCastException before
    // newInstance is reached.
    return newInstance((TimrOfflineAPI) timrOfflineAPIProvider.get(), (ColorHelper) colorHelperProvider.get(), (WorkingTimeService) workingTimeServiceProvider.get(), (AnalyticsService) analyticsServiceProvider.get());
  }

  public static WorkingTimeDateSpanEditViewModel_Factory create(
      Provider timrOfflineAPIProvider, Provider colorHelperProvider,
      Provider workingTimeServiceProvider,
      Provider analyticsServiceProvider) {
    return new WorkingTimeDateSpanEditViewModel_Factory(timrOfflineAPIProvider, colorHelperProvider, workingTimeServiceProvider, analyticsServiceProvider);
  }

  /**
   * Callers can use this to build the view model directly from instances they already hold, with
   * no Provider involved.
   */
  public static WorkingTimeDateSpanEditViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
      ColorHelper colorHelper, WorkingTimeService workingTimeService,
      AnalyticsService analyticsService) {
    return new WorkingTimeDateSpanEditViewModel(timrOfflineAPI, colorHelper, workingTimeService, analyticsService);
  }
}
