/*
 * Checks WorkingTimeService's start, its errors, pause and resume, break, switch, stop and strict
 * recording mode against the real database built by ServiceFixture. Each test works on a new
 * fixture whose stored types include attendance, break and travel. The start and stop helpers fill
 * the many positional arguments with false, null or empty values, so each test only varies the
 * type, the time and the validation state. Outcomes are checked by reading running and stored
 * records back through WorkingTimeDao.
 */
package com.fenverex.timr.terminal.service

import android.app.Application
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.RecordingMode
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Working-time rules through WorkingTimeService on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkingTimeServiceTest {
    private val f = ServiceFixture()
    /**
     * Lazy, so the service is built on its first use, after any option changes a test makes at its
     * start.
     */
    private val service by lazy { f.workingTimeService }
    private val valid = TimeValidationState.Valid

    private fun start(type: WorkingTimeType?, at: Calendar = f.at(8), state: TimeValidationState = valid) =
        service.startWorkingTime(type, at, false, null, null, null, emptyList(), mutableMapOf(), state)

    /**
     * The cast fails the test with ClassCastException if the start returns an Error.
     */
    private fun started(type: WorkingTimeType, at: Calendar = f.at(8)) =
        (start(type, at) as RecordResult.Success).record

    /**
     * Ends the record with its own type and start time, so only the end time varies between calls.
     */
    private fun stop(running: WorkingTime, end: Calendar) = service.stopWorkingTime(
        running, running.workingTimeType, running.startTime, end, false, false, 0, null, null, null,
        f.at(23), false, emptyMap(), emptyList(), valid)

    @Test
    fun startRecordsARunningWorkingTime() {
        val workingTime = started(f.attendance)

        val running = f.workingTimeDao.runningWorkingTime
        assertEquals(workingTime.recordId, running?.recordId)
        assertEquals("wtt-work", running?.workingTimeType?.workingTimeTypeId)
        assertNull(running?.endTime)
    }

    @Test
    fun startErrors() {
        assertTrue((start(null) as RecordResult.Error).error is WorkingTimeStartError.NoWorkingTimeTypeAvailable)
        // Built but never stored, so this type is known only from the object passed to the start.
        val archived = f.type("wtt-old", "Old", f.attendance.category).apply { isArchived = true }
        assertEquals(WorkingTimeStartError.WorkingTimeTypeIsArchived, (start(archived) as RecordResult.Error).error)
        // A Manipulated and a NotDetermined validation state each reject an otherwise valid start.
        assertEquals(WorkingTimeStartError.TimeValidationStateManipulated,
            (start(f.attendance, state = TimeValidationState.Manipulated(600_000)) as RecordResult.Error).error)
        assertEquals(WorkingTimeStartError.TimeValidationStateNotDetermined,
            (start(f.attendance, state = TimeValidationState.NotDetermined) as RecordResult.Error).error)
        // None of the four rejected starts left a running record behind.
        assertNull(f.workingTimeDao.runningWorkingTime)
    }

    @Test
    fun pauseThenResumeAddsThePauseAsBreak() {
        val running = started(f.attendance)
        // A pause at 10:00 followed by a resume at 10:30 becomes a manual break of 30 minutes on
        // the running record.
        val paused = service.pauseWorkingTime(running, f.attendance, running.startTime, f.at(10), false, 0, null,
            emptyMap(), emptyList(), valid) as RecordResult.Success
        assertNotNull(paused.record.pausedAtTime)

        val resumed = service.resumeWorkingTime(running, f.attendance, running.startTime, f.at(10, 30), false, null,
            emptyMap(), emptyList(), valid) as RecordResult.Success
        assertNull(resumed.record.pausedAtTime)
        assertEquals(30, f.workingTimeDao.runningWorkingTime?.breakTimeManual)
        // A pause with a null start time is rejected with StartTimeIsNull.
        assertEquals(WorkingTimePauseError.StartTimeIsNull, (service.pauseWorkingTime(running, f.attendance, null,
            f.at(11), false, 0, null, emptyMap(), emptyList(), valid) as RecordResult.Error).error)
    }

    @Test
    fun breakNeedsABreakType() {
        val running = started(f.attendance)
        // Switches at 12:00 from the running attendance record to the given break type.
        fun toBreak(type: WorkingTimeType?) = service.switchToBreakTime(f.at(23), null, null, valid, running,
            f.attendance, running.startTime, f.at(12), type, false, false, null, 0, false, emptyMap(), emptyList())

        // Without a break type the switch fails with NoBreakTimeAvailable.
        assertTrue((toBreak(null) as RecordResult.Error).error is WorkingTimeBreakTimeStartError.NoBreakTimeAvailable)

        val switched = (toBreak(f.breakType) as RecordResult.Success).record
        assertEquals("wtt-break", switched.startedRecording.workingTimeType.workingTimeTypeId)
        // The switch ends the attendance record at 12:00 and leaves the break record running.
        assertEquals(f.at(12).timeInMillis, f.workingTimeDao.queryForId(running.recordId)?.endTime?.timeInMillis)
        assertEquals("wtt-break", f.workingTimeDao.runningWorkingTime?.workingTimeType?.workingTimeTypeId)
    }

    @Test
    fun switchStopsTheRunningTypeAndStartsTheNewOneAtTheSameTime() {
        val running = started(f.attendance)
        // Switches at 11:00 to the given type; null makes it fail with NoWorkingTimeTypeAvailable.
        fun switchTo(type: WorkingTimeType?) = service.switchWorkingTime(running, f.attendance, null, null,
            running.startTime, f.at(11), type, false, false, f.at(23), null, 0, false, emptyMap(), emptyList(), valid)

        assertTrue((switchTo(null) as RecordResult.Error).error is WorkingTimeSwitchError.NoWorkingTimeTypeAvailable)

        val switched = (switchTo(f.travel) as RecordResult.Success).record
        // The new record starts at the same 11:00 at which the old one is ended.
        assertEquals(f.at(11).timeInMillis, switched.startedRecording.startTime.timeInMillis)
        assertEquals(f.at(11).timeInMillis, f.workingTimeDao.queryForId(running.recordId)?.endTime?.timeInMillis)
        assertEquals("wtt-travel", f.workingTimeDao.runningWorkingTime?.workingTimeType?.workingTimeTypeId)
    }

    @Test
    fun stopEndsTheRunningWorkingTimeAndRejectsAnEndBeforeItsStart() {
        val running = started(f.attendance)

        // A 07:00 end is before the 08:00 start, so it is rejected and the record keeps running.
        assertEquals(WorkingTimeStopError.EndTimeBeforeStartTime, (stop(running, f.at(7)) as RecordResult.Error).error)
        assertNotNull(f.workingTimeDao.runningWorkingTime)

        assertTrue(stop(running, f.at(16)) is RecordResult.Success)
        assertNull(f.workingTimeDao.runningWorkingTime)
        assertEquals(f.at(16).timeInMillis, f.workingTimeDao.queryForId(running.recordId)?.endTime?.timeInMillis)
    }

    @Test
    fun inStrictModeWorkStartsOnlyWhileAProjectTimeRuns() {
        // Switches the stored options to STRICT before the service's first use.
        f.preferences.timrOptions = f.preferences.timrOptions!!.apply { recordingMode = RecordingMode.STRICT }
        val task = Task().apply { taskId = "task-1"; name = "Build"; breadCrumbs = "Build"; isBookable = true; f.taskDao.create(this) }

        // In strict mode, with no project time running, the working-time start fails with
        // StrictModeViolation.
        assertEquals(WorkingTimeStartError.StrictModeViolation, (start(f.attendance) as RecordResult.Error).error)

        // A project time from 07:00 is written directly through DatabaseManager, without
        // ProjectTimeService, so that a project time is running for the next start.
        f.databaseManager.createRecord(ProjectTime().apply { this.task = task; startTime = f.at(7) }, true)
        assertTrue(start(f.attendance) is RecordResult.Success)
    }
}
