/*
 * Writes a LogoutService and a Preferences object straight into the matching fields of a
 * DaggerTimrBaseActivity. The two static setters share no state, so they may be called in any
 * order.
 */
package com.fenverex.timr.terminal.activity;

import com.fenverex.timr.terminal.service.LogoutService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class DaggerTimrBaseActivity_MembersInjector {
	public static void injectLogoutService(DaggerTimrBaseActivity instance, LogoutService logoutService) {
		instance.logoutService = logoutService;
	}

	public static void injectPreferences(DaggerTimrBaseActivity instance, Preferences preferences) {
		instance.preferences = preferences;
	}
}
