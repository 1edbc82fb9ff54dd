/*
 * Dagger factory that assembles a LogoutService from six providers: Android context, database
 * manager, preferences, coroutine scope provider, analytics service and team member DAO. The
 * constructor stores the providers, and they are resolved only when get runs. Their values are
 * then passed by position through newInstance to the LogoutService constructor, so each get
 * creates a new LogoutService with freshly obtained dependencies.
 */
package com.fenverex.timr.terminal.service;

import android.content.Context;

import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider;
import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutService_Factory implements Factory<LogoutService> {
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScopeProvider> coroutineScopeProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<TeamMemberDao> teamMemberDaoProvider;

    /**
     * Parameters arrive in constructor order (context, database, preferences, scope, analytics,
     * DAO), which differs from the field declaration order. Callers of create must use the same
     * order.
     */
    public LogoutService_Factory(
            Provider<Context> contextProvider,
            Provider<DatabaseManager> databaseManagerProvider,
            Provider<Preferences> preferencesProvider,
            Provider<CoroutineScopeProvider> coroutineScopeProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<TeamMemberDao> teamMemberDaoProvider) {
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.teamMemberDaoProvider = teamMemberDaoProvider;
    }

    @Override // javax.inject.Provider
    public LogoutService get() {
        // Every provider is queried on each call; the factory caches nothing itself.
        return newInstance(
                this.contextProvider.get(),
                this.databaseManagerProvider.get(),
                this.preferencesProvider.get(),
                this.coroutineScopeProvider.get(),
                this.analyticsServiceProvider.get(),
                this.teamMemberDaoProvider.get());
    }

    /**
     * Arguments are matched by position. provider4 must be the CoroutineScopeProvider provider and
     * provider6 the TeamMemberDao provider; because all six Provider types differ, a swapped
     * argument fails to compile.
     */
    public static LogoutService_Factory create(
            Provider<Context> provider,
            Provider<DatabaseManager> provider2,
            Provider<Preferences> provider3,
            Provider<CoroutineScopeProvider> provider4,
            Provider<AnalyticsService> provider5,
            Provider<TeamMemberDao> provider6) {
        return new LogoutService_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Takes ready values instead of providers and calls the constructor with them in the same
     * order.
     */
    public static LogoutService newInstance(
            Context context,
            DatabaseManager databaseManager,
            Preferences preferences,
            CoroutineScopeProvider coroutineScopeProvider,
            AnalyticsService analyticsService,
            TeamMemberDao teamMemberDao) {
        return new LogoutService(
                context, databaseManager, preferences, coroutineScopeProvider, analyticsService, teamMemberDao);
    }
}
