package com.fenverex.timr.terminal.ui;

import com.fenverex.timr.terminal.data.DatabaseManager;

/**
 * Assigns the database manager directly into the dialog fragment's field.
 */
public abstract class UnsyncedRecordsWarningLogoutDialogFragment_MembersInjector {
  public static void injectDatabaseManager(UnsyncedRecordsWarningLogoutDialogFragment instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }
}
