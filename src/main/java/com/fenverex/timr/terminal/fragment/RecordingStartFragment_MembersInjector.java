/*
 * Static setter that stores the broadcast manager in a RecordingStartFragment's field, which
 * onResume and onPause then use.
 */
package com.fenverex.timr.terminal.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class RecordingStartFragment_MembersInjector {
  public static void injectLocalBroadcastManager(RecordingStartFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
