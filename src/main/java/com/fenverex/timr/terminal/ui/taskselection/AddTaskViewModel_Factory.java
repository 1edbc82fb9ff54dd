/*
 * Builds AddTaskViewModel instances for Dagger by holding one javax.inject Provider for each of
 * the five constructor dependencies. create wraps the providers in a new factory. get asks every
 * provider for a value on each call and passes the values to newInstance, which calls the
 * constructor in a fixed order: offline API, task mapper, analytics service, preferences, task
 * DAO. Each get therefore returns a new view model, while whether the dependencies are shared
 * between view models is decided by the providers passed in.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import com.fenverex.timr.api.TimrOfflineAPI;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.mapper.TaskMapper;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTaskViewModel_Factory implements Factory<AddTaskViewModel> {
    /**
     * Providers are stored rather than resolved here, so no dependency is fetched until get runs.
     */
    private final Provider<TimrOfflineAPI> timrOfflineAPIProvider;

    private final Provider<TaskMapper> taskMapperProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<TaskDao> taskDaoProvider;

    public AddTaskViewModel_Factory(Provider<TimrOfflineAPI> timrOfflineAPIProvider,
            Provider<TaskMapper> taskMapperProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<Preferences> preferencesProvider, Provider<TaskDao> taskDaoProvider) {
        this.timrOfflineAPIProvider = timrOfflineAPIProvider;
        this.taskMapperProvider = taskMapperProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.taskDaoProvider = taskDaoProvider;
    }

    @Override
    public AddTaskViewModel get() {
        // Providers are read left to right on every call, so one that throws stops construction
        // before any later provider is read.
        return newInstance(timrOfflineAPIProvider.get(), taskMapperProvider.get(), analyticsServiceProvider.get(), preferencesProvider.get(), taskDaoProvider.get());
    }

    /**
     * Same as calling the constructor; the five providers must be given in the same order as the
     * fields.
     */
    public static AddTaskViewModel_Factory create(
            Provider<TimrOfflineAPI> timrOfflineAPIProvider,
            Provider<TaskMapper> taskMapperProvider,
            Provider<AnalyticsService> analyticsServiceProvider, Provider<Preferences> preferencesProvider, Provider<TaskDao> taskDaoProvider) {
        return new AddTaskViewModel_Factory(timrOfflineAPIProvider, taskMapperProvider, analyticsServiceProvider, preferencesProvider, taskDaoProvider);
    }

    /**
     * Builds the view model straight from ready dependencies, without providers; the argument
     * order must match the constructor's.
     */
    public static AddTaskViewModel newInstance(TimrOfflineAPI timrOfflineAPI,
            TaskMapper taskMapper, AnalyticsService analyticsService, Preferences preferences, TaskDao taskDao) {
        return new AddTaskViewModel(timrOfflineAPI, taskMapper, analyticsService, preferences, taskDao);
    }
}
