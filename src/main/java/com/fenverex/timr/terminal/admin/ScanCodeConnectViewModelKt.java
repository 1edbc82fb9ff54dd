/*
 * Holds one package-wide SLF4J logger, named after the ScanCodeConnectViewModel class.
 */
package com.fenverex.timr.terminal.admin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ScanCodeConnectViewModelKt {
    static final Logger logger = LoggerFactory.getLogger(ScanCodeConnectViewModel.class);
}
