/*
 * Fills a ReportFilterFragment's view model factory, preferences and analytics service fields, one
 * static setter per dependency, storing each argument without a null check. As in the reports
 * fragment, the factory is the generic ViewModelProvider.Factory, not the ViewModelFactory used by
 * the detail screens.
 */
package com.fenverex.timr.terminal.ui.reporting.filter;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class ReportFilterFragment_MembersInjector {
    public static void injectViewModelFactory(ReportFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPreferences(ReportFilterFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAnalyticsService(ReportFilterFragment instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
