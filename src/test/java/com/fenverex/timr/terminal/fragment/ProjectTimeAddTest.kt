package com.fenverex.timr.terminal.fragment

import android.widget.TextView
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.ui.TimrDateTimeButton
import com.fenverex.timr.terminal.view
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The project-time add screen (ProjectTimeAddFragment), opened from the sidebar's add button, as ben uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class ProjectTimeAddTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    private fun hoursAgo(hours: Int) = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -hours); set(Calendar.MINUTE, 0) }

    /** Add, Add project time, and the start and end a person picks, in that order. */
    private fun DashboardActivity.pickProjectTime(startHoursAgo: Int, endHoursAgo: Int): Pair<TimrDateTimeButton, TimrDateTimeButton> {
        tap("imageAddBtn")
        tap("Add project time")
        val start = view("buttonContainerStartDate") as TimrDateTimeButton
        val end = view("buttonContainerEndDate") as TimrDateTimeButton
        start.setDate(hoursAgo(startHoursAgo), true)
        end.setDate(hoursAgo(endHoursAgo), true)
        return start to end
    }

    @Test
    fun aPastProjectTimeIsAddedAndAnEndBeforeTheStartIsNotTaken() {
        val dashboard = dashboardOfBen(backend)
        dashboard.pickProjectTime(3, 1)
        dashboard.tap("Save")
        val saved = dashboard.view("success_message_detail_text_view") as TextView
        assertTrue(saved.text.toString(), saved.text.startsWith("02:00h Building site Linz"))

        // the screen keeps the end from lying before the start: the start is moved back to it
        val (start, end) = dashboard.pickProjectTime(1, 3)
        assertEquals(hoursAgo(3).timeInMillis / 60_000, start.calendar.timeInMillis / 60_000)
        assertEquals(end.calendar.timeInMillis / 60_000, start.calendar.timeInMillis / 60_000)
    }
}
