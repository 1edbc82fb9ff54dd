/*
 * Holds a package-visible SLF4J logger named after DiagnosticService for shared use.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DiagnosticServiceKt {
    static final Logger logger = LoggerFactory.getLogger(DiagnosticService.class);
}
