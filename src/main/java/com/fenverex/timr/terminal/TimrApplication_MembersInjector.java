/*
 * Static setters that assign TimrApplication's four package-private dependency fields, one method
 * for each field. They perform no checks, so a null argument is stored as it is. All of them must
 * run before TimrApplication.onCreate reads preferences, the services and the broadcast manager.
 */
package com.fenverex.timr.terminal;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenverex.timr.terminal.service.DiagnosticService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.util.Preferences;

public abstract class TimrApplication_MembersInjector {
  public static void injectPreferences(TimrApplication instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDiagnosticService(TimrApplication instance,
      DiagnosticService diagnosticService) {
    instance.diagnosticService = diagnosticService;
  }

  public static void injectTimeValidationService(TimrApplication instance,
      TimeValidationService timeValidationService) {
    instance.timeValidationService = timeValidationService;
  }

  public static void injectLocalBroadcastManager(TimrApplication instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
