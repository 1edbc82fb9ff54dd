/*
 * Holds one package-visible SLF4J logger, named after BarcodeScanner, for code in this package to
 * share.
 */
package com.fenverex.timr.terminal.qrcode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fenverex.timr.terminal.qrcode.BarcodeScanner;

public abstract class BarcodeScannerKt {
    static final Logger logger = LoggerFactory.getLogger(BarcodeScanner.class);
}
