/*
 * Dagger factory for LastUsedInfoService and its single LastUsedInfoDao dependency. get takes the
 * DAO from the provider at call time and forwards it through newInstance to the constructor, so
 * each call yields a new service. create is a static shorthand for the constructor.
 */
package com.fenverex.timr.terminal.service;

import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastUsedInfoService_Factory implements Factory<LastUsedInfoService> {
    private final Provider<LastUsedInfoDao> lastUsedInfoDaoProvider;

    public LastUsedInfoService_Factory(Provider<LastUsedInfoDao> lastUsedInfoDaoProvider) {
        this.lastUsedInfoDaoProvider = lastUsedInfoDaoProvider;
    }

    @Override // javax.inject.Provider
    public LastUsedInfoService get() {
        return newInstance(this.lastUsedInfoDaoProvider.get());
    }

    public static LastUsedInfoService_Factory create(Provider<LastUsedInfoDao> provider) {
        return new LastUsedInfoService_Factory(provider);
    }

    public static LastUsedInfoService newInstance(LastUsedInfoDao lastUsedInfoDao) {
        return new LastUsedInfoService(lastUsedInfoDao);
    }
}
