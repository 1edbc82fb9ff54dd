/*
 * Assigns the dependency fields of a WorkingTimeRunningFragment, with one static method per field
 * that writes its argument directly into the given instance. Unlike the setters for the working
 * and project time start fragment, it sets no DAOs and adds a ColorHelper. The setters share no
 * state and may run in any order.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

/**
 * Never instantiated, since it is abstract and has only static methods. Those methods depend on
 * the fragment's fields being reachable from this package.
 */
public abstract class WorkingTimeRunningFragment_MembersInjector {
  /**
   * A plain assignment with no null check, like every setter here. A null argument leaves the
   * field null, and a repeat call overwrites the earlier value.
   */
  public static void injectAnalyticsService(WorkingTimeRunningFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectColorHelper(WorkingTimeRunningFragment instance,
      ColorHelper colorHelper) {
    instance.colorHelper = colorHelper;
  }

  public static void injectLocalBroadcastManager(WorkingTimeRunningFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectLocationListener(WorkingTimeRunningFragment instance,
      LocationListener locationListener) {
    instance.locationListener = locationListener;
  }

  public static void injectLocationPermissionRequestModule(WorkingTimeRunningFragment instance,
      LocationPermissionRequestModule locationPermissionRequestModule) {
    instance.locationPermissionRequestModule = locationPermissionRequestModule;
  }

  public static void injectPermissionService(WorkingTimeRunningFragment instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }

  public static void injectPreferences(WorkingTimeRunningFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProjectTimeService(WorkingTimeRunningFragment instance,
      ProjectTimeService projectTimeService) {
    instance.projectTimeService = projectTimeService;
  }

  public static void injectTimeValidationService(WorkingTimeRunningFragment instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }

  /**
   * Stores only the view model factory; building view models from it is left to the fragment.
   */
  public static void injectViewModelFactory(WorkingTimeRunningFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWorkingTimeService(WorkingTimeRunningFragment instance,
      WorkingTimeService workingTimeService) {
    instance.workingTimeService = workingTimeService;
  }
}
