/*
 * Writes a DiagnosticService straight into the field of a given AppLinkActivity, so that field
 * must stay visible within this package.
 */
package com.fenverex.timr.terminal.activity;

import com.fenverex.timr.terminal.service.DiagnosticService;

public abstract class AppLinkActivity_MembersInjector {
	public static void injectDiagnosticService(AppLinkActivity instance, DiagnosticService diagnosticService) {
		instance.diagnosticService = diagnosticService;
	}
}
