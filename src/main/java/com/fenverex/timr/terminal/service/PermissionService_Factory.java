/*
 * Dagger factory that creates a PermissionService from preferences, a working time type DAO and a
 * task DAO. The constructor keeps the three providers. get resolves each one and forwards the
 * values through newInstance into the PermissionService constructor, so every get returns a newly
 * built service.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionService_Factory implements Factory<PermissionService> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<TaskDao> taskDaoProvider;
    private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

    /**
     * The expected order is preferences, working time type DAO, task DAO; create and newInstance
     * use the same order.
     */
    public PermissionService_Factory(
            Provider<Preferences> preferencesProvider,
            Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
            Provider<TaskDao> taskDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
        this.taskDaoProvider = taskDaoProvider;
    }

    @Override // javax.inject.Provider
    public PermissionService get() {
        return newInstance(
                this.preferencesProvider.get(),
                this.workingTimeTypeDaoProvider.get(),
                this.taskDaoProvider.get());
    }

    public static PermissionService_Factory create(
            Provider<Preferences> provider,
            Provider<WorkingTimeTypeDao> provider2,
            Provider<TaskDao> provider3) {
        return new PermissionService_Factory(provider, provider2, provider3);
    }

    /**
     * Builds the service directly from already resolved dependencies, bypassing the providers.
     */
    public static PermissionService newInstance(
            Preferences preferences, WorkingTimeTypeDao workingTimeTypeDao, TaskDao taskDao) {
        return new PermissionService(preferences, workingTimeTypeDao, taskDao);
    }
}
