/*
 * Holds one package-wide logger that writes under the SyncWorker class name.
 */
package com.fenverex.timr.terminal.syncservice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SyncWorkerKt {

    static final Logger logger = LoggerFactory.getLogger(SyncWorker.class);
}
