package com.fenverex.timr.terminal.activity

import android.os.Bundle

import com.fenverex.timr.terminal.AppLink
import com.fenverex.timr.terminal.service.DiagnosticService

import dagger.android.DaggerActivity

/**
 * The only purpose of this activity is to handle a deep link intent.
 *
 * The [AppLinkActivity]
 * - prepare and parse intent data
 * - handle the resolved [AppLink]
 * - finish activity
 */
class AppLinkActivity : DaggerActivity() {

    lateinit var diagnosticService: DiagnosticService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appLink = intent?.data?.let { AppLink.getAppLink(it) }

        if (appLink is AppLink.Connect || appLink is AppLink.Login) {
            // Nothing to do here
        } else if (appLink is AppLink.ForceCrash) {
            // Crash app
            diagnosticService.forceCrash()
        } else if (appLink is AppLink.DiagnoseEnable) {
            // Enable diagnose
            diagnosticService.enableDiagnose()
        } else if (appLink is AppLink.DiagnoseDisable) {
            // Disable diagnose
            diagnosticService.disableDiagnose()
        } else if (appLink is AppLink.DiagnoseSend) {
            // Send diagnose logs
            diagnosticService.upload()
        } else if (appLink is AppLink.DiagnoseShare) {
            // Open share logs
            diagnosticService.shareDiagnostics()
        } else if (appLink is AppLink.CheckDiagnoseMode) {
            // Open check diagnose mode
            diagnosticService.checkStatus()
        } else {
            logger.warn("Failed to resolve invalid app link: ${intent?.data}")
        }
        finish()
    }
}
