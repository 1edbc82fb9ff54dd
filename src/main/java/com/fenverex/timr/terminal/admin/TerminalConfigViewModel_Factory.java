package com.fenverex.timr.terminal.admin;

import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

public final class TerminalConfigViewModel_Factory implements d_2 {
	private final a_2 preferencesProvider;

	public TerminalConfigViewModel_Factory(a_2 preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	/**
	 * Preferences are fetched on every call, so each get() returns a new TerminalConfigViewModel.
	 */
	@Override
	public TerminalConfigViewModel get() {
		return newInstance((Preferences) preferencesProvider.get());
	}

	public static TerminalConfigViewModel_Factory create(
			a_2 preferencesProvider) {
		return new TerminalConfigViewModel_Factory(preferencesProvider);
	}

	public static TerminalConfigViewModel newInstance(Preferences preferences) {
		return new TerminalConfigViewModel(preferences);
	}
}
