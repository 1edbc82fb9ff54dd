/*
 * Holds a package-private static SLF4J logger named after TerminalConfigService, shared by code in
 * this package.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TerminalConfigServiceKt {
  static final Logger logger = LoggerFactory.getLogger(TerminalConfigService.class);
}
