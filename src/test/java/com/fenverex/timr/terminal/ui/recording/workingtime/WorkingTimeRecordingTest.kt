/*
 * Records working time through the start and running screens' view models on the fixture's real
 * services and database. Break recording is set to RECORD_WITH_POSITION, and each view-model call
 * gets a valid time-validation state. Small extensions fill in the long parameter lists of pause,
 * break, switch and stop. Each step uses a new running view model that is initialized from the
 * running working time, as the app does. The main test traces one day of recording: 08:00 work, a
 * break from 10:00 to 10:30, a switch to travel at 12:00 and a stop at 16:00. The other tests
 * cover missing types, picking a break type and choosing which type to resume after a break.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.app.Application
import android.location.Geocoder
import android.os.Looper
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.service.AddressService_Factory
import com.fenverex.timr.terminal.service.ServiceFixture
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.service.WorkingTimeBreakTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimePreBreakTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimeStopError
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeRunningViewModel.BreakTimeError
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Working-time recording through the start and running screens' view models, on the real services and database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkingTimeRecordingTest {
    private val f = ServiceFixture().apply {
        // Uses the fixture's options and sets how breaks are recorded.
        preferences.timrOptions = preferences.timrOptions!!.apply { breakTimeRecordingMode = BreakTimeRecordingMode.RECORD_WITH_POSITION }
    }
    /**
     * Passed to every call, so time validation never blocks a step.
     */
    private val valid = TimeValidationState.Valid
    /**
     * The address service built on a Geocoder for the fixture's context.
     */
    private val addressService = AddressService_Factory.newInstance(Geocoder(f.context))

    private fun startScreen() = WorkingTimeStartViewModel_Factory.newInstance(f.preferences, f.workingTimeService,
        f.projectTimeService, f.recentWorkingTimeTypeService, f.analyticsService, addressService, f.permissionService,
        f.workingTimeTypeDao, f.workingTimeDao)

    private fun runningViewModel() = WorkingTimeRunningViewModel_Factory.newInstance(f.preferences, f.workingTimeService,
        f.analyticsService, addressService, f.permissionService, f.workingTimeTypeDao, f.lastUsedInfoDao,
        f.recentWorkingTimeTypeService)

    /** The running screen as the app opens it after each step: a new view model set up from the running working time. */
    private fun runningScreen() = runningViewModel().also { assertTrue(it.initialize()) }

    /**
     * Passes the running working time's start and uses at both as the change time and as the new
     * start.
     */
    private fun WorkingTimeRunningViewModel.pauseOrResume(at: Calendar) = pauseOrResumeRecording(
        workingTime.startTime, at, at, false, false, "", 0, emptyMap(), emptyList(), valid, emptyList())

    private fun WorkingTimeRunningViewModel.startBreak(type: WorkingTimeType, at: Calendar) = startBreakTimeRecording(
        at, valid, workingTime.startTime, at, type, false, false, "", 0, emptyMap(), emptyList(), emptyList())

    private fun WorkingTimeRunningViewModel.switchTo(type: WorkingTimeType, at: Calendar) = switchWorkingTimeRecording(
        workingTime.startTime, at, type, false, false, at, "", 0, emptyMap(), emptyList(), valid, emptyList())

    private fun WorkingTimeRunningViewModel.stop(at: Calendar) = stopRecording(
        workingTime.startTime, at, false, false, 0, "", at, emptyMap(), emptyList(), valid, emptyList())

    /**
     * The type id of the working time now running, or null when none runs.
     */
    private val runningType get() = f.workingTimeDao.runningWorkingTime?.workingTimeType?.workingTimeTypeId

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun workingTimeRunsFromStartThroughBreakResumeAndSwitchToStop() {
        val start = startScreen()
        start.setSelectedWorkingTimeType(f.attendance)
        // Returns true when recording started.
        assertTrue(start.startWorkingTime(f.at(8), false, null, emptyMap(), emptyList(), valid))
        assertNull(start.error.value)
        // The check posts its result to the main looper, so idle delivers it before it is read.
        start.checkRunningRecording()
        idle()
        assertEquals(WorkingTimeStartViewModel.Error.NoRunningRecord, start.error.value)

        // Pausing at 10:00 ends work and starts the break type; the next call at 10:30 resumes
        // work.
        assertNull(runningScreen().pauseOrResume(f.at(10)))
        assertEquals("wtt-break", runningType)
        assertNull(runningScreen().pauseOrResume(f.at(10, 30)))
        assertEquals("wtt-work", runningType)

        val running = runningScreen()
        // 09:00 lies before the running segment's start at 10:30, so the stop is refused and the
        // same view model can still switch.
        assertEquals(WorkingTimeStopError.EndTimeBeforeStartTime, running.stop(f.at(9)))
        assertNull(running.switchTo(f.travel, f.at(12)))
        assertNull(runningScreen().stop(f.at(16)))
        // initialize returns false once nothing runs any more.
        assertFalse(runningViewModel().initialize())

        // Formats in the default time zone, the same one f.at builds its calendars in.
        val hm = SimpleDateFormat("HH:mm")
        // Sorted by start: each pause, resume, switch or stop closes one segment and the next
        // begins at the same minute.
        assertEquals(
            listOf("wtt-work 08:00-10:00", "wtt-break 10:00-10:30", "wtt-work 10:30-12:00", "wtt-travel 12:00-16:00"),
            f.workingTimeDao.queryForAll().sortedBy { it.startTime }
                .map { "${it.workingTimeType.workingTimeTypeId} ${hm.format(it.startTime.time)}-${hm.format(it.endTime.time)}" })
    }

    @Test
    fun withNoRecordableTypeTheStartScreenSaysSoAndStartsNothing() {
        // With attendance and travel gone, no type is left for starting.
        f.workingTimeTypeDao.delete(listOf(f.attendance, f.travel))
        val start = startScreen()
        idle()
        // The error carries the preferences' timrUrl.
        val noType = WorkingTimeStartViewModel.Error.ValidationError(WorkingTimeStartError.NoWorkingTimeTypeAvailable(f.preferences.timrUrl))
        assertEquals(noType, start.error.value)
        assertNull(start.workingTimeType.value)

        assertFalse(start.startWorkingTime(f.at(8), false, null, emptyMap(), emptyList(), valid))
        assertNull(f.workingTimeDao.runningWorkingTime)
    }

    @Test
    fun aBreakNeedsABreakTypeAndLetsTheUserPickOneOfSeveral() {
        // Starts work through the service directly, without the start screen.
        f.workingTimeService.startWorkingTime(f.attendance, f.at(8), false, null, null, null, emptyList(), mutableMapOf(), valid)
        // With no break type left, pausing is refused before any break starts.
        f.workingTimeTypeDao.delete(f.breakType)
        assertEquals(BreakTimeError.PreBreakTimeStartError(WorkingTimePreBreakTimeStartError.NoBreakTimeTypeAvailable),
            runningScreen().pauseOrResume(f.at(10)))

        val coffee = f.type("wtt-coffee", "Coffee", WorkingTimeTypeCategory.BREAK_TIME)
        // With two break types the user must choose, so the pause changes nothing and work keeps
        // running.
        listOf(f.breakType, coffee).forEach { f.workingTimeTypeDao.create(it) }
        val running = runningScreen()
        val choice = running.pauseOrResume(f.at(10)) as BreakTimeError.BreakTimeTypeNecessary
        assertEquals(listOf("wtt-break", "wtt-coffee"), choice.listOfBreakTimeTypes.map { it.workingTimeTypeId })
        assertEquals("wtt-work", runningType)

        // Travel is not a break type, so it cannot start a break.
        assertEquals(WorkingTimeBreakTimeStartError.SelectedWorkingTimeTypeNoBreakTime, running.startBreak(f.travel, f.at(10)))
        assertNull(running.startBreak(coffee, f.at(10)))
        assertEquals("wtt-coffee", runningType)
    }

    @Test
    fun leavingABreakWithNoLastUsedTypeAsksWhichTypeToResume() {
        // The recording starts directly with a break, so no earlier type is there to resume.
        f.workingTimeService.startWorkingTime(f.breakType, f.at(10), false, null, null, null, emptyList(), mutableMapOf(), valid)

        val running = runningScreen()
        assertEquals(BreakTimeError.WorkingTimeTypeForResumeNecessary, running.pauseOrResume(f.at(10, 30)))
        assertEquals("wtt-break", runningType)

        // Naming the type on the switch settles the choice the resume asked for.
        assertNull(running.switchTo(f.attendance, f.at(10, 30)))
        assertEquals("wtt-work", runningType)
    }
}
