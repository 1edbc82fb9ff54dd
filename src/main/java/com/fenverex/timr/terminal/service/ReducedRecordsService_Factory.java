/*
 * Dagger factory that builds a ReducedRecordsService from eight dependencies: the database
 * manager, the timr API provider, preferences, the analytics service, the working time type and
 * task DAOs, and the working time and project time reduced entry DAOs. The constructor only stores
 * providers. get resolves all of them on each call and passes the values through newInstance to
 * the service constructor, so every get makes a new service. create and newInstance are static
 * helpers with the same parameter order.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReducedRecordsService_Factory implements Factory<ReducedRecordsService> {
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider;
    private final Provider<TaskDao> taskDaoProvider;
    /**
     * This is a Provider of TimrApiProvider; get passes the TimrApiProvider object itself to the
     * service, not this provider.
     */
    private final Provider<TimrApiProvider> timrApiProvider;
    private final Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider;
    private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

    /**
     * Order: database manager, API provider, preferences, analytics, working time type DAO, task
     * DAO, working time reduced entry DAO, project time reduced entry DAO. The fields are declared
     * in a different, alphabetical order.
     */
    public ReducedRecordsService_Factory(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<TimrApiProvider> timrApiProvider,
            Provider<Preferences> preferencesProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
            Provider<TaskDao> taskDaoProvider,
            Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider,
            Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.timrApiProvider = timrApiProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
        this.taskDaoProvider = taskDaoProvider;
        this.workingTimeReducedEntryDaoProvider = workingTimeReducedEntryDaoProvider;
        this.projectTimeReducedEntryDaoProvider = projectTimeReducedEntryDaoProvider;
    }

    @Override // javax.inject.Provider
    public ReducedRecordsService get() {
        // Each provider is queried once per get, in argument order; the factory keeps no instance
        // between calls.
        return newInstance(
                this.databaseManagerProvider.get(),
                this.timrApiProvider.get(),
                this.preferencesProvider.get(),
                this.analyticsServiceProvider.get(),
                this.workingTimeTypeDaoProvider.get(),
                this.taskDaoProvider.get(),
                this.workingTimeReducedEntryDaoProvider.get(),
                this.projectTimeReducedEntryDaoProvider.get());
    }

    public static ReducedRecordsService_Factory create(
            Provider<DatabaseManager> provider,
            Provider<TimrApiProvider> provider2,
            Provider<Preferences> provider3,
            Provider<AnalyticsService> provider4,
            Provider<WorkingTimeTypeDao> provider5,
            Provider<TaskDao> provider6,
            Provider<WorkingTimeReducedEntryDao> provider7,
            Provider<ProjectTimeReducedEntryDao> provider8) {
        // All eight Provider types differ, so a misordered argument to create fails to compile.
        return new ReducedRecordsService_Factory(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8);
    }

    public static ReducedRecordsService newInstance(DatabaseManager databaseManager, TimrApiProvider timrApiProvider,
            Preferences preferences, AnalyticsService analyticsService, WorkingTimeTypeDao workingTimeTypeDao,
            TaskDao taskDao, WorkingTimeReducedEntryDao workingTimeReducedEntryDao,
            ProjectTimeReducedEntryDao projectTimeReducedEntryDao) {
        return new ReducedRecordsService(databaseManager, timrApiProvider, preferences, analyticsService,
                workingTimeTypeDao, taskDao, workingTimeReducedEntryDao, projectTimeReducedEntryDao);
    }
}
