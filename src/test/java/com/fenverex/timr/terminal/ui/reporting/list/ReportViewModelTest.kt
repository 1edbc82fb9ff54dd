/*
 * Drives ReportViewModel against ScreensBackend's server and database. The view model is
 * initialised with LiveData for the tab type and the filter, and each test blocks on
 * recordsAndValidationsState until it becomes Success or Error. One test creates working times
 * inside and outside a past week and checks that they are grouped by day. The other stops the
 * backend before init and expects BackendError.ServerNotReachable. PermissionService is built over
 * the same preferences and database DAOs that the backend uses.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.awaitValue
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterInfo
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportViewModelTest {
    private val env = ScreensBackend()
    private val viewModel = ReportViewModel(
        env.context,
        env.api,
        env.analyticsService,
        env.preferences,
        PermissionService(
            env.preferences,
            WorkingTimeTypeDao(env.database.getDao(WorkingTimeType::class.java)),
            TaskDao(env.database.getDao(Task::class.java))
        ),
    )

    @After
    fun tearDown() = env.stop()

    @Test
    fun weekReportListsTheWeeksWorkingTimesByDay() {
        // previousOrSame gives this week's Monday, or today if today is a Monday. Taking one week
        // off moves the whole filtered week into the past.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1)
        val wednesday = monday.plusDays(2)
        env.createWorkingTime("wt-wed-1", wednesday.atTime(8, 0), wednesday.atTime(12, 0))
        env.createWorkingTime("wt-wed-2", wednesday.atTime(13, 0), wednesday.atTime(17, 0))
        // monday.plusDays(4) is the Friday of the filtered week.
        env.createWorkingTime("wt-fri", monday.plusDays(4).atTime(8, 0), monday.plusDays(4).atTime(10, 0))
        // Three days before Monday is the previous Friday, outside the Monday-to-Sunday range, so
        // this record must be absent from the result.
        env.createWorkingTime("wt-other-week", monday.minusDays(3).atTime(8, 0), monday.minusDays(3).atTime(10, 0))
        // The reports ask for the logged-in user's records; ben is user 2 of the seed.
        env.preferences.currentUserId = 2L

        // The filter covers seven days, Monday through monday.plusDays(6), both ends included.
        viewModel.init(
            MutableLiveData(ReportsViewModel.ReportTabType.WORKING_TIME),
            MutableLiveData(ReportFilterInfo(timespan = Timespan.WEEK, startDate = monday, endDate = monday.plusDays(6))),
        )
        // recordsAndValidationsState exists only after init, which the non-null assertion relies
        // on.
        val state = viewModel.recordsAndValidationsState!!.awaitValue { it is ReportViewModel.ViewState.Success }
                as ReportViewModel.ViewState.Success

        // Days without records are dropped, so the map holds only Wednesday with its two ids and
        // Friday with one.
        val recordsByDay = state.recordsAndValidationsMap.mapValues { (_, day) -> day.records.map { it.recordId }.toSet() }
            .filterValues { it.isNotEmpty() }
        assertEquals(
            mapOf(wednesday to setOf("wt-wed-1", "wt-wed-2"), monday.plusDays(4) to setOf("wt-fri")),
            recordsByDay
        )
    }

    @Test
    fun weekReportWithTheServerOutOfReachShowsTheError() {
        // With the backend stopped before init, the request cannot reach the server and the view
        // model ends in an Error state.
        env.stop()
        viewModel.init(
            MutableLiveData(ReportsViewModel.ReportTabType.WORKING_TIME),
            MutableLiveData(ReportFilterInfo(timespan = Timespan.WEEK, startDate = LocalDate.now(), endDate = LocalDate.now())),
        )
        val state = viewModel.recordsAndValidationsState!!.awaitValue { it is ReportViewModel.ViewState.Error }
                as ReportViewModel.ViewState.Error

        assertEquals(BackendError.ServerNotReachable, state.error)
    }
}
