/*
 * Holds one static SLF4J logger, visible within the package and named after TaskDetailViewModel's
 * class.
 */
package com.fenverex.timr.terminal.ui.taskdetail;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TaskDetailViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(TaskDetailViewModel.class);
}
