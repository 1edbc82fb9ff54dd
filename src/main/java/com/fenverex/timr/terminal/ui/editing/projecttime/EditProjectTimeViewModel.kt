/*
 * Holds the edit state for one ProjectTime. initialize stores it and resolves its task.
 * saveProjectTime validates the form values and writes an updated copy through TimrOfflineAPI, and
 * the UI learns the outcome through viewState. The fragment observes selectedTask and
 * dateTimeChangeableValidationState. The latter starts as ALLOWED and is recomputed by
 * validateDateTimeChangeable after each edit. Validation runs on the caller's thread; only the API
 * update runs on the IO dispatcher and reports back with postValue.
 */
package com.fenverex.timr.terminal.ui.editing.projecttime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.CustomField
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper
import com.fenverex.timr.terminal.service.DateTimeChangeableResult
import com.fenverex.timr.terminal.service.ProjectTimeEditError
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.RecentNotes
import com.fenverex.timr.terminal.service.RecordingDateTimes
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimeHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(EditProjectTimeViewModel::class.java)

class EditProjectTimeViewModel(
    private val projectTimeService: ProjectTimeService,
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val projectTimeMapper: ProjectTimeMapper,
    private val timeValidationService: TimeValidationService,
    private val projectTimeCustomFieldDefinitionsDao: ProjectTimeCustomFieldDefinitionsDao,
    private val taskDao: TaskDao,
) : ViewModel() {
    // Loading is set just before the update starts. Success carries the ProjectTime returned by
    // the API, BackendError carries the API error, and ValidationError carries the error from
    // validateForEdit.
    sealed class ViewState {
        object Loading : ViewState()

        class Success(val updatedProjectTime: ProjectTime) : ViewState()
        data class BackendError(val error: com.fenverex.timr.api.BackendError) : ViewState()
        data class ValidationError(val validationError: ProjectTimeEditError) :
            ViewState() {}
    }

    // Null until initialize. saveProjectTime requires it, validateDateTimeChangeable passes nulls
    // through, and getOriginalDurationRounded falls back to 0.
    private var projectTime: ProjectTime? = null

    private val viewStateInternal = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateInternal

    private val selectedTaskInternal = MutableLiveData<Task>()
    val selectedTask: LiveData<Task> = selectedTaskInternal

    private val dateTimeChangeableValidationStateInternal =
        MutableLiveData(DateTimeChangeableResult.ALLOWED)
    val dateTimeChangeableValidationState: LiveData<DateTimeChangeableResult> =
        dateTimeChangeableValidationStateInternal


    // Reads the DAO on every call with no caching. The fragment calls it twice during setup, and
    // each save calls it again.
    fun getCustomFieldDefinitions(): List<ProjectTimeCustomFieldDefinition> =
        projectTimeCustomFieldDefinitionsDao.getAll()

    fun getRecentNotes(taskId: String): RecentNotes =
        projectTimeService.getRecentNotes(taskId)


    fun initialize(projectTime: ProjectTime) {
        logger.debug("initialize(projectTime=$projectTime)")
        this.projectTime = projectTime

        val apiTask = projectTime.task
        // Prefers the locally stored task. If the DAO has none, a Task is built from the API
        // task's id, name, breadcrumbs and description, and every other field keeps Task's
        // defaults.
        val task = taskDao.queryForId(apiTask.taskId) ?: Task().apply {
            taskId = apiTask.taskId
            name = apiTask.name
            breadCrumbs = apiTask.breadCrumbs
            description = apiTask.description
        }

        selectedTaskInternal.value = task
    }

    fun saveProjectTime(
        billable: Boolean,
        breakTimeTotal: Int,
        start: Calendar,
        end: Calendar,
        description: String,
        customFields: Map<Int, String>,
        dateChanged: Boolean,
        ignoreDurationWarning: Boolean,
        eventSource: String?,
    ) {

        logger.debug(
            "saveProjectTime(" +
                    "breakTimeTotal=$breakTimeTotal," +
                    "start=$start," +
                    "end=$end," +
                    "description=$description," +
                    "customFields=$customFields," +
                    "dateChanged=$dateChanged," +
                    "billable=$billable," +
                    "ignoreDurationWarning=$ignoreDurationWarning)"
        )

        // Both checks throw IllegalArgumentException rather than failing silently when initialize
        // was skipped.
        val projectTime =
            requireNotNull(projectTime) { "ProjectTime must not be null" }

        val selectedTask = requireNotNull(selectedTask.value) { "Selected Task must not be null" }

        // This is the task the project time was saved with. It is passed alongside the newly
        // selected task so the validation receives both.
        val selectedTaskId = projectTime.task.taskId
        val projectTimeEndTime = requireNotNull(projectTime.endTime) {
            "The project time being edited has no end time"
        }

        // The time validation state is taken once and reused for both the validation and the
        // analytics event.
        val timeValidationState = timeValidationService.checkTime()

        val validationError = projectTimeService.validateForEdit(
            selectedTask,
            start,
            end,
            selectedTaskId,
            projectTime.startTime,
            projectTimeEndTime,
            breakTimeTotal,
            projectTime.breakTimeTotal,
            description,
            ignoreDurationWarning,
            Calendar.getInstance(),
            customFields,
            getCustomFieldDefinitions(),
            timeValidationState
        )
        // A validation error ends the save before Loading is set, so nothing is sent to the API.
        if (validationError != null) {
            logger.info("Validation error: $validationError")
            viewStateInternal.value = ViewState.ValidationError(validationError)
            return
        }

        viewStateInternal.value = ViewState.Loading

        viewModelScope.launch(Dispatchers.IO) {

            // breakTimeManual keeps its stored value unless the break total changed. For example,
            // a stored total of 30 with 30 in the form keeps the old manual value, while 45 in the
            // form sets it to 45. The custom field list is rebuilt from the map and holds exactly
            // its entries.
            val updatedProjectTime = projectTime.copy(
                breakTimeManual = if (breakTimeTotal == projectTime.breakTimeTotal)
                    projectTime.breakTimeManual
                else breakTimeTotal,
                changed = dateChanged,
                start = start.time,
                startTimeZone = TimeHelper.getTimezoneString(start),
                end = end.time,
                endTimeZone = TimeHelper.getTimezoneString(end),
                description = description,
                customFields = customFields.map { CustomField(it.key, it.value) },
                task = projectTimeMapper.mapTask(selectedTask),
                billable = billable
            )

            // This block runs on the IO dispatcher, so results go out with postValue rather than
            // value.
            when (val updateResult = timrOfflineAPI.updateProjectTime(updatedProjectTime)) {
                is Result.Success -> {
                    logger.debug("ProjectTime updated (version=${updateResult.response.version}")
                    analyticsService.logRecordingEvent(
                        "recording_edit",
                        "ProjectTime",
                        eventSource,
                        timeValidationState
                    )
                    viewStateInternal.postValue(ViewState.Success(updateResult.response))
                }

                is Result.Error -> {
                    val err = updateResult.error
                    logger.warn("Failed to update project time with error: {}", err)
                    (err as? com.fenverex.timr.api.BackendError.JsonException)?.let {
                        analyticsService.logJsonException(
                            it,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.UPDATE_PROJECT_TIME
                        )
                    }
                    viewStateInternal.postValue(ViewState.BackendError(err))
                }
            }

        }
    }

    fun setSelectedTask(task: Task) {
        selectedTaskInternal.value = task
    }

    // Compares the stored times and break with the edited ones. Before initialize the stored
    // values are null.
    fun validateDateTimeChangeable(startTime: Calendar, endTime: Calendar, newBreakTime: Int) {
        val recordingDateTimes = RecordingDateTimes(
            projectTime?.startTime,
            projectTime?.endTime,
            startTime,
            endTime,
            projectTime?.breakTimeTotal,
            newBreakTime
        )
        val dateTimeChangeableValidationState =
            projectTimeService.validateProjectTimeDateTimeChangeable(
                recordingDateTimes,
                Calendar.getInstance()
            )

        // postValue delivers the new state on the main thread later, not immediately to the
        // calling listener.
        dateTimeChangeableValidationStateInternal.postValue(dateTimeChangeableValidationState)
    }

    // Returns 0 before initialize or when the stored rounded duration is null.
    fun getOriginalDurationRounded() = projectTime?.durationNetRounded ?: 0L
}
