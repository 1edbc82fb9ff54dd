/*
 * Provides a shared SLF4J logger, named after Preferences, for code in this package.
 */
package com.fenverex.timr.terminal.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PreferencesKt {
    static final Logger logger = LoggerFactory.getLogger(Preferences.class);
}
