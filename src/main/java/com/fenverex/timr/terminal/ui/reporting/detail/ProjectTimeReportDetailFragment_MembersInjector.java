/*
 * Assigns the three dependencies of a ProjectTimeReportDetailFragment straight into its fields,
 * one static method each: a ViewModelFactory, an AnalyticsService and a TaskMapper.
 */
package com.fenverex.timr.terminal.ui.reporting.detail;

import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory;
import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.util.AnalyticsService;

public abstract class ProjectTimeReportDetailFragment_MembersInjector {
    /**
     * Unlike the reports and filter injectors, this takes the app's own ViewModelFactory type
     * rather than ViewModelProvider.Factory.
     */
    public static void injectViewModelFactory(ProjectTimeReportDetailFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalyticsService(ProjectTimeReportDetailFragment instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectTaskMapper(ProjectTimeReportDetailFragment instance, TaskMapper taskMapper) {
        instance.taskMapper = taskMapper;
    }
}
