package com.fenverex.timr.terminal.receiver

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(BootCompletedReceiver::class.java)

/**
 * Receives BOOT_COMPLETED, so the app is started after a reboot: TimrApplication's start checks
 * the boot id (TimeValidationService.checkRebooted) and syncs the time, and registers the network
 * callback that syncs the records once the device is online.
 */
class BootCompletedReceiver : DaggerBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            logger.info("=== BOOT COMPLETED ===")
        }
    }
}
