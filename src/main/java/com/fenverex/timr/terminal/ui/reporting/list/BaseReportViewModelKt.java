/*
 * Holds one static SLF4J logger, visible within the package and named after BaseReportViewModel's
 * class.
 */
package com.fenverex.timr.terminal.ui.reporting.list;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseReportViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(BaseReportViewModel.class);
}
