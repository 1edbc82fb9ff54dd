/*
 * Holds a package-visible SLF4J logger named after BarcodeScannerProcessor for shared use.
 */
package com.fenverex.timr.terminal.qrcode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BarcodeScannerProcessorKt {
    static final Logger logger = LoggerFactory.getLogger(BarcodeScannerProcessor.class);
}
