/*
 * Holds one static SLF4J logger, visible within the package and named after TaskBudgetViewModel's
 * class.
 */
package com.fenverex.timr.terminal.ui.taskbudget;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TaskBudgetViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(TaskBudgetViewModel.class);
}
