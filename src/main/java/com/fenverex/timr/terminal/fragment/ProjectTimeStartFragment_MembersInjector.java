/*
 * Static setters for a ProjectTimeStartFragment's injected fields: analytics, preferences, a
 * location listener, the task, address, project time, reduced records and time validation
 * services, the location permission module, two DAOs and the view model factory. Each writes its
 * argument straight into the same-named field without checks, so the fields must stay visible to
 * this package, and a second call for the same field overwrites the first.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class ProjectTimeStartFragment_MembersInjector {
    public static void injectAnalyticsService(ProjectTimeStartFragment projectTimeStartFragment, AnalyticsService analyticsService) {
        projectTimeStartFragment.analyticsService = analyticsService;
    }

    /**
     * Field access resolves by the parameter's declared type. If superclasses declare fields with
     * this name, only the one visible from ProjectTimeStartFragment is set.
     */
    public static void injectPreferences(ProjectTimeStartFragment projectTimeStartFragment, Preferences preferences) {
        projectTimeStartFragment.preferences = preferences;
    }

    /**
     * The listener is stored as a shared reference; no registration happens here.
     */
    public static void injectLocationListener(ProjectTimeStartFragment projectTimeStartFragment, LocationListener locationListener) {
        projectTimeStartFragment.locationListener = locationListener;
    }

    public static void injectTaskService(ProjectTimeStartFragment projectTimeStartFragment, TaskService taskService) {
        projectTimeStartFragment.taskService = taskService;
    }

    public static void injectAddressService(ProjectTimeStartFragment projectTimeStartFragment, AddressService addressService) {
        projectTimeStartFragment.addressService = addressService;
    }

    public static void injectLocationPermissionRequestModule(ProjectTimeStartFragment projectTimeStartFragment, LocationPermissionRequestModule locationPermissionRequestModule) {
        projectTimeStartFragment.locationPermissionRequestModule = locationPermissionRequestModule;
    }

    public static void injectProjectTimeDao(ProjectTimeStartFragment projectTimeStartFragment, ProjectTimeDao projectTimeDao) {
        projectTimeStartFragment.projectTimeDao = projectTimeDao;
    }

    public static void injectTaskDao(ProjectTimeStartFragment projectTimeStartFragment, TaskDao taskDao) {
        projectTimeStartFragment.taskDao = taskDao;
    }

    public static void injectProjectTimeService(ProjectTimeStartFragment projectTimeStartFragment, ProjectTimeService projectTimeService) {
        projectTimeStartFragment.projectTimeService = projectTimeService;
    }

    public static void injectReducedRecordsService(ProjectTimeStartFragment projectTimeStartFragment, ReducedRecordsService reducedRecordsService) {
        projectTimeStartFragment.reducedRecordsService = reducedRecordsService;
    }

    public static void injectTimeValidationService(ProjectTimeStartFragment projectTimeStartFragment, TimeValidationService timeValidationService) {
        projectTimeStartFragment.timeValidationService = timeValidationService;
    }

    /**
     * Accepts any ViewModelProvider.Factory. With ViewModelFactory, each view model class
     * requested later needs a map entry for itself or a subclass, or creation throws.
     */
    public static void injectViewModelFactory(ProjectTimeStartFragment projectTimeStartFragment, ViewModelProvider.Factory factory) {
        projectTimeStartFragment.viewModelFactory = factory;
    }
}
