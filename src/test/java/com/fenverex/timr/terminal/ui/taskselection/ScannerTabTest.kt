package com.fenverex.timr.terminal.ui.taskselection

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.ui.settings.TaskSelectionMode
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The task selection with the backend's four tabs: a code scanned on the scanner tab selects its task. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class ScannerTabTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aScannedTaskIsSelected() {
        val dashboard = dashboardOfBen(backend)
        val selected = mutableListOf<String>()
        val selection = TaskSelectionFragment.newInstance(null).apply {
            setTaskSelectedListener { task, _, _, _ -> selected += task.taskId }
        }
        dashboard.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, selection).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val modes = selection.preferences.taskSelectionModeModels.filter { it.selected }.map { it.type }

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        selection.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = modes.indexOf(TaskSelectionMode.BARCODE)
        awaitMain { selection.childFragmentManager.fragments.any { it is ScannerTasksFragment && it.isResumed } }
        app.sendBroadcast(Intent("barcode").putExtra("barcode", "Building site"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertEquals(4, modes.size)
        assertEquals(listOf("t-site"), selected)
    }
}
