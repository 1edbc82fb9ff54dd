/*
 * Static setters that place seven collaborators into a TaskSelectionFragment's package-visible
 * fields: analytics, preferences, a location listener, a location-permission request module, a
 * task DAO, a task service and a view model factory. Each method assigns exactly one field and
 * does nothing else, so the setters can run in any order and are independent of one another. A
 * null argument is stored unchanged, and a repeated call overwrites the earlier value.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class TaskSelectionFragment_MembersInjector {

    public static void injectAnalyticsService(TaskSelectionFragment instance,
            AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectPreferences(TaskSelectionFragment instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectLocationListener(TaskSelectionFragment instance,
            LocationListener locationListener) {
        instance.locationListener = locationListener;
    }

    /**
     * Only this setter among these fragment injectors supplies a location-permission request
     * module.
     */
    public static void injectLocationPermissionRequestModule(TaskSelectionFragment instance,
            LocationPermissionRequestModule locationPermissionRequestModule) {
        instance.locationPermissionRequestModule = locationPermissionRequestModule;
    }

    public static void injectTaskDao(TaskSelectionFragment instance, TaskDao taskDao) {
        instance.taskDao = taskDao;
    }

    public static void injectTaskService(TaskSelectionFragment instance, TaskService taskService) {
        instance.taskService = taskService;
    }

    /**
     * The factory is stored as given; the fragment's view models are only as complete as the
     * providers behind it.
     */
    public static void injectViewModelFactory(TaskSelectionFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
