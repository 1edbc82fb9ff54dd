package com.fenverex.timr.terminal.admin;

import android.content.Context;

import com.fenverex.timr.terminal.service.TerminalConfigService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import y5.d_2;

import z5.a_2;

public final class ScanCodeConnectViewModel_Factory implements d_2 {
	private final a_2 contextProvider;

	private final a_2 preferencesProvider;

	private final a_2 analyticsServiceProvider;

	private final a_2 terminalConfigServiceProvider;

	public ScanCodeConnectViewModel_Factory(a_2 contextProvider,
			a_2 preferencesProvider,
			a_2 analyticsServiceProvider,
			a_2 terminalConfigServiceProvider) {
		this.contextProvider = contextProvider;
		this.preferencesProvider = preferencesProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
		this.terminalConfigServiceProvider = terminalConfigServiceProvider;
	}

	/**
	 * Every call pulls all four dependencies afresh and returns a new view model. Nothing is
	 * cached here.
	 */
	@Override
	public ScanCodeConnectViewModel get() {
		// The argument order must match the constructor: context, preferences, analytics, terminal
		// config. Each cast throws ClassCastException if a provider is wired to the wrong type.
		return newInstance((Context) contextProvider.get(), (Preferences) preferencesProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (TerminalConfigService) terminalConfigServiceProvider.get());
	}

	public static ScanCodeConnectViewModel_Factory create(a_2 contextProvider,
			a_2 preferencesProvider,
			a_2 analyticsServiceProvider,
			a_2 terminalConfigServiceProvider) {
		return new ScanCodeConnectViewModel_Factory(contextProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider);
	}

	/**
	 * Builds the view model from ready instances, with no providers involved.
	 */
	public static ScanCodeConnectViewModel newInstance(Context context, Preferences preferences,
			AnalyticsService analyticsService,
			TerminalConfigService terminalConfigService) {
		return new ScanCodeConnectViewModel(context, preferences, analyticsService, terminalConfigService);
	}
}
