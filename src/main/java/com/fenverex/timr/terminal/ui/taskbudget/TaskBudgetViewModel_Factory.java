/*
 * Builds TaskBudgetViewModel instances from four providers: offline API, analytics service,
 * project time DAO and preferences. get pulls one value from each provider on every call and
 * passes them to newInstance, which invokes the constructor, so each call returns a new view
 * model. create is a static shorthand for the constructor.
 */
package com.fenverex.timr.terminal.ui.taskbudget;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskBudgetViewModel_Factory implements Factory<TaskBudgetViewModel> {
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<ProjectTimeDao> projectTimeDaoProvider;
    private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

    /**
     * The parameter order (API, analytics, DAO, preferences) differs from the alphabetical field
     * order. It is the same order that create, get and newInstance pass values in.
     */
    public TaskBudgetViewModel_Factory(Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ProjectTimeDao> projectTimeDaoProvider, Provider<Preferences> preferencesProvider) {
        this.timrOfflineAPIProvider = timrOfflineAPIProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.projectTimeDaoProvider = projectTimeDaoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public TaskBudgetViewModel get() {
        // A provider that throws stops the call before the later providers are queried.
        return newInstance(this.timrOfflineAPIProvider.get(), this.analyticsServiceProvider.get(), this.projectTimeDaoProvider.get(), this.preferencesProvider.get());
    }

    public static TaskBudgetViewModel_Factory create(Provider<TimrOfflineAPI> timrOfflineAPIProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<ProjectTimeDao> projectTimeDaoProvider, Provider<Preferences> preferencesProvider) {
        return new TaskBudgetViewModel_Factory(timrOfflineAPIProvider, analyticsServiceProvider, projectTimeDaoProvider, preferencesProvider);
    }

    public static TaskBudgetViewModel newInstance(TimrOfflineAPI timrOfflineAPI, AnalyticsService analyticsService, ProjectTimeDao projectTimeDao, Preferences preferences) {
        return new TaskBudgetViewModel(timrOfflineAPI, analyticsService, projectTimeDao, preferences);
    }
}
