/*
 * Provides a shared SLF4J logger, named after ValidationActionDialogFragment, for code in this
 * package.
 */
package com.fenverex.timr.terminal.ui.validations;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ValidationActionDialogFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(ValidationActionDialogFragment.class);
}
