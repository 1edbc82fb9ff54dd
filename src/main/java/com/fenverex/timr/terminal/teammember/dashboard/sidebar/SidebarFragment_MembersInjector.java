/*
 * Writes each dependency straight into a field of a SidebarFragment, with one static method per
 * field. The methods do not depend on each other and can run in any order, but each must run
 * before the fragment reads that field.
 */
package com.fenverex.timr.terminal.teammember.dashboard.sidebar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class SidebarFragment_MembersInjector {
  /**
   * Each method only assigns, so a null argument is stored as is with no check.
   */
  public static void injectPreferences(SidebarFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocalBroadcastManager(SidebarFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectLocationListener(SidebarFragment instance,
      LocationListener locationListener) {
    instance.locationListener = locationListener;
  }

  public static void injectViewModelFactory(SidebarFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
