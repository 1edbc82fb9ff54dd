package com.fenverex.timr.terminal.admin;

import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

public final class AdminAuthenticationViewModel_Factory implements d_2 {
	private final a_2 preferencesProvider;

	public AdminAuthenticationViewModel_Factory(a_2 preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	/**
	 * Preferences are fetched from the provider on every call, so each get() builds a new view
	 * model. The cast fails at runtime if the provider yields another type.
	 */
	@Override
	public AdminAuthenticationViewModel get() {
		return newInstance((Preferences) preferencesProvider.get());
	}

	public static AdminAuthenticationViewModel_Factory create(
			a_2 preferencesProvider) {
		return new AdminAuthenticationViewModel_Factory(preferencesProvider);
	}

	public static AdminAuthenticationViewModel newInstance(Preferences preferences) {
		return new AdminAuthenticationViewModel(preferences);
	}
}
