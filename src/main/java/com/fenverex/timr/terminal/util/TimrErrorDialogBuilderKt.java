/*
 * Provides a shared SLF4J logger, named after TimrErrorDialogBuilder, for code in this package.
 */
package com.fenverex.timr.terminal.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimrErrorDialogBuilderKt {
    static final Logger logger = LoggerFactory.getLogger(TimrErrorDialogBuilder.class);
}
