/*
 * Drives a payroll preview screen through a LiveData state that moves from due-date selection to
 * loading to either the response bytes or a backend error. loadPayrollPDF publishes Loading, then
 * in viewModelScope requests the timesheet preview for timesheetPreviewDate and publishes the
 * outcome. resetPayrollPreview returns the screen to date selection.
 */
package com.fenverex.timr.terminal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.GetTimesheetPreviewRequest
import com.fenverex.timr.terminal.util.AnalyticsService
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.time.LocalDate

class PayrollPreviewViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * Screen states observed through payrollPreview; Success holds the whole response body in
     * memory.
     */
    sealed class PayrollPreviewState {
        object DueDateSelection : PayrollPreviewState()
        object Loading : PayrollPreviewState()
        data class Success(val payrollPreviewBytes: ByteArray) : PayrollPreviewState()
        data class Error(val backendError: BackendError) : PayrollPreviewState()
    }

    private val _payrollPreview = MutableLiveData<PayrollPreviewState>(PayrollPreviewState.DueDateSelection)
    val payrollPreview: LiveData<PayrollPreviewState> = _payrollPreview
    /**
     * Defaults to the day before today by the device clock; set it before calling loadPayrollPDF,
     * since the request sends it in ISO-8601 yyyy-MM-dd form.
     */
    var timesheetPreviewDate: LocalDate = LocalDate.now().minusDays(1)

    fun loadPayrollPDF() {
        // Set before launching so observers switch to Loading at once; overlapping calls each run
        // a request, and the last to finish sets the final state.
        _payrollPreview.value = PayrollPreviewState.Loading
        viewModelScope.launch {
            val payrollPreviewResponse = timrOfflineAPI.getTimesheetPreview(
                GetTimesheetPreviewRequest(timesheetPreviewDate.toString())
            )
            when (payrollPreviewResponse) {
                is Result.Success -> {
                    logger.info("successfully loaded payroll preview")
                    val body = payrollPreviewResponse.response.bytes()
                    _payrollPreview.value = PayrollPreviewState.Success(body)
                    analyticsService.logEvent("timeaccount_preview_generated")
                }
                is Result.Error -> {
                    val backendError = payrollPreviewResponse.error
                    logger.warn("Failed to get current payroll preview with error: {}", backendError)
                    // Only JSON errors are also reported to analytics; all other errors are just
                    // logged and shown.
                    if (backendError is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            backendError,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.GET_CURRENT_PAYROLL_PREVIEW
                        )
                    }
                    _payrollPreview.value = PayrollPreviewState.Error(backendError)
                }
            }
        }
    }

    fun resetPayrollPreview() {
        // Does not cancel a running load, whose result can still replace this state afterwards.
        _payrollPreview.value = PayrollPreviewState.DueDateSelection
    }

    private val logger = LoggerFactory.getLogger(PayrollPreviewViewModel::class.java)
}
