/*
 * Provides a shared SLF4J logger, named after ValidationActionDialogViewModel, for code in this
 * package.
 */
package com.fenverex.timr.terminal.ui.validations;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ValidationActionDialogViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(ValidationActionDialogViewModel.class);
}
