/*
 * Shows one working time request and lets the user delete it or ask for its cancellation.
 * initViewModel stores the request and emits Viewing; the delete and cancel actions emit Loading,
 * call the offline API on the IO dispatcher and post success or a backend error to viewState. The
 * stored request is shared state that both actions read. requestCancellation rejects a comment
 * over 10000 characters before any call is made. Both actions log an analytics event with the
 * caller's source once the call finishes, whatever its outcome.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimerequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.DeleteWorkingTimeRequestParams
import com.fenverex.timr.api.model.SetWorkingTimeRequestStatus
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeRequestDetailViewModel::class.java)

class WorkingTimeRequestDetailViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val colorHelper: ColorHelper,
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    // The success states carry no data, so the screen has to close or refresh on its own after a
    // delete or cancellation.
    sealed class ViewState {
        object SuccessDeleteRequest : ViewState()
        object SuccessCancellationRequested : ViewState()

        data class Viewing(val workingTimeRequest: WorkingTimeRequest) : ViewState()

        object Loading : ViewState()

        sealed class Error : ViewState() {
            object ReasonTooLongError : Error()
            data class BackendError(val error: com.fenverex.timr.api.BackendError) : Error()
        }
    }

    private val viewStateInternal = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateInternal

    // Has a public setter, and both actions read it inside their coroutine, so the request stored
    // when the coroutine runs is the one sent to the API; reading it before initViewModel throws.
    lateinit var workingTimeRequest: WorkingTimeRequest

    /**
     * Gets the color for highlighting the current working time request.
     */
    fun getColorForWorkingTimeType(): Int {
        return colorHelper.getColorForWorkingTimeType(workingTimeRequest.workingTimeType)
    }

    /**
     * Initializes ViewModel from Fragment.
     *
     * @param workingTimeRequestInit WorkingTimeRequest to display
     */
    fun initViewModel(workingTimeRequestInit: WorkingTimeRequest) {
        workingTimeRequest = workingTimeRequestInit
        viewStateInternal.value = ViewState.Viewing(workingTimeRequest)
    }

    /**
     * Sets the view state back to viewing the given working time request.
     *
     * @param workingTimeRequest working time request to display
     */
    fun backToViewing(workingTimeRequest: WorkingTimeRequest) {
        // Changes only what the screen shows; the stored request that the actions use stays the
        // same.
        viewStateInternal.value = ViewState.Viewing(workingTimeRequest)
    }

    /**
     * Deletes a working time request item.
     */
    fun deleteWorkingTimeRequest(eventSource: String?) {
        // Set with value, so the call must come from the main thread; results from the IO
        // coroutine are posted back.
        viewStateInternal.value = ViewState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val params = DeleteWorkingTimeRequestParams(workingTimeRequest.workingTimeRequestId)

            // The result carries no body, so success is reported with the object state alone.
            when (val result = timrOfflineAPI.deleteWorkingTimeRequest(params)) {
                is EmptyResult.Success -> {
                    viewStateInternal.postValue(ViewState.SuccessDeleteRequest)
                }
                is EmptyResult.Error -> {
                    val error = result.error
                    logger.warn("Failed to delete working time request with error: {}", error)
                    // Only JSON failures are also reported to analytics, tagged with the delete
                    // source.
                    if (error is com.fenverex.timr.api.BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.DELETE_WORKING_TIME_REQUEST
                        )
                    }
                    viewStateInternal.postValue(ViewState.Error.BackendError(error))
                }
            }
            // Runs after success or failure; a null eventSource is passed through unchanged.
            analyticsService.logEventAndSource("wt_request_deleted", eventSource)
        }
    }

    /**
     * Requests cancellation of working time request with a new status.
     */
    fun requestCancellation(statusComment: String, eventSource: String?) {
        viewStateInternal.value = ViewState.Loading

        // A comment of 10000 characters is accepted, one of 10001 is not; the rejection replaces
        // Loading at once and makes no API call.
        if (statusComment.length > 10000) {
            viewStateInternal.value = ViewState.Error.ReasonTooLongError
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // The status is always CANCELLATION_REQUESTED, and the user's comment is sent as
                // the reason.
                val setWorkingTimeRequestStatus = SetWorkingTimeRequestStatus(
                    workingTimeRequest.workingTimeRequestId,
                    WorkingTimeRequestStatus.CANCELLATION_REQUESTED,
                    statusComment
                )

                when (val result = timrOfflineAPI.setWorkingTimeRequestStatus(setWorkingTimeRequestStatus)) {
                    is EmptyResult.Success -> {
                        viewStateInternal.postValue(ViewState.SuccessCancellationRequested)
                    }
                    is EmptyResult.Error -> {
                        val error = result.error
                        logger.warn("Failed to set working time request status to CANCELLATION_REQUESTED: {}", error)
                        // Same JSON reporting as in delete, but tagged with the status-change
                        // source.
                        if (error is com.fenverex.timr.api.BackendError.JsonException) {
                            analyticsService.logJsonException(
                                error,
                                AnalyticsService.JsonExceptionContext.UI,
                                AnalyticsService.JsonExceptionEventSource.SET_WORKING_TIME_REQUEST_STATUS
                            )
                        }
                        viewStateInternal.postValue(ViewState.Error.BackendError(error))
                    }
                }
                // Logged whatever the result, so failed cancellation requests are counted too.
                analyticsService.logEventAndSource("wt_request_cancel", eventSource)
            }
        }
    }
}
