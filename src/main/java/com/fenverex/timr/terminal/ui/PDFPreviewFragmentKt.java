/*
 * Shares one SLF4J logger, named after PDFPreviewFragment, with code in this package.
 */
package com.fenverex.timr.terminal.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PDFPreviewFragmentKt {
    static final Logger logger = LoggerFactory.getLogger(PDFPreviewFragment.class);
}
