/*
 * Holds one SLF4J logger, named after WorkingTimeReportDetailFragment, for use within this
 * package.
 */
package com.fenverex.timr.terminal.ui.reporting.detail;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingTimeReportDetailFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(WorkingTimeReportDetailFragment.class);
}
