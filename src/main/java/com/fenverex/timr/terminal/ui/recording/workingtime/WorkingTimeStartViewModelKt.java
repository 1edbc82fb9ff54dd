/*
 * Offers a package-level SLF4J logger named after WorkingTimeStartViewModel's class for shared
 * use.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingTimeStartViewModelKt {
  static final Logger logger = LoggerFactory.getLogger(WorkingTimeStartViewModel.class);
}
