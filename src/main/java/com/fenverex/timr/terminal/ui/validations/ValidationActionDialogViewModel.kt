/*
 * Drives a dialog that lets the user move one recording validation to another status.
 * setInitialState must run first: it stores the validation, splits its allowed target statuses
 * into one primary action and a list of overflow menu actions, and publishes them as a Viewing
 * state. setRecordingValidationStatus then publishes Loading, sends the request on the IO
 * dispatcher, and posts either Success with the returned validation or Error with the backend
 * error. The view observes every step through the single viewStateLiveData.
 */
package com.fenverex.timr.terminal.ui.validations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.api.model.SetRecordingValidationStatusRequest
import com.fenverex.timr.terminal.data.RecordingValidationStatusAction
import com.fenverex.timr.terminal.data.asRecordingValidationStatusAction
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(ValidationActionDialogViewModel::class.java)

class ValidationActionDialogViewModel(
    private val permissionService: PermissionService,
    val timrOfflineAPI: TimrOfflineAPI,
    private val preferences: Preferences,
    val analyticsService: AnalyticsService,
) : ViewModel() {

    // Assigned only by setInitialState. Because it is lateinit, the success branch of
    // setRecordingValidationStatus throws if it reads messageCode before that call.
    lateinit var recordingValidationResult: RecordingValidationResult
        private set

    private val viewStateLiveDataInternal = MutableLiveData<ViewState>()
    val viewStateLiveData: LiveData<ViewState> = viewStateLiveDataInternal

    fun setInitialState(recordingValidationResult: RecordingValidationResult) {
        this.recordingValidationResult = recordingValidationResult

        val validationId = recordingValidationResult.validationId
        val currentStatus = recordingValidationResult.status
        val statusList = recordingValidationResult.allowedTargetStatuses

        // If the id, the current status or the target list is missing, the view state has no
        // primary action and no overflow actions, so the dialog offers nothing to do.
        if (validationId == null || statusList.isNullOrEmpty() || currentStatus == null) {
            // RecordingValidationResult has no valid action
            viewStateLiveDataInternal.value = ViewState.Viewing(null, emptyList())
        } else {
            // For example, a validation that is neither closed nor acknowledged and whose targets
            // include ACKNOWLEDGED gets ACKNOWLEDGE as its primary action. A closed validation, or
            // one already acknowledged, gets no primary button even when ACKNOWLEDGED is listed.
            val primaryButtonAction = when {
                currentStatus == RecordingValidationStatus.CLOSED -> null
                currentStatus != RecordingValidationStatus.ACKNOWLEDGED
                        && statusList.contains(RecordingValidationStatus.ACKNOWLEDGED)
                -> {
                    // acknowledge is the primary action for all non-closed and non-acknowledged entries
                    RecordingValidationStatusAction.ACKNOWLEDGE
                }
                else -> null
            }

            // Null entries and statuses that map to no action are dropped. The primary action is
            // then removed so it is not shown twice. For example, targets [ACKNOWLEDGED, CLOSED]
            // with primary ACKNOWLEDGE leave only the action that CLOSED maps to.
            val overFlowMenuActions = statusList
                .mapNotNull { it?.asRecordingValidationStatusAction() }
                .filterNot { it == primaryButtonAction }
            viewStateLiveDataInternal.value = ViewState.Viewing(
                primaryButtonAction = primaryButtonAction,
                overflowButtonActions = overFlowMenuActions
            )
        }
    }

    fun setRecordingValidationStatus(
        recordingValidationId: String,
        recordingValidationStatus: RecordingValidationStatus,
        overflowButton: Boolean
    ) {
        // Set synchronously with value, so this must be called on the main thread. The flag tells
        // the view which button started the request.
        viewStateLiveDataInternal.value = ViewState.Loading(overflowButton)
        // The coroutine runs off the main thread, so the results below are published with
        // postValue, not value.
        viewModelScope.launch(Dispatchers.IO) {
            val setRecordingValidationStatusRequest = SetRecordingValidationStatusRequest(
                validationId = recordingValidationId,
                status = recordingValidationStatus
            )

            when (val result = timrOfflineAPI.setRecordingValidationStatus(setRecordingValidationStatusRequest)) {
                is Result.Success -> {
                    val setStatusResponse = result.response
                    analyticsService.logValidationStatusChangedEvent(
                        type = recordingValidationResult.messageCode,
                        status = recordingValidationStatus.name,
                        source = "showValidationActionDialog",
                    )
                    // The response body from the backend becomes the updated validation for the
                    // view.
                    viewStateLiveDataInternal.postValue(ViewState.Success(setStatusResponse))
                }

                is Result.Error -> {
                    val error = result.error
                    logger.warn("Failed to set RecordingValidation status error: {}", error)

                    // Every failure is logged and posted as Error. Only JSON parsing failures are
                    // also reported to analytics.
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            jsonException = error,
                            context = AnalyticsService.JsonExceptionContext.UI,
                            eventSource = AnalyticsService.JsonExceptionEventSource.SET_RECORDING_VALIDATION_STATUS,
                        )
                    }

                    viewStateLiveDataInternal.postValue(ViewState.Error(error))
                }
            }
        }
    }

    // The states follow the order Viewing, then Loading, then Success or Error. A new Viewing
    // state appears only when setInitialState runs again.
    sealed class ViewState {
        data class Viewing(
            val primaryButtonAction: RecordingValidationStatusAction?,
            val overflowButtonActions: List<RecordingValidationStatusAction>
        ) : ViewState()

        data class Loading(
            val overflowButton: Boolean
        ) : ViewState()

        data class Success(
            val updatedValidation: RecordingValidationResult
        ) : ViewState()

        data class Error(
            val error: BackendError
        ) : ViewState()
    }
}
