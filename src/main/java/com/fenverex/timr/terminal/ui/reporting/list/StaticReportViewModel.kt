/*
 * Loads records for one stored criteria from the offline API and publishes them, together with a
 * loading flag, as read-only LiveData. The criteria's subtype (working time, project time or drive
 * log) picks the filter call. It also picks the analytics source when a JSON error is reported.
 * initialize must be called before loadRecordedEntries. A failed load clears the loading flag,
 * logs the error and leaves the last published list unchanged.
 */
package com.fenverex.timr.terminal.ui.reporting.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.BaseCriteria
import com.fenverex.timr.api.model.DriveLogCriteria
import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.AnalyticsService.JsonExceptionContext
import com.fenverex.timr.terminal.util.AnalyticsService.JsonExceptionEventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(StaticReportViewModel::class.java)

class StaticReportViewModel(
    private val timrApi: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    // Mutable holders stay private; the getters below expose them only as LiveData.
    private val recordedEntriesInternal = MutableLiveData<List<Record>>()
    private val loadingInternal = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = loadingInternal

    val recordedEntries: LiveData<List<Record>>
        get() = recordedEntriesInternal

    // Reading this before initialize throws UninitializedPropertyAccessException.
    lateinit var criteria: BaseCriteria

    fun initialize(criteria: BaseCriteria) {
        this.criteria = criteria
    }

    fun loadRecordedEntries() {
        // Runs on the main dispatcher, so the direct .value assignments are allowed. The coroutine
        // is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            loadingInternal.value = true

            // Copying the criteria into c lets the when smart-cast the lateinit property; any
            // other subtype throws after loading has already been set to true.
            val response =
                when (val c = criteria) {
                    is WorkingTimeCriteria -> timrApi.filterWorkingTimes(c)
                    is ProjectTimeCriteria -> timrApi.filterProjectTimes(c)
                    is DriveLogCriteria -> timrApi.filterDriveLogs(c)
                    else -> throw IllegalArgumentException("criteria has to be of type WorkingTimeCriteria or ProjectTimeCriteria or DriveLogCriteria")
                }

            when (response) {
                is Result.Success -> {
                    // Loading is cleared before the list is set, so the fragment's loading
                    // observer runs first and the list observer then decides between the list and
                    // the empty view.
                    loadingInternal.value = false
                    recordedEntriesInternal.value = response.response
                }

                is Result.Error -> {
                    val errorResponse = response.error
                    loadingInternal.value = false

                    logger.warn("Failed to filter workingtime/projecttime/drivelog with error: {}", errorResponse)

                    // Only JSON errors are sent to analytics; all other backend errors are only
                    // logged.
                    if (errorResponse is BackendError.JsonException) {
                        // Uses the same subtype mapping as the request dispatch, so the reported
                        // source matches the filter call that failed.
                        val source =
                            when (criteria) {
                                is WorkingTimeCriteria -> JsonExceptionEventSource.FILTER_WORKING_TIMES
                                is ProjectTimeCriteria -> JsonExceptionEventSource.FILTER_PROJECT_TIMES
                                is DriveLogCriteria -> JsonExceptionEventSource.FILTER_DRIVE_LOGS
                                else -> throw IllegalArgumentException("criteria has to be of type WorkingTimeCriteria or ProjectTimeCriteria or DriveLogCriteria")
                            }

                        analyticsService.logJsonException(errorResponse, JsonExceptionContext.UI, source)
                    }
                }
            }
        }
    }
}
