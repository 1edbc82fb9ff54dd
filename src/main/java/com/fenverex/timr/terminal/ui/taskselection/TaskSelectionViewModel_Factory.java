/*
 * Builds TaskSelectionViewModel instances for Dagger from a single permission-service provider.
 * get reads the provider on every call and passes the result to newInstance, so each call yields a
 * new view model.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import com.fenverex.timr.terminal.service.PermissionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskSelectionViewModel_Factory implements Factory<TaskSelectionViewModel> {
    private final Provider<PermissionService> permissionServiceProvider;

    public TaskSelectionViewModel_Factory(
            Provider<PermissionService> permissionServiceProvider) {
        this.permissionServiceProvider = permissionServiceProvider;
    }

    @Override
    public TaskSelectionViewModel get() {
        // The provider is read at call time, so its scoping alone decides whether the view models
        // share one permission service.
        return newInstance(permissionServiceProvider.get());
    }

    public static TaskSelectionViewModel_Factory create(
            Provider<PermissionService> permissionServiceProvider) {
        return new TaskSelectionViewModel_Factory(permissionServiceProvider);
    }

    /**
     * Builds the view model directly from an existing permission service, without a provider.
     */
    public static TaskSelectionViewModel newInstance(PermissionService permissionService) {
        return new TaskSelectionViewModel(permissionService);
    }
}
