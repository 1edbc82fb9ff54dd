/*
 * Dagger factory that builds an AdminService from a TeamMemberDao provider and a Preferences
 * provider. Each get call draws one value from each provider and passes both through newInstance
 * to the constructor, so every call produces a new service.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.TeamMemberDao;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminService_Factory implements Factory<AdminService> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<TeamMemberDao> teamMemberDaoProvider;

    /**
     * Order matters: the DAO provider comes first and Preferences second, unlike the field
     * declaration order. create's provider and provider2 follow the same order.
     */
    public AdminService_Factory(
            Provider<TeamMemberDao> teamMemberDaoProvider, Provider<Preferences> preferencesProvider) {
        this.teamMemberDaoProvider = teamMemberDaoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override // javax.inject.Provider
    public AdminService get() {
        return newInstance(this.teamMemberDaoProvider.get(), this.preferencesProvider.get());
    }

    public static AdminService_Factory create(
            Provider<TeamMemberDao> provider, Provider<Preferences> provider2) {
        return new AdminService_Factory(provider, provider2);
    }

    public static AdminService newInstance(TeamMemberDao teamMemberDao, Preferences preferences) {
        return new AdminService(teamMemberDao, preferences);
    }
}
