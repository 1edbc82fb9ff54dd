/*
 * Static setters that give a SyncStatusFragment its database manager, local broadcast manager and
 * sync service, each by one plain field assignment. The calls do not depend on each other, and a
 * null argument is stored as is.
 */
package com.fenverex.timr.terminal.ui.status;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.syncservice.SyncService;

public abstract class SyncStatusFragment_MembersInjector {
    public static void injectDatabaseManager(SyncStatusFragment syncStatusFragment, DatabaseManager databaseManager) {
        syncStatusFragment.databaseManager = databaseManager;
    }

    public static void injectLocalBroadcastManager(SyncStatusFragment syncStatusFragment, LocalBroadcastManager localBroadcastManager) {
        syncStatusFragment.localBroadcastManager = localBroadcastManager;
    }

    public static void injectSyncService(SyncStatusFragment syncStatusFragment, SyncService syncService) {
        syncStatusFragment.syncService = syncService;
    }
}
