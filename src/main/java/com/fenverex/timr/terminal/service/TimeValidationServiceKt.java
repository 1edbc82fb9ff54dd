/*
 * Holds a package-private static SLF4J logger named after TimeValidationService, for use within
 * this package.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimeValidationServiceKt {
  static final Logger logger = LoggerFactory.getLogger(TimeValidationService.class);
}
