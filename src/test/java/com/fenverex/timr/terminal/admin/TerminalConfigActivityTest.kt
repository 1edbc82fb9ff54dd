/*
 * Connects the terminal to a per-test ReplacementBackend and then opens TerminalConfigActivity. It
 * checks that four text fields show the name, QR-code authentication, default working-time type
 * and task-selection setting that the backend configured.
 */
package com.fenverex.timr.terminal.admin

import android.widget.TextView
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

/** The terminal configuration screen shows what the backend configured for the connected terminal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class TerminalConfigActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheConnectedTerminalsConfiguration() {
        connectTerminal(backend)
        // setup() takes the activity through create, start and resume, so its views are filled
        // before they are read.
        val screen = Robolectric.buildActivity(TerminalConfigActivity::class.java).setup().get()

        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // Comparing one list of all four texts makes a failure show every field's value at once.
        assertEquals(listOf("Front door", "Yes", "Work", "Enabled"),
            listOf(text(R.id.terminalName), text(R.id.qrCodeAuthentication), text(R.id.text_default_working_time_type),
                text(R.id.text_task_selection_settings)))
    }
}
