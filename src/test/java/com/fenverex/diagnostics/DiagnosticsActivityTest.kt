package com.fenverex.diagnostics

import android.content.Intent
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.view
import diagnostics.DiagnosticsUploader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The diagnostics library's screen, started as a program that embeds it starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class DiagnosticsActivityTest {
    /**
     * Port 0 lets the OS pick a free port, so the test must reach the backend through backend.url
     * and never through a fixed port.
     */
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stop() {
        // Clearing the system property matters because it lives for the whole JVM; if it stayed
        // set, later tests would send uploads to this stopped backend.
        System.clearProperty(DiagnosticsUploader.SERVER_URL_SETTING)
        backend.stop()
    }

    @Test
    fun sendUploadsTheArchiveWhereTheExtrasSay() {
        // This must be set before the tap on Send, so the upload goes to this backend.
        System.setProperty(DiagnosticsUploader.SERVER_URL_SETTING, backend.url)
        val intent = Intent(app, DiagnosticsActivity::class.java).putExtra("archive_name", "example")
            .putExtra("storage_path", "/support/").putStringArrayListExtra("paths", arrayListOf("shared_prefs"))
        val activity = Robolectric.buildActivity(DiagnosticsActivity::class.java, intent).setup().get()

        activity.tap("Send")

        activity.view(activity.getString(R.string.send_diagnose_successful))
        // Worked example: the storage path "/support/" and the name "example" give the key
        // "support/example.zip", with no leading slash and with ".zip" appended; the set has one
        // element, so nothing else was uploaded.
        assertEquals(setOf("support/example.zip"), backend.uploads.keys)
    }
}
