/*
 * Static setters that place six collaborators into a LocationBasedTasksFragment: a location
 * listener, preferences, a task service, a local broadcast manager, a view model factory and a
 * color helper. Each method assigns its argument to a package-visible field without checking it,
 * so a null is stored as is and a second call replaces the first value.
 */
package com.fenverex.timr.terminal.ui.taskselection.location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.util.ColorHelper;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class LocationBasedTasksFragment_MembersInjector {

    public static void injectLocationListener(LocationBasedTasksFragment instance,
            LocationListener locationListener) {
        instance.locationListener = locationListener;
    }

    public static void injectPreferences(LocationBasedTasksFragment instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectTaskService(LocationBasedTasksFragment instance,
            TaskService taskService) {
        instance.taskService = taskService;
    }

    /**
     * Stores the LocalBroadcastManager instance the fragment will hold; nothing here registers or
     * unregisters any receiver.
     */
    public static void injectLocalBroadcastManager(LocationBasedTasksFragment instance,
            LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }

    public static void injectViewModelFactory(LocationBasedTasksFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns the color helper as given, the same way AddTaskFragment receives its own.
     */
    public static void injectColorHelper(LocationBasedTasksFragment instance,
            ColorHelper colorHelper) {
        instance.colorHelper = colorHelper;
    }
}
