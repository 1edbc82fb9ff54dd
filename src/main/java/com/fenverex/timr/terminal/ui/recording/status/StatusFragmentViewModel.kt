/*
 * Turns the running working-time and project-time records, plus permission settings, into one
 * UIState for the status screen. The system minute tick and a local "UiUpdate" broadcast both call
 * updateRunningRecordings. That method reads the DAOs, maps the results onto the two sealed
 * states, and works out whether the both button is shown. The result is published through
 * LiveData. Receivers are registered at construction and removed in onCleared, and no state other
 * than the LiveData is kept between refreshes.
 */
package com.fenverex.timr.terminal.ui.recording.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenverex.timr.terminal.TimrApplication
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.RecordingMode
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.formatStartTime
import com.fenverex.timr.terminal.extensions.formattedDuration
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.ColorHelper
import java.time.LocalDate

class StatusFragmentViewModel(
    private val context: Context,
    private val localBroadcastManager: LocalBroadcastManager,
    private val colorHelper: ColorHelper,
    private val permissionService: PermissionService,
    private val workingTimeDao: WorkingTimeDao,
    private val projectTimeDao: ProjectTimeDao,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val taskDao: TaskDao,
) : ViewModel() {

    private val uiStateLiveDataInternal = MutableLiveData<UIState>()
    val uiStateLiveData: LiveData<UIState>
        get() = uiStateLiveDataInternal

    /**
     * ACTION_TIME_TICK arrives once a minute, so the formatted durations of running recordings
     * advance each minute.
     */
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_TIME_TICK) {
                updateRunningRecordings()
            }
        }
    }

    /**
     * Any sender of the local "UiUpdate" action gets an immediate refresh without waiting for the
     * next tick.
     */
    private val uiUpdateReceiver = object : UIUpdateReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateRunningRecordings()
        }
    }

    /**
     * Nothing is published here; uiStateLiveData stays empty until the first tick, the first
     * "UiUpdate" broadcast or a direct call to updateRunningRecordings.
     */
    init {
        ContextCompat.registerReceiver(context.applicationContext, timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK), ContextCompat.RECEIVER_EXPORTED)
        localBroadcastManager.registerReceiver(uiUpdateReceiver, IntentFilter("UiUpdate"))
    }

    /**
     * Both receivers are removed because the application context and the local broadcast manager
     * would otherwise keep this view model reachable.
     */
    override fun onCleared() {
        (context.applicationContext as TimrApplication).unregisterReceiver(timeTickReceiver)
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
    }

    /**
     * Rebuilds the whole UIState on every call and assigns LiveData.value, so it must run on the
     * main thread.
     */
    fun updateRunningRecordings() {
        val runningWorkingTime = workingTimeDao.runningWorkingTime
        val runningProjectTime = projectTimeDao.runningProjectTime
        val recordingMode = permissionService.recordingMode
        val nothingRunning = runningWorkingTime == null && runningProjectTime == null
        // The first matching case wins: hidden working time beats everything, and in STRICT mode
        // with nothing running the working-time side is Unavailable(true).
        val workingTimeRecordingState = when {
            !permissionService.showWorkingTime -> WorkingTimeRecordingState.Unavailable(false)
            nothingRunning && recordingMode == RecordingMode.STRICT -> WorkingTimeRecordingState.Unavailable(true)
            runningWorkingTime == null -> WorkingTimeRecordingState.Stopped
            // A break-category entry is shown as Paused before pausedAtTime is checked, and it
            // never sets shouldStopBoth, even while project time runs.
            runningWorkingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME -> WorkingTimeRecordingState.Paused(
                runningWorkingTime.workingTimeType,
                runningWorkingTime.formattedDuration.orEmpty(),
                runningWorkingTime.formatStartTime(context),
                false
            )
            // Example: COMBINED mode with working and project time both running gives
            // shouldStopBoth true, while CLASSIC mode gives false whatever is running.
            runningWorkingTime.pausedAtTime != null -> WorkingTimeRecordingState.Paused(
                runningWorkingTime.workingTimeType,
                runningWorkingTime.formattedDuration.orEmpty(),
                runningWorkingTime.formatStartTime(context),
                runningProjectTime != null && (recordingMode == RecordingMode.COMBINED || recordingMode == RecordingMode.STRICT)
            )
            else -> WorkingTimeRecordingState.Running(
                runningWorkingTime.workingTimeType,
                runningWorkingTime.formattedDuration.orEmpty(),
                runningWorkingTime.formatStartTime(context),
                runningProjectTime != null && (recordingMode == RecordingMode.COMBINED || recordingMode == RecordingMode.STRICT)
            )
        }
        val projectTimeRecordingState = when {
            !permissionService.showProjectTime -> ProjectTimeRecordingState.Unavailable
            // Example: STRICT mode with nothing running gives Unavailable(true) for working time
            // but Stopped(true) here.
            runningProjectTime == null -> ProjectTimeRecordingState.Stopped(runningWorkingTime == null && (recordingMode == RecordingMode.COMBINED || recordingMode == RecordingMode.STRICT))
            runningProjectTime.pausedAtTime != null -> ProjectTimeRecordingState.Paused(
                runningProjectTime.task.name ?: "",
                runningProjectTime.task.path ?: "",
                runningProjectTime.formattedDuration.orEmpty(),
                runningProjectTime.formatStartTime(context),
                colorHelper.getColorForBillable(runningProjectTime.isBillable),
            )
            else -> ProjectTimeRecordingState.Running(
                runningProjectTime.task.name ?: "",
                runningProjectTime.task.path ?: "",
                runningProjectTime.formattedDuration.orEmpty(),
                runningProjectTime.formatStartTime(context),
                colorHelper.getColorForBillable(runningProjectTime.isBillable),
            )
        }

        // If exactly one of the two is running, the both button is hidden.
        val noneOrBothRunning = (runningWorkingTime != null && runningProjectTime != null) || (runningWorkingTime == null && runningProjectTime == null)
        // Requires tasks for today and at least one working-time type usable for recording.
        val isTaskListNotEmpty = !taskDao.isTaskListEmpty(LocalDate.now()) && workingTimeTypeDao.getForWorkingTimeRecording().isNotEmpty()
        val isWorkingTimeNotOnBreak = runningWorkingTime == null || runningWorkingTime.workingTimeType.category != WorkingTimeTypeCategory.BREAK_TIME


        // Visible only in CLASSIC mode; for example, a running break keeps it GONE through
        // isWorkingTimeNotOnBreak.
        val bothButtonVisibility = if (noneOrBothRunning && permissionService.recordWorkingTimeAllowed && permissionService.recordProjectTimeAllowed && isTaskListNotEmpty && recordingMode == RecordingMode.CLASSIC && isWorkingTimeNotOnBreak) View.VISIBLE else View.GONE

        // A single assignment per call, so observers see all three parts change together.
        uiStateLiveDataInternal.value = UIState(workingTimeRecordingState, projectTimeRecordingState, bothButtonVisibility)
    }
}
