/*
 * Holds one SLF4J logger, named after ReportsFragment, that code in this package can use.
 */
package com.fenverex.timr.terminal.ui.reporting;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReportsFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(ReportsFragment.class);
}
