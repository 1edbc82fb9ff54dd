/*
 * Builds ScanCodeConnectViewModel instances from four providers: an Android Context, Preferences,
 * AnalyticsService and TerminalConfigService. The constructor or create stores the providers. Each
 * get call then pulls one value from every provider and hands them to newInstance, which calls the
 * view-model constructor. The values are passed in the same order as the constructor's parameters,
 * and a provider that yields the wrong type fails at the matching cast in get.
 */
package com.fenverex.timr.terminal.admin;

import android.content.Context;

import com.fenverex.timr.terminal.service.TerminalConfigService;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanCodeConnectViewModel_Factory implements Factory {
	private final Provider contextProvider;

	private final Provider preferencesProvider;

	private final Provider analyticsServiceProvider;

	private final Provider terminalConfigServiceProvider;

	public ScanCodeConnectViewModel_Factory(Provider contextProvider,
			Provider preferencesProvider,
			Provider analyticsServiceProvider,
			Provider terminalConfigServiceProvider) {
		this.contextProvider = contextProvider;
		this.preferencesProvider = preferencesProvider;
		this.analyticsServiceProvider = analyticsServiceProvider;
		this.terminalConfigServiceProvider = terminalConfigServiceProvider;
	}

	@Override
	public ScanCodeConnectViewModel get() {
		// Every provider is queried again on each call, so whether two view models share a
		// dependency depends only on what each provider returns, not on this factory.
		return newInstance((Context) contextProvider.get(), (Preferences) preferencesProvider.get(), (AnalyticsService) analyticsServiceProvider.get(), (TerminalConfigService) terminalConfigServiceProvider.get());
	}

	public static ScanCodeConnectViewModel_Factory create(Provider contextProvider,
			Provider preferencesProvider,
			Provider analyticsServiceProvider,
			Provider terminalConfigServiceProvider) {
		return new ScanCodeConnectViewModel_Factory(contextProvider, preferencesProvider, analyticsServiceProvider, terminalConfigServiceProvider);
	}

	public static ScanCodeConnectViewModel newInstance(Context context, Preferences preferences,
			AnalyticsService analyticsService,
			TerminalConfigService terminalConfigService) {
		return new ScanCodeConnectViewModel(context, preferences, analyticsService, terminalConfigService);
	}
}
