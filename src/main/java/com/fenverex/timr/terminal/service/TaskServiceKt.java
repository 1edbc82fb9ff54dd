/*
 * Holds a package-private static SLF4J logger named after TaskService, for use by code in this
 * package.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TaskServiceKt {
  static final Logger logger = LoggerFactory.getLogger(TaskService.class);
}
