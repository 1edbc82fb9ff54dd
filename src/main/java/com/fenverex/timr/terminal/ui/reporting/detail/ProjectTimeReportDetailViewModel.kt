/*
 * Backs a project-time report detail screen. It deletes a project time through the offline API and
 * reports the outcome as LiveData. It also answers synchronous lookups from local DAOs and the
 * permission service. Each deleteProjectTime call publishes Loading, then either Error carrying
 * the backend error or Success. The lookup methods keep no state and run on the caller's thread.
 */
package com.fenverex.timr.terminal.ui.reporting.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.DeleteRecordRequest
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.AnalyticsService
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(ProjectTimeReportDetailViewModel::class.java)

class ProjectTimeReportDetailViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val permissionService: PermissionService,
    private val projectTimeCustomFieldDefinitionsDao: ProjectTimeCustomFieldDefinitionsDao,
    private val taskDao: TaskDao
) : ViewModel() {

    // States published by a delete call; Error wraps the BackendError so the observer can react to
    // its kind.
    sealed class ViewState {
        object Loading : ViewState()
        object Success : ViewState()
        data class Error(val error: BackendError) : ViewState()
    }

    // Set only from the main dispatcher via value, so each update is immediate; outside code sees
    // it only through the read-only viewState.
    private val viewStateInternal: MutableLiveData<ViewState> = MutableLiveData()

    val viewState: LiveData<ViewState> = viewStateInternal

    fun deleteProjectTime(projectTimeId: String, eventSource: String?) {
        // Runs on Main because LiveData.value must be set on the main thread; the coroutine is
        // cancelled when the ViewModel's scope is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            viewStateInternal.value = ViewState.Loading

            val request = DeleteRecordRequest(projectTimeId)
            val result = timrOfflineAPI.deleteProjectTime(request)

            when (result) {
                is EmptyResult.Error -> {
                    val error = result.error

                    logger.warn("Failed to delete project time with error: {}", error)

                    // Only JSON failures are sent to analytics; every other error is just logged
                    // and shown.
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.DELETE_PROJECT_TIME
                        )
                    }

                    viewStateInternal.value = ViewState.Error(error)
                }

                is EmptyResult.Success -> {
                    // Success is published before the analytics call, and a null eventSource is
                    // passed on unchanged.
                    viewStateInternal.value = ViewState.Success

                    analyticsService.logRecordingEvent(
                        "recording_delete",
                        "ProjectTime",
                        eventSource
                    )
                }
            }
        }
    }

    fun getCustomFieldDefinitions(): List<ProjectTimeCustomFieldDefinition> {
        return projectTimeCustomFieldDefinitionsDao.getAll()
    }

    // Looks up the locally stored Task by the API task's id; returns null when none is stored.
    fun getDatabaseTask(task: com.fenverex.timr.api.model.Task): Task? {
        return taskDao.queryForId(task.taskId)
    }

    fun getEditProjectTimeAllowed() : Boolean {
        // Any setting other than NOT_ALLOWED permits editing.
        return permissionService.projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED
    }

    // Negates the DAO check, so true means no task can be booked on referenceDate.
    fun noBookableTasksAvailable(referenceDate: LocalDate): Boolean {
        return !taskDao.areBookableTasksAvailable(referenceDate)
    }
}
