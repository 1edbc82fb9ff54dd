/*
 * Holds one package-wide SLF4J logger that is named after EditWorkingTimeFragment.
 */
package com.fenverex.timr.terminal.ui.editing.workingtime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EditWorkingTimeFragmentKt {
  static final Logger logger = LoggerFactory.getLogger(EditWorkingTimeFragment.class);
}
