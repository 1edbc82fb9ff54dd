/*
 * Backs a screen for editing one working time request, holding it in memory and exposing screen
 * state and a vacation amount through LiveData. initViewModel must run first, since every other
 * method reads the held request. calculateVacationAmount debounces repeated calls and only
 * computes for vacation-category types. updateWorkingTimeRequest validates the input
 * synchronously, then builds a new request from the held one and sends it to the offline API on an
 * IO coroutine, publishing either success or the backend error.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.service.VacationService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeRequestEditViewModel::class.java)

class WorkingTimeRequestEditViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val colorHelper : ColorHelper,
    private val workingTimeService: WorkingTimeService,
    private val analyticsService: AnalyticsService,
    private val vacationService: VacationService
) : ViewModel() {

    // Viewing is set by initViewModel, Loading while an update runs, and SuccessUpdateRequest
    // carries the request returned by the API rather than the one that was sent.
    sealed class ViewState {
        object Loading : ViewState()
        data class Viewing(val workingTimeRequest: WorkingTimeRequest) : ViewState()
        data class SuccessUpdateRequest(val workingTimeRequest: WorkingTimeRequest) : ViewState()
        sealed class Error : ViewState() {
            /**
             * errorCode is the nonzero value returned by the working time service's validation.
             */
            class ValidationError(val errorCode : Int) : ViewState.Error()
            class BackendError(val error : com.fenverex.timr.api.BackendError) : ViewState.Error()
        }
    }

    // Set only by initViewModel; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var workingTimeRequest: WorkingTimeRequest

    private val viewStateInternal = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateInternal

    /**
     * holds the current vacation-amount so ui can display it.
     */
    private val calculateVacationAmountStateInternal = MutableLiveData<VacationService.CalculateVacationState?>()
    val calculateVacationAmountState: LiveData<VacationService.CalculateVacationState?> = calculateVacationAmountStateInternal

    // Keeps the pending calculation so that a newer call can cancel it.
    private var calculateVacationParentJob: Job? = null

    fun getWorkingTimeRequest(): WorkingTimeRequest {
        return workingTimeRequest
    }

    fun getColorForWorkingTimeType() : Int {
        return colorHelper.getColorForWorkingTimeType(getWorkingTimeRequest().workingTimeType)
    }

    /**
     * Calculates the vacation for this request with the given start and end-date and half-days.
     */
    fun calculateVacationAmount(startTime: LocalDate, endTime: LocalDate, startHalfDay: Boolean, endHalfDay: Boolean) {
        // For non-vacation types the state is cleared to null instead of computed.
        if (getWorkingTimeRequest().workingTimeType.category != WorkingTimeTypeCategory.VACATION) {
            calculateVacationAmountStateInternal.value = null
        } else {
            calculateVacationAmountStateInternal.value = VacationService.CalculateVacationState.Loading

            // Cancelling the previous job during its delay debounces input: for calls at 0 ms and
            // 100 ms, the first is cancelled and only the second computes, at about 400 ms.
            calculateVacationParentJob?.cancel()
            calculateVacationParentJob = viewModelScope.launch {
                // delay a bit so that a following call can cancel this job
                // before the calculation starts.
                delay(300L)

                // The id is passed along with the dates, presumably so the service can account for
                // this request itself.
                val id = getWorkingTimeRequest().workingTimeRequestId
                calculateVacationAmountStateInternal.postValue(
                    vacationService.calculateVacationAmount(
                        startTime,
                        endTime,
                        startHalfDay,
                        endHalfDay,
                        id)
                )
            }
        }
    }

    fun initViewModel(workingTimeRequestInit : WorkingTimeRequest){
        workingTimeRequest = workingTimeRequestInit
        // Each call replaces the held request and resets the screen to Viewing.
        viewStateInternal.value = ViewState.Viewing(getWorkingTimeRequest())
    }

    fun updateWorkingTimeRequest(start : LocalDate,
                                 end : LocalDate,
                                 description: String,
                                 startHalfDay: Boolean,
                                 endHalfDay: Boolean,
                                 eventSource: String?) {

        // Loading is set before validation, so a failed validation replaces it immediately and
        // synchronously with ValidationError.
        viewStateInternal.value = ViewState.Loading
        val validationState = workingTimeService.validateUpdateWorkingTimeRequest(description, start, end)

        // Zero means valid; any other value is forwarded unchanged as the error code.
        if (validationState == 0) {
            // Id, type, status and status comment are copied from the held request, and the dates
            // are stored as ISO yyyy-MM-dd strings from LocalDate.toString.
            val updatedRequest = WorkingTimeRequest(
                workingTimeRequestId = getWorkingTimeRequest().workingTimeRequestId,
                workingTimeTypeId = getWorkingTimeRequest().workingTimeTypeId,
                workingTimeType = getWorkingTimeRequest().workingTimeType,
                description = description,
                start = start.toString(),
                end = end.toString(),
                startHalfDay = startHalfDay,
                endHalfDay = endHalfDay,
                status = getWorkingTimeRequest().status,
                statusComment = getWorkingTimeRequest().statusComment,
                null
            )

            // The coroutine runs on Dispatchers.IO, so results are published with postValue rather
            // than by setting value.
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = timrOfflineAPI.updateWorkingTimeRequest(updatedRequest)) {
                    is Result.Success -> viewStateInternal.postValue(ViewState.SuccessUpdateRequest(result.response))
                    is Result.Error -> {
                        val error = result.error
                        logger.warn("Failed to update working time request with error: {}", error)
                        // JSON parsing failures are also reported to analytics before the error
                        // state is posted.
                        if (error is BackendError.JsonException) {
                            analyticsService.logJsonException(
                                error,
                                AnalyticsService.JsonExceptionContext.UI,
                                AnalyticsService.JsonExceptionEventSource.UPDATE_WORKING_TIME_REQUEST
                            )
                        }
                        viewStateInternal.postValue(ViewState.Error.BackendError(error))
                    }
                }
                // Logged once per attempt after the API call returns, whether it succeeded or
                // failed.
                analyticsService.logEventAndSource("wt_request_updated", eventSource)
            }
        } else {
            viewStateInternal.value = ViewState.Error.ValidationError(validationState)
        }
    }

}
