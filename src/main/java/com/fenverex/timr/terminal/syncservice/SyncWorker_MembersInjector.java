/*
 * Static setters that give a SyncWorker its analytics, preferences and sync service by writing its
 * fields directly.
 */
package com.fenverex.timr.terminal.syncservice;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class SyncWorker_MembersInjector {
  /**
   * Each setter writes one separate field and returns nothing, so call order does not matter.
   */
  public static void injectAnalyticsService(SyncWorker instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPreferences(SyncWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSyncService(SyncWorker instance, SyncService syncService) {
    instance.syncService = syncService;
  }
}
