/*
 * Holds a package-visible SLF4J logger named after ReducedRecordsService for shared use.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReducedRecordsServiceKt {
    static final Logger logger = LoggerFactory.getLogger(ReducedRecordsService.class);
}
