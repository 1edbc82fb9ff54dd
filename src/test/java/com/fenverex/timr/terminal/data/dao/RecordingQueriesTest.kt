/*
 * Runs the DAO queries that recording depends on against the real schema built by DatabaseHelper.
 * These are the running working time, the running project time, the working times that need
 * syncing and the last ended reduced entry. Each test stores records with chosen end, deleted and
 * sync timestamps around one moment, now, and asserts which records a query returns. The
 * working-time type, and in one test a task, is stored first so the records' references resolve.
 */
package com.fenverex.timr.terminal.data.dao

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.util.Preferences
import java.util.Date
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The queries recording rests on, against the real schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordingQueriesTest {
    private lateinit var helper: DatabaseHelper
    private val type = WorkingTimeType().apply { workingTimeTypeId = "wtt-1"; name = "Office" }
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L
    /**
     * Read once for each test instance, so all of a test's timestamps share the same reference
     * point.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        val context = ApplicationProvider.getApplicationContext<Application>()
        helper = DatabaseHelper(context, Preferences(context))
        WorkingTimeTypeDao(helper.getDao(WorkingTimeType::class.java)).create(type)
    }

    /**
     * Every record starts five hours before now. A null end means the record is still running.
     */
    private fun workingTime(id: String, end: Date?, deleted: Boolean = false, lastModified: Date? = null, lastSyncTime: Date? = null) =
        WorkingTime().apply {
            recordId = id
            workingTimeType = type
            start = Date(now - 5 * hour)
            startTimeZone = "+01:00"
            this.end = end
            isDeleted = deleted
            this.lastModified = lastModified
            this.lastSyncTime = lastSyncTime
        }

    @Test
    fun runningWorkingTimeIsTheOneWithoutEndThatIsNotDeleted() {
        val dao = WorkingTimeDao(helper.getDao(WorkingTime::class.java))
        dao.create(workingTime("finished", Date(now - hour)))
        // A deleted record without an end must not count as running.
        dao.create(workingTime("deleted-running", null, deleted = true))
        dao.create(workingTime("running", null))

        assertEquals("running", dao.runningWorkingTime?.recordId)
    }

    @Test
    fun runningProjectTimeIsTheOneWithoutEndThatIsNotDeleted() {
        val task = Task().apply { taskId = "task-1"; name = "Project" }
        TaskDao(helper.getDao(Task::class.java)).create(task)
        val dao = ProjectTimeDao(helper.getDao(ProjectTime::class.java))
        // Both project times use the task stored above. Only "running" has no end.
        listOf("finished" to Date(now - hour), "running" to null).forEach { (id, end) ->
            dao.create(ProjectTime().apply {
                recordId = id
                this.task = task
                start = Date(now - 2 * hour)
                startTimeZone = "+01:00"
                this.end = end
            })
        }

        assertEquals("running", dao.runningProjectTime?.recordId)
        // The task's name is read from the stored task row, not from the object passed in.
        assertEquals("Project", dao.runningProjectTime?.task?.name)
    }

    @Test
    fun unsyncedQueryTakesChangedOrNeverSyncedUndeletedRecordsAndTheRunningOne() {
        val dao = WorkingTimeDao(helper.getDao(WorkingTime::class.java))
        // lastModified equals lastSyncTime here, so this record counts as synced and is left out.
        dao.create(workingTime("synced", Date(now - 4 * hour), lastModified = Date(now - 3 * hour), lastSyncTime = Date(now - 3 * hour)))
        // Modified one hour after its last sync, so it is pending.
        dao.create(workingTime("changed", Date(now - 4 * hour), lastModified = Date(now - 2 * hour), lastSyncTime = Date(now - 3 * hour)))
        dao.create(workingTime("never-synced", Date(now - 4 * hour), lastModified = Date(now - 3 * hour)))
        // Deleted records are left out even when they were changed and never synced.
        dao.create(workingTime("changed-deleted", Date(now - 4 * hour), deleted = true, lastModified = Date(now - 2 * hour)))
        // A running record is included even though it was synced after its last change.
        dao.create(workingTime("running", null, lastModified = Date(now - 4 * hour), lastSyncTime = Date(now - 4 * hour)))

        // The order of the expected list is part of the assertion.
        assertEquals(listOf("running", "never-synced", "changed"),
            dao.unsyncedNotDeletedAndRunningWorkingTimes.map { it.recordId })
    }

    @Test
    fun lastReducedEntryIsTheLatestThatHasEnded() {
        val dao = WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java))
        // "ends-later" ends one hour after now, so it has not ended and is skipped. Of the two
        // that have ended, "latest" (one hour ago) beats "older" (three hours ago).
        listOf("older" to now - 3 * hour, "latest" to now - hour, "ends-later" to now + hour).forEach { (id, end) ->
            dao.create(WorkingTimeReducedEntry(workingTime(id, Date(end))).apply {
                this.id = id
                startTimeZone = "+01:00"
                endTimeZone = "+01:00"
            })
        }

        assertEquals("latest", dao.getLastWorkingTimeReducedEntry()?.id)
    }
}
