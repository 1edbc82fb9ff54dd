/*
 * Builds LocationBasedTasksViewModel instances for Dagger from a single task-DAO provider. create
 * wraps the provider in a new factory, and each get reads the provider again and constructs a new
 * view model through newInstance.
 */
package com.fenverex.timr.terminal.ui.taskselection.location;

import com.fenverex.timr.terminal.data.dao.TaskDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationBasedTasksViewModel_Factory implements Factory<LocationBasedTasksViewModel> {
    private final Provider<TaskDao> taskDaoProvider;

    public LocationBasedTasksViewModel_Factory(Provider<TaskDao> taskDaoProvider) {
        this.taskDaoProvider = taskDaoProvider;
    }

    @Override
    public LocationBasedTasksViewModel get() {
        // A new view model is built on every call, even when the provider returns the same DAO
        // each time.
        return newInstance(taskDaoProvider.get());
    }

    public static LocationBasedTasksViewModel_Factory create(Provider<TaskDao> taskDaoProvider) {
        return new LocationBasedTasksViewModel_Factory(taskDaoProvider);
    }

    public static LocationBasedTasksViewModel newInstance(TaskDao taskDao) {
        return new LocationBasedTasksViewModel(taskDao);
    }
}
