/*
 * Static setters that fill the dependency fields of a WorkingAndProjectTimeRunningFragment: data
 * access objects, preferences, the local broadcast manager, location support, recording and
 * validation services, analytics, address lookup, a view-model factory and the database manager.
 * Each writes one argument straight into one field of the given instance, with no null check and
 * no effect on any other field. Calls can therefore run in any order, but all must finish before
 * the fragment uses those fields.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class WorkingAndProjectTimeRunningFragment_MembersInjector {
  // The four DAO setters come first; each replaces any value the field already held.
  public static void injectWorkingTimeTypeDao(WorkingAndProjectTimeRunningFragment instance,
      WorkingTimeTypeDao workingTimeTypeDao) {
    instance.workingTimeTypeDao = workingTimeTypeDao;
  }

  public static void injectWorkingTimeDao(WorkingAndProjectTimeRunningFragment instance,
      WorkingTimeDao workingTimeDao) {
    instance.workingTimeDao = workingTimeDao;
  }

  public static void injectProjectTimeDao(WorkingAndProjectTimeRunningFragment instance,
      ProjectTimeDao projectTimeDao) {
    instance.projectTimeDao = projectTimeDao;
  }

  public static void injectTaskDao(WorkingAndProjectTimeRunningFragment instance, TaskDao taskDao) {
    instance.taskDao = taskDao;
  }

  public static void injectPreferences(WorkingAndProjectTimeRunningFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocalBroadcastManager(WorkingAndProjectTimeRunningFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectLocationPermissionRequestModule(
      WorkingAndProjectTimeRunningFragment instance,
      LocationPermissionRequestModule locationPermissionRequestModule) {
    instance.locationPermissionRequestModule = locationPermissionRequestModule;
  }

  public static void injectLocationListener(WorkingAndProjectTimeRunningFragment instance,
      LocationListener locationListener) {
    instance.locationListener = locationListener;
  }

  // The working-time, project-time and combined service setters follow the same single-assignment
  // pattern.
  public static void injectWorkingTimeService(WorkingAndProjectTimeRunningFragment instance,
      WorkingTimeService workingTimeService) {
    instance.workingTimeService = workingTimeService;
  }

  public static void injectProjectTimeService(WorkingAndProjectTimeRunningFragment instance,
      ProjectTimeService projectTimeService) {
    instance.projectTimeService = projectTimeService;
  }

  public static void injectWorkingAndProjectTimeService(
      WorkingAndProjectTimeRunningFragment instance,
      WorkingAndProjectTimeService workingAndProjectTimeService) {
    instance.workingAndProjectTimeService = workingAndProjectTimeService;
  }

  public static void injectPermissionService(WorkingAndProjectTimeRunningFragment instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }

  public static void injectAnalyticsService(WorkingAndProjectTimeRunningFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectAddressService(WorkingAndProjectTimeRunningFragment instance,
      AddressService addressService) {
    instance.addressService = addressService;
  }

  public static void injectTimeValidationService(WorkingAndProjectTimeRunningFragment instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }

  // Stores the ViewModelProvider.Factory that the fragment can hand to ViewModelProvider to create
  // its view models.
  public static void injectViewModelFactory(WorkingAndProjectTimeRunningFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Like every setter here, passing null simply leaves the field null.
  public static void injectDatabaseManager(WorkingAndProjectTimeRunningFragment instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
