/*
 * Seeds two working times on the screens backend and opens the dashboard in a landscape tablet
 * configuration. It drives the TimelineFragment nested in the StatusFragment. Yesterday's entry
 * must load at once, and the older one only after "Show previous days". A day's add icon must lead
 * through the bottom sheet to the working time add screen, and tapping an entry after coming back
 * must open its report detail. Loaded ids are read from the dashboard-scoped TimelineViewModel's
 * Success state.
 */
package com.fenverex.timr.terminal.teammember.dashboard

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.find
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.fragment.AddWorkingTimeBottomSheetDialogFragment
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment
import com.fenverex.timr.terminal.ui.timeline.TimelineFragment
import com.fenverex.timr.terminal.ui.timeline.TimelineViewModel
import com.fenverex.timr.terminal.ui.timeline.recordIds
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard shows the timeline below the status card: its days, more days, an entry's detail and an add from a day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class, qualifiers = "w1280dp-h800dp-land-mdpi")
class DashboardTimelineTest {
    private val env = ScreensBackend()

    @After
    fun tearDown() = env.stop()

    @Test
    fun timelineShowsEntriesLoadsMoreDaysAndOpensAnEntryAndAnAdd() {
        val yesterday = LocalDate.now().minusDays(1)
        env.createWorkingTime("wt-yesterday", yesterday.atTime(8, 0), yesterday.atTime(12, 0))
        // the timeline starts with the week before the current one; this lies in the week before that
        val older = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(2).plusDays(2)
        env.createWorkingTime("wt-older", older.atTime(8, 0), older.atTime(9, 0))
        val dashboard = dashboardOfBen(env.backend)
        val fragments = dashboard.supportFragmentManager
        awaitMain { fragments.findFragmentById(R.id.fragment_container) is StatusFragment }
        val timeline = (fragments.findFragmentById(R.id.fragment_container) as StatusFragment)
            .childFragmentManager.findFragmentById(R.id.timeline) as TimelineFragment
        // Comes from the dashboard's ViewModelProvider, so it is the activity-scoped instance.
        val viewModel = ViewModelProvider(dashboard)[TimelineViewModel::class.java]
        // A lambda, so each call reads the current binding after the fragment's view is made
        // again.
        val list = { timeline.binding.recyclerView }
        // Record ids across the loaded days; empty while loading or in any state other than
        // Success.
        fun loaded() = (viewModel.viewState.value as? TimelineViewModel.ViewState.Success)?.timelineDays?.recordIds.orEmpty()

        // Waits for both the data and the rendered Yesterday row.
        awaitMain { "wt-yesterday" in loaded() && list().find("Yesterday") != null }
        assertFalse("wt-older" in loaded())
        // Scrolls to the last item so the "Show previous days" row is bound and can be tapped.
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        tap(list, "Show previous days")
        awaitMain { "wt-older" in loaded() }

        // the day's add: working time or absence (ben may request vacation) are offered
        list().scrollToPosition(0)
        // findViewById returns the first bound row that has the add icon.
        awaitMain { list().findViewById<android.view.View>(R.id.image_view_add_working_time) != null }
        list().findViewById<android.view.View>(R.id.image_view_add_working_time).performClick()
        // The sheet is shown on the timeline's parent fragment manager under this tag.
        awaitMain { timeline.parentFragmentManager.findFragmentByTag("add_working_time_bottom_sheet_dialog_fragment") != null }
        val sheet = timeline.parentFragmentManager.findFragmentByTag("add_working_time_bottom_sheet_dialog_fragment")
            as AddWorkingTimeBottomSheetDialogFragment
        // Picks the working time option in the sheet, not the absence one.
        sheet.requireDialog().findViewById<android.view.View>(R.id.container_add_working_time).performClick()
        awaitMain { fragments.findFragmentById(R.id.fragment_container) is WorkingTimeAddFragment }

        // Leaves the add screen, going back to the status screen.
        fragments.popBackStack()
        // the timeline's view is made again when the dashboard's status screen comes back
        awaitMain { timeline.view != null }
        // Taps the Work entry to open its report detail.
        tap(list, "Work")
        awaitMain { fragments.findFragmentById(R.id.fragment_container) is WorkingTimeReportDetailFragment }
    }
}
