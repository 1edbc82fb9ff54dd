/*
 * Holds a package-wide SLF4J logger named after TimelineViewModel.
 */
package com.fenverex.timr.terminal.ui.timeline;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimelineViewModelKt {
  static final Logger logger = LoggerFactory.getLogger(TimelineViewModel.class);
}
