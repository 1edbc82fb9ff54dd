/*
 * Holds a package-visible SLF4J logger named after RecordService for shared use.
 */
package com.fenverex.timr.terminal.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RecordServiceKt {
    static final Logger logger = LoggerFactory.getLogger(RecordService.class);
}
