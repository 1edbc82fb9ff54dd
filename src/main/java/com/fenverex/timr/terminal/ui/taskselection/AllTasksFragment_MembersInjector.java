/*
 * Static setters that write a location listener, preferences, a task DAO and a task service into
 * an AllTasksFragment's package-visible fields. Each method only assigns its argument, so a
 * repeated call overwrites the earlier value, and a null is stored unchanged.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class AllTasksFragment_MembersInjector {

    public static void injectLocationListener(AllTasksFragment instance,
            LocationListener locationListener) {
        instance.locationListener = locationListener;
    }

    public static void injectPreferences(AllTasksFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectTaskDao(AllTasksFragment instance, TaskDao taskDao) {
        instance.taskDao = taskDao;
    }

    public static void injectTaskService(AllTasksFragment instance, TaskService taskService) {
        instance.taskService = taskService;
    }
}
