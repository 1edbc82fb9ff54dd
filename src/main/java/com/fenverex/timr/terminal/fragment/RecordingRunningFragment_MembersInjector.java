/*
 * Static setters that store the broadcast manager, analytics service and location listener in a
 * RecordingRunningFragment's package-private fields, one field per call with no checks. They must
 * run before onResume, which uses localBroadcastManager straight away.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.util.AnalyticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class RecordingRunningFragment_MembersInjector {
  public static void injectLocalBroadcastManager(RecordingRunningFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectAnalyticsService(RecordingRunningFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectLocationListener(RecordingRunningFragment instance,
      LocationListener locationListener) {
    instance.locationListener = locationListener;
  }
}
