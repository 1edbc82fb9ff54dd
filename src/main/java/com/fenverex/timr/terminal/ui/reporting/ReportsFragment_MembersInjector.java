/*
 * Static setters that place a ReportsFragment's four dependencies into its fields, one method per
 * field. The fragment receives these from outside instead of building them itself. Each method
 * only assigns the field, with no null check, so a null argument is stored as it is.
 */
package com.fenverex.timr.terminal.ui.reporting;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class ReportsFragment_MembersInjector {
    /**
     * Takes the generic ViewModelProvider.Factory, not the app's own ViewModelFactory type used by
     * the detail screens.
     */
    public static void injectViewModelFactory(ReportsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPreferences(ReportsFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAnalyticsService(ReportsFragment instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectLocalBroadcastManager(ReportsFragment instance, LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }
}
