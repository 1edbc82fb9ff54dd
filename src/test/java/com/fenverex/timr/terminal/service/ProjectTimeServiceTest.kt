/*
 * Checks ProjectTimeService's start, switch, pause and stop, and its location rules, against the
 * real database built by ServiceFixture. Each test gets a new fixture and two bookable tasks
 * stored through its task DAO. The start helper passes false, null or empty values for most
 * arguments and TimeValidationState.Valid, so only the task, the time and the geofence location
 * vary. Outcomes are checked through ProjectTimeDao rather than the returned objects alone.
 */
package com.fenverex.timr.terminal.service

import android.Manifest
import android.app.Application
import android.location.Location
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Task
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Project-time rules through ProjectTimeService on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectTimeServiceTest {
    /**
     * Declared first because Kotlin initializes properties in order, and the task fields below
     * already store their tasks through f.taskDao.
     */
    private val f = ServiceFixture()
    private val service = f.projectTimeService
    private val valid = TimeValidationState.Valid
    private val build = task("task-build", "Build")
    private val test = task("task-test", "Test")

    /**
     * Creates the task in the database as a side effect, so each task field is stored once when
     * the test instance is built.
     */
    private fun task(id: String, name: String) = Task().apply {
        taskId = id; this.name = name; breadCrumbs = name; isBookable = true
        f.taskDao.create(this)
    }

    private fun start(task: Task, at: Calendar = f.at(8), geofenceLocation: Location? = null) =
        service.startProjectTime(task, at, false, false, null, null, null, geofenceLocation, emptyMap(), emptyList(), valid)

    /**
     * The cast throws ClassCastException when the start returns an Error, which fails the test at
     * that point.
     */
    private fun started(task: Task) = (start(task) as RecordResult.Success).record

    /**
     * Reads the record again from the DAO, so assertions see what was persisted, such as the end
     * time, and not the in-memory object.
     */
    private fun stored(projectTime: ProjectTime) = f.projectTimeDao.queryForId(projectTime.recordId)

    @Test
    fun startOnATaskRecordsARunningProjectTime() {
        val projectTime = started(build)

        assertEquals(projectTime.recordId, f.projectTimeDao.runningProjectTime?.recordId)
        assertEquals("task-build", f.projectTimeDao.runningProjectTime?.task?.taskId)
    }

    @Test
    fun switchStopsTheRunningTaskAndStartsTheOtherAtTheSameTime() {
        val running = started(build)

        // Ends the Build time at 10:00 and starts Test at the same 10:00. The asserts check both
        // the stored end of the old record and the start of the new one.
        val switched = service.switchProjectTime(running, build, test, running.startTime, f.at(10), false, null, null, 0,
            null, false, f.at(23), null, null, false, false, emptyMap(), emptyMap(), emptyList(), valid) as RecordResult.Success

        assertEquals(f.at(10).timeInMillis, stored(running)?.endTime?.timeInMillis)
        assertEquals(f.at(10).timeInMillis, switched.record.startedRecording.startTime.timeInMillis)
        assertEquals("task-test", f.projectTimeDao.runningProjectTime?.task?.taskId)
    }

    @Test
    fun pauseThenStop() {
        val running = started(build)

        // Pauses at 10:00 and then stops at 11:00 without resuming, so the stop has to account for
        // the open pause.
        val paused = service.pauseProjectTime(running, build, running.startTime, f.at(10), false, false, 0, null,
            emptyMap(), emptyList(), valid) as RecordResult.Success
        assertNotNull(paused.record.pausedAtTime)

        val stopped = service.stopProjectTime(running, build, running.startTime, f.at(11), false, false, false, 0, null, null,
            null, null, false, f.at(23), null, emptyMap(), emptyList(), valid)
        assertTrue(stopped is RecordResult.Success)
        assertNull(f.projectTimeDao.runningProjectTime)
        assertEquals(f.at(11).timeInMillis, stored(running)?.endTime?.timeInMillis)
        // the paused hour became the break
        assertEquals(60, stored(running)?.breakTimeManual)
    }

    /**
     * A task limited to 100 m around 48.2, 16.37. One degree of latitude is about 111 km, so
     * 48.2003 is roughly 33 m away (inside) and 48.21 roughly 1.1 km away (outside).
     */
    @Test
    fun aLocationRestrictedTaskNeedsThePermissionAndAPositionInsideItsRadius() {
        val site = Task().apply {
            taskId = "task-site"; name = "Site"; breadCrumbs = "Site"; isBookable = true
            latitude = 48.2; longitude = 16.37; locationRestrictionRadius = 100
            f.taskDao.create(this)
        }
        fun position(latitude: Double) = Location("test").apply { this.latitude = latitude; longitude = 16.37; accuracy = 10f }

        // Before any permission is granted, even a position at the centre is rejected with
        // LocationPermissionDenied, so the permission is checked before the position.
        assertEquals(ProjectTimeStartError.LocationPermissionDenied, (start(site, geofenceLocation = position(48.2)) as RecordResult.Error).error)

        shadowOf(f.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission granted, a missing location counts as not inside the area.
        assertEquals(ProjectTimeStartError.TaskNotInGeofence, (start(site, geofenceLocation = null) as RecordResult.Error).error)
        assertEquals(ProjectTimeStartError.TaskNotInGeofence, (start(site, geofenceLocation = position(48.21)) as RecordResult.Error).error)
        assertTrue(start(site, geofenceLocation = position(48.2003)) is RecordResult.Success)
    }
}
