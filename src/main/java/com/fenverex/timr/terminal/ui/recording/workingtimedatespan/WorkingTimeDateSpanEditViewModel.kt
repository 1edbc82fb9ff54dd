/*
 * Edits one working time date span: initViewModel stores the span and shows it, and
 * updateWorkingTimeDateSpan validates the new values, then sends an updated copy to the offline
 * API on the IO dispatcher. Progress and outcome reach the screen only through viewState, moving
 * from Loading to a validation error, a backend error or success. initViewModel must run first,
 * because the other methods read the lateinit span.
 */
package com.fenverex.timr.terminal.ui.recording.workingtimedatespan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.WorkingTimeDateSpan
import com.fenverex.timr.service.WorkingTimeDateSpanEditError
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * Used only to warn when the backend update fails.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeDateSpanEditViewModel::class.java)

class WorkingTimeDateSpanEditViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val colorHelper: ColorHelper,
    private val workingTimeService: WorkingTimeService,
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    // The states the edit screen renders; SuccessUpdateDateSpan holds null when the API returns no
    // span in its response.
    sealed class ViewState {
        data class SuccessUpdateDateSpan(val workingTimeDateSpan: WorkingTimeDateSpan?) : ViewState()
        data class Viewing(val workingTimeDateSpan: WorkingTimeDateSpan) : ViewState()

        object Loading : ViewState()

        sealed class Error : ViewState() {
            class BackendError(val error: com.fenverex.timr.api.BackendError) : Error()
            class ValidationError(val error: WorkingTimeDateSpanEditError) : Error()
        }
    }

    private val viewStateInternal = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateInternal

    // Reading this before initViewModel throws UninitializedPropertyAccessException, so
    // getColorForWorkingTimeType and updateWorkingTimeDateSpan depend on initViewModel having run.
    lateinit var workingTimeDateSpan: WorkingTimeDateSpan
        private set

    /**
     * Gets the color for highlighting the current working time DateSpan.
     */
    fun getColorForWorkingTimeType(): Int {
        return colorHelper.getColorForWorkingTimeType(workingTimeDateSpan.workingTimeType)
    }

    /**
     * Initializes ViewModel from Fragment.
     *
     * @param workingTimeDateSpan WorkingTimeDateSpan to display
     */
    fun initViewModel(workingTimeDateSpan: WorkingTimeDateSpan) {
        this.workingTimeDateSpan = workingTimeDateSpan
        viewStateInternal.value = ViewState.Viewing(workingTimeDateSpan)
    }

    /**
     * Validates the entered values and updates the working time date span.
     *
     * @param start new start date
     * @param end new end date
     * @param description description entered in text field
     */
    fun updateWorkingTimeDateSpan(
        start: LocalDate,
        end: LocalDate,
        description: String,
        isStartHalfDay: Boolean,
        isEndHalfDay: Boolean
    ) {
        // Set with value rather than postValue, so this method must be called on the main thread;
        // the background result arrives later through postValue.
        viewStateInternal.value = ViewState.Loading
        // Validation runs synchronously and sees only the description and dates; the half-day
        // flags are sent without being checked.
        val error = workingTimeService.validateUpdateWorkingTimeDateSpan(description, start, end)

        if (error != null) {
            viewStateInternal.value = ViewState.Error.ValidationError(error)
        } else {
            // Keeps the id and working time type of the span from initViewModel and writes the
            // dates as ISO yyyy-MM-dd text; this local copy does not replace the stored property.
            val workingTimeDateSpan = WorkingTimeDateSpan(
                workingTimeDateSpan.workingTimeDateSpanId,
                workingTimeDateSpan.workingTimeType,
                description,
                start.toString(),
                end.toString(),
                isStartHalfDay,
                isEndHalfDay,
                null
            )

            viewModelScope.launch(Dispatchers.IO) {
                when (val result = timrOfflineAPI.updateWorkingTimeDateSpan(workingTimeDateSpan)) {
                    is Result.Success -> {
                        // The Optional response is unwrapped, so an empty response becomes
                        // SuccessUpdateDateSpan(null).
                        viewStateInternal.postValue(ViewState.SuccessUpdateDateSpan(result.response.orElse(null)))
                    }
                    is Result.Error -> {
                        val error = result.error
                        logger.warn("Failed to update working time date span with error: {}", error)
                        // Only JSON failures go to analytics; every other backend error is just
                        // logged and shown.
                        if (error is com.fenverex.timr.api.BackendError.JsonException) {
                            analyticsService.logJsonException(
                                error,
                                AnalyticsService.JsonExceptionContext.UI,
                                AnalyticsService.JsonExceptionEventSource.UPDATE_WORKING_TIME_DATE_SPAN
                            )
                        }
                        viewStateInternal.postValue(ViewState.Error.BackendError(error))
                    }
                }
                // Runs after both branches, so the event is logged for failed updates as well.
                analyticsService.logEvent("wt_request_updated")
            }
        }
    }
}
