/*
 * Static setters that fill RecordingFragment's database manager, its permission, project time and
 * working time services, and its preferences, each by direct field assignment without checks.
 */
package com.fenverex.timr.terminal.fragment;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class RecordingFragment_MembersInjector {
    public static void injectDatabaseManager(RecordingFragment instance, DatabaseManager databaseManager) {
        instance.databaseManager = databaseManager;
    }

    public static void injectPermissionService(RecordingFragment instance, PermissionService permissionService) {
        instance.permissionService = permissionService;
    }

    /**
     * Field access resolves by the declared type RecordingFragment. This setter therefore writes
     * RecordingFragment.preferences, not the public field of the same name that
     * RecordingRunningAddBaseFragment declares.
     */
    public static void injectPreferences(RecordingFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectProjectTimeService(RecordingFragment instance, ProjectTimeService projectTimeService) {
        instance.projectTimeService = projectTimeService;
    }

    public static void injectWorkingTimeService(RecordingFragment instance, WorkingTimeService workingTimeService) {
        instance.workingTimeService = workingTimeService;
    }
}
