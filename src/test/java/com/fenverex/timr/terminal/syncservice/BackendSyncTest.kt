/*
 * Records a working time through the dashboard's own WorkingTimeService, then drives the sync
 * status screen the way a person would. The test waits until the backend lists that record with an
 * end and the screen shows the synchronized text. A new backend is started for each test instance
 * and stopped in @After. The test finishes only after SyncService.isSyncing turns false.
 */
package com.fenverex.timr.terminal.syncservice

import android.view.View
import android.widget.TextView
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.benApi
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.ui.status.SyncStatusFragment
import com.fenverex.timr.terminal.util.Preferences
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** A working time recorded on the connected terminal reaches the replacement backend when the user synchronizes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class BackendSyncTest {
    /**
     * Started when the instance is created; stopBackend stops it after each test.
     */
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Opens its own DatabaseHelper on the app context and takes the first type offered for
     * working-time recording; first() throws if there is none.
     */
    private fun recordingType() =
        WorkingTimeTypeDao(DatabaseHelper(app, Preferences(app)).getDao(WorkingTimeType::class.java)).getForWorkingTimeRecording().first()

    /** Info, then Synchronize on the sync status screen, as a person does it. */
    private fun synchronize(dashboard: DashboardActivity) {
        // The sync status fragment replaces the container asynchronously, so the test waits for it
        // before clicking Synchronize, whose button is on that screen.
        dashboard.findViewById<View>(R.id.imageInfoBtn).performClick()
        awaitMain { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is SyncStatusFragment }
        dashboard.findViewById<View>(R.id.btn_synchronize).performClick()
    }

    @Test
    fun startedAndStoppedWorkingTimeIsOnTheBackendAfterSynchronizing() {
        val dashboard = dashboardOfBen(backend)
        val type = recordingType()
        // Starts two hours in the past, so the stop at the current time comes after the start.
        val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -2) }
        // Uses the dashboard's service so the record goes into the same database the app
        // synchronizes.
        val service = dashboard.workingTimeService
        val running = (service.startWorkingTime(type, start, true, null, null, null, emptyList(), mutableMapOf(),
            TimeValidationState.Valid) as RecordResult.Success).record
        service.stopWorkingTime(running, type, start, Calendar.getInstance(), true, false, 0, null, null, null,
            Calendar.getInstance(), false, emptyMap(), emptyList(), TimeValidationState.Valid) as RecordResult.Success

        synchronize(dashboard)

        val api = benApi(backend)
        awaitMain {
            val stored = runBlocking { api.filterWorkingTimes(WorkingTimeCriteria()) }
            // Matches on the record id and also requires an end, so a copy that reached the
            // backend while still running does not satisfy the wait.
            stored is Result.Success && stored.response.any { it.recordId == running.recordId && it.end != null }
        }
        val status = dashboard.findViewById<TextView>(R.id.status)
        // The status text is compared with the string resource, so the wait follows the app's own
        // wording.
        awaitMain { status.text.toString() == app.getString(R.string.synchronization_layout_synchronized) }
        // SyncService.isSyncing is static: the next test's Synchronize only starts once this sync is over.
        awaitMain { !SyncService.isSyncing }
    }
}
