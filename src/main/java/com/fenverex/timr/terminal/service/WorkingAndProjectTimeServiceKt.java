/*
 * Holds a package-private static SLF4J logger named after WorkingAndProjectTimeService, usable
 * from this package.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingAndProjectTimeServiceKt {
  static final Logger logger = LoggerFactory.getLogger(WorkingAndProjectTimeService.class);
}
