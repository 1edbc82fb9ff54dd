/*
 * Builds ReportsViewModel instances for Dagger. get pulls a Preferences and a PermissionService
 * from their providers and passes them through newInstance to the constructor. create wraps the
 * two providers in a new factory, and newInstance builds a view model directly from ready values.
 */
package com.fenverex.timr.terminal.ui.reporting;

import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<PermissionService> permissionServiceProvider;

    public ReportsViewModel_Factory(Provider<Preferences> preferencesProvider, Provider<PermissionService> permissionServiceProvider) {
        this.preferencesProvider = preferencesProvider;
        this.permissionServiceProvider = permissionServiceProvider;
    }

    @Override
    public ReportsViewModel get() {
        // Both providers are read on every call, so each get returns a new view model. Whether the
        // dependencies are shared depends on how the providers are scoped.
        return newInstance(this.preferencesProvider.get(), this.permissionServiceProvider.get());
    }

    public static ReportsViewModel_Factory create(Provider<Preferences> preferencesProvider, Provider<PermissionService> permissionServiceProvider) {
        return new ReportsViewModel_Factory(preferencesProvider, permissionServiceProvider);
    }

    public static ReportsViewModel newInstance(Preferences preferences, PermissionService permissionService) {
        return new ReportsViewModel(preferences, permissionService);
    }
}
