/*
 * Runs the task detail screen's start and switch actions for project time recording. The screen
 * first hands over its TaskDetail through init. Each action then reads the task and the time
 * validation state, calls ProjectTimeService, and posts the RecordResult to its own LiveData.
 * Analytics is logged only when the result is a success. resetViewModel clears both streams.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.fragment.ProjectTimeRunningFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeStartFragment
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.ReducedRecordsService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimeHelper
import java.util.Calendar
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(TaskDetailViewModel::class.java)

class TaskDetailViewModel(
    private val projectTimeService: ProjectTimeService,
    private val analyticsService: AnalyticsService,
    private val reducedRecordsService: ReducedRecordsService,
    private val timeValidationService: TimeValidationService,
    private val projectTimeDao: ProjectTimeDao
) : ViewModel() {

    // Assigned only by init, so calling either recording action before init throws
    // UninitializedPropertyAccessException.
    private lateinit var taskDetail: TaskDetail

    fun init(taskDetail: TaskDetail) {
        this.taskDetail = taskDetail
    }

    /**
     * Project time start event
     */
    private val viewStateProjectTimeStartInternal = MutableLiveData<RecordResult<*, *>?>()
    // The public property is the same LiveData instance as the private one, so a value set through
    // either name reaches the same observers.
    val viewStateProjectTimeStart: MutableLiveData<RecordResult<*, *>?> = viewStateProjectTimeStartInternal

    /**
     * Project time switch event
     */
    private val viewStateProjectTimeSwitchInternal = MutableLiveData<RecordResult<*, *>?>()
    val viewStateProjectTimeSwitch: MutableLiveData<RecordResult<*, *>?> = viewStateProjectTimeSwitchInternal

    // Stopped means the DAO holds no running project time; this reads the DAO directly, not
    // ProjectTimeService.
    fun isRecordingStopped(): Boolean {
        return projectTimeDao.runningProjectTime == null
    }

    // LiveData replays its latest value to new observers, so clearing to null keeps an old result
    // from being handled twice; observers must accept null.
    fun resetViewModel() {
        viewStateProjectTimeStart.value = null
        viewStateProjectTimeSwitch.value = null
    }

    // Starts recording on the detail's task, passing the task's billable flag and the given
    // locations, and posts the success or error to viewStateProjectTimeStart.
    fun startRecording(location: Location?, secondaryLocation: Location?, locationProviderName: String?) {
        val task = taskDetail.task
        // A null task is logged as archived and the call returns without posting anything, so
        // observers receive no result.
        if (task == null) {
            logger.info("Start project time failed - task is archived")
            return
        }
        logger.info("Start project time action")

        val timeValidationState = timeValidationService.checkTime()
        // One Calendar serves as the record's start and, through timeInMillis, as the analytics
        // start, so both report the same instant.
        val startTime = Calendar.getInstance()

        val recordResult = projectTimeService.startProjectTime(
            task,
            startTime,
            false,
            task.isBillable,
            "",
            location,
            locationProviderName,
            secondaryLocation,
            mapOf(),
            projectTimeService.getCustomFieldDefinitions(),
            timeValidationState
        )

        when (recordResult) {
            is RecordResult.Error -> {
                logger.info("Start project time failed: error=${recordResult.error}")
                viewStateProjectTimeStart.value = recordResult
            }

            is RecordResult.Success -> {
                // Sent only on success, together with the previous project time's end from the
                // reduced records service.
                analyticsService.logRecordingStartEvent(
                    "ProjectTime",
                    ProjectTimeStartFragment::class.java.simpleName,
                    timeValidationState,
                    null,
                    startTime.timeInMillis,
                    reducedRecordsService.getLastProjectTimeEndTime()
                )
                viewStateProjectTimeStart.value = recordResult
            }
        }
    }

    // Ends the running project time now and starts one on this detail's task. It carries over the
    // running entry's billable flag, break time, description, changed flag and custom field
    // values.
    fun switchRecording(
        behaviourTypeIds: List<ProjectTimeValidationCategory>?,
        location: Location?,
        secondaryLocation: Location?,
        externalReference: String?,
        useBreakTimeWhenReceived: Boolean,
        autoCorrect: Boolean
    ) {

        // With no running project time the switch stops here, before the task is checked, and
        // posts nothing.
        val runningProjectTime: ProjectTime = projectTimeService.getRunningProjectTime()
            ?: run {
                logger.info("Cancel switch project time - no running project time")
                return
            }

        val task = taskDetail.task
        if (task == null) {
            logger.info("Start project time failed - task is archived")
            return
        }
        logger.info("Switch project time action - start")

        val timeValidationState = timeValidationService.checkTime()
        val endTime = Calendar.getInstance()
        // Falls back to endTime when the running entry has no start or autoCorrect is false. Only
        // with both does TimeHelper.autoCorrectDate choose the value.
        val newStartTime = runningProjectTime.startTime?.let {
            if (autoCorrect) TimeHelper.autoCorrectDate(it, endTime)
            else endTime
        } ?: endTime

        // Custom fields become a map keyed by field number; if two share a number, associate keeps
        // the later value.
        val recordResult = projectTimeService.switchProjectTime(
            runningProjectTime,
            runningProjectTime.task,
            task,
            runningProjectTime.startTime,
            newStartTime,
            runningProjectTime.isBillable,
            behaviourTypeIds,
            externalReference,
            runningProjectTime.breakTimeManual,
            runningProjectTime.description,
            useBreakTimeWhenReceived,
            endTime,
            location,
            secondaryLocation,
            runningProjectTime.isChanged,
            false,
            runningProjectTime.customFields.associate { it.fieldNumber to it.value },
            mapOf(),
            projectTimeService.getCustomFieldDefinitions(),
            timeValidationState
        )

        // Errors and successes both go to viewStateProjectTimeSwitch; only success is logged as
        // recording_switched.
        when (recordResult) {
            is RecordResult.Error -> {
                logger.info("Switching project time failed: error=${recordResult.error}")
                viewStateProjectTimeSwitch.value = recordResult
            }

            is RecordResult.Success -> {
                logger.info("Switching project time was successful")
                analyticsService.logRecordingEvent(
                    "recording_switched",
                    "ProjectTime",
                    ProjectTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    null
                )
                viewStateProjectTimeSwitch.value = recordResult
            }
        }
    }
}
