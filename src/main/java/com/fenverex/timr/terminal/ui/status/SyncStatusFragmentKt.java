/*
 * Holds one static SLF4J logger, visible within the package and named after SyncStatusFragment's
 * class.
 */
package com.fenverex.timr.terminal.ui.status;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SyncStatusFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(SyncStatusFragment.class);
}
