/*
 * Writes the ViewModelFactory and AnalyticsService that a WorkingTimeReportDetailFragment needs
 * directly into its fields, one static method per dependency, without null checks.
 */
package com.fenverex.timr.terminal.ui.reporting.detail;

import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory;
import com.fenverex.timr.terminal.util.AnalyticsService;

public abstract class WorkingTimeReportDetailFragment_MembersInjector {
    public static void injectViewModelFactory(WorkingTimeReportDetailFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalyticsService(WorkingTimeReportDetailFragment instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
