/*
 * Drives the dashboard's project-time screens as ben, against a per-test ReplacementBackend. Each
 * step taps a view by its text or name. Every change made through a tap is confirmed by polling
 * the running project time from the database, because the changes land asynchronously. The first
 * test goes through search, start, pause, resume, switch and stop. The second opens the task
 * detail from both the start screen and the running screen, and reads the visible texts of the
 * fragment's view tree.
 */
package com.fenverex.timr.terminal.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.projectTimeDao
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.tapStatusRow
import com.fenverex.timr.terminal.type
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** Project time on the dashboard's start and running screens, as ben uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class ProjectTimeScreensTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Queried again on each call, so every poll sees the database's current state.
     */
    private fun running() = projectTimeDao().runningProjectTime

    @Test
    fun aProjectTimeOnASearchedTaskIsPausedResumedSwitchedAndStopped() {
        val dashboard = dashboardOfBen(backend)
        dashboard.tap("add a project time")
        dashboard.tap("Change task")
        dashboard.tap("Search")
        dashboard.type("searchTextInput", "Linz")
        dashboard.tap("Building site Linz")
        dashboard.tap("Start")
        awaitMain { running() != null }
        // "Building site Linz" is served by the backend as task t-site.
        assertEquals("t-site", running()!!.task.taskId)

        // Tapping the status row opens the actions for the running project time.
        dashboard.tapStatusRow("Building site Linz")
        dashboard.tap("Pause")
        // Pausing sets pausedAtTime, and resuming clears it.
        awaitMain { running()?.pausedAtTime != null }
        dashboard.tapStatusRow("Building site Linz")
        dashboard.tap("Resume")
        awaitMain { running()?.pausedAtTime == null }
        dashboard.tapStatusRow("Building site Linz")
        dashboard.tap("Switch")
        // Switching first picks the group "Office" and then its task "Administration", which is
        // t-admin.
        dashboard.tap("Office")
        dashboard.tap("Administration")
        awaitMain { running()?.task?.taskId == "t-admin" }
        dashboard.tapStatusRow("Administration")
        dashboard.tap("Stop")
        awaitMain { running() == null }
    }

    /** The task detail the dashboard shows: its fragment and the texts of its screen. */
    private fun DashboardActivity.shownTaskDetail(): List<String> {
        var detail: TaskDetailFragment? = null
        // Polls until the container holds a TaskDetailFragment whose view exists. The lambda
        // stores that fragment in detail for later use.
        awaitMain { detail = supportFragmentManager.findFragmentById(R.id.fragment_container) as? TaskDetailFragment; detail?.view != null }
        // Collects texts depth-first, skipping any subtree that is not shown. Views that are
        // neither TextViews nor groups add nothing.
        fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        return texts(detail!!.requireView())
    }

    @Test
    fun theTaskDetailOpensFromTheStartAndRunningScreensWithTheTasksBudget() {
        val dashboard = dashboardOfBen(backend)
        dashboard.tap("add a project time")
        dashboard.tap("Task detail")
        assertTrue("100:00h remaining" in dashboard.shownTaskDetail())

        // Popping the back stack returns to the start screen, so "Start" can be tapped.
        dashboard.supportFragmentManager.popBackStack()
        dashboard.tap("Start")
        awaitMain { running() != null }
        dashboard.tapStatusRow("Building site Linz")
        dashboard.tap("Task detail")
        // The same budget text must appear when the detail is opened from the running screen.
        assertTrue("100:00h remaining" in dashboard.shownTaskDetail())
    }
}
