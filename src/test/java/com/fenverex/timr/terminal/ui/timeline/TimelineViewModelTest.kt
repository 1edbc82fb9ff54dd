/*
 * Exercises TimelineViewModel over ScreensBackend. The view model is built from the backend's API,
 * analytics and preferences plus DAOs for holidays, working and project times and custom field
 * definitions, all over one database. Each test creates records, calls fetchData and waits on
 * viewState for a Success that holds the timeline days. The first test checks overlap and gap
 * items and that loadMore reaches an older week. The second checks that a break stored only
 * locally counts toward the day's break time.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.app.Application
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.Holiday
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.date
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.awaitValue
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineViewModelTest {
    private val env = ScreensBackend()
    private val db = env.database

    private val viewModel = TimelineViewModel(
        env.api,
        env.analyticsService,
        HolidayDao(db.getDao(Holiday::class.java)),
        env.preferences,
        PermissionService(env.preferences, WorkingTimeTypeDao(db.getDao(WorkingTimeType::class.java)), TaskDao(db.getDao(Task::class.java))),
        WorkingTimeDao(db.getDao(WorkingTime::class.java)),
        ProjectTimeDao(db.getDao(ProjectTime::class.java)),
        WorkingTimeCustomFieldDefinitionsDao(db.getDao(WorkTimeCustomFieldDefinition::class.java)),
        ProjectTimeCustomFieldDefinitionsDao(db.getDao(ProjectTimeCustomFieldDefinition::class.java)),
    )

    @After
    fun tearDown() = env.stop()

    /**
     * Blocks until viewState is a Success and returns its days. The cast cannot fail because only
     * a Success passes the predicate.
     */
    private fun awaitDays() = (viewModel.viewState.awaitValue { it is TimelineViewModel.ViewState.Success }
            as TimelineViewModel.ViewState.Success).timelineDays

    @Test
    fun daysShowGapAndOverlapAndLoadMoreAddsThePreviousWeek() {
        // Yesterday always lies on or after last week's Monday, so it falls inside the initial
        // interval.
        val day = LocalDate.now().minusDays(1)
        // 08:00-10:00 and 09:30-11:00 overlap; 11:00-12:00 stays empty before 12:00-13:00.
        env.createWorkingTime("wt-a", day.atTime(8, 0), day.atTime(10, 0))
        env.createWorkingTime("wt-b", day.atTime(9, 30), day.atTime(11, 0))
        env.createWorkingTime("wt-c", day.atTime(12, 0), day.atTime(13, 0))
        // The initial interval starts with the week before the current one (weeks start on Monday
        // without options); this record lies in the week before that.
        val olderWeek = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(2).plusDays(2)
        env.createWorkingTime("wt-old", olderWeek.atTime(8, 0), olderWeek.atTime(9, 0))

        viewModel.fetchData(true, false)
        val days = awaitDays()

        val items = days.single { it.date == day }.items
        // Only 09:30-10:00 is covered by both wt-a and wt-b, so exactly one overlap item spans
        // that half hour.
        val overlap = items.filterIsInstance<WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem>().single()
        assertEquals(day.atTime(9, 30), overlap.start.toLocalDateTime())
        assertEquals(day.atTime(10, 0), overlap.end.toLocalDateTime())
        // The records stop at 11:00 and resume at 12:00, so exactly one gap item covers that hour.
        // 10:00-11:00 is covered by wt-b alone.
        val gap = items.filterIsInstance<WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem>().single()
        assertEquals(day.atTime(11, 0), gap.start.toLocalDateTime())
        assertEquals(day.atTime(12, 0), gap.end.toLocalDateTime())
        // The older Wednesday lies before the initial interval, so its record is not loaded yet.
        assertFalse("wt-old" in days.recordIds)

        // loadMore widens the interval back far enough to include the week holding wt-old.
        viewModel.loadMore()
        // The predicate waits for a Success that already contains wt-old, rather than accepting
        // the earlier Success still held from the first fetch.
        val moreDays = viewModel.viewState.awaitValue { state ->
            state is TimelineViewModel.ViewState.Success && "wt-old" in state.timelineDays.recordIds
        } as TimelineViewModel.ViewState.Success

        // Yesterday's three records remain after loading more, next to the older one.
        assertTrue(moreDays.timelineDays.recordIds.containsAll(listOf("wt-a", "wt-b", "wt-c", "wt-old")))
    }

    @Test
    fun aBreakNotYetSentCountsItsLengthAsTheDaysBreakTime() {
        val day = LocalDate.now().minusDays(1)
        // Both ends of the break use the device's current time zone string.
        val zone = TimeHelper.getTimezoneString(Calendar.getInstance())
        // The BREAK_TIME category marks records of this type as breaks for the day statistics.
        val breakType = WorkingTimeType().apply {
            workingTimeTypeId = "wtt-break"; name = "Break"; category = WorkingTimeTypeCategory.BREAK_TIME; editUnit = DurationUnit.MINUTES
        }
        // The type and the record are written straight into the local database, not through the
        // API.
        db.getDao(WorkingTimeType::class.java).create(breakType)
        db.getDao(WorkingTime::class.java).create(WorkingTime().apply {
            recordId = "wt-break"; workingTimeType = breakType; editUnit = DurationUnit.MINUTES
            start = day.atTime(12, 0).date; startTimeZone = zone; end = day.atTime(12, 30).date; endTimeZone = zone
        })

        viewModel.fetchData(true, false)

        // 12:00 to 12:30 is 30 minutes, and this break is the day's only break, so its whole
        // length is expected.
        assertEquals(Duration.ofMinutes(30), awaitDays().single { it.date == day }.statistics.workingTimeBreakTimesDuration)
    }
}
