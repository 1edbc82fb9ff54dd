/*
 * Holds a package-visible SLF4J logger named after WorkingTimeRequestDetailViewModel, created once
 * when the class is initialized.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WorkingTimeRequestDetailViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(WorkingTimeRequestDetailViewModel.class);
}
