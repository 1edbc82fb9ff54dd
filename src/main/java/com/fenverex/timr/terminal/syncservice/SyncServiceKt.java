/*
 * Holds one package-wide logger that writes under the SyncService class name.
 */
package com.fenverex.timr.terminal.syncservice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SyncServiceKt {

    static final Logger logger = LoggerFactory.getLogger(SyncService.class);
}
