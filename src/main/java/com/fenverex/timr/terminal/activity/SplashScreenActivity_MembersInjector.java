/*
 * Writes a Preferences object straight into the preferences field of a given SplashScreenActivity.
 */
package com.fenverex.timr.terminal.activity;

import com.fenverex.timr.terminal.util.Preferences;

public abstract class SplashScreenActivity_MembersInjector {
	public static void injectPreferences(SplashScreenActivity instance, Preferences preferences) {
		instance.preferences = preferences;
	}
}
