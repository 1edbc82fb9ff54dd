/*
 * Sets the dependency fields of a WorkingAndProjectTimeStartFragment, with one static method per
 * field. Each method stores its argument straight into the matching field of the given instance.
 * The methods share no state and none calls another, so they can run in any order, and the
 * fragment keeps whatever was assigned last. The fields covered are DAOs for working times,
 * working time types, project times and tasks; the matching services; and address, location,
 * permission, validation, analytics, preference, broadcast and view model factory objects.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeTypeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

/**
 * Abstract with only static members, so it is never instantiated. The direct field writes compile
 * only because the fragment's fields are visible from this package; making those fields private
 * would break every method here.
 */
public abstract class WorkingAndProjectTimeStartFragment_MembersInjector {
  /**
   * Makes a plain assignment with no null check, as every method in this class does. Passing null
   * leaves the fragment's field null, and calling a setter twice replaces the earlier value.
   */
  public static void injectAddressService(WorkingAndProjectTimeStartFragment instance,
      AddressService addressService) {
    instance.addressService = addressService;
  }

  public static void injectAnalyticsService(WorkingAndProjectTimeStartFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectLocalBroadcastManager(WorkingAndProjectTimeStartFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectLocationListener(WorkingAndProjectTimeStartFragment instance,
      LocationListener locationListener) {
    instance.locationListener = locationListener;
  }

  public static void injectLocationPermissionRequestModule(
      WorkingAndProjectTimeStartFragment instance,
      LocationPermissionRequestModule locationPermissionRequestModule) {
    instance.locationPermissionRequestModule = locationPermissionRequestModule;
  }

  public static void injectPermissionService(WorkingAndProjectTimeStartFragment instance,
      PermissionService permissionService) {
    instance.permissionService = permissionService;
  }

  public static void injectPreferences(WorkingAndProjectTimeStartFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectProjectTimeDao(WorkingAndProjectTimeStartFragment instance,
      ProjectTimeDao projectTimeDao) {
    instance.projectTimeDao = projectTimeDao;
  }

  public static void injectProjectTimeService(WorkingAndProjectTimeStartFragment instance,
      ProjectTimeService projectTimeService) {
    instance.projectTimeService = projectTimeService;
  }

  /**
   * The DAO and its service are separate fields, so setting one leaves the other untouched; the
   * same holds for the working time, working time type and project time pairs.
   */
  public static void injectTaskDao(WorkingAndProjectTimeStartFragment instance, TaskDao taskDao) {
    instance.taskDao = taskDao;
  }

  public static void injectTaskService(WorkingAndProjectTimeStartFragment instance,
      TaskService taskService) {
    instance.taskService = taskService;
  }

  public static void injectTimeValidationService(WorkingAndProjectTimeStartFragment instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }

  /**
   * Stores only the AndroidX ViewModelProvider.Factory. No view model is created here, and
   * building one from this factory is left to the fragment.
   */
  public static void injectViewModelFactory(WorkingAndProjectTimeStartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWorkingAndProjectTimeService(WorkingAndProjectTimeStartFragment instance,
      WorkingAndProjectTimeService workingAndProjectTimeService) {
    instance.workingAndProjectTimeService = workingAndProjectTimeService;
  }

  public static void injectWorkingTimeDao(WorkingAndProjectTimeStartFragment instance,
      WorkingTimeDao workingTimeDao) {
    instance.workingTimeDao = workingTimeDao;
  }

  public static void injectWorkingTimeService(WorkingAndProjectTimeStartFragment instance,
      WorkingTimeService workingTimeService) {
    instance.workingTimeService = workingTimeService;
  }

  public static void injectWorkingTimeTypeDao(WorkingAndProjectTimeStartFragment instance,
      WorkingTimeTypeDao workingTimeTypeDao) {
    instance.workingTimeTypeDao = workingTimeTypeDao;
  }

  public static void injectWorkingTimeTypeService(WorkingAndProjectTimeStartFragment instance,
      WorkingTimeTypeService workingTimeTypeService) {
    instance.workingTimeTypeService = workingTimeTypeService;
  }
}
