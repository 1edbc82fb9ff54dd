/*
 * Tests which records DatabaseManager leaves pending for sync, and how it deletes and updates
 * them. setUp builds one DatabaseHelper and hands DatabaseManager a DAO for each model, all over
 * the same database. It stores the working-time type "Office" so records can refer to it by id.
 * WorkManager is set up with an executor that never runs its tasks, so sync work enqueued by user
 * changes stays queued. The boolean passed to createRecord, updateRecord and deleteRecord marks a
 * change as made by the user (true) or not (false).
 */
package com.fenverex.timr.terminal.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.fenverex.timr.terminal.data.dao.CustomFieldDao
import com.fenverex.timr.terminal.data.dao.PositionDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.Position
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.util.Preferences
import java.util.Date
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which records DatabaseManager leaves pending for sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseManagerTest {
    private lateinit var manager: DatabaseManager
    private lateinit var workingTimeDao: WorkingTimeDao
    private lateinit var positionDao: PositionDao
    /**
     * The stored type. Records only carry its id, and test onlyUserChangesArePendingForSync checks
     * that the name "Office" is read back from this row.
     */
    private val type = WorkingTimeType().apply { workingTimeTypeId = "wtt-1"; name = "Office" }

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // user-initiated changes enqueue a sync with WorkManager; the work itself is not run here
        if (!WorkManager.isInitialized()) {
            // An executor that drops every runnable keeps enqueued sync work from running. The
            // isInitialized check is needed because WorkManager.initialize throws if it is called
            // a second time in the same process.
            WorkManager.initialize(context, Configuration.Builder().setExecutor { }.build())
        }
        val helper = DatabaseHelper(context, Preferences(context))
        workingTimeDao = WorkingTimeDao(helper.getDao(WorkingTime::class.java))
        val workingTimeTypeDao = WorkingTimeTypeDao(helper.getDao(WorkingTimeType::class.java))
        workingTimeTypeDao.create(type)
        positionDao = PositionDao(helper.getDao(Position::class.java))
        manager = DatabaseManager(context, helper, workingTimeTypeDao, workingTimeDao,
            CustomFieldDao(helper.getDao(CustomField::class.java)),
            WorkingTimeCustomFieldDefinitionsDao(helper.getDao(WorkTimeCustomFieldDefinition::class.java)),
            ProjectTimeCustomFieldDefinitionsDao(helper.getDao(ProjectTimeCustomFieldDefinition::class.java)),
            positionDao,
            WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java)),
            TaskDao(helper.getDao(Task::class.java)),
            ProjectTimeDao(helper.getDao(ProjectTime::class.java)),
            ProjectTimeReducedEntryDao(helper.getDao(ProjectTimeReducedEntry::class.java)))
    }

    /**
     * Each call returns a new finished record. Its start and end are 9_000_000 ms apart, which is
     * 2.5 hours, and its lastModified defaults to a fixed moment.
     */
    private fun finishedWorkingTime(lastModified: Date = Date(1_700_000_000_000L)) = WorkingTime().apply {
        workingTimeType = WorkingTimeType().apply { workingTimeTypeId = "wtt-1" }
        start = Date(1_699_990_000_000L)
        startTimeZone = "+01:00"
        end = Date(1_699_999_000_000L)
        endTimeZone = "+01:00"
        this.lastModified = lastModified
    }

    @Test
    fun onlyUserChangesArePendingForSync() {
        // A change not made by the user leaves nothing pending.
        manager.createRecord(finishedWorkingTime(), false)
        assertNull(manager.getRecordToSync())

        val created = finishedWorkingTime()
        manager.createRecord(created, true)
        assertEquals(created.recordId, manager.getRecordToSync()?.recordId)
        assertEquals(1L, manager.getRecordToSyncCount())
        // the stored type row replaced the bare one
        assertEquals("Office", (manager.getRecordById(created) as WorkingTime).workingTimeType.name)
    }

    @Test
    fun aUserChangeAfterALaterSyncTimeIsStillPending() {
        val record = finishedWorkingTime()
        manager.createRecord(record, false)
        // The sync time is set one minute in the future, so it lies after the record's
        // lastModified.
        record.lastSyncTime = Date(System.currentTimeMillis() + 60_000)

        // The user update must give the stored record a lastModified later than that sync time,
        // which puts it back in the queue.
        manager.updateRecord(record, true)

        val stored = manager.getRecordById(record)!!
        assertTrue(stored.lastModified.after(stored.lastSyncTime))
        assertEquals(record.recordId, manager.getRecordToSync()?.recordId)
    }

    @Test
    fun editingAFinishedRecordKeepsThePositionsOfTheRunningOne() {
        // A running record (its end is null) that owns a start position.
        manager.createRecord(finishedWorkingTime().apply { end = null; startPosition = Position() }, false)
        val finished = finishedWorkingTime()
        manager.createRecord(finished, false)

        finished.startPosition = Position()
        // Editing the finished record with its own new position must not remove the running
        // record's position. Two positions remain, one from each record.
        manager.updateRecord(finished, true)

        assertEquals(2L, positionDao.countOf())
    }

    @Test
    fun userDeleteOnlyMarksTheRecordWhileOtherDeletesRemoveIt() {
        val kept = finishedWorkingTime()
        manager.createRecord(kept, false)
        // A user delete keeps the row, marks it deleted and leaves it pending, so the deletion can
        // be sent.
        manager.deleteRecord(kept, true)
        assertTrue(manager.getRecordById(kept)!!.isDeleted)
        assertEquals(kept.recordId, manager.getRecordToSync()?.recordId)

        val removed = finishedWorkingTime()
        manager.createRecord(removed, false)
        // A delete not made by the user removes the row entirely.
        manager.deleteRecord(removed, false)
        assertNull(manager.getRecordById(removed))
    }
}
