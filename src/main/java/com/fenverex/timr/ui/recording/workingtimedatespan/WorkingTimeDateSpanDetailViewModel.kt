/*
 * Holds one working time date span for a detail screen and publishes the screen's state as
 * LiveData. initViewModel must run first, because deletion and color lookup read the lateinit
 * span. Deletion sets Loading on the caller's thread and runs the offline API call on the IO
 * dispatcher. It then posts either SuccessDeleteDateSpan or a BackendError carrying the error.
 */
package com.fenverex.timr.ui.recording.workingtimedatespan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.DeleteWorkingTimeDateSpanParams
import com.fenverex.timr.api.model.WorkingTimeDateSpan
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeDateSpanDetailViewModel::class.java)

class WorkingTimeDateSpanDetailViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val colorHelper: ColorHelper,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    // This is set only by initViewModel, and reading it before that call throws
    // UninitializedPropertyAccessException.
    lateinit var workingTimeDateSpan: WorkingTimeDateSpan
        private set

    private val _viewState = MutableLiveData<ViewState>()

    val viewState: LiveData<ViewState> = _viewState

    sealed class ViewState {
        object Loading : ViewState()
        data class Viewing(val workingTimeDateSpan: WorkingTimeDateSpan) : ViewState()
        data class BackendError(val error: com.fenverex.timr.api.BackendError) : ViewState()
        object SuccessDeleteDateSpan : ViewState()
    }

    // Changes only the published state; the stored workingTimeDateSpan keeps the value given to
    // initViewModel.
    fun backToViewing(workingTimeDateSpan: WorkingTimeDateSpan) {
        _viewState.value = ViewState.Viewing(workingTimeDateSpan)
    }

    fun deleteWorkingTimeDateSpan() {
        // Assigning value directly requires the main thread, while the results below use postValue
        // because the coroutine runs on IO.
        _viewState.value = ViewState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val result = timrOfflineAPI.deleteWorkingTimeDateSpan(
                DeleteWorkingTimeDateSpanParams(workingTimeDateSpan.workingTimeDateSpanId)
            )
            when (result) {
                is EmptyResult.Success -> _viewState.postValue(
                    ViewState.SuccessDeleteDateSpan
                )
                is EmptyResult.Error -> {
                    val error = result.error
                    logger.warn("Failed to delete working time date span with error: {}", error)
                    // Only JSON errors get the extra analytics record; every error is still logged
                    // and posted.
                    if (error is com.fenverex.timr.api.BackendError.JsonException) {
                        analyticsService.logJsonException(error, AnalyticsService.JsonExceptionContext.UI, AnalyticsService.JsonExceptionEventSource.DELETE_WORKING_TIME_DATE_SPAN)
                    }
                    _viewState.postValue(ViewState.BackendError(error))
                }
            }
            // Logged after both outcomes, so a failed deletion also counts as this event.
            analyticsService.logEvent("wt_request_deleted")
        }
    }

    // The color depends on the span's workingTimeType and throws if initViewModel has not run.
    fun getColorForWorkingTimeType(): Int = colorHelper.getColorForWorkingTimeType(workingTimeDateSpan.workingTimeType)

    fun initViewModel(
        workingTimeDateSpan: WorkingTimeDateSpan
    ) {
        this.workingTimeDateSpan = workingTimeDateSpan
        _viewState.value = ViewState.Viewing(workingTimeDateSpan)
    }
}
