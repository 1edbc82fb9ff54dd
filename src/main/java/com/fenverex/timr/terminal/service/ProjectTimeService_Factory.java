/*
 * Dagger factory that builds a ProjectTimeService from nine dependencies: the database manager,
 * the working time and project time DAOs, both reduced entry DAOs, the last used info service,
 * preferences, the location listener and the permission service. The constructor only stores
 * providers, and nothing is resolved until get runs. get then resolves every provider and passes
 * the results through newInstance, which calls the ProjectTimeService constructor in the same
 * argument order, so each get yields a new service instance. create and newInstance are static
 * entry points that mirror this constructor and the service constructor.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields are declared alphabetically, while the constructor, create and newInstance all use
 * another order; match new arguments by name, not by field position.
 */
public final class ProjectTimeService_Factory implements Factory<ProjectTimeService> {
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<LastUsedInfoService> lastUsedInfoServiceProvider;
    private final Provider<LocationListener> locationListenerProvider;
    private final Provider<PermissionService> permissionServiceProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<ProjectTimeDao> projectTimeDaoProvider;
    private final Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider;
    private final Provider<WorkingTimeDao> workingTimeDaoProvider;
    private final Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider;

    /**
     * Order: database manager, working time DAO, project time DAO, project time reduced entry DAO,
     * working time reduced entry DAO, last used info service, preferences, location listener,
     * permission service.
     */
    public ProjectTimeService_Factory(
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<WorkingTimeDao> workingTimeDaoProvider,
            Provider<ProjectTimeDao> projectTimeDaoProvider,
            Provider<ProjectTimeReducedEntryDao> projectTimeReducedEntryDaoProvider,
            Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider,
            Provider<LastUsedInfoService> lastUsedInfoServiceProvider,
            Provider<Preferences> preferencesProvider,
            Provider<LocationListener> locationListenerProvider,
            Provider<PermissionService> permissionServiceProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
        this.workingTimeDaoProvider = workingTimeDaoProvider;
        this.projectTimeDaoProvider = projectTimeDaoProvider;
        this.projectTimeReducedEntryDaoProvider = projectTimeReducedEntryDaoProvider;
        this.workingTimeReducedEntryDaoProvider = workingTimeReducedEntryDaoProvider;
        this.lastUsedInfoServiceProvider = lastUsedInfoServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.locationListenerProvider = locationListenerProvider;
        this.permissionServiceProvider = permissionServiceProvider;
    }

    @Override // javax.inject.Provider
    public ProjectTimeService get() {
        // Providers are resolved in argument order, from the database manager down to the
        // permission service. If a provider throws, construction stops before the service is
        // created.
        return newInstance(
                this.databaseManagerProvider.get(),
                this.workingTimeDaoProvider.get(),
                this.projectTimeDaoProvider.get(),
                this.projectTimeReducedEntryDaoProvider.get(),
                this.workingTimeReducedEntryDaoProvider.get(),
                this.lastUsedInfoServiceProvider.get(),
                this.preferencesProvider.get(),
                this.locationListenerProvider.get(),
                this.permissionServiceProvider.get());
    }

    public static ProjectTimeService_Factory create(
            Provider<DatabaseManager> provider,
            Provider<WorkingTimeDao> provider2,
            Provider<ProjectTimeDao> provider3,
            Provider<ProjectTimeReducedEntryDao> provider4,
            Provider<WorkingTimeReducedEntryDao> provider5,
            Provider<LastUsedInfoService> provider6,
            Provider<Preferences> provider7,
            Provider<LocationListener> provider8,
            Provider<PermissionService> provider9) {
        // The two reduced entry DAO slots and the two time DAO slots have different Provider
        // types, so swapping provider4 and provider5 fails to compile instead of silently mixing
        // them up.
        return new ProjectTimeService_Factory(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8, provider9);
    }

    public static ProjectTimeService newInstance(DatabaseManager databaseManager, WorkingTimeDao workingTimeDao,
            ProjectTimeDao projectTimeDao, ProjectTimeReducedEntryDao projectTimeReducedEntryDao,
            WorkingTimeReducedEntryDao workingTimeReducedEntryDao, LastUsedInfoService lastUsedInfoService,
            Preferences preferences, LocationListener locationListener, PermissionService permissionService) {
        return new ProjectTimeService(databaseManager, workingTimeDao, projectTimeDao, projectTimeReducedEntryDao,
                workingTimeReducedEntryDao, lastUsedInfoService, preferences, locationListener, permissionService);
    }
}
