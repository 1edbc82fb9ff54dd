/*
 * Backs the screen for a working time that is already running. It loads the running record, tracks
 * the selected working time type, the device location and its address, and hands each pause,
 * resume, break, switch, stop, update and delete to WorkingTimeService, logging an analytics event
 * after most successful actions. initialize must run first, because it fills the lateinit
 * workingTime and initialWorkingTimeType that most other members read. Every action that reads the
 * selected type throws IllegalStateException while that type is null. Location arrives through
 * updateLocation and is copied into switchLocation by the pre-validation steps. The switch and
 * break-start calls read switchLocation, so pre-validation should run before them.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.getAddress
import com.fenverex.timr.terminal.fragment.WorkingTimeRunningFragment
import com.fenverex.timr.terminal.service.AddressService
import com.fenverex.timr.terminal.service.DateTimeChangeableResult
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.RecentNotes
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.RecordingDateTimes
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.service.WorkingTimeBreakTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimePauseError
import com.fenverex.timr.terminal.service.WorkingTimePreBreakTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimePreSwitchError
import com.fenverex.timr.terminal.service.WorkingTimeResumeError
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.service.WorkingTimeStopError
import com.fenverex.timr.terminal.service.WorkingTimeSwitchError
import com.fenverex.timr.terminal.service.WorkingTimeUpdateError
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import org.slf4j.LoggerFactory
import java.util.Calendar

/**
 * File-level logger shared by every method of the view model below.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeRunningViewModel::class.java)

/**
 * Holds the running working time and the user's pending choices between screen events. Each action
 * method returns a typed error, or null when the service call succeeded.
 */
