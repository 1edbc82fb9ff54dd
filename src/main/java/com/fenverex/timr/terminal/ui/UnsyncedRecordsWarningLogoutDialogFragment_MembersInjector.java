package com.fenverex.timr.terminal.ui;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.service.LogoutService;

/**
 * Assigns the database manager and the logout service directly into the dialog fragment's fields.
 */
public abstract class UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector {
  public static void injectDatabaseManager(UnsyncedRecordsWarningLogoutDialogFragment instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static void injectLogoutService(UnsyncedRecordsWarningLogoutDialogFragment instance,
      LogoutService logoutService) {
    instance.logoutService = logoutService;
  }
}
