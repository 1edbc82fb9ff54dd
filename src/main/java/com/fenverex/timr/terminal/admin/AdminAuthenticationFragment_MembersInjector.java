/*
 * Fills the six dependency fields of an AdminAuthenticationFragment by direct assignment, with one
 * static setter for each dependency: analytics, database manager, encryption helper, preferences,
 * API provider and a ViewModelProvider.Factory. The setters share no state and do not depend on
 * each other, so a caller such as a Dagger component can run them in any order. Each one
 * overwrites whatever the field held before, and a null argument is stored as null. Because the
 * fields are assigned from outside the class, they must stay visible to this package.
 */
package com.fenverex.timr.terminal.admin;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.crypto.EncryptionHelper;
import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.service.TimrApiProvider;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class AdminAuthenticationFragment_MembersInjector {
	public static void injectAnalyticsService(AdminAuthenticationFragment instance, AnalyticsService analyticsService) {
		instance.analyticsService = analyticsService;
	}

	public static void injectDatabaseManager(AdminAuthenticationFragment instance, DatabaseManager databaseManager) {
		instance.databaseManager = databaseManager;
	}

	public static void injectEncryptionHelper(AdminAuthenticationFragment instance,
			EncryptionHelper encryptionHelper) {
		instance.encryptionHelper = encryptionHelper;
	}

	public static void injectPreferences(AdminAuthenticationFragment instance, Preferences preferences) {
		instance.preferences = preferences;
	}

	public static void injectTimrApiProvider(AdminAuthenticationFragment instance, TimrApiProvider timrApiProvider) {
		instance.timrApiProvider = timrApiProvider;
	}

	public static void injectViewModelFactory(AdminAuthenticationFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
