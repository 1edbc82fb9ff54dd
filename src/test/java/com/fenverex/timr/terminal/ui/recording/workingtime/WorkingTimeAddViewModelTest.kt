/*
 * Adds past working times and requests an absence through WorkingTimeAddViewModel. ServiceFixture
 * supplies the context, preferences, DAOs and services, and ScreensBackend supplies the backend
 * client. The first test is rejected as too long and stores nothing, then is saved after the
 * warning is ignored and the end corrected. The second test turns a vacation type into a request
 * on the backend, after a reversed range fails validation.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.service.ServiceFixture
import com.fenverex.timr.terminal.service.TimeTuple
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.VacationService
import com.fenverex.timr.terminal.service.WorkingTimeAddError
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.awaitValue
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel.ErrorState
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel.ViewState
import com.fenverex.timr.terminal.util.TimeHelper
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding a past working time and requesting an absence through the add screen's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkingTimeAddViewModelTest {
    private val f = ServiceFixture().apply {
        // Assumes the fixture has already set options; allows changing dates and times.
        preferences.timrOptions = preferences.timrOptions!!.apply { workingTimeDateTimeChangeable = DateTimeChangeable.ALLOWED }
        // what a clock sync leaves behind, so the device time counts as checked
        preferences.timeTuple = TimeTuple(System.currentTimeMillis(), SystemClock.elapsedRealtimeNanos())
    }
    private val env = ScreensBackend()
    private val viewModel = WorkingTimeAddViewModel_Factory.newInstance(f.context, f.workingTimeService,
        f.recentWorkingTimeTypeService, env.api, f.permissionService, f.analyticsService,
        VacationService(f.preferences, env.api, f.analyticsService), TimeValidationService(f.context, f.preferences),
        f.workingTimeTypeDao)

    @After
    fun tearDown() = env.stop()

    /**
     * Moves the fixture's f.at(hour) calendar by days, so daysFromNow(-2, 8) lies two days earlier
     * at 08:00.
     */
    private fun daysFromNow(days: Int, hour: Int): Calendar = f.at(hour).apply { add(Calendar.DAY_OF_MONTH, days) }

    /**
     * Only start and end vary between the calls in these tests.
     */
    private fun add(start: Calendar, end: Calendar) =
        viewModel.addWorkingTime(start, true, end, true, 0, "", false, emptyMap(), emptyList(), false, null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTooLongWorkingTimeIsAddedOnceItsEndIsAutoCorrected() {
        viewModel.setWorkingTimeTypeCategories(WorkingTimeTypeCategory.attendanceCategories)
        viewModel.setSelectedWorkingTimeType(f.attendance)
        idle()
        val start = daysFromNow(-2, 8)
        // From 08:00 two days back to 16:00 one day back is 32 hours.
        val end = daysFromNow(-1, 16)

        add(start, end)
        idle()
        assertEquals(ViewState.Error(ErrorState.ValidationError(WorkingTimeAddError.RecordingTimeTooLong)), viewModel.viewState.value)
        // The rejected working time left nothing in the database.
        assertEquals(0L, f.workingTimeDao.countOf())

        // the dialog's auto-correct: the end keeps its time on the start's day, saved without the warning
        viewModel.setIgnoreDurationWarning(true)
        // The end keeps 16:00 but moves to the start's day, giving 08:00 to 16:00, 8 hours.
        add(start, TimeHelper.autoCorrectDate(start, end))
        // Read without waiting or idling.
        val added = (viewModel.viewState.value as ViewState.SuccessAddWorkingTime).workingTime
        val stored = f.workingTimeDao.queryForId(added.recordId)
        // The stored times match the corrected input: the start unchanged, the end at 16:00 two
        // days back.
        assertEquals(listOf(start.timeInMillis, daysFromNow(-2, 16).timeInMillis), listOf(stored?.startTime?.timeInMillis, stored?.endTime?.timeInMillis))
    }

    @Test
    fun anAbsenceBecomesAWorkingTimeRequestOnTheBackend() {
        // A vacation type counted in days that users can only record by request, stored so the
        // services can find it.
        val vacation = f.type("wtt-vacation", "Vacation", WorkingTimeTypeCategory.VACATION).apply {
            editUnit = DurationUnit.DAYS
            recordingModeUser = WorkingTimeTypeRecordingMode.BY_REQUEST
            f.workingTimeTypeDao.create(this)
        }
        viewModel.setWorkingTimeTypeCategories(WorkingTimeTypeCategory.absenceCategories)
        viewModel.setSelectedWorkingTimeType(vacation)
        idle()
        // A week ahead to eight days ahead, both at 00:00.
        val from = daysFromNow(7, 0)
        val to = daysFromNow(8, 0)

        // from and to swapped, so validation rejects the request at once.
        viewModel.addWorkingTimeRequest(to, from, "", false, false, null)
        assertEquals(ViewState.Error(ErrorState.ValidationError(WorkingTimeAddError.EndTimeBeforeStartTime)), viewModel.viewState.value)

        viewModel.addWorkingTimeRequest(from, to, "Holiday", false, false, null)
        // The request goes to the backend, so the test waits for its answer.
        val request = (viewModel.viewState.awaitValue { it is ViewState.SuccessAddRequest } as ViewState.SuccessAddRequest).workingTimeRequest
        // The start and end come back as plain dates, and the new request waits for approval.
        assertEquals(listOf("wtt-vacation", from.localDate.toString(), to.localDate.toString(), "APPROVAL_REQUESTED"),
            listOf(request.workingTimeTypeId, request.start, request.end, request.status.name))
    }
}
