/*
 * Holds a package-private SLF4J logger named after the AddTaskFragment class.
 */
package com.fenverex.timr.terminal.ui.taskselection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AddTaskFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(AddTaskFragment.class);
}
