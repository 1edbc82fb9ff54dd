/*
 * Builds StaticReportViewModel instances from two providers, the offline API and the analytics
 * service. get fetches one value from each provider on every call and passes them to newInstance,
 * so every call constructs a new view model.
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.util.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticReportViewModel_Factory implements Factory<StaticReportViewModel> {
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<TimrOfflineAPI> timrApiProvider;

    /**
     * Arguments go API first and analytics second, the same order create and newInstance use.
     */
    public StaticReportViewModel_Factory(Provider<TimrOfflineAPI> timrApiProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        this.timrApiProvider = timrApiProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public StaticReportViewModel get() {
        return newInstance(this.timrApiProvider.get(), this.analyticsServiceProvider.get());
    }

    public static StaticReportViewModel_Factory create(Provider<TimrOfflineAPI> timrApiProvider, Provider<AnalyticsService> analyticsServiceProvider) {
        return new StaticReportViewModel_Factory(timrApiProvider, analyticsServiceProvider);
    }

    public static StaticReportViewModel newInstance(TimrOfflineAPI timrOfflineAPI, AnalyticsService analyticsService) {
        return new StaticReportViewModel(timrOfflineAPI, analyticsService);
    }
}
