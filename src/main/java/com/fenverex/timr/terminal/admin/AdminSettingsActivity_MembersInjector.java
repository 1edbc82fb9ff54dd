/*
 * Writes an AdminService, a DatabaseManager and a DiagnosticService straight into the matching
 * fields of an AdminSettingsActivity. The three static setters share no state, so they can run in
 * any order, and each one replaces the field's previous value.
 */
package com.fenverex.timr.terminal.admin;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.service.AdminService;
import com.fenverex.timr.terminal.service.DiagnosticService;

public abstract class AdminSettingsActivity_MembersInjector {
	public static void injectAdminService(AdminSettingsActivity instance, AdminService adminService) {
		instance.adminService = adminService;
	}

	public static void injectDatabaseManager(AdminSettingsActivity instance, DatabaseManager databaseManager) {
		instance.databaseManager = databaseManager;
	}

	public static void injectDiagnosticService(AdminSettingsActivity instance,
			DiagnosticService diagnosticService) {
		instance.diagnosticService = diagnosticService;
	}
}
