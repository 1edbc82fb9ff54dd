/*
 * Opens TerminalInfoActivity on a terminal connected to a fresh ReplacementBackend and checks that
 * the diagnose upload button starts GONE and turns VISIBLE after a long click on the logo image.
 */
package com.fenverex.timr.terminal.teammember

import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.connectTerminal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The terminal info's hidden upload: a long press on the logo shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class TerminalInfoActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun longPressOnTheLogoShowsTheUpload() {
        connectTerminal(backend)
        val info = Robolectric.buildActivity(TerminalInfoActivity::class.java).setup().get()
        val upload = info.findViewById<View>(R.id.buttonSendDiagnoseInfo)
        // The visibility is read before the long press, so both states go into one assertion.
        val hidden = upload.visibility

        info.findViewById<View>(R.id.img).performLongClick()

        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(hidden, upload.visibility))
    }
}
