/*
 * Edits one existing working time: it holds the entry being changed, the chosen working time type
 * and the list of types offered for selection, and publishes state through LiveData. initialize
 * must run first, because it stores the entry, loads the matching types and builds the recent-type
 * list that the other methods read. saveWorkingTime checks the input locally through
 * WorkingTimeService. If that check finds a problem, it emits ValidationError; otherwise it emits
 * Loading, sends the changed copy to the offline API and ends with Success or BackendError.
 * validateDateTimeChangeable runs separately and posts whether the edited times may be changed.
 */
package com.fenverex.timr.terminal.ui.editing.workingtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.CustomField
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.service.DateTimeChangeableResult
import com.fenverex.timr.terminal.service.RecentNotes
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService
import com.fenverex.timr.terminal.service.RecordingDateTimes
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.WorkingTimeEditError
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimeHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val logger: Logger = LoggerFactory.getLogger(EditWorkingTimeViewModel::class.java)

class EditWorkingTimeViewModel(
    private val workingTimeService: WorkingTimeService,
    private val timrOfflineAPI: TimrOfflineAPI,
    private val recentWorkingTimeTypeService: RecentWorkingTimeTypeService,
    private val analyticsService: AnalyticsService,
    private val timeValidationService: TimeValidationService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val workingTimeCustomFieldDefinitionsDao: WorkingTimeCustomFieldDefinitionsDao
) : ViewModel() {

    // Stays null until initialize runs. While it is null, saveWorkingTime throws and
    // validateDateTimeChangeable passes null for every original value.
    private var workingTime: WorkingTime? = null
    // Assigned only in initialize, to the types sharing the initial type's category, recording
    // mode and edit unit. Reading it earlier throws UninitializedPropertyAccessException.
    lateinit var sameWorkingTimeTypes: List<WorkingTimeType>
        private set

    // initialize posts to this asynchronously, while recalculateWorkingTimeTypes and
    // setSelectedWorkingTimeType set it directly on the calling thread.
    private val selectedWorkingTimeTypeInternal = MutableLiveData<WorkingTimeType>()
    val selectedWorkingTimeType: LiveData<WorkingTimeType> get() = selectedWorkingTimeTypeInternal

    private val workingTimeTypesInternal = MutableLiveData<List<WorkingTimeType>>()
    val workingTimeTypes: LiveData<List<WorkingTimeType>> get() = workingTimeTypesInternal

    private val viewStateInternal = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = viewStateInternal

    // Reads ALLOWED until validateDateTimeChangeable posts its first result.
    private val dateTimeChangeableValidationStateInternal =
        MutableLiveData(DateTimeChangeableResult.ALLOWED)
    val dateTimeChangeableValidationState: LiveData<DateTimeChangeableResult> get() = dateTimeChangeableValidationStateInternal

    // Queried from the DAO again on every access, so saveWorkingTime sees the definitions current
    // at the moment it runs.
    val customFieldDefinitions: List<WorkTimeCustomFieldDefinition>
        get() = workingTimeCustomFieldDefinitionsDao.getAll()

    // Each read builds a new mapped LiveData. The value is true when the offered list already has
    // as many entries as sameWorkingTimeTypes, for example 4 of 4, and false for a null list.
    val moreWorkingTimeTypesButtonInvisible: LiveData<Boolean>
        get() = workingTimeTypes.map {
            it != null && it.size == sameWorkingTimeTypes.size
        }

    fun getRecentNotes(selectedWorkingTimeType: WorkingTimeType): RecentNotes {
        return workingTimeService.getRecentNotes(selectedWorkingTimeType.workingTimeTypeId)
    }

    // Order matters here: sameWorkingTimeTypes must be assigned before
    // calculateRecentWorkingTimeTypes reads it. Because the selected type is only posted, its
    // value may not be visible yet when this returns.
    fun initialize(workingTime: WorkingTime, workingTimeType: WorkingTimeType) {
        logger.debug("initialize(workingTimeType=$workingTimeType)")
        this.workingTime = workingTime

        selectedWorkingTimeTypeInternal.postValue(workingTimeType)

        // A type with no user recording mode is matched as ALLOWED.
        sameWorkingTimeTypes = workingTimeTypeDao.getSameWorkingTimeTypes(
            workingTimeTypeCategory = workingTimeType.category,
            recordingMode = workingTimeType.recordingModeUser
                ?: com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode.ALLOWED,
            unit = workingTimeType.editUnit
        )

        val initialWorkingTimes = calculateRecentWorkingTimeTypes(workingTimeType)
        // A direct setValue, so this call must come from the main thread.
        workingTimeTypesInternal.value = initialWorkingTimes
    }

    // Reuses the sameWorkingTimeTypes from initialize, so the offered list never leaves the
    // initial category, recording mode and unit.
    fun recalculateWorkingTimeTypes(workingTimeType: WorkingTimeType) {
        selectedWorkingTimeTypeInternal.value = workingTimeType
        workingTimeTypesInternal.value = calculateRecentWorkingTimeTypes(workingTimeType)
    }

    // Reports its outcome only through viewState. ignoreDurationWarning is forwarded as
    // overrideChangeable.
    fun saveWorkingTime(
        breakTimeManual: Int,
        start: Calendar,
        end: Calendar,
        description: String,
        customFields: Map<Int, String>,
        dateChanged: Boolean,
        ignoreDurationWarning: Boolean
    ) {

        logger.debug("saveWorkingTime(breakTimeManual=$breakTimeManual,start=${start},end=${end},description=$description,customFields=$customFields,dateChanged=$dateChanged,ignoreDurationWarning=$ignoreDurationWarning)")

        // Each of these three checks throws IllegalArgumentException: one for a view model that
        // was never initialized, one for no selected type and one for an entry without an end
        // time.
        val workingTime =
            workingTime ?: throw IllegalArgumentException("WorkingTime must not be null")
        val selectedWorkingTimeType = selectedWorkingTimeType.value
            ?: throw IllegalArgumentException("WorkingTimeType must not be null")

        val originalEndTime =
            workingTime.endTime ?: throw IllegalArgumentException("The working time being edited has no end time")

        // This single time check feeds both the local validation and the analytics event that
        // follows a successful save.
        val timeValidationState = timeValidationService.checkTime()


        // a break time entry itself carries no manual break time
        val clearedBreakTimeManual =
            if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                // The category comes from the original entry, not from the newly selected type, so
                // a manual break of 15 on a BREAK_TIME entry is saved as 0.
                0
            } else {
                breakTimeManual
            }


        // A null result means the input passed. The original break given here is only the manual
        // part, while validateDateTimeChangeable adds the automatic part.
        val updatedWorkingTime = workingTimeService.validateForEdit(
            type = selectedWorkingTimeType,
            startTime = start,
            endTime = end,
            originalStartTime = workingTime.startTime,
            originalEndTime = originalEndTime,
            breakTime = clearedBreakTimeManual,
            originalBreakTime = workingTime.breakTimeManual,
            description = description,
            overrideChangeable = ignoreDurationWarning,
            customFields = customFields,
            customFieldDefinitions = customFieldDefinitions,
            timeValidationState = timeValidationState,
            currentDate = Calendar.getInstance()
        )

        // A non-null result is the edit error, which goes straight to the view and sends nothing
        // to the API.
        if (updatedWorkingTime != null) {
            logger.info("Validation failed for addWorkingTime: {}", updatedWorkingTime)
            viewStateInternal.value = ViewState.ValidationError(updatedWorkingTime)
        } else {
            // Set before launching, so the view sees Loading while the request runs.
            viewStateInternal.value = ViewState.Loading

            // The coroutine runs on Main, so the setValue calls inside it are legal.
            // viewModelScope cancels it when the view model is cleared, and then no final state is
            // emitted.
            viewModelScope.launch(Dispatchers.Main) {

                // Each map entry becomes one CustomField of id and value.
                val requestCustomFields = customFields.map { (id, value) ->
                    CustomField(
                        id,
                        value
                    )
                }


                // copy keeps the id and every other field of the original, replacing only those
                // listed. The nested type carries the selected type's id, category, edit unit and
                // archived flag, while its other fields are fixed to 0, empty or null. Category
                // and unit are converted by enum name, so valueOf throws if a name has no
                // counterpart in the API enum.
                val requestUpdatedWorkingTime = workingTime.copy(
                    start = start.time,
                    startTimeZone = TimeHelper.getTimezoneString(start),
                    end = end.time,
                    endTimeZone = TimeHelper.getTimezoneString(end),
                    breakTimeManual = clearedBreakTimeManual,
                    changed = dateChanged,
                    customFields = requestCustomFields,
                    description = description,
                    workingTimeType = com.fenverex.timr.api.model.WorkingTimeType(
                        workingTimeTypeId = selectedWorkingTimeType.workingTimeTypeId,
                        id = 0,
                        name = "",
                        description = null,
                        category = WorkingTimeTypeCategory.valueOf(selectedWorkingTimeType.category.name),
                        editUnit = DurationUnit.valueOf(selectedWorkingTimeType.editUnit.name),
                        nonCreditableDeductible = null,
                        creditability = null,
                        initiated = null,
                        archived = selectedWorkingTimeType.isArchived,
                    )
                )

                val result = timrOfflineAPI.updateWorkingTime(requestUpdatedWorkingTime)

                // On success the server's returned entry, whose version is logged, becomes the
                // Success payload.
                if (result is Result.Success) {
                    logger.debug("WorkingTime updated (version=${result.response.version})")

                    analyticsService.logRecordingEvent("recording_edit", "WorkingTime", EditWorkingTimeViewModel::class.java.simpleName, timeValidationState)

                    viewStateInternal.value = ViewState.Success(updatedWorkingTime = result.response)
                } else if(result is Result.Error) {
                    // Every error is logged and emitted as BackendError, and JSON parsing errors
                    // are also reported to analytics. Any other result type leaves the state at
                    // Loading.
                    val error = result.error
                    logger.warn("Failed to update working time with error: {}", error)
                    if (error is com.fenverex.timr.api.BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.UPDATE_WORKING_TIME
                        )
                    }
                    viewStateInternal.value = ViewState.BackendError(error)
                }
            }

        }
    }

    // Depends on sameWorkingTimeTypes from initialize. The given type is passed so the service can
    // include it, with archived types allowed.
    private fun calculateRecentWorkingTimeTypes(workingTimeType: WorkingTimeType): List<WorkingTimeType> {
        return recentWorkingTimeTypeService.calculateRecentWorkingTimeTypes(
            workingTimeTypes = sameWorkingTimeTypes, // types with the same category as the initially selected one
            startedWorkingTimeType = workingTimeType, // try to enforce the given WT type and
            fetchArchivedTypes = true                   // include the archive
        )
    }

    // The new manual break is compared against the stored manual plus automatic break, for example
    // 10 + 20 = 30. The service is only asked when the selected type is edited in MINUTES; any
    // other unit, or no selected type, yields ALLOWED. The result is posted, so a caller on a
    // background thread works too.
    fun validateDateTimeChangeable(
        startTime: Calendar,
        endTime: Calendar,
        breakTimeManual: Int
    ) {
        val timeData = RecordingDateTimes(
            originalStartTime = workingTime?.startTime,
            originalEndTime = workingTime?.endTime,
            startTime = startTime,
            endTime = endTime,
            originalBreakTime = workingTime?.let { it.breakTimeManual + it.breakTimeAutomatic },
            breakTime = breakTimeManual
        )
        val result = if (selectedWorkingTimeType.value?.editUnit == com.fenverex.timr.terminal.data.model.DurationUnit.MINUTES) {
            workingTimeService.validateWorkingTimeDateTimeChangeable(
                recordingDateTimes = timeData,
                currentDate = Calendar.getInstance()
            )
        } else {
            DateTimeChangeableResult.ALLOWED
        }
        dateTimeChangeableValidationStateInternal.postValue(result)
    }

    // Changes only the selection; unlike recalculateWorkingTimeTypes, it leaves the offered list
    // as it is.
    fun setSelectedWorkingTimeType(workingTimeType: WorkingTimeType) {
        logger.debug("setSelectedWorkingTimeType(workingTimeType=$workingTimeType)")
        selectedWorkingTimeTypeInternal.value = workingTimeType
    }

    // Loading covers the running request, ValidationError comes from local checks, and Success and
    // BackendError come from the API call. Success is not a data class, so two instances compare
    // by identity.
    sealed class ViewState {
        data object Loading : ViewState()
        class Success(val updatedWorkingTime: WorkingTime) : ViewState()
        data class ValidationError(val validationError: WorkingTimeEditError) : ViewState()
        data class BackendError(val error: com.fenverex.timr.api.BackendError) : ViewState()
    }
}
