/*
 * Holds a package-private static SLF4J logger named after VacationService for this package.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class VacationServiceKt {
  static final Logger logger = LoggerFactory.getLogger(VacationService.class);
}
