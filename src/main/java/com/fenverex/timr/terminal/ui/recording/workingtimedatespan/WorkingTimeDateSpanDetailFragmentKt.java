/*
 * Holds a package-visible SLF4J logger named after WorkingTimeDateSpanDetailFragment, created once
 * when the class is initialized.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimedatespan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingTimeDateSpanDetailFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(WorkingTimeDateSpanDetailFragment.class);
}
