/*
 * Holds one static SLF4J logger, visible within the package and named after
 * StaticReportViewModel's class.
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StaticReportViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(StaticReportViewModel.class);
}
