/*
 * Dagger factory that builds a RecentWorkingTimeTypeService from preferences, the working time
 * type DAO, the working time reduced entry DAO and the last used info DAO. Its constructor stores
 * the four providers. get resolves them and hands the values to newInstance, which calls the
 * service constructor, so each get returns a fresh service.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentWorkingTimeTypeService_Factory implements Factory<RecentWorkingTimeTypeService> {
    private final Provider<LastUsedInfoDao> lastUsedInfoDaoProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider;
    private final Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider;

    /**
     * Takes preferences, type DAO, reduced entry DAO and last used info DAO in that order, unlike
     * the alphabetical field order; create and newInstance keep the same order.
     */
    public RecentWorkingTimeTypeService_Factory(Provider<Preferences> preferencesProvider,
            Provider<WorkingTimeTypeDao> workingTimeTypeDaoProvider,
            Provider<WorkingTimeReducedEntryDao> workingTimeReducedEntryDaoProvider,
            Provider<LastUsedInfoDao> lastUsedInfoDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.workingTimeTypeDaoProvider = workingTimeTypeDaoProvider;
        this.workingTimeReducedEntryDaoProvider = workingTimeReducedEntryDaoProvider;
        this.lastUsedInfoDaoProvider = lastUsedInfoDaoProvider;
    }

    @Override // javax.inject.Provider
    public RecentWorkingTimeTypeService get() {
        // Nothing is cached here: every get call asks all four providers again.
        return newInstance(
                this.preferencesProvider.get(),
                this.workingTimeTypeDaoProvider.get(),
                this.workingTimeReducedEntryDaoProvider.get(),
                this.lastUsedInfoDaoProvider.get());
    }

    public static RecentWorkingTimeTypeService_Factory create(Provider<Preferences> provider,
            Provider<WorkingTimeTypeDao> provider2,
            Provider<WorkingTimeReducedEntryDao> provider3,
            Provider<LastUsedInfoDao> provider4) {
        return new RecentWorkingTimeTypeService_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Skips the providers and builds the service straight from the given values.
     */
    public static RecentWorkingTimeTypeService newInstance(Preferences preferences,
            WorkingTimeTypeDao workingTimeTypeDao, WorkingTimeReducedEntryDao workingTimeReducedEntryDao,
            LastUsedInfoDao lastUsedInfoDao) {
        return new RecentWorkingTimeTypeService(preferences, workingTimeTypeDao, workingTimeReducedEntryDao,
                lastUsedInfoDao);
    }
}
