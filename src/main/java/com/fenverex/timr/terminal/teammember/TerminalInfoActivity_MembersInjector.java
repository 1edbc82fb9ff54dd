/*
 * Static setter that writes the diagnostic service straight into a TerminalInfoActivity field
 * before use.
 */
package com.fenverex.timr.terminal.teammember;

import com.fenverex.timr.terminal.service.DiagnosticService;

public abstract class TerminalInfoActivity_MembersInjector {
  public static void injectDiagnosticService(TerminalInfoActivity instance,
      DiagnosticService diagnosticService) {
    instance.diagnosticService = diagnosticService;
  }
}
