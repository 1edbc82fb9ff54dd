/*
 * Writes every historical process exit reason the system keeps for this app to the log, at debug
 * level for alpha builds and info level otherwise.
 */
package com.fenverex.timr.terminal.extensions

import android.app.ActivityManager
import android.content.Context
import org.slf4j.LoggerFactory

fun Context.logAppExitReasons(isAlpha: Boolean) {
    val logger = LoggerFactory.getLogger(ActivityManager::class.java)
    val activityManager = this.getSystemService(
        Context.ACTIVITY_SERVICE
    ) as ActivityManager
    // A null package means this app's own package. A pid of 0 and a maxNum of 0 request all
    // recorded exits.
    val exitReasons =
        activityManager.getHistoricalProcessExitReasons(
            null, 0, 0
        )
    exitReasons.forEach {
        if (isAlpha) {
            logger.debug(it.toString())
        } else {
            logger.info(it.toString())
        }
    }
}
