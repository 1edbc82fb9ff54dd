/*
 * Drives the dashboard's record services for a seeded team member against a ReplacementBackend,
 * never calling sync itself, and polls the backend's API until the records show up there. The
 * first test starts a working time and a project time, waits for both to be running on the
 * backend, then stops one and deletes the other and waits for both running slots to empty. The
 * second test turns the device network off, records a finished working time and waits for the
 * unique SyncWorker work to finish with the record still held locally. It then turns the network
 * back on and waits for the backend to hold the record. Both tests end by waiting until
 * SyncService.isSyncing is false.
 */
package com.fenverex.timr.terminal.syncservice

import androidx.work.WorkManager
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.benApi
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.workingTimeDao
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import launcher.setDeviceNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** Records made on the dashboard reach the backend through WorkManager's SyncWorker, without Synchronize being pressed (offline ones when the network returns). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class SyncWorkerTest {
    /**
     * Started on construction, so each test instance gets its own backend; stopped after each
     * test.
     */
    private val backend = ReplacementBackend().apply { start(0) }

    /**
     * A getter, so each access evaluates benApi(backend) again.
     */
    private val api get() = benApi(backend)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun startedRecordsThenAStopAndADeletionReachTheBackendInTheBackground() {
        val dashboard = dashboardOfBen(backend)
        val database = DatabaseHelper(app, Preferences(app))
        // The first type offered for working time recording; both the start and the stop use it.
        val type = WorkingTimeTypeDao(database.getDao(WorkingTimeType::class.java)).getForWorkingTimeRecording().first()
        // The seeded task t-office; `!!` fails the test if it is missing.
        val task = TaskDao(database.getDao(Task::class.java)).queryForId("t-office")!!
        // Starts two hours back and stops at now, so the working time spans about two hours.
        val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -2) }
        val now = Calendar.getInstance()
        val valid = TimeValidationState.Valid

        // Returns the backend's running records, or null when the refresh call does not succeed,
        // so awaitMain keeps polling.
        fun running() = (runBlocking { api.refresh() } as? Result.Success)?.response

        // The cast to RecordResult.Success makes any other result fail the test.
        val workingTime = (dashboard.workingTimeService.startWorkingTime(type, start, true, null, null, null, emptyList(),
            mutableMapOf(), valid) as RecordResult.Success).record
        val projectTime = (dashboard.projectTimeService.startProjectTime(task, start, true, false, null, null, null, null,
            emptyMap(), emptyList(), valid) as RecordResult.Success).record
        // Both ids running on the backend shows that the starts were synced with no explicit sync
        // call.
        awaitMain { running()?.let { it.workingTime?.recordId == workingTime.recordId && it.projectTime?.recordId == projectTime.recordId } == true }

        // as the running screens do with the stored records: the working time stopped, the project time deleted (its menu)
        dashboard.workingTimeService.stopWorkingTime(WorkingTimeDao(database.getDao(WorkingTime::class.java)).runningWorkingTime!!, type, start, now, true, false, 0, null, null, null, now, false,
            emptyMap(), emptyList(), valid) as RecordResult.Success
        dashboard.projectTimeService.deleteProjectTime(ProjectTimeDao(database.getDao(ProjectTime::class.java)).runningProjectTime!!)

        // Both running slots empty means the stop and the delete both reached the backend.
        awaitMain { running()?.let { it.workingTime == null && it.projectTime == null } == true }
        val stored = (runBlocking { api.filterWorkingTimes(WorkingTimeCriteria()) } as Result.Success).response
        // Exactly one stored working time has this id, and it ends at now's millis.
        assertEquals(listOf(now.timeInMillis), stored.filter { it.recordId == workingTime.recordId }.map { it.end?.time })
        // The deleted project time leaves nothing on the backend.
        assertEquals(emptyList<Any>(), (runBlocking { api.filterProjectTimes(ProjectTimeCriteria()) } as Result.Success).response)
        // Waits for any sync still in progress to end before the backend is stopped.
        awaitMain { !SyncService.isSyncing }
    }

    @Test
    fun workingTimeRecordedOfflineReachesTheBackendWhenTheNetworkReturns() {
        val dashboard = dashboardOfBen(backend)
        val database = DatabaseHelper(app, Preferences(app))
        val type = WorkingTimeTypeDao(database.getDao(WorkingTimeType::class.java)).getForWorkingTimeRecording().first()
        val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        val now = Calendar.getInstance()
        val valid = TimeValidationState.Valid

        // With the network off, the syncs triggered by the start and the stop fail.
        setDeviceNetwork(app, online = false)
        val workingTime = (dashboard.workingTimeService.startWorkingTime(type, start, true, null, null, null, emptyList(),
            mutableMapOf(), valid) as RecordResult.Success).record
        dashboard.workingTimeService.stopWorkingTime(workingTime, type, start, now, true, false, 0, null, null, null, now, false,
            emptyMap(), emptyList(), valid) as RecordResult.Success
        // the syncs the records started have failed: the terminal still holds the working time
        awaitMain { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorker").get().let { works -> works.isNotEmpty() && works.all { it.state.isFinished } } }
        // The finished working time is the only unsynced record left locally.
        assertEquals(listOf(workingTime.recordId), workingTimeDao().unsyncedNotDeletedAndRunningWorkingTimes.map { it.recordId })

        // Turning the network back on has to bring a new sync by itself.
        setDeviceNetwork(app, online = true)
        // Requires an end on the backend's copy, so the stop has reached it too, not only the
        // start.
        awaitMain {
            (runBlocking { api.filterWorkingTimes(WorkingTimeCriteria()) } as? Result.Success)?.response?.any { it.recordId == workingTime.recordId && it.end != null } == true
        }
        awaitMain { !SyncService.isSyncing }
    }
}
