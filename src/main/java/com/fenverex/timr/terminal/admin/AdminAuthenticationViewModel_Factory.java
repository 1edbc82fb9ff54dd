/*
 * Builds AdminAuthenticationViewModel instances for Dagger. The constructor or create keeps a
 * Preferences provider, and each get call reads that provider and passes the result to
 * newInstance, which builds a new view model every time.
 */
package com.fenverex.timr.terminal.admin;

import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminAuthenticationViewModel_Factory implements Factory {
	private final Provider preferencesProvider;

	public AdminAuthenticationViewModel_Factory(Provider preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public AdminAuthenticationViewModel get() {
		// The raw Provider returns Object, so this cast throws ClassCastException if the provider
		// yields anything other than Preferences.
		return newInstance((Preferences) preferencesProvider.get());
	}

	public static AdminAuthenticationViewModel_Factory create(
			Provider preferencesProvider) {
		return new AdminAuthenticationViewModel_Factory(preferencesProvider);
	}

	public static AdminAuthenticationViewModel newInstance(Preferences preferences) {
		return new AdminAuthenticationViewModel(preferences);
	}
}
