/*
 * Writes the Preferences value into the activity's public field, which is read when the permission
 * result arrives.
 */
package com.fenverex.timr.terminal.ui.permission;

import com.fenverex.timr.terminal.util.Preferences;

public abstract class PermissionOnboardingActivity_MembersInjector {
  public static void injectPreferences(PermissionOnboardingActivity instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
