/*
 * Static setters that fill thirteen dependency fields of a TaskDetailFragment. These cover
 * location, address, permission, time validation, project time and working time services, plus
 * preferences, colors, analytics and local broadcasting. Each method performs one plain
 * assignment, so the setters can run in any order and a null argument is stored unchecked.
 */
package com.fenverex.timr.terminal.ui.taskdetail;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class TaskDetailFragment_MembersInjector {
    public static void injectAddressService(TaskDetailFragment taskDetailFragment, AddressService addressService) {
        taskDetailFragment.addressService = addressService;
    }

    public static void injectAnalyticsService(TaskDetailFragment taskDetailFragment, AnalyticsService analyticsService) {
        taskDetailFragment.analyticsService = analyticsService;
    }

    public static void injectColorHelper(TaskDetailFragment taskDetailFragment, ColorHelper colorHelper) {
        taskDetailFragment.colorHelper = colorHelper;
    }

    public static void injectLocalBroadcastManager(TaskDetailFragment taskDetailFragment, LocalBroadcastManager localBroadcastManager) {
        taskDetailFragment.localBroadcastManager = localBroadcastManager;
    }

    /**
     * The location listener and the location permission request module are set by separate
     * methods, and nothing here ties one to the other.
     */
    public static void injectLocationListener(TaskDetailFragment taskDetailFragment, LocationListener locationListener) {
        taskDetailFragment.locationListener = locationListener;
    }

    public static void injectLocationPermissionRequestModule(TaskDetailFragment taskDetailFragment, LocationPermissionRequestModule locationPermissionRequestModule) {
        taskDetailFragment.locationPermissionRequestModule = locationPermissionRequestModule;
    }

    public static void injectPermissionService(TaskDetailFragment taskDetailFragment, PermissionService permissionService) {
        taskDetailFragment.permissionService = permissionService;
    }

    public static void injectPreferences(TaskDetailFragment taskDetailFragment, Preferences preferences) {
        taskDetailFragment.preferences = preferences;
    }

    /**
     * ProjectTimeService and TimeValidationService are also constructor arguments of
     * TaskDetailViewModel in its factory. This setter covers only the fragment's own field.
     */
    public static void injectProjectTimeService(TaskDetailFragment taskDetailFragment, ProjectTimeService projectTimeService) {
        taskDetailFragment.projectTimeService = projectTimeService;
    }

    public static void injectTimeValidationService(TaskDetailFragment taskDetailFragment, TimeValidationService timeValidationService) {
        taskDetailFragment.timeValidationService = timeValidationService;
    }

    /**
     * Takes the project's own ViewModelFactory type rather than the ViewModelProvider.Factory used
     * by the report fragment injectors, so only that type fits this field.
     */
    public static void injectViewModelFactory(TaskDetailFragment taskDetailFragment, ViewModelFactory viewModelFactory) {
        taskDetailFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The DAO and the service for working times are injected separately, each into its own field.
     */
    public static void injectWorkingTimeDao(TaskDetailFragment taskDetailFragment, WorkingTimeDao workingTimeDao) {
        taskDetailFragment.workingTimeDao = workingTimeDao;
    }

    public static void injectWorkingTimeService(TaskDetailFragment taskDetailFragment, WorkingTimeService workingTimeService) {
        taskDetailFragment.workingTimeService = workingTimeService;
    }
}
