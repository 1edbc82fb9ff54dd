/*
 * Static setters that write a location listener, preferences and a task service into a
 * RecentTasksFragment's package-visible fields. Unlike the other fragment setters, none of these
 * supplies a task DAO, and each one simply assigns without checking for null.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class RecentTasksFragment_MembersInjector {

    public static void injectLocationListener(RecentTasksFragment instance,
            LocationListener locationListener) {
        instance.locationListener = locationListener;
    }

    public static void injectPreferences(RecentTasksFragment instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectTaskService(RecentTasksFragment instance, TaskService taskService) {
        instance.taskService = taskService;
    }
}
