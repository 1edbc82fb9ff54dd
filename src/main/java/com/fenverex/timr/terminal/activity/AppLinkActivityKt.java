/*
 * Holds one package-wide SLF4J logger, named after the AppLinkActivity class, for code in this
 * package to share.
 */
package com.fenverex.timr.terminal.activity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppLinkActivityKt {
    static final Logger logger = LoggerFactory.getLogger(AppLinkActivity.class);
}
