/*
 * Builds ReportViewModel instances from five providers: context, offline API, analytics service,
 * preferences and permission service. The static create wraps the providers in a factory. get
 * pulls one value from each provider on every call and hands them to newInstance, which calls the
 * constructor, so each get returns a new view model.
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import android.content.Context;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PermissionService> permissionServiceProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<TimrOfflineAPI> timrApiProvider;

    /**
     * Parameters follow the constructor order, context first, not the alphabetical order of the
     * field declarations. create, get and newInstance all use this same order.
     */
    public ReportViewModel_Factory(Provider<Context> contextProvider, Provider<TimrOfflineAPI> timrApiProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<Preferences> preferencesProvider, Provider<PermissionService> permissionServiceProvider) {
        this.contextProvider = contextProvider;
        this.timrApiProvider = timrApiProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.permissionServiceProvider = permissionServiceProvider;
    }

    @Override
    public ReportViewModel get() {
        // If one provider throws, the providers after it are not queried and no view model is
        // built.
        return newInstance(this.contextProvider.get(), this.timrApiProvider.get(), this.analyticsServiceProvider.get(), this.preferencesProvider.get(), this.permissionServiceProvider.get());
    }

    public static ReportViewModel_Factory create(Provider<Context> contextProvider, Provider<TimrOfflineAPI> timrApiProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<Preferences> preferencesProvider, Provider<PermissionService> permissionServiceProvider) {
        return new ReportViewModel_Factory(contextProvider, timrApiProvider, analyticsServiceProvider, preferencesProvider, permissionServiceProvider);
    }

    /**
     * Lets a caller that already holds the five dependencies build the view model directly,
     * without going through the providers.
     */
    public static ReportViewModel newInstance(Context context, TimrOfflineAPI timrOfflineAPI, AnalyticsService analyticsService, Preferences preferences, PermissionService permissionService) {
        return new ReportViewModel(context, timrOfflineAPI, analyticsService, preferences, permissionService);
    }
}
