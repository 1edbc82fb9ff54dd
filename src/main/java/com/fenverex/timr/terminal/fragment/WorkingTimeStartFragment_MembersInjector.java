/*
 * Fills the dependency fields of a WorkingTimeStartFragment, with one static setter per field,
 * each storing its argument in the given instance. Compared with the other fragment setters in
 * this package, it supplies a ReducedRecordsService and sets no permission or working time
 * service. The order of calls does not matter.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

/**
 * Abstract and fully static, so it is never instantiated. Its direct assignments need the
 * fragment's fields to stay visible from this package.
 */
public abstract class WorkingTimeStartFragment_MembersInjector {
  public static void injectAnalyticsService(WorkingTimeStartFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectColorHelper(WorkingTimeStartFragment instance, ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }

  public static void injectLocalBroadcastManager(WorkingTimeStartFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectLocationListener(WorkingTimeStartFragment instance,
      LocationListener locationListener) {
    instance.locationListener = locationListener;
  }

  public static void injectLocationPermissionRequestModule(WorkingTimeStartFragment instance,
      LocationPermissionRequestModule locationPermissionRequestModule) {
    instance.locationPermissionRequestModule = locationPermissionRequestModule;
  }

  /**
   * No null check is made here or in the other setters; null is stored as given, and a later call
   * replaces the value.
   */
  public static void injectPreferences(WorkingTimeStartFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * This is the only dependency among these setters that the other two fragment setter classes in
   * this package do not receive.
   */
  public static void injectReducedRecordsService(WorkingTimeStartFragment instance,
      ReducedRecordsService reducedRecordsService) {
    instance.reducedRecordsService = reducedRecordsService;
  }

  public static void injectTimeValidationService(WorkingTimeStartFragment instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }

  public static void injectViewModelFactory(WorkingTimeStartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
