/*
 * Static setters that a dependency injection component calls to fill AutoLogoutActivity's service
 * and preference fields. Each method writes the given object straight into the matching field, so
 * those fields must stay visible to this package, and the activity sees a value only after its
 * setter has run. No setter checks for null or depends on another, so they can run in any order,
 * and a later call replaces the earlier value.
 */
package com.fenverex.timr.terminal.fragment;

import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class AutoLogoutActivity_MembersInjector {
    public static void injectAnalyticsService(AutoLogoutActivity instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectLogoutService(AutoLogoutActivity instance, LogoutService logoutService) {
        instance.logoutService = logoutService;
    }

    public static void injectPermissionService(AutoLogoutActivity instance, PermissionService permissionService) {
        instance.permissionService = permissionService;
    }

    public static void injectPreferences(AutoLogoutActivity instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectProjectTimeService(AutoLogoutActivity instance, ProjectTimeService projectTimeService) {
        instance.projectTimeService = projectTimeService;
    }

    public static void injectWorkingTimeService(AutoLogoutActivity instance, WorkingTimeService workingTimeService) {
        instance.workingTimeService = workingTimeService;
    }
}
