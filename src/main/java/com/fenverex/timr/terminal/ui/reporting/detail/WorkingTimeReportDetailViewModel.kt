/*
 * Backs a working-time report detail screen. It deletes a working time through the offline API and
 * reports the outcome as LiveData. It also resolves working time types, their categories, custom
 * field definitions and edit permission from local sources. A delete call publishes Loading, then
 * either Error with the backend error or Success. The lookup methods keep no state and run on the
 * caller's thread.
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
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.mapper.WorkingTimeTypeMapper
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.AnalyticsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeReportDetailViewModel::class.java)

class WorkingTimeReportDetailViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val permissionService: PermissionService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val workingTimeCustomFieldDefinitionsDao: WorkingTimeCustomFieldDefinitionsDao,
    private val workingTimeTypeMapper: WorkingTimeTypeMapper
) : ViewModel() {

    // States published by a delete call; Error keeps the BackendError so the screen can tell
    // failure kinds apart.
    sealed class ViewState {
        object Loading : ViewState()
        object Success : ViewState()
        data class Error(val error: BackendError) : ViewState()
    }

    // Set only on the main dispatcher through value; observers read it through the read-only
    // viewState.
    private val viewStateInternal: MutableLiveData<ViewState> = MutableLiveData()

    val viewState: LiveData<ViewState> = viewStateInternal

    fun deleteWorkingTime(workingTimeId: String, eventSource: String?) {
        // Launched on Main because LiveData.value must be set on the main thread; the coroutine
        // ends with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            viewStateInternal.value = ViewState.Loading

            val request = DeleteRecordRequest(workingTimeId)
            val result = timrOfflineAPI.deleteWorkingTime(request)

            when (result) {
                is EmptyResult.Error -> {
                    val error = result.error

                    logger.warn("Failed to delete working time with error: {}", error)

                    // Only JSON failures go to analytics, tagged as a UI delete of a working time;
                    // other errors are only logged and shown.
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.DELETE_WORKING_TIME
                        )
                    }

                    viewStateInternal.value = ViewState.Error(error)
                }

                is EmptyResult.Success -> {
                    // Success is published first, then the deletion is recorded for analytics with
                    // the possibly null eventSource.
                    viewStateInternal.value = ViewState.Success

                    analyticsService.logRecordingEvent(
                        "recording_delete",
                        "WorkingTime",
                        eventSource
                    )
                }
            }
        }
    }

    // Reads the type from the local database by id; returns null when no row matches.
    fun getWorkingTimeTypById(workingTimeTypeId: String): WorkingTimeType? {
        return workingTimeTypeDao.queryForId(workingTimeTypeId)
    }

    // Maps the API working time type with the mapper and keeps only the category of the result.
    fun getWorkingTimeTypeCategory(workingTime: WorkingTime): WorkingTimeTypeCategory {
        return workingTimeTypeMapper.map(workingTime.workingTimeType).category
    }

    fun getCustomFieldDefinitions(): List<WorkTimeCustomFieldDefinition> {
        return workingTimeCustomFieldDefinitionsDao.getAll()
    }

    fun getEditWorkingTimeAllowed(): Boolean {
        // Editing is allowed for every setting except NOT_ALLOWED.
        return permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED
    }
}
