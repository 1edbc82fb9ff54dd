/*
 * Assigns four dependencies to a RecordingAddFragment's fields, one static method per field, with
 * no checks. The methods share no state and need no particular order, and a second call simply
 * replaces the earlier value.
 */
package com.fenverex.timr.terminal.ui.recording.add;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class RecordingAddFragment_MembersInjector {
  public static void injectLocalBroadcastManager(RecordingAddFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectAnalyticsService(RecordingAddFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPreferences(RecordingAddFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Null is stored as given, like every other argument here.
   */
  public static void injectViewModelFactory(RecordingAddFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
