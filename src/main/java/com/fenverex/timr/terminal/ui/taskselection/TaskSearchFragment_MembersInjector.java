/*
 * Static setters that write a location listener, preferences, a task DAO and a task service into a
 * TaskSearchFragment's package-visible fields. Each one only assigns its argument, so it checks
 * nothing, and calling it again replaces the earlier value.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class TaskSearchFragment_MembersInjector {

    public static void injectLocationListener(TaskSearchFragment instance,
            LocationListener locationListener) {
        instance.locationListener = locationListener;
    }

    public static void injectPreferences(TaskSearchFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * This setter and the task-service setter give the fragment two separate task collaborators,
     * and each is stored on its own.
     */
    public static void injectTaskDao(TaskSearchFragment instance, TaskDao taskDao) {
        instance.taskDao = taskDao;
    }

    public static void injectTaskService(TaskSearchFragment instance, TaskService taskService) {
        instance.taskService = taskService;
    }
}
