/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of a given
 * TerminalConfigActivity.
 */
package com.fenverex.timr.terminal.admin;

import androidx.lifecycle.ViewModelProvider;

public abstract class TerminalConfigActivity_MembersInjector {
	public static void injectViewModelFactory(TerminalConfigActivity instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
