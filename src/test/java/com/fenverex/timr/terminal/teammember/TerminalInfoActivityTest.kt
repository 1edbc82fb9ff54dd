package com.fenverex.timr.terminal.teammember

import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.connectTerminal
import diagnostics.DiagnosticsUploader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The terminal info's hidden upload: a long press on the logo shows it, and it reaches the diagnostics server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class TerminalInfoActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stop() {
        System.clearProperty(DiagnosticsUploader.SERVER_URL_SETTING)
        backend.stop()
    }

    @Test
    fun longPressOnTheLogoShowsTheUploadWhichSends() {
        connectTerminal(backend)
        System.setProperty(DiagnosticsUploader.SERVER_URL_SETTING, backend.url)
        val info = Robolectric.buildActivity(TerminalInfoActivity::class.java).setup().get()
        val upload = info.findViewById<View>(R.id.buttonSendDiagnoseInfo)
        val hidden = upload.visibility

        info.findViewById<View>(R.id.img).performLongClick()
        upload.performClick()

        awaitMain { backend.webhookCalls.isNotEmpty() }
        assertEquals(listOf(View.GONE, View.VISIBLE, 1), listOf(hidden, upload.visibility, backend.uploads.size))
    }
}
