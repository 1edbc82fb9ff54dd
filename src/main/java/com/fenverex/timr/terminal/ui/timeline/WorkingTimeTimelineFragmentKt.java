/*
 * Holds a package-wide SLF4J logger named after WorkingTimeTimelineFragment.
 */
package com.fenverex.timr.terminal.ui.timeline;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingTimeTimelineFragmentKt {
  static final Logger logger = LoggerFactory.getLogger(WorkingTimeTimelineFragment.class);
}
