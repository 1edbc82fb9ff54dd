/*
 * Static setters that place six dependencies into a ReportFragment's fields for member injection,
 * one field per method. Each method is a plain assignment with no null check and no link to the
 * others. The setters can therefore run in any order, and a field keeps its earlier value until
 * its own setter runs.
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.ChartHelper;
import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class ReportFragment_MembersInjector {
    public static void injectAnalyticsService(ReportFragment reportFragment, AnalyticsService analyticsService) {
        reportFragment.analyticsService = analyticsService;
    }

    public static void injectChartHelper(ReportFragment reportFragment, ChartHelper chartHelper) {
        reportFragment.chartHelper = chartHelper;
    }

    public static void injectColorHelper(ReportFragment reportFragment, ColorHelper colorHelper) {
        reportFragment.colorHelper = colorHelper;
    }

    public static void injectLocalBroadcastManager(ReportFragment reportFragment, LocalBroadcastManager localBroadcastManager) {
        reportFragment.localBroadcastManager = localBroadcastManager;
    }

    public static void injectRecordAdapter(ReportFragment reportFragment, RecordAdapter recordAdapter) {
        reportFragment.recordAdapter = recordAdapter;
    }

    /**
     * Takes the general ViewModelProvider.Factory, so any implementation fits.
     * TaskDetailFragment's injector instead takes the project's own ViewModelFactory type.
     */
    public static void injectViewModelFactory(ReportFragment reportFragment, ViewModelProvider.Factory factory) {
        reportFragment.viewModelFactory = factory;
    }
}
