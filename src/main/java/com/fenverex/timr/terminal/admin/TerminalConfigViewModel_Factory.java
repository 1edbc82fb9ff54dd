/*
 * Builds TerminalConfigViewModel instances. The constructor or create keeps a Preferences
 * provider, and each get call reads that provider and passes the result to newInstance.
 */
package com.fenverex.timr.terminal.admin;

import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalConfigViewModel_Factory implements Factory {
	private final Provider preferencesProvider;

	public TerminalConfigViewModel_Factory(Provider preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public TerminalConfigViewModel get() {
		// The cast is needed because the raw Provider yields Object; a value that is not
		// Preferences throws ClassCastException here.
		return newInstance((Preferences) preferencesProvider.get());
	}

	public static TerminalConfigViewModel_Factory create(
			Provider preferencesProvider) {
		return new TerminalConfigViewModel_Factory(preferencesProvider);
	}

	public static TerminalConfigViewModel newInstance(Preferences preferences) {
		return new TerminalConfigViewModel(preferences);
	}
}
