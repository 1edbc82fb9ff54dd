/*
 * Drives a screen that records a working time, sends a working time request, or creates a working
 * time date span for a chosen working time type. setWorkingTimeTypeCategories has to be called
 * first: it stores the category filter, builds the recent type list and preselects its first
 * entry. Each add path reads the selected type, validates through WorkingTimeService and reports
 * through viewState, which moves from Editing to Loading (request paths only) and on to a success
 * or error state until returnToEditing resets it. The vacation amount and date-change checks also
 * depend on the selected type, and successful adds are reported to analytics.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.CreateWorkingTimeDateSpan
import com.fenverex.timr.api.model.CreateWorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeDateSpan
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.service.DateTimeChangeableResult
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.RecentNotes
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.RecordingDateTimes
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.VacationService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.util.AnalyticsService
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * File-level logger, used to log warnings when the API calls for requests or date spans fail.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeAddViewModel::class.java)

/**
 * The context is read once at construction to load the default duration resource and is not kept
 * as a property.
 */
class WorkingTimeAddViewModel(
    context: Context,
    private val workingTimeService: WorkingTimeService,
    private val recentWorkingTimeTypeService: RecentWorkingTimeTypeService,
    private val timrOfflineAPI: TimrOfflineAPI,
    private val permissionService: PermissionService,
    private val analyticsService: AnalyticsService,
    private val vacationService: VacationService,
    private val timeValidationService: TimeValidationService,
    private val workingTimeTypeDao: WorkingTimeTypeDao
) : ViewModel() {

    /**
     * Watch selected working time type
     */
    private val workingTimeTypeInternal = MutableLiveData<WorkingTimeType>()
    // The selected type is read by all three add paths, by the vacation calculation and by the
    // date-change validation, so changing it affects each of them.
    val workingTimeType: LiveData<WorkingTimeType> = workingTimeTypeInternal

    /**
     * Watch recent working time types
     */
    private val workingTimeTypesInternal = MutableLiveData<List<WorkingTimeType>>()
    val workingTimeTypes: LiveData<List<WorkingTimeType>> = workingTimeTypesInternal

    // Loaded from an integer resource once per instance and exposed so the screen can prefill a
    // duration.
    val defaultDurationMinutes: Int = context.resources.getInteger(R.integer.default_duration_minutes)
    // Null means no vacation amount applies because the selected type is not in the vacation
    // category; Loading is set while a calculation is pending, and the result comes from
    // VacationService.
    private val calculateVacationAmountStateInternal = MutableLiveData<VacationService.CalculateVacationState?>()
    val calculateVacationAmountState: LiveData<VacationService.CalculateVacationState?> = calculateVacationAmountStateInternal

    /**
     * Holds the view state
     */
    private val viewStateInternal = MutableLiveData<ViewState>(ViewState.Editing)
    val viewState: LiveData<ViewState> = viewStateInternal

    // Starts as ALLOWED, so the screen treats dates as changeable until validateDateTimeChangeable
    // first runs.
    private val dateTimeChangeableValidationStateInternal = MutableLiveData(DateTimeChangeableResult.ALLOWED)
    val dateTimeChangeableValidationState: LiveData<DateTimeChangeableResult> = dateTimeChangeableValidationStateInternal

    // Holds the pending vacation calculation so that a newer call or a switch to a non-vacation
    // type can cancel it.
    private var calculateVacationParentJob: Job? = null
    // Passed to each addWorkingTime call and stays as set until setIgnoreDurationWarning changes
    // it.
    private var ignoreDurationWarning = false

    // Computed on first access from the recent list built without a selected type; because first()
    // throws on an empty list, at least one recent type must exist by then, and the value stays
    // fixed afterwards even if categories change.
    private val defaultWorkingTimeType: WorkingTimeType by lazy {
        calculateRecentWorkingTimeTypes(null).first()
    }

    // Stays null until setWorkingTimeTypeCategories stores a non-null list; that null check is
    // also what limits the initial calculation to one run.
    private var workingTimeTypeCategories: List<WorkingTimeTypeCategory>? = null

    // Setting the error with value rather than postValue requires a main-thread caller; the list
    // is still handed to the service and returned even when empty.
    private fun calculateRecentWorkingTimeTypes(type: WorkingTimeType?): List<WorkingTimeType> {
        val availableTypes = getAvailableWorkingTimeTypes()
        if (availableTypes.isEmpty()) {
            viewStateInternal.value = ViewState.Error(ErrorState.NoWorkingTimeTypeAvailable)
        }
        return recentWorkingTimeTypeService.calculateRecentWorkingTimeTypes(availableTypes, type)
    }

    // Items are added in a fixed order: type, start, end, note. For example, if only the end time
    // and note changed and the type equals the default, the result is END_TIME followed by
    // WORKING_TIME_NOTE.
    private fun generateChangedRecordingItems(
        startTimeChanged: Boolean,
        endTimeChanged: Boolean,
        noteChanged: Boolean
    ): List<AnalyticsService.ChangedRecordingItem> {
        val list = mutableListOf<AnalyticsService.ChangedRecordingItem>()
        if (hasUserChangedWorkingTimeType) {
            list.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_TYPE)
        }
        if (startTimeChanged) {
            list.add(AnalyticsService.ChangedRecordingItem.START_TIME)
        }
        if (endTimeChanged) {
            list.add(AnalyticsService.ChangedRecordingItem.END_TIME)
        }
        if (noteChanged) {
            list.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_NOTE)
        }
        return list
    }

    // Recent notes are looked up by the type's id, so types with the same id share note history.
    fun getRecentNotes(workingTimeType: WorkingTimeType): RecentNotes {
        return workingTimeService.getRecentNotes(workingTimeType.workingTimeTypeId)
    }

    // The holiday type is included unless date-time changes are NOT_ALLOWED, requestRequired is
    // true when direct recording is not permitted, archived types are excluded, and null
    // categories become an empty list.
    private fun getAvailableWorkingTimeTypes(): List<WorkingTimeType> {
        return workingTimeTypeDao.getWorkingTimeTypesForCategoriesAndOptions(
            workingTimeTypeCategories ?: listOf(),
            addHolidayType = permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED,
            requestRequired = !permissionService.workingTimeRecordingAllowed,
            fetchArchived = false
        )
    }

    // True only when a type is selected and it differs from the default; reading it triggers the
    // lazy default computation.
    private val hasUserChangedWorkingTimeType
        get() = workingTimeTypeInternal.value != null && workingTimeTypeInternal.value != defaultWorkingTimeType

    // Runs synchronously and, unlike the request paths, sets no Loading state; the selected type
    // is passed even if null, and the current time is the reference for the service. Analytics are
    // logged only on success, and any other RecordResult leaves the view state untouched.
    fun addWorkingTime(
        startDate: Calendar,
        startTimeChanged: Boolean,
        endDate: Calendar,
        endTimeChanged: Boolean,
        durationMinutes: Int,
        description: String,
        breakRecorded: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        noteChanged: Boolean,
        eventSource: String?
    ) {
        // Captured once so the same validation state reaches both the service and the analytics
        // event.
        val validationState = timeValidationService.checkTime()

        val result = workingTimeService.addWorkingTime(
            workingTimeTypeInternal.value,
            startDate,
            endDate,
            durationMinutes,
            description,
            breakRecorded,
            ignoreDurationWarning,
            Calendar.getInstance(),
            customFields,
            customFieldDefinitions,
            validationState
        )

        if (result is RecordResult.Error) {
            viewStateInternal.postValue(
                ViewState.Error(
                    ErrorState.ValidationError(result.error)
                )
            )
        } else if (result is RecordResult.Success) {
            viewStateInternal.value = ViewState.SuccessAddWorkingTime(result.record)
            analyticsService.logRecordingEvent(
                "recording_add",
                "WorkingTime",
                eventSource,
                validationState,
                generateChangedRecordingItems(
                    startTimeChanged,
                    endTimeChanged,
                    noteChanged
                ),
                workingTimeTypeInternal.value?.category
            )
        }
    }

    // Returns without changing state when no type is selected; otherwise the state goes to
    // Loading, and a validation failure turns it into an Error before any network call.
    fun addWorkingTimeRequest(
        startDate: Calendar,
        endDate: Calendar,
        description: String,
        startHalfDay: Boolean,
        endHalfDay: Boolean,
        eventSource: String?
    ) {
        val workingTimeType = workingTimeTypeInternal.value ?: return

        viewStateInternal.value = ViewState.Loading

        // Validate data
        workingTimeService.validateWorkingTimeRequest(
            workingTimeType,
            description,
            startDate,
            endDate
        )?.let {
            viewStateInternal.value = ViewState.Error(ErrorState.ValidationError(it))
            return
        }

        // Dates are reduced to their local date strings, so the time of day never reaches the
        // backend; the last argument is always null here.
        val createWorkingTimeRequest = CreateWorkingTimeRequest(
            workingTimeType.workingTimeTypeId,
            description,
            startDate.localDate.toString(),
            endDate.localDate.toString(),
            startHalfDay,
            endHalfDay,
            null
        )
        // The API call runs on the IO dispatcher, which is why results are published with
        // postValue instead of value.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                timrOfflineAPI.createWorkingTimeRequest(createWorkingTimeRequest)) {
                is Result.Success -> {
                    viewStateInternal.postValue(
                        ViewState.SuccessAddRequest(result.response)
                    )
                    // Logged only when the request was created, once the result state has been posted.
                    analyticsService.logEventAndSource(
                        "wt_request_created", eventSource
                    )
                }

                is Result.Error -> {
                    logger.warn("Failed to create working time request with error: {}", result.error)

                    // JSON parse failures are also reported with their UI context before the
                    // generic backend error is shown.
                    if (result.error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            result.error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.CREATE_WORKING_TIME_REQUEST
                        )
                    }

                    viewStateInternal.postValue(ViewState.Error(ErrorState.Error(result.error)))
                }
            }
        }
    }

    // Follows the same steps as addWorkingTimeRequest but uses the date span validator, payload
    // and API call.
    fun addWorkingTimeDateSpan(
        startTime: Calendar,
        endTime: Calendar,
        description: String,
        startHalfDay: Boolean,
        endHalfDay: Boolean,
        eventSource: String?
    ) {
        val workingTimeType = workingTimeTypeInternal.value ?: return

        viewStateInternal.value = ViewState.Loading

        // Validate data
        workingTimeService.validateWorkingTimeDateSpan(
            workingTimeType,
            description,
            startTime,
            endTime
        )?.let {
            viewStateInternal.value = ViewState.Error(ErrorState.ValidationError(it))
            return
        }

        // As with requests, only the local dates of start and end are sent, together with the
        // half-day flags.
        val createWorkingTimeDateSpan = CreateWorkingTimeDateSpan(
            description = description,
            start = startTime.localDate.toString(),
            end = endTime.localDate.toString(),
            startHalfDay = startHalfDay,
            endHalfDay = endHalfDay,
            workingTimeTypeId = workingTimeType.workingTimeTypeId
        )

        viewModelScope.launch(Dispatchers.IO) {
            when (val result =
                timrOfflineAPI.createWorkingTimeDateSpan(createWorkingTimeDateSpan)) {
                is Result.Success -> {
                    viewStateInternal.postValue(
                        ViewState.SuccessAddWorkingTimeDateSpan(result.response)
                    )
                    // Logged only when the span was created, under the same event name as the
                    // working time request path.
                    analyticsService.logEventAndSource(
                        "wt_request_created", eventSource
                    )
                }

                is Result.Error -> {
                    logger.warn("Failed to create a working time date span with error: {}", result.error)

                    // Same JSON error reporting as the request path, tagged with the date span
                    // event source.
                    if (result.error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            result.error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.CREATE_WORKING_TIME_DATE_SPAN
                        )
                    }

                    viewStateInternal.postValue(ViewState.Error(ErrorState.Error(result.error)))
                }
            }
        }
    }

    // Both values are posted, so observers see the new selection and recomputed recent list later
    // on the main thread rather than right away.
    fun recalculateWorkingTimeTypes(workingTimeType: WorkingTimeType) {
        this.workingTimeTypeInternal.postValue(workingTimeType)
        this.workingTimeTypesInternal.postValue(
            calculateRecentWorkingTimeTypes(workingTimeType)
        )
    }

    // Lets the screen leave a success or error state so the next attempt starts from Editing.
    fun returnToEditing() {
        this.viewStateInternal.value = ViewState.Editing
    }

    fun setIgnoreDurationWarning(ignoreDurationWarning: Boolean) {
        this.ignoreDurationWarning = ignoreDurationWarning
    }

    // Changes only the selection; the recent list is left as it is, unlike
    // recalculateWorkingTimeTypes.
    fun setSelectedWorkingTimeType(workingTimeType: WorkingTimeType) {
        this.workingTimeTypeInternal.postValue(workingTimeType)
    }

    fun getWorkingTimeTypeCategories(): List<WorkingTimeTypeCategory>? = workingTimeTypeCategories

    /**
     * Triggers initial calculation of recent working time types.
     * The calculation is only done once during the first call.
     */
    fun setWorkingTimeTypeCategories(workingTimeTypeCategories: List<WorkingTimeTypeCategory>?) {
        // Later calls are ignored once a non-null list is stored, but a first call with null
        // leaves the field null, so the next call runs the calculation again.
        if (this.workingTimeTypeCategories == null) {
            this.workingTimeTypeCategories = workingTimeTypeCategories

            // Calculate the recent types for the first time
            val recentTypes = calculateRecentWorkingTimeTypes(null)
            this.workingTimeTypesInternal.postValue(recentTypes)

            // Select the first type unless it is archived
            if (recentTypes.isNotEmpty() && !recentTypes[0].isArchived) {
                // If the first recent type is archived, nothing is preselected and the selection
                // stays as it was.
                workingTimeTypeInternal.postValue(recentTypes[0])
            }
        }
    }

    // For a vacation type, each call sets Loading, cancels the previous job and starts one that
    // waits 300 ms before asking VacationService. With three calls 100 ms apart, only the third
    // reaches the service, about 300 ms after it; switching to another type cancels the pending
    // job and clears the state.
    fun calculateVacationAmount(
        startTime: Calendar,
        endTime: Calendar,
        startHalfDay: Boolean,
        endHalfDay: Boolean
    ) {
        if (workingTimeType.value?.category != WorkingTimeTypeCategory.VACATION) {
            // Calculation not needed
            calculateVacationParentJob?.cancel()
            calculateVacationAmountStateInternal.value = null
        } else {
            calculateVacationAmountStateInternal.value = VacationService.CalculateVacationState.Loading
            // Calculation needed
            calculateVacationParentJob?.cancel()
            calculateVacationParentJob = viewModelScope.launch {
                // This provides a very rough debounce
                delay(300)
                val state = vacationService.calculateVacationAmount(
                    startTime.localDate,
                    endTime.localDate,
                    startHalfDay,
                    endHalfDay
                )
                calculateVacationAmountStateInternal.postValue(state)
            }
        }
    }

    // Only types edited in minutes are checked against the current time; any other unit, or no
    // selected type, yields ALLOWED.
    fun validateDateTimeChangeable(startTime: Calendar, endTime: Calendar) {
        val recordingDateTimes = RecordingDateTimes(
            null,
            null,
            startTime,
            endTime,
            null,
            null
        )

        dateTimeChangeableValidationStateInternal.value =
            if (workingTimeType.value?.editUnit == DurationUnit.MINUTES) {
                workingTimeService.validateWorkingTimeDateTimeChangeable(
                    recordingDateTimes,
                    Calendar.getInstance()
                )
            } else {
                DateTimeChangeableResult.ALLOWED
            }
    }

    // Returns fresh custom fields and their definitions together so the screen can initialize both
    // from one call.
    fun generateCustomFieldsInitialState(): Pair<List<CustomField>, List<CustomFieldDefinition>> {
        return Pair(
            workingTimeService.generateCustomFields(),
            workingTimeService.getCustomFieldDefinitions()
        )
    }

    // Each access creates a new mapped LiveData, and the available types are queried again on
    // every emission. It is true when the recent list already holds every available type; for
    // example, five recent out of five available hides the button.
    val moreWorkingTimeTypesButtonInvisible
        get() = workingTimeTypesInternal.map {
            it != null && it.size == getAvailableWorkingTimeTypes().size
        }

    // Uses the same filters as getAvailableWorkingTimeTypes but passes the categories as they are,
    // null included, where that method substitutes an empty list.
    fun getSameDayWorkingTimeTypes() = workingTimeTypeDao.getWorkingTimeTypesForCategoriesAndOptions(
        workingTimeTypeCategories,
        addHolidayType = permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED,
        requestRequired = !permissionService.workingTimeRecordingAllowed,
        fetchArchived = false
    )

    // True only when break time is recorded in the RECORD_NO_POSITION mode.
    fun isMinuteBasedBreakTimeActive() = permissionService.breakTimeRecordingMode == BreakTimeRecordingMode.RECORD_NO_POSITION

    // Editing is the initial and reset state, Loading is set only by the two request-based paths,
    // and each add path has its own success state that carries the created item.
    sealed class ViewState {
        object Editing : ViewState()
        object Loading : ViewState()
        data class Error(val error: ErrorState) : ViewState()
        data class SuccessAddWorkingTime(val workingTime: WorkingTime) : ViewState()
        data class SuccessAddRequest(val workingTimeRequest: WorkingTimeRequest) : ViewState()
        data class SuccessAddWorkingTimeDateSpan(val workingTimeDateSpan: WorkingTimeDateSpan) : ViewState()
    }

    // NoWorkingTimeTypeAvailable comes from the type calculation, ValidationError from local
    // validation, and Error wraps backend failures from the API calls.
    sealed class ErrorState {
        object NoWorkingTimeTypeAvailable : ErrorState()
        data class ValidationError(val error: DisplayableError) : ErrorState()
        class Error(val error: BackendError) : ErrorState()
    }
}
