/*
 * Walks ben's dashboard to the task selection of a new project time. It first picks Office >
 * Administration by hand, then reopens the selection and switches to the scanner tab. Instead of a
 * camera frame, a barcode broadcast carrying the text Building site is sent. The test then starts
 * the project time and waits until the running one is booked on t-site.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.projectTimeDao
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.view
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The task selection, opened from the project time's start screen: a code scanned on the scanner tab selects its task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class ScannerTabTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aScannedTaskIsSelected() {
        val dashboard = dashboardOfBen(backend)
        dashboard.tap("add a project time")
        dashboard.tap("Change task")
        dashboard.tap("Office")
        dashboard.tap("Administration")
        dashboard.tap("Change task")
        // The permission is granted before the tab is tapped, and the tab then shows the prompt
        // checked on the next lines.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        dashboard.tap("Scanner")
        dashboard.view("Scan a QR code now")

        app.sendBroadcast(Intent("barcode").putExtra("barcode", "Building site"))
        // Moves the main looper four seconds ahead, so that work posted with a delay after the
        // broadcast has run before Start is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        dashboard.tap("Start")

        // Passes only once the running project time is booked on t-site, which replaces the task
        // picked by hand.
        awaitMain { projectTimeDao().runningProjectTime?.task?.taskId == "t-site" }
    }
}
