/*
 * Checks that WorkingAndProjectTimeService starts and stops a working time and a project time
 * together. start always begins at 08:00 on the stored Build task with the given working-time
 * type. stop reads both running records from the DAOs and ends them at the given time, with 23:00
 * passed in the second time slot. The tests assert that a start error leaves no project time and
 * that a successful stop leaves neither record running.
 */
package com.fenverex.timr.terminal.service

import android.app.Application
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Working and project time started and stopped together through WorkingAndProjectTimeService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkingAndProjectTimeServiceTest {
    private val f = ServiceFixture()
    private val service = f.workingAndProjectTimeService
    private val valid = TimeValidationState.Valid
    /**
     * Stored in the task DAO as the field is initialized, after f, so the combined service can
     * find the task.
     */
    private val build = Task().apply { taskId = "task-build"; name = "Build"; breadCrumbs = "Build"; isBookable = true; f.taskDao.create(this) }

    private fun start(type: WorkingTimeType?) = service.startWorkingAndProjectTime(f.at(8), false, null, null, valid, type, null,
        emptyMap(), emptyList(), build, null, false, null, emptyMap(), emptyList())

    /**
     * The !! fails if either record is not running, so call this only after a successful start.
     */
    private fun stop(at: Calendar): RecordResult<*, WorkingAndProjectTimeStopError> {
        val workingTime = f.workingTimeDao.runningWorkingTime!!
        val projectTime = f.projectTimeDao.runningProjectTime!!
        return service.stopWorkingAndProjectTime(at, f.at(23), null, null, valid, workingTime, f.attendance, workingTime.startTime,
            false, false, null, 0, false, emptyMap(), emptyList(), projectTime, build, projectTime.startTime, false, false, false, 0,
            null, false, null, null, emptyMap(), emptyList())
    }

    @Test
    fun startsBothAtTheSameTimeOrNeither() {
        // A null working-time type makes the combined start fail with the working-time error
        // wrapped inside WorkingAndProjectTimeStartError.
        val error = (start(null) as RecordResult.Error).error
        assertTrue((error as WorkingAndProjectTimeStartError.WorkingTimeStartError).workingTimeStartError is WorkingTimeStartError.NoWorkingTimeTypeAvailable)
        assertNull(f.projectTimeDao.runningProjectTime)

        val (workingTime, projectTime) = (start(f.attendance) as RecordResult.Success).record
        // Both halves carry the same start time in milliseconds.
        assertEquals(workingTime.startTime.timeInMillis, projectTime.startTime.timeInMillis)
        assertEquals(workingTime.recordId, f.workingTimeDao.runningWorkingTime?.recordId)
        assertEquals(projectTime.recordId, f.projectTimeDao.runningProjectTime?.recordId)
    }

    @Test
    fun stopsBothAtTheSameTimeOrNeither() {
        start(f.attendance)

        // 07:00 is before the 08:00 start, so the working-time half rejects the stop and the error
        // comes back wrapped.
        val error = (stop(f.at(7)) as RecordResult.Error).error
        assertEquals(WorkingTimeStopError.EndTimeBeforeStartTime, (error as WorkingAndProjectTimeStopError.WorkingTimeStopError).workingTimeStopError)

        // A stop at 12:00 ends both records, leaving neither DAO with a running record.
        assertTrue(stop(f.at(12)) is RecordResult.Success)
        assertNull(f.workingTimeDao.runningWorkingTime)
        assertNull(f.projectTimeDao.runningProjectTime)
    }
}
