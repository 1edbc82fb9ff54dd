/*
 * Static setters that place five dependencies into a StaticReportFragment's fields, each by one
 * plain assignment with no null check. Unlike ReportFragment's injector, it supplies a
 * DatabaseManager and has no analytics service or broadcast manager.
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.util.ChartHelper;
import com.fenverex.timr.terminal.util.ColorHelper;

public abstract class StaticReportFragment_MembersInjector {
    public static void injectChartHelper(StaticReportFragment staticReportFragment, ChartHelper chartHelper) {
        staticReportFragment.chartHelper = chartHelper;
    }

    public static void injectColorHelper(StaticReportFragment staticReportFragment, ColorHelper colorHelper) {
        staticReportFragment.colorHelper = colorHelper;
    }

    /**
     * Of the two report fragment injectors, only this one hands over the DatabaseManager.
     */
    public static void injectDatabaseManager(StaticReportFragment staticReportFragment, DatabaseManager databaseManager) {
        staticReportFragment.databaseManager = databaseManager;
    }

    public static void injectRecordAdapter(StaticReportFragment staticReportFragment, RecordAdapter recordAdapter) {
        staticReportFragment.recordAdapter = recordAdapter;
    }

    public static void injectViewModelFactory(StaticReportFragment staticReportFragment, ViewModelProvider.Factory factory) {
        staticReportFragment.viewModelFactory = factory;
    }
}