class WorkingTimeRunningViewModel internal constructor(
    private val preferences: Preferences,
    private val workingTimeService: WorkingTimeService,
    private val analyticsService: AnalyticsService,
    private val addressService: AddressService,
    private val permissionService: PermissionService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val lastUsedInfoDao: LastUsedInfoDao,
    private val recentWorkingTimeTypeService: RecentWorkingTimeTypeService,
) : ViewModel() {
    // Currently selected type, exposed through workingTimeType. It is null until initialize or
    // setSelectedWorkingTimeType sets it.
    private val workingTimeTypeInternal = MutableLiveData<WorkingTimeType?>()
    // Shortened list of types offered in the picker, rebuilt by updateWorkingTimeTypes whenever
    // the selection changes.
    private val workingTimeTypesInternal = MutableLiveData<WorkingTimeTypes?>()

    // Last location that passed the accuracy check. It is null until updateLocation posts a
    // qualifying fix.
    private val location = MutableLiveData<Location?>(null)
    // Snapshot of location taken by the pre-validation steps. The later switch and break start
    // send this value, so they use the same fix that was validated.
    private var switchLocation: Location? = null
    // Resolved address of the latest location lookup. It is null while a lookup is pending or when
    // none has been made.
    private var address: String? = null

    // Sequence number of address lookups. Only the callback whose number is still the latest may
    // write address.
    private var addressRequest = 0

    // Pairs the displayed list with a flag telling whether the full list from the service is
    // longer than the one shown.
    data class WorkingTimeTypes(
        val list: List<WorkingTimeType>,
        val moreWorkingTimeTypesAvailable: Boolean,
    )

    // Type of the record as loaded by initialize, used as the baseline for
    // hasUserChangedWorkingTimeType.
    private lateinit var initialWorkingTimeType: WorkingTimeType
    @Suppress("MemberVisibilityCanBePrivate")
    var hasUserChangedWorkingTimeType = false
        private set
    // Once set by ignoreDurationWarning() it stays true for the life of this view model. It is
    // passed to the switch, stop, break-start and pre-validation calls, but not to pause, resume
    // or update.
    var ignoreDurationWarning: Boolean = false
        private set
    // True when the latest location passes the current accuracy rule. It is re-evaluated only when
    // location changes.
    val locationRequirementFulfilled: LiveData<Boolean> = location.map {
        locationRequirement.accuracyIsValid(it) == null
    }

    // Snapshot of the running record taken in initialize. It is not refreshed afterwards, which is
    // what lets isRecordingUpdated detect outside changes.
    lateinit var workingTime: WorkingTime

    // Wraps the different service errors so that pauseOrResumeRecording can return one type for
    // all of its branches.
    sealed class BreakTimeError {
        data class PreSwitchError(val error: WorkingTimePreSwitchError) : BreakTimeError()
        data class SwitchError(val error: WorkingTimeSwitchError) : BreakTimeError()
        data class PauseError(val error: WorkingTimePauseError) : BreakTimeError()
        data class ResumeError(val error: WorkingTimeResumeError) : BreakTimeError()
        data class PreBreakTimeStartError(val error: WorkingTimePreBreakTimeStartError) : BreakTimeError()
        data class BreakTimeStartError(val error: WorkingTimeBreakTimeStartError) : BreakTimeError()
        /**
         * Carries the break time types the user must choose from when the single-type shortcut
         * does not apply.
         */
        data class BreakTimeTypeNecessary(val listOfBreakTimeTypes: List<WorkingTimeType>) : BreakTimeError()
        /**
         * Returned when a break ends but no last used working time type can be found to resume
         * with.
         */
        data object WorkingTimeTypeForResumeNecessary : BreakTimeError()
    }

    // Sets the flag for good, so later duration checks in the service are told to skip that
    // warning.
    fun ignoreDurationWarning() {
        ignoreDurationWarning = true
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val workingTimeType: LiveData<WorkingTimeType?>
        get() = workingTimeTypeInternal

    val workingTimeTypes: LiveData<WorkingTimeTypes?>
        get() = workingTimeTypesInternal

    // Returns false and leaves workingTime uninitialized when nothing is running. Any later access
    // to workingTime would then throw UninitializedPropertyAccessException, so callers should
    // leave the screen on false.
    fun initialize(): Boolean {
        val workingTimeRunning = workingTimeService.getRunningWorkingTime()
        logger.debug("initialize(workingTime={})", workingTimeRunning)
        if (workingTimeRunning != null) {
            workingTime = workingTimeRunning
            // The non-null assertion makes a running record without a type throw here instead of
            // later.
            initialWorkingTimeType = workingTimeRunning.workingTimeType!!
            workingTimeTypeInternal.value = initialWorkingTimeType
            // Builds the picker list around the loaded type so that it is shown even if it is not
            // among the recent types.
            updateWorkingTimeTypes(initialWorkingTimeType)
            return true
        } else {
            logger.error("No running working time found!")
            return false
        }
    }

    // Marks the record paused at pausedAt. On success it logs a recording_pause event; on failure
    // it wraps the service error in PauseError.
    private fun pauseRecording(
        startDate: Calendar,
        pausedAt: Calendar,
        autoCloseBackdating: Boolean,
        breakTimeManual: Int,
        notes: String,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): BreakTimeError? {
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")

        val result = workingTimeService.pauseWorkingTime(
            workingTime,
            workingTimeType,
            startDate,
            pausedAt,
            autoCloseBackdating,
            breakTimeManual,
            notes,
            customFieldValues,
            customFieldDefinitions,
            timeValidationState,
        )

        return when (result) {
            is RecordResult.Error -> {
                logger.info("pauseRecording was not successful")
                BreakTimeError.PauseError(result.error)
            }
            is RecordResult.Success -> {
                analyticsService.logRecordingEvent(
                    "recording_pause",
                    "WorkingTime",
                    WorkingTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    changedRecordingItems
                )
                null
            }
        }
    }

    // Counterpart of pauseRecording, used when pausedAtTime is set. It logs recording_resume on
    // success and wraps failures in ResumeError.
    private fun resumeRecording(
        startDate: Calendar,
        resumedAt: Calendar,
        autoCloseBackdating: Boolean,
        notes: String,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): BreakTimeError? {
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")

        val result = workingTimeService.resumeWorkingTime(
            workingTime,
            workingTimeType,
            startDate,
            resumedAt,
            autoCloseBackdating,
            notes,
            customFieldValues,
            customFieldDefinitions,
            timeValidationState,
        )

        return when (result) {
            is RecordResult.Error -> {
                logger.info("resumeRecording was not successful")
                BreakTimeError.ResumeError(result.error)
            }
            is RecordResult.Success -> {
                analyticsService.logRecordingEvent(
                    "recording_resume",
                    "WorkingTime",
                    WorkingTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    changedRecordingItems
                )
                null
            }
        }
    }

    // Switches the running record into the given break time type. This public overload returns the
    // raw service error. The private overload without the type parameter calls it when exactly one
    // break time type exists.
    @Suppress("MemberVisibilityCanBePrivate")
    fun startBreakTimeRecording(
        currentDate: Calendar,
        timeValidationState: TimeValidationState,
        startDate: Calendar,
        endDate: Calendar,
        workingTimeTypeBreakTime: WorkingTimeType?,
        autoCloseBackdating: Boolean,
        buttonId: Boolean,
        notes: String,
        breakTimeManual: Int,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): WorkingTimeBreakTimeStartError? {
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")

        val result = workingTimeService.switchToBreakTime(
            currentDate,
            switchLocation,
            address,
            timeValidationState,
            workingTime,
            workingTimeType,
            startDate,
            endDate,
            workingTimeTypeBreakTime,
            autoCloseBackdating,
            buttonId,
            notes,
            breakTimeManual,
            ignoreDurationWarning,
            customFieldValues,
            customFieldDefinitions,
        )

        return when (result) {
            is RecordResult.Error -> {
                logger.info("startBreakTimeRecording was not successful")
                result.error
            }
            is RecordResult.Success -> {
                // A break start is logged under the same recording_switched event as a switch
                // between working time types.
                analyticsService.logRecordingEvent(
                    "recording_switched",
                    "WorkingTime",
                    WorkingTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    changedRecordingItems
                )
                null
            }
        }
    }

    // Ends a running break by switching back to the last used working time type. Pre-validation
    // runs first: it both checks the input and refreshes switchLocation for the switch that
    // follows.
    private fun stopBreakTimeRecording(
        startDate: Calendar,
        endDate: Calendar,
        currentDate: Calendar,
        autoCloseBackdating: Boolean,
        buttonId: Boolean,
        notes: String,
        breakTimeManual: Int,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): BreakTimeError? {
        preValidateForSwitch(
            startDate,
            endDate,
            currentDate,
            breakTimeManual,
            notes,
            customFieldValues,
            customFieldDefinitions,
            timeValidationState,
        )?.let {
            return BreakTimeError.PreSwitchError(it)
        }

        // use last used working time type
        val workingTimeTypeLastUsed = lastUsedInfoDao.getLastUsedInfo()?.lastUsedWorkingTimeTypeId?.let {
            workingTimeTypeDao.queryForId(it)
        }

        if (workingTimeTypeLastUsed != null) {
            // Any switch error is wrapped as SwitchError, so the caller can tell it apart from the
            // earlier PreSwitchError.
            switchWorkingTimeRecording(
                startDate,
                endDate,
                workingTimeTypeLastUsed,
                autoCloseBackdating,
                buttonId,
                currentDate,
                notes,
                breakTimeManual,
                customFieldValues,
                customFieldDefinitions,
                timeValidationState,
                changedRecordingItems,
            )?.let {
                logger.info("switching to lastUsed workingTimeType was not successful")
                return BreakTimeError.SwitchError(it)
            }
            return null
        } else {
            // working time type to resume must be selected
            logger.info("stop BreakTime recording not possible - no last used working time type available")
            return BreakTimeError.WorkingTimeTypeForResumeNecessary
        }
    }

    // Chooses one of four actions in a fixed order. A running break is ended first, even if the
    // break mode has changed since. Otherwise RECORD_WITH_POSITION starts a break. In any other
    // mode, pausedAtTime picks pause when it is null and resume when it is set.
    fun pauseOrResumeRecording(
        startDate: Calendar,
        endDate: Calendar,
        pausedOrResumedAt: Calendar,
        autoCloseBackdating: Boolean,
        buttonId: Boolean,
        notes: String,
        breakTimeManual: Int,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): BreakTimeError? {
        return if (isBreakTimeRecordingRunning()) {
            logger.info("trigger stop break time recording")
            stopBreakTimeRecording(
                startDate,
                endDate,
                pausedOrResumedAt,
                autoCloseBackdating,
                buttonId,
                notes,
                breakTimeManual,
                customFieldValues,
                customFieldDefinitions,
                timeValidationState,
                changedRecordingItems,
            )
        } else if (isBreakTimeRecordingEnabled()) {
            logger.info("trigger start break time recording")
            // These eleven arguments carry no break type, so this call resolves to the private
            // overload further down, which returns a BreakTimeError.
            startBreakTimeRecording(
                pausedOrResumedAt,
                timeValidationState,
                startDate,
                endDate,
                autoCloseBackdating,
                buttonId,
                notes,
                breakTimeManual,
                customFieldValues,
                customFieldDefinitions,
                changedRecordingItems,
            )
        } else {
            if (workingTime.pausedAtTime == null) {
                logger.info("trigger pause recording")
                pauseRecording(
                    startDate,
                    pausedOrResumedAt,
                    autoCloseBackdating,
                    breakTimeManual,
                    notes,
                    customFieldValues,
                    customFieldDefinitions,
                    timeValidationState,
                    changedRecordingItems
                )
            } else {
                logger.info("trigger resume recording")
                resumeRecording(
                    startDate,
                    pausedOrResumedAt,
                    autoCloseBackdating,
                    notes,
                    customFieldValues,
                    customFieldDefinitions,
                    timeValidationState,
                    changedRecordingItems
                )
            }
        }
    }

    fun getCustomFieldDefinitions(): List<CustomFieldDefinition> {
        return workingTimeService.getCustomFieldDefinitions()
    }

    // Keeps the displayed list stable while the user picks from it. If the chosen type is already
    // shown, the list is reused; otherwise a recent list built around that type replaces it.
    private fun updateWorkingTimeTypes(workingTimeType: WorkingTimeType) {
        val workingTimeTypes = workingTimeService.getWorkingTimeTypes(workingTimeType)
        // we need to provide a list including the selected workingTimeType
        // but we need also to keep moreWorkingTimeTypesAvailable correct
        // so we store info about moreWorkingTimeTypesAvailable in WorkingTimeTypes class
        val workingTimeTypeListToDisplay =
            if (this.workingTimeTypes.value?.list?.contains(workingTimeType) == true) {
                this.workingTimeTypes.value?.list ?: emptyList()
            } else {
                recentWorkingTimeTypeService.calculateRecentWorkingTimeTypes(
                    workingTimeTypes,
                    workingTimeType,
                    true,
                )
            }

        // Example: the service returns 12 types and 5 are displayed, so 12 > 5 makes the flag
        // true. With 3 types and all 3 displayed, it is false.
        this.workingTimeTypesInternal.value =
            WorkingTimeTypes(
                workingTimeTypeListToDisplay,
                workingTimeTypes.size > workingTimeTypeListToDisplay.size,
            )
    }

    // Requires initialize to have run, since it reads the lateinit initialWorkingTimeType.
    fun setSelectedWorkingTimeType(workingTimeType: WorkingTimeType) {
        hasUserChangedWorkingTimeType = workingTimeType.workingTimeTypeId != initialWorkingTimeType.workingTimeTypeId
        // postValue applies the new value later on the main thread. Until then
        // workingTimeType.value may still hold the previous type, while the list below is rebuilt
        // at once.
        this.workingTimeTypeInternal.postValue(workingTimeType)
        updateWorkingTimeTypes(workingTimeType)
    }

    // Only fixes that pass the accuracy rule replace location. An address lookup still starts for
    // every fix, even a rejected one.
    fun updateLocation(location: Location, viewLifecycleOwner: LifecycleOwner) {
        if (locationRequirement.accuracyIsValid(location) == null) {
            this@WorkingTimeRunningViewModel.location.postValue(location)
        }
        // Clear the old address before the lookup so a switch or stop in the meantime sends null
        // instead of the address of an earlier location. The latest lookup fills it in later.
        this@WorkingTimeRunningViewModel.address = null
        // Example: two calls give requests 1 and 2. If lookup 1 answers after lookup 2 started, 1
        // != 2 and its address is dropped.
        val request = ++addressRequest
        addressService.getAddress(viewLifecycleOwner, location) { address ->
            logger.debug("Resolved address: $address")
            if (request == addressRequest) this@WorkingTimeRunningViewModel.address = address
        }
    }

    // Loads recent notes for the selected type, not for the type stored on the record.
    fun getRecentNotes(): RecentNotes {
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")
        return workingTimeService.getRecentNotes(workingTimeType.workingTimeTypeId)
    }

    // Copies the current location into switchLocation before validating. A switch or break start
    // that follows then sends the same location that was checked here.
    fun preValidateForSwitch(
        startDate: Calendar,
        endDate: Calendar,
        currentDate: Calendar,
        breakTimeManual: Int,
        notes: String,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimePreSwitchError? {
        switchLocation = location.value
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")
        return workingTimeService.preValidateForSwitch(
            workingTimeType,
            startDate,
            endDate,
            currentDate,
            breakTimeManual,
            notes,
            switchLocation,
            ignoreDurationWarning,
            customFieldValues.toMutableMap(),
            customFieldDefinitions,
            timeValidationState,
        )
    }

    // Only the start and end slots of RecordingDateTimes are filled. The other four are passed as
    // null for this check.
    fun validateWorkingTimeDateTimeChangeable(
        startDate: Calendar,
        endDate: Calendar,
        currentDate: Calendar,
    ): DateTimeChangeableResult {
        return workingTimeService.validateWorkingTimeDateTimeChangeable(
            RecordingDateTimes(
                null,
                null,
                startDate,
                endDate,
                null,
                null,
            ),
            currentDate,
        )
    }

    // workingTimeType is the target type and may be null, while currentWorkingTimeType is the one
    // being left. Uses switchLocation and address as they stand, so preValidateForSwitch should
    // run first.
    fun switchWorkingTimeRecording(
        startDate: Calendar,
        endDate: Calendar,
        workingTimeType: WorkingTimeType?,
        autoCloseBackdating: Boolean,
        buttonId: Boolean,
        currentDate: Calendar,
        notes: String,
        breakTimeManual: Int,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): WorkingTimeSwitchError? {
        val currentWorkingTimeType = this.workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")

        val result = workingTimeService
            .switchWorkingTime(
                workingTime,
                currentWorkingTimeType,
                switchLocation,
                address,
                startDate,
                endDate,
                workingTimeType,
                autoCloseBackdating,
                buttonId,
                currentDate,
                notes,
                breakTimeManual,
                ignoreDurationWarning,
                customFieldValues,
                customFieldDefinitions,
                timeValidationState,
            )

        return when (result) {
            is RecordResult.Error -> {
                logger.info("switchWorkingTimeRecording was not successful")
                result.error
            }
            is RecordResult.Success -> {
                analyticsService.logRecordingEvent(
                    "recording_switched",
                    "WorkingTime",
                    WorkingTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    changedRecordingItems
                )
                null
            }
        }
    }

    // Sends location.value directly, not switchLocation, so the stop uses the newest accurate fix
    // rather than a pre-validation snapshot.
    fun stopRecording(
        startDate: Calendar,
        endDate: Calendar,
        autoCloseBackdating: Boolean,
        buttonId: Boolean,
        breakTimeManual: Int,
        notes: String,
        currentDate: Calendar,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): WorkingTimeStopError? {
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")

        val result = workingTimeService.stopWorkingTime(
            workingTime,
            workingTimeType,
            startDate,
            endDate,
            autoCloseBackdating,
            buttonId,
            breakTimeManual,
            notes,
            location.value,
            address,
            currentDate,
            ignoreDurationWarning,
            customFieldValues,
            customFieldDefinitions,
            timeValidationState,
        )

        return when (result) {
            is RecordResult.Error -> {
                logger.info("stopRecording was not successful")
                result.error
            }
            is RecordResult.Success -> {
                analyticsService.logRecordingEvent(
                    "recording_stop",
                    "WorkingTime",
                    WorkingTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    changedRecordingItems
                )
                null
            }
        }
    }

    // Saves edits to the running record without ending it. Unlike pause, resume, switch, stop and
    // break start, no analytics event is logged on success.
    fun updateWorkingTime(
        startDate: Calendar,
        autoCloseBackdating: Boolean,
        breakTimeManual: Int,
        notes: String,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeUpdateError? {
        val workingTimeType = workingTimeType.value
           ?: throw IllegalStateException("workingTimeType is null")

        val result = workingTimeService.updateWorkingTime(
            workingTime,
            workingTimeType,
            startDate,
            autoCloseBackdating,
            breakTimeManual,
            notes,
            customFieldValues,
            customFieldDefinitions,
            timeValidationState,
        )

        return when (result) {
            is RecordResult.Error -> {
                logger.info("updateWorkingTime was not successful")
                result.error
            }
            is RecordResult.Success -> {
                null
            }
        }
    }

    // The service call returns no result here, so the delete event is logged unconditionally once
    // the call returns.
    fun deleteWorkingTime(
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
        timeValidationState: TimeValidationState,
    ) {
        workingTimeService.deleteWorkingTime(workingTime)
        analyticsService.logRecordingEvent(
            "recording_delete",
            "WorkingTime",
            WorkingTimeRunningFragment::class.java.simpleName,
            timeValidationState,
            changedRecordingItems
        )
    }

    fun isEditTimeAllowed(): Boolean {
        // Any setting other than NOT_ALLOWED permits editing times.
        return permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED
    }

    fun isLocationRequired(): Boolean {
        return locationRequirement != LocationRequirement.OFF
    }

    // A paused record keeps break controls available even when the break mode is disabled, so the
    // pause can still be resumed.
    fun isBreakTimeEnabled(): Boolean {
        return permissionService.breakTimeRecordingMode.isEnabled() || workingTime.pausedAtTime != null
    }

    fun isBreakTimeEditable(): Boolean {
        // Breaks cannot be edited while the record is paused, nor when time editing is forbidden.
        return workingTime.pausedAtTime == null && isEditTimeAllowed()
    }

    // Queries the DAO on every access, so callers that need a consistent list read it once into a
    // local.
    private val listOfBreakTimeTypes: List<WorkingTimeType>
        get() {
            return workingTimeTypeDao.getBreakTimeTypes()
        }

    // Judged by the type stored on the workingTime snapshot, not by the type currently selected in
    // the picker.
    private fun isBreakTimeRecordingRunning(): Boolean {
        val workingTimeType = workingTime.workingTimeType
        return workingTimeType?.category == WorkingTimeTypeCategory.BREAK_TIME
    }

    fun isBreakTimeRecordingEnabled(): Boolean {
        return permissionService.breakTimeRecordingMode == BreakTimeRecordingMode.RECORD_WITH_POSITION
    }

    // True when the record was stopped elsewhere or its stats no longer match the snapshot. Each
    // check queries the running working time again.
    val hasRecordingStateChanged: Boolean
        get() = isRecordingStopped() || isRecordingUpdated()

    val locationRequirement: LocationRequirement
        get() = preferences.locationRequirementWorkingTime

    fun isMinuteBasedBreakTimeVisible(): Boolean {
        // The minute-based field is shown in RECORD_NO_POSITION mode, or in any mode once the
        // calculated break is not zero, so existing break minutes stay visible.
        return permissionService.breakTimeRecordingMode == BreakTimeRecordingMode.RECORD_NO_POSITION ||
            TimeHelper.calculateBreakTime(
                workingTime.breakTimeManual,
                workingTime.pausedAtTime,
                null,
            ) != 0
    }

    fun getWorkingTimeTypesForSelection(): List<WorkingTimeType> {
        val currentWorkingTimeType = workingTime.workingTimeType
        // During a break, only break time types are offered. Otherwise the recording types come
        // from getForWorkingTimeRecording.
        if (currentWorkingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            // only available breaktime types can be selected when we are already in a break time
            return listOfBreakTimeTypes
        } else {
            return workingTimeTypesForRecordingWithoutArchived
        }
    }

    fun calculateBreakTime(): Int {
        return TimeHelper.calculateBreakTime(
            workingTime.breakTimeManual,
            workingTime.pausedAtTime,
            null,
        )
    }

    // Reloads from the service rather than reading the snapshot, so it reflects changes made
    // outside this screen.
    fun isRecordingStopped(): Boolean {
        val workingTimeRunning = workingTimeService.getRunningWorkingTime()
        return workingTimeRunning == null
    }

    fun isRecordingUpdated(): Boolean {
        val workingTimeRunning = workingTimeService.getRunningWorkingTime()
        // statsAreEqual receives the possibly null reloaded record. The snapshot in workingTime
        // stays untouched, so repeated calls compare against the same baseline.
        return !workingTime.statsAreEqual(workingTimeRunning)
    }

    val workingTimeTypesForRecordingWithoutArchived: List<WorkingTimeType>
        get() =
            workingTimeTypeDao.getForWorkingTimeRecording()

    // Starts a break right away when exactly one break time type exists. For zero or several types
    // it only pre-validates and asks the caller to choose one.
    private fun startBreakTimeRecording(
        currentDate: Calendar,
        timeValidationState: TimeValidationState,
        startDate: Calendar,
        endDate: Calendar,
        autoCloseBackdating: Boolean,
        buttonId: Boolean,
        notes: String,
        breakTimeManual: Int,
        customFieldValues: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        changedRecordingItems: List<AnalyticsService.ChangedRecordingItem>,
    ): BreakTimeError? {
        // Read once, so the single-type check and the list returned at the end come from the same
        // query.
        val breakTimeTypes = listOfBreakTimeTypes
        // singleOrNull yields null for an empty list and for two or more entries. Both cases fall
        // through to the selection path. The return statements inside the lambda leave this
        // method, not just the lambda.
        breakTimeTypes.singleOrNull()?.also {
            startBreakTimeRecording(
                currentDate,
                timeValidationState,
                startDate,
                endDate,
                it,
                autoCloseBackdating,
                buttonId,
                notes,
                breakTimeManual,
                customFieldValues,
                customFieldDefinitions,
                changedRecordingItems,
            )?.let { error ->
                logger.info("start break time recording was not successful")
                return BreakTimeError.BreakTimeStartError(error)
            }
            return null
        }

        logger.info("start break time recording not possible - multiple break time types available")
        // Refreshed here because no switch happens now. The public startBreakTimeRecording that
        // runs after the user picks a type will read this snapshot.
        switchLocation = location.value
        // multiple breaktime types available - breaktime type of break must be selected
        workingTimeService.preValidateForSwitchToBreakTime(
            workingTimeType.value,
            startDate,
            endDate,
            currentDate,
            breakTimeManual,
            notes,
            switchLocation,
            ignoreDurationWarning,
            customFieldValues.toMutableMap(),
            customFieldDefinitions,
            timeValidationState,
        )?.let {
            return BreakTimeError.PreBreakTimeStartError(it)
        }

        // The list may be empty when no break time types exist; the caller receives it unchanged.
        return BreakTimeError.BreakTimeTypeNecessary(breakTimeTypes)
    }
}
