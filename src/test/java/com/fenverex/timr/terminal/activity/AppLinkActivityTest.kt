package com.fenverex.timr.terminal.activity

import android.content.Intent
import android.net.Uri
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.util.Preferences
import diagnostics.DiagnosticsUploader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The timrterminal:// diagnose links as AppLinkActivity handles them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AppLinkActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stop() {
        System.clearProperty(DiagnosticsUploader.SERVER_URL_SETTING)
        backend.stop()
    }

    private fun open(link: String) =
        Robolectric.buildActivity(AppLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun diagnoseLinksSwitchTheModeAndSendTheArchive() {
        connectTerminal(backend)
        open("timrterminal://enable.diagnose.mode")
        val enabled = Preferences(app).diagnoseMode
        open("timrterminal://disable.diagnose.mode")
        assertEquals(listOf(true, false), listOf(enabled, Preferences(app).diagnoseMode))

        System.setProperty(DiagnosticsUploader.SERVER_URL_SETTING, backend.url)
        val activity = open("timrterminal://send.diagnose")

        awaitMain { backend.webhookCalls.isNotEmpty() }
        assertEquals(listOf(true, 1), listOf(activity.isFinishing, backend.uploads.size))
    }
}
