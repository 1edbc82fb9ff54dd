/*
 * Validates and carries out working-time recording actions for the terminal: starting, stopping,
 * pausing, resuming, updating, adding, deleting and switching an entry, including switching into a
 * break. Each public action method first runs a matching validateFor method, which returns the
 * first failed rule as a typed error or null. Only on null does the action call the perform step
 * inherited from RecordService and wrap the resulting entry in RecordResult.Success. The
 * validators check custom fields, location accuracy and age, permissions, the time range, break
 * length, description length and the device time validation state. They then apply a
 * recording-mode rule, which depends on whether a project time or a break is running. All methods
 * share one location rule, read from preferences when the service is built.
 */
package com.fenverex.timr.terminal.service

import android.location.Location
import com.fenverex.timr.service.WorkingTimeDateSpanAddError
import com.fenverex.timr.service.WorkingTimeDateSpanEditError
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.RecordingMode
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.location.LocationError
import com.fenverex.timr.terminal.service.RecordService.RecordingModeValidationResult
import com.fenverex.timr.terminal.util.Preferences
import java.time.LocalDate
import java.util.Calendar
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Hands the database manager and most DAOs to RecordService, keeping only the type DAO,
 * preferences and permission service as its own properties. The constructor parameters without val
 * cannot be used in methods, so workingTimeDao, projectTimeDao and workingTimeReducedEntryDao,
 * used below, are reached through the superclass members that receive them.
 */
class WorkingTimeService(
    databaseManager: DatabaseManager,
    workingTimeDao: WorkingTimeDao,
    projectTimeDao: ProjectTimeDao,
    projectTimeReducedEntryDao: ProjectTimeReducedEntryDao,
    workingTimeReducedEntryDao: WorkingTimeReducedEntryDao,
    lastUsedInfoService: LastUsedInfoService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val preferences: Preferences,
    private val permissionService: PermissionService,
) : RecordService(
    databaseManager,
    workingTimeDao,
    projectTimeDao,
    workingTimeReducedEntryDao,
    projectTimeReducedEntryDao,
    lastUsedInfoService
) {
    /**
     * Evaluated once, when the instance is constructed, so a later change to
     * preferences.locationRequirementWorkingTime is not seen by this service. Every location
     * accuracy check and every prepareLocationForRecord call below goes through this captured
     * value.
     */
    private val locationRequirement: LocationRequirement =
        this.preferences.locationRequirementWorkingTime

    companion object {
        /**
         * Belongs to the companion object, so all instances share it. Each action method logs a
         * failed validation at info level, with the error object in the message, before returning
         * it.
         */
        private val logger: Logger = LoggerFactory.getLogger(WorkingTimeService::class.java)
    }

    /**
     * Passes WorkingTime as the record class to the inherited generic variant, so the fields
     * generated are the ones configured for working-time records.
     */
    fun generateCustomFields(): List<CustomField> {
        return generateCustomFields(WorkingTime::class.java)
    }

    /**
     * Same delegation as generateCustomFields; callers pass this list back into the validators so
     * the custom-field checks use the same definitions.
     */
    fun getCustomFieldDefinitions(): List<CustomFieldDefinition> {
        return getCustomFieldDefinitions(WorkingTime::class.java)
    }

    /**
     * Builds two lists of up to five descriptions each. The first comes from entries of the given
     * working-time type. The second query receives that first list along with its own limit of
     * five, so its result depends on which notes the first query already produced. Both lists are
     * returned together in RecentNotes, type-specific list first.
     */
    fun getRecentNotes(workingTimeTypeId: String): RecentNotes {
        val recentNotesForWorkingTimeType = ArrayList(
            workingTimeReducedEntryDao.getRecentNotesForWorkingTimeType(workingTimeTypeId, 5)
                .map { it.description.toString() }
        )

        val workingTimeNotes = ArrayList(
            workingTimeReducedEntryDao.getRecentWorkingTimeNotes(
                recentNotesForWorkingTimeType,
                5
            ).map { it.description.toString() }
        )

        return RecentNotes(recentNotesForWorkingTimeType, workingTimeNotes)
    }

    /**
     * Queries the DAO on every call rather than caching, so the answer reflects the current
     * database state; null means no working time is running.
     * validateRecordingModeForWorkingTimeSwitch relies on this to detect a running break.
     */
    fun getRunningWorkingTime(): WorkingTime? {
        return workingTimeDao.runningWorkingTime
    }

    /**
     * The category of the currently selected type decides which pool is offered. If the selection
     * is a break, only break types are listed; any other category gets the types the DAO returns
     * for working-time recording. For example, a selected BREAK_TIME type yields the break list
     * plus, if archived, itself.
     */
    fun getWorkingTimeTypes(selectedWorkingTimeType: WorkingTimeType): List<WorkingTimeType> {
        val workingTimeTypes = if (selectedWorkingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            workingTimeTypeDao.getBreakTimeTypes().toMutableList()
        } else {
            workingTimeTypeDao.getForWorkingTimeRecording().toMutableList()
        }

        // An archived selection is appended so the current value still appears among the choices
        // even when the DAO query leaves archived types out.
        if (selectedWorkingTimeType.isArchived) {
            workingTimeTypes.add(selectedWorkingTimeType)
        }

        // Sorting happens after the archived type is appended, so it lands in its alphabetical
        // place rather than at the end; sortedBy returns a new list.
        return workingTimeTypes.sortedBy { it.name }
    }

    /**
     * Validates with validateForPause and returns its error unchanged, or pauses the entry through
     * the inherited performPauseWorkingTime and returns the updated entry as Success. No location
     * or recording-mode check is made for pausing.
     */
    fun pauseWorkingTime(
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        startTime: Calendar?,
        pausedAt: Calendar,
        isManual: Boolean,
        breakTime: Int,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<WorkingTime, WorkingTimePauseError> {
        val validationError = validateForPause(
            description,
            startTime,
            customFields,
            customFieldDefinitions,
            timeValidationState
        )
        if (validationError != null) {
            logger.info("Validation failed for pauseWorkingTime: $validationError")
            return RecordResult.Error(validationError)
        }
        // The non-null assertion on startTime holds because validateForPause returns
        // StartTimeIsNull for a null start time before this line is reached.
        val workingTime = performPauseWorkingTime(
            workingTime,
            workingTimeType,
            startTime!!,
            pausedAt,
            isManual,
            breakTime,
            description,
            customFields
        )
        return RecordResult.Success(workingTime)
    }

    /**
     * Read-only check before a type switch, returning null when the switch may go ahead. It
     * applies the switch recording-mode rule first and then reuses the stop validation, since
     * switching ends the running entry. Its result is translated into the pre-switch error family,
     * so callers get a WorkingTimePreSwitchError instead of a stop error.
     */
    fun preValidateForSwitch(
        type: WorkingTimeType?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        breakTime: Int,
        description: String?,
        location: Location?,
        overrideChangeable: Boolean,
        customFields: MutableMap<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimePreSwitchError? {
        // A strict or combined violation returns at once, before any field, location or time
        // checks run, so these errors take priority over input errors.
        when (validateRecordingModeForWorkingTimeSwitch()) {
            is RecordingModeValidationResult.NotAllowedStrict -> {
                return WorkingTimePreSwitchError.StrictModeViolation
            }
            RecordingModeValidationResult.NotAllowedCombined -> {
                return WorkingTimePreSwitchError.CombinedModeViolation
            }
            RecordingModeValidationResult.Valid -> {}
        }

        // The stop validation result passes through also, which logs it, and then run, which
        // translates it, only when it is non-null; a null result skips both and the method returns
        // null.
        return validateForStopIgnoringRecordingMode(
            type,
            startTime,
            endTime,
            currentDate,
            breakTime,
            description,
            location,
            overrideChangeable,
            customFields,
            customFieldDefinitions,
            timeValidationState

        )?.also {
            logger.info("Validation failed for preValidateForSwitch: $it")
        }?.run {
            // This when is an expression, so Kotlin requires it to cover every
            // WorkingTimeStopError subtype. Adding a new stop error therefore fails to compile
            // here until it is mapped. Each case maps to the pre-switch error of the same name,
            // and the three custom-field cases carry their field lists across.
            when (this) {
                is WorkingTimeStopError.BreakTimeLongerThanRecordingTime -> {
                    WorkingTimePreSwitchError.BreakTimeLongerThanRecordingTime
                }
                is WorkingTimeStopError.CombinedModeViolation -> {
                    WorkingTimePreSwitchError.CombinedModeViolation
                }
                is WorkingTimeStopError.CustomFieldInputInvalid -> {
                    WorkingTimePreSwitchError.CustomFieldInputInvalid(
                        this.fieldListNameWithValue
                    )
                }
                is WorkingTimeStopError.CustomFieldInputTooLong -> {
                    WorkingTimePreSwitchError.CustomFieldInputTooLong(
                        this.fieldList
                    )
                }
                is WorkingTimeStopError.CustomFieldIsMandatory -> {
                    WorkingTimePreSwitchError.CustomFieldIsMandatory(
                        this.fieldList
                    )
                }
                is WorkingTimeStopError.DateTimeChangeableNotAllowedTimeInFuture -> {
                    WorkingTimePreSwitchError.DateTimeChangeableNotAllowedTimeInFuture
                }
                is WorkingTimeStopError.DateTimeChangeableNotAllowedTimeOutsideDayRange -> {
                    WorkingTimePreSwitchError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                }
                is WorkingTimeStopError.DescriptionTooLong -> {
                    WorkingTimePreSwitchError.DescriptionTooLong
                }
                is WorkingTimeStopError.EndTimeBeforeStartTime -> {
                    WorkingTimePreSwitchError.EndTimeBeforeStartTime
                }
                is WorkingTimeStopError.EndTimeIsNull -> {
                    WorkingTimePreSwitchError.EndTimeIsNull
                }
                is WorkingTimeStopError.LocationAccuracyTooLow -> {
                    WorkingTimePreSwitchError.LocationAccuracyTooLow
                }
                is WorkingTimeStopError.LocationTooOld -> {
                    WorkingTimePreSwitchError.LocationTooOld
                }
                is WorkingTimeStopError.NoWorkingTimeTypeSelected -> {
                    WorkingTimePreSwitchError.NoWorkingTimeTypeSelected
                }
                is WorkingTimeStopError.WorkingTimeTypeIsArchived -> {
                    WorkingTimePreSwitchError.WorkingTimeTypeIsArchived
                }
                is WorkingTimeStopError.RecordingTimeTooLong -> {
                    WorkingTimePreSwitchError.RecordingTimeTooLong
                }
                is WorkingTimeStopError.StartTimeIsNull -> {
                    WorkingTimePreSwitchError.StartTimeIsNull
                }
                is WorkingTimeStopError.StrictModeViolation -> {
                    WorkingTimePreSwitchError.StrictModeViolation
                }
                is WorkingTimeStopError.TimeValidationStateManipulated -> {
                    WorkingTimePreSwitchError.TimeValidationStateManipulated
                }
                is WorkingTimeStopError.TimeValidationStateNotDetermined -> {
                    WorkingTimePreSwitchError.TimeValidationStateNotDetermined
                }
                is WorkingTimeStopError.WorkingTimeRecordingNotAllowed -> {
                    WorkingTimePreSwitchError.WorkingTimeRecordingNotAllowed
                }
            }
        }
    }

    /**
     * Pre-check before turning a running working time into a break. It follows
     * preValidateForSwitch: recording mode, then the stop validation translated into
     * WorkingTimePreBreakTimeStartError. One extra rule follows: a break can only start if at
     * least one break type exists.
     */
    fun preValidateForSwitchToBreakTime(
        type: WorkingTimeType?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        breakTime: Int,
        description: String?,
        location: Location?,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimePreBreakTimeStartError? {
        // Uses the break-specific recording-mode rule rather than the general switch rule, so a
        // running project time is not considered here.
        when (validateRecordingModeForSwitchToBreakTime()) {
            is RecordingModeValidationResult.NotAllowedStrict -> {
                return WorkingTimePreBreakTimeStartError.StrictModeViolation
            }
            RecordingModeValidationResult.NotAllowedCombined -> {
                return WorkingTimePreBreakTimeStartError.CombinedModeViolation
            }
            RecordingModeValidationResult.Valid -> {}
        }

        return validateForStopIgnoringRecordingMode(
            type,
            startTime,
            endTime,
            currentDate,
            breakTime,
            description,
            location,
            overrideChangeable,
            customFields,
            customFieldDefinitions,
            timeValidationState

        )?.also {
            logger.info("Validation failed for preValidateForSwitchToBreakTime: $it")
        }?.run {
            // Same exhaustive mapping as in preValidateForSwitch. The one renamed case is a
            // missing working-time type, which becomes NoBreakTimeTypeSelected, because in this
            // flow the type being chosen is the break type.
            when (this) {
                is WorkingTimeStopError.BreakTimeLongerThanRecordingTime -> {
                    WorkingTimePreBreakTimeStartError.BreakTimeLongerThanRecordingTime
                }
                is WorkingTimeStopError.CombinedModeViolation -> {
                    WorkingTimePreBreakTimeStartError.CombinedModeViolation
                }
                is WorkingTimeStopError.CustomFieldInputInvalid -> {
                    WorkingTimePreBreakTimeStartError.CustomFieldInputInvalid(
                        this.fieldListNameWithValue
                    )
                }
                is WorkingTimeStopError.CustomFieldInputTooLong -> {
                    WorkingTimePreBreakTimeStartError.CustomFieldInputTooLong(
                        this.fieldList
                    )
                }
                is WorkingTimeStopError.CustomFieldIsMandatory -> {
                    WorkingTimePreBreakTimeStartError.CustomFieldIsMandatory(
                        this.fieldList
                    )
                }
                is WorkingTimeStopError.DateTimeChangeableNotAllowedTimeInFuture -> {
                    WorkingTimePreBreakTimeStartError.DateTimeChangeableNotAllowedTimeInFuture
                }
                is WorkingTimeStopError.DateTimeChangeableNotAllowedTimeOutsideDayRange -> {
                    WorkingTimePreBreakTimeStartError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                }
                is WorkingTimeStopError.DescriptionTooLong -> {
                    WorkingTimePreBreakTimeStartError.DescriptionTooLong
                }
                is WorkingTimeStopError.EndTimeBeforeStartTime -> {
                    WorkingTimePreBreakTimeStartError.EndTimeBeforeStartTime
                }
                is WorkingTimeStopError.EndTimeIsNull -> {
                    WorkingTimePreBreakTimeStartError.EndTimeIsNull
                }
                is WorkingTimeStopError.LocationAccuracyTooLow -> {
                    WorkingTimePreBreakTimeStartError.LocationAccuracyTooLow
                }
                is WorkingTimeStopError.LocationTooOld -> {
                    WorkingTimePreBreakTimeStartError.LocationTooOld
                }
                is WorkingTimeStopError.NoWorkingTimeTypeSelected -> {
                    WorkingTimePreBreakTimeStartError.NoBreakTimeTypeSelected
                }
                is WorkingTimeStopError.WorkingTimeTypeIsArchived -> {
                    WorkingTimePreBreakTimeStartError.WorkingTimeTypeIsArchived
                }
                is WorkingTimeStopError.RecordingTimeTooLong -> {
                    WorkingTimePreBreakTimeStartError.RecordingTimeTooLong
                }
                is WorkingTimeStopError.StartTimeIsNull -> {
                    WorkingTimePreBreakTimeStartError.StartTimeIsNull
                }
                is WorkingTimeStopError.StrictModeViolation -> {
                    WorkingTimePreBreakTimeStartError.StrictModeViolation
                }
                is WorkingTimeStopError.TimeValidationStateManipulated -> {
                    WorkingTimePreBreakTimeStartError.TimeValidationStateManipulated
                }
                is WorkingTimeStopError.TimeValidationStateNotDetermined -> {
                    WorkingTimePreBreakTimeStartError.TimeValidationStateNotDetermined
                }
                is WorkingTimeStopError.WorkingTimeRecordingNotAllowed -> {
                    WorkingTimePreBreakTimeStartError.WorkingTimeRecordingNotAllowed
                }
            }
        } ?: if (workingTimeTypeDao.getBreakTimeTypes().isEmpty()) {
            logger.info("No break time types available")
            WorkingTimePreBreakTimeStartError.NoBreakTimeTypeAvailable
        } else {
            null
        }
    }

    /**
     * Mirrors pauseWorkingTime: validateForResume checks only custom fields, the start time, the
     * description and the time validation state. On success, the inherited
     * performResumeWorkingTime produces the updated entry.
     */
    fun resumeWorkingTime(
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        startTime: Calendar?,
        resumedAt: Calendar,
        isManual: Boolean,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<WorkingTime, WorkingTimeResumeError> {
        val validationError = validateForResume(
            description,
            startTime,
            customFields,
            customFieldDefinitions,
            timeValidationState
        )
        if (validationError != null) {
            logger.info("Validation failed for resumeWorkingTime: $validationError")
            return RecordResult.Error(validationError)
        }
        // startTime is non-null here because validateForResume returns StartTimeIsNull first.
        val workingTime = performResumeWorkingTime(
            workingTime,
            workingTimeType,
            startTime!!,
            resumedAt,
            isManual,
            description,
            customFields
        )
        return RecordResult.Success(workingTime)
    }

    /**
     * Validates with validateForStart, which includes the strict-mode rule, then prepares the
     * location and starts a new entry through performStartWorkingTime. The note is passed to the
     * start step but is not part of validation.
     */
    fun startWorkingTime(
        type: WorkingTimeType?,
        startTime: Calendar,
        isManual: Boolean,
        description: String?,
        location: Location?,
        note: String?,
        customFieldDefinitions: List<CustomFieldDefinition>,
        customFields: MutableMap<Int, String>,
        timeValidationState: TimeValidationState,
    ): RecordResult<WorkingTime, WorkingTimeStartError> {
        val validationError =
            validateForStart(
                description,
                location,
                type,
                customFields,
                customFieldDefinitions,
                timeValidationState
            )
        if (validationError != null) {
            logger.info("Validation failed for startWorkingTime: $validationError")
            return RecordResult.Error(validationError)
        }
        // The location is prepared only after validation has passed its accuracy and age check,
        // and through the same captured requirement that performed that check.
        val preparedLocation = locationRequirement.prepareLocationForRecord(location)
        // type is non-null because validateForStartIgnoringRecordingMode returns
        // NoWorkingTimeTypeAvailable for a null type, and validateForStart returns that error
        // before reaching this line.
        val workingTime =
            performStartWorkingTime(
                type!!,
                startTime,
                isManual,
                description,
                customFields,
                preparedLocation,
                note
            )
        return RecordResult.Success(workingTime)
    }

    /**
     * Ends a running entry. validateForStop covers field, location, permission, time-range, break,
     * duration, description and time-state rules, and then the stop recording-mode rule. Only
     * after all pass is the location prepared and performStopWorkingTime called with the adjusted
     * and manual flags as given.
     */
    fun stopWorkingTime(
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        startTime: Calendar?,
        endTime: Calendar,
        isManual: Boolean,
        isAdjusted: Boolean,
        breakTime: Int,
        description: String?,
        location: Location?,
        note: String?,
        currentDate: Calendar,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<WorkingTime, WorkingTimeStopError> {
        val validationError =
            validateForStop(
                workingTimeType,
                startTime,
                endTime,
                currentDate,
                breakTime,
                description,
                location,
                overrideChangeable,
                customFields,
                customFieldDefinitions,
                timeValidationState
            )
        if (validationError != null) {
            logger.info("Validation failed for stopWorkingTime: $validationError")
            return RecordResult.Error(validationError)
        }
        val preparedLocation = locationRequirement.prepareLocationForRecord(location)
        // startTime is non-null here because the stop validation returns StartTimeIsNull first.
        // endTime is already declared non-null for this method.
        val workingTime =
            performStopWorkingTime(
                workingTime, workingTimeType, startTime!!, endTime, isManual, isAdjusted, breakTime, description, customFields, preparedLocation, note
            )
        return RecordResult.Success(workingTime)
    }

    /**
     * Stops the running entry at endTime and starts a break entry at the same instant, so the two
     * records meet with no gap. Both steps run only after validateForSwitchToBreakTime returns
     * null, and the result carries both entries.
     */
    fun switchToBreakTime(
        currentDate: Calendar,
        location: Location?,
        note: String?,
        timeValidationState: TimeValidationState,
        runningWorkingTime: WorkingTime,
        runningWorkingTimeType: WorkingTimeType,
        startTime: Calendar?,
        endTime: Calendar?,
        type: WorkingTimeType?,
        isManual: Boolean,
        isAdjusted: Boolean,
        description: String?,
        breakTime: Int,
        overrideChangeable: Boolean,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>
    ): RecordResult<SwitchRecordResult<WorkingTime>, WorkingTimeBreakTimeStartError> {
        // The validator receives the running type for the custom-field and time checks and the
        // chosen type as the new type. That split is why the new type must be a break category for
        // the switch to pass.
        val validationError = validateForSwitchToBreakTime(
            currentDate,
            location,
            timeValidationState,
            runningWorkingTimeType,
            startTime,
            endTime,
            type,
            description,
            breakTime,
            overrideChangeable,
            workingTimeCustomFields,
            workingTimeCustomFieldDefinitions
        )
        if (validationError != null) {
            logger.info("Validation failed for switchToBreakTime: $validationError")
            return RecordResult.Error(validationError)
        }

        // The running entry is closed with the user's description, custom fields, break time and
        // flags. The non-null assertions hold because the validator returns StartTimeIsNull or
        // EndTimeIsNull first.
        val stoppedTime =
            performStopWorkingTime(
                runningWorkingTime,
                runningWorkingTimeType,
                startTime!!,
                endTime!!,
                isManual,
                isAdjusted,
                breakTime,
                description,
                workingTimeCustomFields,
                locationRequirement.prepareLocationForRecord(location),
                note
            )

        // The new break entry starts at endTime with manual set to false, no description and an
        // empty custom-field map; only the prepared location and note are shared with the stopped
        // entry. type is non-null because the validator returns NoBreakTimeAvailable for a null
        // new type.
        val startedTime =
            performStartWorkingTime(
                type!!,
                endTime,
                false,
                null,
                emptyMap(),
                locationRequirement.prepareLocationForRecord(location),
                note
            )
        // The stopped entry is placed first and the started entry second; callers read them in
        // that order from SwitchRecordResult.
        return RecordResult.Success(SwitchRecordResult(stoppedTime, startedTime))
    }

    /**
     * Ends the running entry and starts a new one of the chosen type at the same endTime.
     * Validation goes through validateForSwitch, where only a strict violation blocks on
     * recording-mode grounds.
     */
    fun switchWorkingTime(
        runningWorkingTime: WorkingTime,
        runningWorkingTimeType: WorkingTimeType,
        location: Location?,
        note: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        type: WorkingTimeType?,
        isManual: Boolean,
        isAdjusted: Boolean,
        currentDate: Calendar,
        description: String?,
        breakTime: Int,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<SwitchRecordResult<WorkingTime>, WorkingTimeSwitchError> {
        // The running type is passed as the type to check and the chosen type as the new type; the
        // new type is checked only at the end, after all time and field rules.
        val validationError =
            validateForSwitch(
                runningWorkingTimeType, type, location, startTime, endTime,
                currentDate, description, breakTime, overrideChangeable, customFields, customFieldDefinitions,
                timeValidationState
            )
        if (validationError != null) {
            logger.info("Validation failed for switchWorkingTimeType: $validationError")
            return RecordResult.Error(validationError)
        }
        val stoppedTime: WorkingTime =
            performStopWorkingTime(
                runningWorkingTime,
                runningWorkingTimeType,
                startTime!!,
                endTime!!,
                isManual,
                isAdjusted,
                breakTime,
                description,
                customFields,
                locationRequirement.prepareLocationForRecord(location),
                note
            )
        // The new entry begins exactly at the stopped entry's end time and starts without
        // description or custom fields. type is non-null because
        // validateForSwitchIgnoringRecordingMode returns NoWorkingTimeTypeAvailable for a null new
        // type.
        val startedTime =
            performStartWorkingTime(
                type!!, endTime, isAdjusted, null, emptyMap(),
                locationRequirement.prepareLocationForRecord(location), note
            )
        return RecordResult.Success(SwitchRecordResult(stoppedTime, startedTime))
    }

    /**
     * Updates a running entry without any time-range, break or location check. validateForUpdate
     * only looks at custom fields, the description and the time validation state, so any startTime
     * and breakTime given reach performUpdateWorkingTime as they are.
     */
    fun updateWorkingTime(
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        startTime: Calendar,
        isManual: Boolean,
        breakTime: Int,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<WorkingTime, WorkingTimeUpdateError> {
        val validationError = validateForUpdate(
            description,
            customFields,
            customFieldDefinitions,
            timeValidationState
        )
        if (validationError != null) {
            logger.info("Validation failed for updateWorkingTime: $validationError")
            return RecordResult.Error(validationError)
        }
        val workingTime =
            performUpdateWorkingTime(
                workingTime, workingTimeType, startTime, isManual, breakTime, description, customFields
            )
        return RecordResult.Success(workingTime)
    }

    /**
     * Validation for adding a finished entry after the fact; it returns the first failed rule or
     * null. The order matters, since callers see only one error. The order is: custom fields for
     * attendance types, then null and type checks, then the permission gate, date-time rules,
     * start and end order, break length, duration, description, and finally the time validation
     * state.
     */
    fun validateForAdd(
        startTime: Calendar?,
        endTime: Calendar?,
        type: WorkingTimeType?,
        overrideChangeable: Boolean,
        currentDate: Calendar,
        breakTime: Int,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState
    ): WorkingTimeAddError? {
        // Custom-field rules apply only to attendance-time types. For adding, the mandatory check
        // runs before the validity and length checks, whereas the stop, edit and switch validators
        // check length first.
        if (type?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            validateCustomFieldsMandatoryError(
                customFields,
                customFieldDefinitions
            )?.let { return WorkingTimeAddError.CustomFieldIsMandatory(it) }

            validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
                return WorkingTimeAddError.CustomFieldInputInvalid(
                    it
                )
            }

            validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
                return WorkingTimeAddError.CustomFieldInputTooLong(
                    it
                )
            }
        }

        // Duration limits are skipped when date-time changes are not allowed for working times, or
        // when the caller overrides the rule. For example, overrideChangeable set to true lets an
        // entry longer than the validateDuration limit through.
        val ignoreValidateDuration =
            permissionService.workingTimeDateTimeChangeable ==
                    DateTimeChangeable.NOT_ALLOWED || overrideChangeable

        // Only an explicit false skips the time-state checks. If timrOptions is null, the
        // expression compares null with false and gives false, so the checks still run.
        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (startTime == null) return  WorkingTimeAddError.StartTimeIsNull

        if (endTime == null) return  WorkingTimeAddError.EndTimeIsNull

        if (type == null) return  WorkingTimeAddError.NoWorkingTimeTypeSelected

        if (type.isArchived) return WorkingTimeAddError.WorkingTimeTypeIsArchived

        // Only minute-based types can be added here, so every later check in this method runs on a
        // type whose edit unit is MINUTES.
        if (type.editUnit != DurationUnit.MINUTES) return  WorkingTimeAddError.EditUnitMinuteRequired

        // The add proceeds only when this condition holds, in practice when the permission service
        // reports addWorkingTimeAllowed. Otherwise the else branch returns
        // WorkingTimeAddNotAllowed after all earlier checks have passed.
        if ((type.recordingModeUser == WorkingTimeTypeRecordingMode.ALLOWED && (

              type.editUnit == DurationUnit.DAYS || type.editUnit == DurationUnit.HALF_DAYS
            )) || permissionService.addWorkingTimeAllowed
        ) {

            // The range is checked against the current date with no original times, since a new
            // entry has nothing to compare against.
            if (type.editUnit == DurationUnit.MINUTES) {
                val dateTimeLimitResult = validateWorkingTimeDateTimeChangeable(
                    RecordingDateTimes(null, null, startTime, endTime, null, null),
                    currentDate
                )

                when (dateTimeLimitResult) {
                    DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> {
                        return WorkingTimeAddError.DateTimeChangeableNotAllowedTimeInFuture
                    }
                    DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> {
                        return WorkingTimeAddError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                    }
                    // Unlike the stop and switch validators, a NOT_ALLOWED result here blocks the
                    // add outright.
                    DateTimeChangeableResult.NOT_ALLOWED -> {
                        return WorkingTimeAddError.WorkingTimeAddNotAllowed
                    }
                    DateTimeChangeableResult.ALLOWED, DateTimeChangeableResult.ALLOWED_WITH_WARNING -> {}
                }
            }

            // Start and end order is checked only after the date-time rule, so an entry that is
            // reversed and also in the future reports the future error.
            if (! validateStartAndEndTime(startTime, endTime)) {
                return WorkingTimeAddError.EndTimeBeforeStartTime

            }

            if (type.editUnit == DurationUnit.MINUTES) {
                // Break time is compared against the start and end span through the inherited
                // validateBreakTime; an entry whose break exceeds that span is rejected.
                if (! validateBreakTime(breakTime, startTime, endTime)) {
                    return WorkingTimeAddError.BreakTimeLongerThanRecordingTime

                }
            }

            if (type.editUnit == DurationUnit.MINUTES) {
                if (! ignoreValidateDuration && ! validateDuration(startTime, endTime)) {
                    return WorkingTimeAddError.RecordingTimeTooLong

                }
            }

            // The limit is in characters and inclusive: a description of 10,000 characters passes
            // and one of 10,001 fails. A null description passes.
            if (description != null && description.length > 10_000) {
                return WorkingTimeAddError.DescriptionTooLong

            }

            if (!ignoreWorkingTimeTypeValidation) {

                // A manipulated or undetermined device time blocks the add unless time matching is
                // switched off in the options. Any other state passes.
                if (timeValidationState is TimeValidationState.Manipulated) {
                    return WorkingTimeAddError.TimeValidationStateManipulated

                } else if (timeValidationState is TimeValidationState.NotDetermined) {
                    return WorkingTimeAddError.TimeValidationStateNotDetermined

                }
            }
        } else {
            return WorkingTimeAddError.WorkingTimeAddNotAllowed
        }
        return null
    }

    /**
     * Runs validateForAdd and, on success, stores a finished entry through performAddWorkingTime
     * with the given manual flag. The non-null assertions on type, startTime and endTime hold
     * because the validator returns a null-specific error for each of them first.
     */
    fun addWorkingTime(
        type: WorkingTimeType?,
        startTime: Calendar?,
        endTime: Calendar?,
        breakTime: Int,
        description: String?,
        isManual: Boolean,
        overrideChangeable: Boolean,
        currentDate: Calendar,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState
    ): RecordResult<WorkingTime, WorkingTimeAddError> {
        val validationError =
            validateForAdd(
                startTime,
                endTime,
                type,
                overrideChangeable,
                currentDate,
                breakTime,
                description,
                customFields,
                customFieldDefinitions,
                timeValidationState
            )

        if (validationError != null) {
            logger.info("Validation failed for addWorkingTime: $validationError")
            return RecordResult.Error(validationError)
        }

        val workingTime =
            performAddWorkingTime(
                type!!,
                startTime!!,
                endTime!!,
                breakTime,
                description,
                customFields,
                isManual
            )
        return RecordResult.Success(workingTime)
    }

    /**
     * Deletes through the inherited deleteRecording with no validation or permission check in this
     * class.
     */
    fun deleteWorkingTime(workingTime: WorkingTime) {
        deleteRecording(workingTime)
    }

    /**
     * Returns a plain code instead of a typed error: 0 when every check passes, otherwise the code
     * of the first failed check. The checks run in this order: start date present, end date
     * present, end not before start, description length. A start and end on the same day pass,
     * since isBefore is strict.
     */
    fun validateUpdateWorkingTimeRequest(
        description: String?,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ): Int {
        if (startDate == null) return 31

        if (endDate == null) return 32

        if (endDate.isBefore(startDate)) return 1

        if (description != null && description.length > 10_000) {
            return 34
        }

        return 0
    }

    /**
     * Typed counterpart for editing a date span. Both dates are non-null here, so only the order
     * and description length are checked; a span of one day, where the end equals the start, is
     * accepted.
     */
    fun validateUpdateWorkingTimeDateSpan(
        description: String?,
        startDate: LocalDate,
        endDate: LocalDate,
    ): WorkingTimeDateSpanEditError? {
        if (endDate.isBefore(startDate)) return WorkingTimeDateSpanEditError.EndTimeBeforeStartTime

        if (description != null && description.length > 10_000) {
            return WorkingTimeDateSpanEditError.DescriptionTooLong
        }

        return null
    }

    /**
     * Add-side check for a date span. It requires a type, the start not after the end according to
     * the inherited validateStartAndEndTime, and the description limit. It does not consult
     * archived state, permissions or the time validation state.
     */
    fun validateWorkingTimeDateSpan(
        type: WorkingTimeType?,
        description: String?,
        startDate: Calendar,
        endDate: Calendar,
    ): WorkingTimeDateSpanAddError? {
        if (type == null) return WorkingTimeDateSpanAddError.NoWorkingTimeTypeSelected

        if (! validateStartAndEndTime(startDate, endDate)) {
            return WorkingTimeDateSpanAddError.EndTimeBeforeStartTime
        }

        if (description != null && description.length > 10_000) {
            return WorkingTimeDateSpanAddError.DescriptionTooLong
        }

        return null
    }

    /**
     * Combines the working-time date-time permission with the day range from the options and
     * delegates the decision to the inherited validateRecordDateTimeChangeable. If timrOptions is
     * null the day range passed is null, and the inherited method decides what that means.
     */
    fun validateWorkingTimeDateTimeChangeable(
        recordingDateTimes: RecordingDateTimes,
        currentDate: Calendar,
    ): DateTimeChangeableResult {

        val dateTimeChangeable = permissionService.workingTimeDateTimeChangeable
        val dayRange = preferences.timrOptions?.workingTimeDateTimeDayRange

        return validateRecordDateTimeChangeable(recordingDateTimes, currentDate, dateTimeChangeable, dayRange)
    }

    /**
     * Minimal request check that uses the add error type: both times present, a type selected,
     * correct order and description length. Nothing about permissions, custom fields or device
     * time is checked.
     */
    fun validateWorkingTimeRequest(
        type: WorkingTimeType?,
        description: String?,
        startTime: Calendar?,
        endTime: Calendar?,
    ): WorkingTimeAddError? {
        if (startTime == null) return WorkingTimeAddError.StartTimeIsNull
        if (endTime == null) return WorkingTimeAddError.EndTimeIsNull

        if (type == null) return WorkingTimeAddError.NoWorkingTimeTypeSelected

        if (! validateStartAndEndTime(startTime, endTime)) {
            return WorkingTimeAddError.EndTimeBeforeStartTime
        }

        if (description != null && description.length > 10_000) {
            return WorkingTimeAddError.DescriptionTooLong
        }
        return null
    }

    /**
     * Used by updateWorkingTime. The length check runs before the validity check, and mandatory
     * custom fields are not enforced, so an update can leave a mandatory field empty.
     */
    fun validateForUpdate(
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeUpdateError? {
        validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            return WorkingTimeUpdateError.CustomFieldInputTooLong(it)
        }

        validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            return WorkingTimeUpdateError.CustomFieldInputInvalid(it)
        }

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (description != null && description.length > 10_000) {
            return WorkingTimeUpdateError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeUpdateError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeUpdateError.TimeValidationStateNotDetermined
            }
        }

        return null
    }

    /**
     * Runs the mode-free start checks first and returns any error they find. Only when these pass
     * does it ask the recording-mode rule about the running project time. In this method only a
     * strict violation blocks; a combined result is treated the same as valid.
     */
    fun validateForStart(
        description: String?,
        location: Location?,
        type: WorkingTimeType?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState?,
    ): WorkingTimeStartError? {
        val validationErrorBase = validateForStartIgnoringRecordingMode(
            description,
            location,
            type,
            customFields,
            customFieldDefinitions,
            timeValidationState
        )

        return if (validationErrorBase != null) {
            validationErrorBase
        } else {
            // Read from the DAO at validation time, so a project time started or stopped after
            // this call is not reflected.
            val projectTime = projectTimeDao.runningProjectTime

            // type is non-null here because the base check returns NoWorkingTimeTypeAvailable for
            // a null type, and this branch runs only when the base check returned null.
            when (validateRecordingModeForWorkingTimeStart(
                projectTime,
                type!!
            )) {
                is RecordingModeValidationResult.NotAllowedStrict -> {
                    return WorkingTimeStartError.StrictModeViolation
                }
                RecordingModeValidationResult.Valid,
                RecordingModeValidationResult.NotAllowedCombined -> {
                    null
                }
            }
        }
    }

    /**
     * Checks for pausing in a fixed order: custom-field length, custom-field validity, start time
     * present, description length, and then the time validation state unless time matching is off.
     * Mandatory fields and location are not checked.
     */
    fun validateForPause(
        description: String?,
        startTime: Calendar?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimePauseError? {
        validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            return WorkingTimePauseError.CustomFieldInputTooLong(it)
        }

        validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            return WorkingTimePauseError.CustomFieldInputInvalid(it)
        }

        if (startTime == null) return WorkingTimePauseError.StartTimeIsNull

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (description != null && description.length > 10_000) {
            return WorkingTimePauseError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimePauseError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimePauseError.TimeValidationStateNotDetermined
            }
        }

        return null
    }

    /**
     * Same checks and order as validateForPause, returning the resume error family so
     * resumeWorkingTime can pass the result straight through.
     */
    fun validateForResume(
        description: String?,
        startTime: Calendar?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeResumeError? {
        validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            return WorkingTimeResumeError.CustomFieldInputTooLong(it)
        }

        validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            return WorkingTimeResumeError.CustomFieldInputInvalid(it)
        }

        if (startTime == null) return WorkingTimeResumeError.StartTimeIsNull

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (description != null && description.length > 10_000) {
            return WorkingTimeResumeError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeResumeError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeResumeError.TimeValidationStateNotDetermined
            }
        }

        return null
    }

    /**
     * Strict mode allows starting an attendance-time entry only while a project time is running.
     * For example, STRICT with no running project time and an ATTENDANCE_TIME type gives
     * NotAllowedStrict. A break type, or any type while a project time runs, gives Valid. Classic
     * and combined modes allow every start.
     */
    fun validateRecordingModeForWorkingTimeStart(
        activeProjectTime: ProjectTime?,
        workingTimeType: WorkingTimeType,
    ): RecordingModeValidationResult = when (permissionService.recordingMode) {
        RecordingMode.STRICT -> {
            if (activeProjectTime == null && workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
                RecordingModeValidationResult.NotAllowedStrict
            } else {
                RecordingModeValidationResult.Valid
            }
        }
        RecordingMode.CLASSIC,
        RecordingMode.COMBINED -> {
            RecordingModeValidationResult.Valid
        }
    }

    /**
     * Each recording mode yields Valid, so starting a break is not restricted by mode.
     */
    fun validateRecordingModeForSwitchToBreakTime(): RecordingModeValidationResult =
        when (permissionService.recordingMode) {
            RecordingMode.STRICT,
            RecordingMode.COMBINED,
            RecordingMode.CLASSIC -> {
                RecordingModeValidationResult.Valid
            }
        }

    /**
     * Classic mode allows every stop. In combined and strict mode, a running project time blocks
     * stopping the working time, with the result naming the mode. With no project time running,
     * every mode allows the stop.
     */
    fun validateRecordingModeForWorkingTimeStop(activeProjectTime: ProjectTime?): RecordingModeValidationResult =
        when (permissionService.recordingMode) {
            RecordingMode.CLASSIC -> {
                RecordingModeValidationResult.Valid
            }
            RecordingMode.COMBINED -> {
                if (activeProjectTime != null) {
                    RecordingModeValidationResult.NotAllowedCombined
                } else {
                    RecordingModeValidationResult.Valid
                }
            }
            RecordingMode.STRICT -> {
                if (activeProjectTime != null) {
                    RecordingModeValidationResult.NotAllowedStrict
                } else {
                    RecordingModeValidationResult.Valid
                }
            }
        }

    /**
     * Full stop validation: the mode-free rules first, then the stop recording-mode rule against
     * the project time currently read from the DAO. Because the mode check runs last, an input
     * error is reported in preference to a mode violation.
     */
    fun validateForStop(
        type: WorkingTimeType?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        breakTime: Int,
        description: String?,
        location: Location?,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeStopError? {

        val validationErrorBase = validateForStopIgnoringRecordingMode(
            type,
            startTime,
            endTime,
            currentDate,
            breakTime,
            description,
            location,
            overrideChangeable,
            customFields,
            customFieldDefinitions,
            timeValidationState
        )

        return if (validationErrorBase != null) {
            validationErrorBase
        } else {
            val projectTime = projectTimeDao.runningProjectTime

            return when (validateRecordingModeForWorkingTimeStop(projectTime)) {
                RecordingModeValidationResult.NotAllowedStrict -> WorkingTimeStopError.StrictModeViolation
                RecordingModeValidationResult.NotAllowedCombined -> WorkingTimeStopError.CombinedModeViolation
                RecordingModeValidationResult.Valid -> null
            }
        }
    }

    /**
     * Shared start rules, without any recording-mode check. A null type is reported as no type
     * available, with the configured timrUrl attached to the error. Mandatory custom fields are
     * not checked at start. Location is checked last, after the time validation state.
     */
    fun validateForStartIgnoringRecordingMode(
        description: String?,
        location: Location?,
        type: WorkingTimeType?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState?,
    ): WorkingTimeStartError? {
        if (type == null) {
            return WorkingTimeStartError.NoWorkingTimeTypeAvailable(preferences.timrUrl)
        }

        if (type.isArchived) {
            return WorkingTimeStartError.WorkingTimeTypeIsArchived
        }

        validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            return WorkingTimeStartError.CustomFieldInputTooLong(it)
        }

        validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            return WorkingTimeStartError.CustomFieldInputInvalid(it)
        }

        // Same opt-out as elsewhere. Because the timeValidationState parameter is nullable here, a
        // null state matches neither Manipulated nor NotDetermined and passes.
        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (description != null && description.length > 10_000) {
            return WorkingTimeStartError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeStartError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeStartError.TimeValidationStateNotDetermined
            }
        }

        // The captured requirement returns null when the location satisfies it, or the kind of
        // failure otherwise. The when below covers both LocationError values, so a new value would
        // have to be mapped here.
        val locationValidationError = locationRequirement.accuracyIsValid(location)

        if (locationValidationError != null) {
            return when (locationValidationError) {
                LocationError.ACCURACY_TOO_LOW -> WorkingTimeStartError.LocationAccuracyTooLow
                LocationError.TOO_OLD -> WorkingTimeStartError.LocationTooOld
            }
        }

        return null
    }

    /**
     * Shared stop rules, reused by preValidateForSwitch and preValidateForSwitchToBreakTime, and
     * by validateForStop before its mode check. Location and the recording permission are checked
     * before the null checks, so a missing start time is reported only when location and
     * permission pass.
     */
    fun validateForStopIgnoringRecordingMode(
        type: WorkingTimeType?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        breakTime: Int,
        description: String?,
        location: Location?,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeStopError? {
        // Custom-field rules are checked only when the type is attendance time, so a null type
        // skips them and is caught later by NoWorkingTimeTypeSelected.
        if (type?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
                return WorkingTimeStopError.CustomFieldInputTooLong(
                    it
                )
            }

            validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
                return WorkingTimeStopError.CustomFieldInputInvalid(
                    it
                )
            }

            validateCustomFieldsMandatoryError(customFields, customFieldDefinitions)?.let {
                return WorkingTimeStopError.CustomFieldIsMandatory(
                    it
                )
            }
        }

        val locationValidationError = locationRequirement.accuracyIsValid(location)

        if (locationValidationError != null) {
            return when (locationValidationError) {
                LocationError.ACCURACY_TOO_LOW -> WorkingTimeStopError.LocationAccuracyTooLow
                LocationError.TOO_OLD -> WorkingTimeStopError.LocationTooOld
            }
        }

        val ignoreValidateDuration =
            permissionService.workingTimeDateTimeChangeable == DateTimeChangeable.NOT_ALLOWED ||
                    overrideChangeable

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        // Even with valid input, a user without the working-time recording permission cannot stop
        // an entry through this path.
        if (!permissionService.recordWorkingTimeAllowed)
            return WorkingTimeStopError.WorkingTimeRecordingNotAllowed

        if (startTime == null) return WorkingTimeStopError.StartTimeIsNull

        if (endTime == null) return WorkingTimeStopError.EndTimeIsNull

        if (type == null) return WorkingTimeStopError.NoWorkingTimeTypeSelected

        if (type.isArchived) return WorkingTimeStopError.WorkingTimeTypeIsArchived

        // No original times are passed, so the date-time rule judges only the new start and end
        // against the current date.
        val dateTimeLimitResult =
            validateWorkingTimeDateTimeChangeable(RecordingDateTimes(null, null, startTime, endTime, null, null), currentDate)
        when (dateTimeLimitResult) {
            DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> return WorkingTimeStopError.DateTimeChangeableNotAllowedTimeInFuture
            DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> return WorkingTimeStopError.DateTimeChangeableNotAllowedTimeOutsideDayRange
            // A plain NOT_ALLOWED result does not block a stop; only the future and day-range
            // results do. Permission to record is decided by recordWorkingTimeAllowed above.
            DateTimeChangeableResult.NOT_ALLOWED,
            DateTimeChangeableResult.ALLOWED, DateTimeChangeableResult.ALLOWED_WITH_WARNING -> {
            }
        }
        if (!validateStartAndEndTime(startTime, endTime)) {
            return WorkingTimeStopError.EndTimeBeforeStartTime
        }

        // Break and duration limits apply only to minute-based types; for other edit units both
        // checks are skipped.
        if (type.editUnit == DurationUnit.MINUTES) {
            if (!validateBreakTime(breakTime, startTime, endTime))
                return WorkingTimeStopError.BreakTimeLongerThanRecordingTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!ignoreValidateDuration && !validateDuration(startTime, endTime))
                return WorkingTimeStopError.RecordingTimeTooLong
        }

        if (description != null && description.length > 10_000) {
            return WorkingTimeStopError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeStopError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeStopError.TimeValidationStateNotDetermined
            }
        }

        return null
    }

    /**
     * Validation for editing an existing entry. The original start, end and break are passed to
     * the date-time rule so it can judge the change, not only the new values. The method does not
     * check location, archived state or the recording permission.
     */
    fun validateForEdit(
        type: WorkingTimeType?,
        startTime: Calendar?,
        endTime: Calendar?,
        originalStartTime: Calendar,
        originalEndTime: Calendar,
        breakTime: Int,
        originalBreakTime: Int,
        description: String?,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState?,
        currentDate: Calendar
    ): WorkingTimeEditError? {
        if (type?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
                return WorkingTimeEditError.CustomFieldInputTooLong(
                    it
                )
            }

            validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
                return WorkingTimeEditError.CustomFieldInputInvalid(
                    it
                )
            }

            validateCustomFieldsMandatoryError(customFields, customFieldDefinitions)?.let {
                return WorkingTimeEditError.CustomFieldIsMandatory(
                    it
                )
            }
        }

        val ignoreValidateDuration =
            permissionService.workingTimeDateTimeChangeable == DateTimeChangeable.NOT_ALLOWED ||
                    overrideChangeable

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (startTime == null) return WorkingTimeEditError.StartTimeIsNull

        if (endTime == null) return WorkingTimeEditError.EndTimeIsNull

        if (type == null) return WorkingTimeEditError.NoWorkingTimeTypeSelected

        if (type.editUnit == DurationUnit.MINUTES) {
            // For minute-based types, the rule sees both the original and the new values. For
            // example, it receives the stored 08:00 to 16:00 with a 30 minute break alongside the
            // edited times and break, and the inherited method decides from both.
            val dateTimeLimitResult = validateWorkingTimeDateTimeChangeable(
                RecordingDateTimes(
                    originalStartTime,
                    originalEndTime,
                    startTime,
                    endTime,
                    originalBreakTime,
                    breakTime
                ),
                currentDate
            )
            when (dateTimeLimitResult) {
                DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> return WorkingTimeEditError.DateTimeChangeableNotAllowedTimeInFuture
                DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> return WorkingTimeEditError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                // Here a NOT_ALLOWED result blocks the edit and is reported as recording not
                // allowed, unlike stop and switch, where it passes.
                DateTimeChangeableResult.NOT_ALLOWED -> return WorkingTimeEditError.WorkingTimeRecordingNotAllowed
                DateTimeChangeableResult.ALLOWED, DateTimeChangeableResult.ALLOWED_WITH_WARNING -> {
                }
            }
        }

        if (!validateStartAndEndTime(startTime, endTime)) {
            return WorkingTimeEditError.EndTimeBeforeStartTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!validateBreakTime(breakTime, startTime, endTime))
                return WorkingTimeEditError.BreakTimeLongerThanRecordingTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!ignoreValidateDuration && !validateDuration(startTime, endTime))
                return WorkingTimeEditError.RecordingTimeTooLong
        }

        if (description != null && description.length > 10_000) {
            return WorkingTimeEditError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeEditError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeEditError.TimeValidationStateNotDetermined
            }
        }

        return null
    }

    /**
     * Switch validation used by switchWorkingTime. It applies the switch recording-mode rule, but
     * only a strict violation returns early; the combined branch produces a value that is not
     * returned, as its comment states. The mode-free checks then decide.
     */
    fun validateForSwitch(
        type: WorkingTimeType?,
        newType: WorkingTimeType?,
        location: Location?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        description: String?,
        breakTime: Int,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeSwitchError? {
        when (validateRecordingModeForWorkingTimeSwitch()) {
            is RecordingModeValidationResult.NotAllowedStrict -> {
                return WorkingTimeSwitchError.StrictModeViolation
            }
            RecordingModeValidationResult.NotAllowedCombined -> {
                // a combined mode violation does not block the switch itself
                WorkingTimeSwitchError.CombinedModeViolation
            }
            RecordingModeValidationResult.Valid -> {}
        }

        return validateForSwitchIgnoringRecordingMode(
            type,
            newType,
            location,
            startTime,
            endTime,
            currentDate,
            description,
            breakTime,
            overrideChangeable,
            customFields,
            customFieldDefinitions,
            timeValidationState
        )
    }

    /**
     * Stop-style checks on the running type and times, followed last by a check that a new type
     * was chosen. The running type controls the custom-field rules, while the new type is only
     * tested for presence.
     */
    private fun validateForSwitchIgnoringRecordingMode(
        type: WorkingTimeType?,
        newType: WorkingTimeType?,
        location: Location?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        description: String?,
        breakTime: Int,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeSwitchError? {
        if (type?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
                return WorkingTimeSwitchError.CustomFieldInputTooLong(
                    it
                )
            }

            validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
                return WorkingTimeSwitchError.CustomFieldInputInvalid(
                    it
                )
            }

            validateCustomFieldsMandatoryError(customFields, customFieldDefinitions)?.let {
                return WorkingTimeSwitchError.CustomFieldIsMandatory(
                    it
                )
            }
        }

        // Location is checked before the permission and time checks, in the same order as the stop
        // validation, so the same input reports the same first error in both flows.
        val locationValidationError = locationRequirement.accuracyIsValid(location)

        if (locationValidationError != null) {
            return when (locationValidationError) {
                LocationError.ACCURACY_TOO_LOW -> WorkingTimeSwitchError.LocationAccuracyTooLow
                LocationError.TOO_OLD -> WorkingTimeSwitchError.LocationTooOld
            }
        }

        val ignoreValidateDuration =
            permissionService.workingTimeDateTimeChangeable == DateTimeChangeable.NOT_ALLOWED ||
                    overrideChangeable

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (!permissionService.recordWorkingTimeAllowed)
            return WorkingTimeSwitchError.WorkingTimeRecordingNotAllowed

        if (startTime == null) return WorkingTimeSwitchError.StartTimeIsNull
        if (endTime == null) return WorkingTimeSwitchError.EndTimeIsNull

        if (type == null) return WorkingTimeSwitchError.NoWorkingTimeTypeSelected

        val dateTimeLimitResult = validateWorkingTimeDateTimeChangeable(
            RecordingDateTimes(null, null, startTime, endTime, null, null),
            currentDate
        )
        when (dateTimeLimitResult) {
            DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> return WorkingTimeSwitchError.DateTimeChangeableNotAllowedTimeInFuture
            DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> return WorkingTimeSwitchError.DateTimeChangeableNotAllowedTimeOutsideDayRange
            DateTimeChangeableResult.NOT_ALLOWED,
            DateTimeChangeableResult.ALLOWED, DateTimeChangeableResult.ALLOWED_WITH_WARNING -> {
            }
        }
        if (!validateStartAndEndTime(startTime, endTime)) {
            return WorkingTimeSwitchError.EndTimeBeforeStartTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!validateBreakTime(breakTime, startTime, endTime))
                return WorkingTimeSwitchError.BreakTimeLongerThanRecordingTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!ignoreValidateDuration && !validateDuration(startTime, endTime))
                return WorkingTimeSwitchError.RecordingTimeTooLong
        }

        if (description != null && description.length > 10_000) {
            return WorkingTimeSwitchError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeSwitchError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeSwitchError.TimeValidationStateNotDetermined
            }
        }

        // The new type is checked after everything else, so missing times or a bad range are
        // reported before a missing new type; the error carries the configured timrUrl.
        if (newType == null) {
            return WorkingTimeSwitchError.NoWorkingTimeTypeAvailable(preferences.timrUrl)
        }

        return null
    }

    /**
     * Break-switch validation used by switchToBreakTime. Only a strict result from the break
     * recording-mode rule blocks. The rest comes from the mode-free break checks, and any error
     * they return is logged before being returned.
     */
    private fun validateForSwitchToBreakTime(
        currentDate: Calendar,
        location: Location?,
        timeValidationState: TimeValidationState,
        runningWorkingTimeType: WorkingTimeType,
        startTime: Calendar?,
        endTime: Calendar?,
        type: WorkingTimeType?,
        description: String?,
        breakTime: Int,
        overrideChangeable: Boolean,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>
    ): WorkingTimeBreakTimeStartError? {
        if (validateRecordingModeForSwitchToBreakTime() is RecordingModeValidationResult.NotAllowedStrict) {
            return WorkingTimeBreakTimeStartError.StrictModeViolation
        }

        // The chain returns the error when one exists and null otherwise. run's return exits the
        // method with the error, and the elvis branch runs only when the mode-free checks returned
        // null.
        return validateForSwitchToBreakTimeIgnoringRecordingMode(
            runningWorkingTimeType,
            type,
            location,
            startTime,
            endTime,
            currentDate,
            description,
            breakTime,
            overrideChangeable,
            workingTimeCustomFields,
            workingTimeCustomFieldDefinitions,
            timeValidationState
        )?.also {
            logger.info("Validation failed for validateForSwitchToBreakTime: $it")
        }?.run {
            return this
        } ?: return null
    }

    /**
     * Stop-style checks on the running entry, followed by two checks on the type to switch to. A
     * chosen type must exist and belong to the break category; any other category gives
     * SelectedWorkingTimeTypeNoBreakTime. A null running type skips the custom-field checks and is
     * then reported as NoBreakTimeTypeSelected.
     */
    fun validateForSwitchToBreakTimeIgnoringRecordingMode(
        type: WorkingTimeType?,
        newType: WorkingTimeType?,
        location: Location?,
        startTime: Calendar?,
        endTime: Calendar?,
        currentDate: Calendar,
        description: String?,
        breakTime: Int,
        overrideChangeable: Boolean,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): WorkingTimeBreakTimeStartError? {
        if (type?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
                return WorkingTimeBreakTimeStartError.CustomFieldInputTooLong(
                    it
                )
            }

            validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
                return WorkingTimeBreakTimeStartError.CustomFieldInputInvalid(
                    it
                )
            }

            validateCustomFieldsMandatoryError(customFields, customFieldDefinitions)?.let {
                return WorkingTimeBreakTimeStartError.CustomFieldIsMandatory(
                    it
                )
            }
        }

        val locationValidationError = locationRequirement.accuracyIsValid(location)

        if (locationValidationError != null) {
            return when (locationValidationError) {
                LocationError.ACCURACY_TOO_LOW -> WorkingTimeBreakTimeStartError.LocationAccuracyTooLow
                LocationError.TOO_OLD -> WorkingTimeBreakTimeStartError.LocationTooOld
            }
        }

        val ignoreValidateDuration =
            permissionService.workingTimeDateTimeChangeable == DateTimeChangeable.NOT_ALLOWED ||
                    overrideChangeable

        val ignoreWorkingTimeTypeValidation = preferences.timrOptions?.timeMatchingRequired == false

        if (!permissionService.recordWorkingTimeAllowed)
            return WorkingTimeBreakTimeStartError.WorkingTimeRecordingNotAllowed

        if (startTime == null) return WorkingTimeBreakTimeStartError.StartTimeIsNull
        if (endTime == null) return WorkingTimeBreakTimeStartError.EndTimeIsNull

        if (type == null) return WorkingTimeBreakTimeStartError.NoBreakTimeTypeSelected

        val dateTimeLimitResult = validateWorkingTimeDateTimeChangeable(
            RecordingDateTimes(null, null, startTime, endTime, null, null),
            currentDate
        )
        when (dateTimeLimitResult) {
            DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> return WorkingTimeBreakTimeStartError.DateTimeChangeableNotAllowedTimeInFuture
            DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> return WorkingTimeBreakTimeStartError.DateTimeChangeableNotAllowedTimeOutsideDayRange
            DateTimeChangeableResult.NOT_ALLOWED,
            DateTimeChangeableResult.ALLOWED, DateTimeChangeableResult.ALLOWED_WITH_WARNING -> {
            }
        }
        if (!validateStartAndEndTime(startTime, endTime)) {
            return WorkingTimeBreakTimeStartError.EndTimeBeforeStartTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!validateBreakTime(breakTime, startTime, endTime))
                return WorkingTimeBreakTimeStartError.BreakTimeLongerThanRecordingTime
        }

        if (type.editUnit == DurationUnit.MINUTES) {
            if (!ignoreValidateDuration && !validateDuration(startTime, endTime))
                return WorkingTimeBreakTimeStartError.RecordingTimeTooLong
        }

        if (description != null && description.length > 10_000) {
            return WorkingTimeBreakTimeStartError.DescriptionTooLong
        }

        if (!ignoreWorkingTimeTypeValidation) {
            if (timeValidationState is TimeValidationState.Manipulated) {
                return WorkingTimeBreakTimeStartError.TimeValidationStateManipulated

            } else if (timeValidationState is TimeValidationState.NotDetermined) {
                return WorkingTimeBreakTimeStartError.TimeValidationStateNotDetermined
            }
        }

        // Checked after all time and field rules; the error carries the configured timrUrl.
        if (newType == null) {
            return WorkingTimeBreakTimeStartError.NoBreakTimeAvailable(preferences.timrUrl)
        }

        // Guards switchToBreakTime, which starts the new entry with this type, from starting a
        // non-break entry through the break path.
        if (newType.category != WorkingTimeTypeCategory.BREAK_TIME) {
            return WorkingTimeBreakTimeStartError.SelectedWorkingTimeTypeNoBreakTime
        }

        return null
    }

    /**
     * Decides whether the running working time may be switched to another type. Leaving a running
     * break is allowed in every mode. Otherwise classic mode allows the switch, combined mode
     * blocks it while a project time runs, and strict mode blocks it in every case. For example,
     * in STRICT with a running attendance entry the result is NotAllowedStrict; with a running
     * break it is Valid.
     */
    fun validateRecordingModeForWorkingTimeSwitch(): RecordingModeValidationResult {
        val runningWorkingTime = getRunningWorkingTime()
        // Safe calls make a missing running entry or type fall through to the mode rules instead
        // of counting as a break.
        if (runningWorkingTime?.workingTimeType?.category == WorkingTimeTypeCategory.BREAK_TIME) {
            return RecordingModeValidationResult.Valid
        }

        return when (permissionService.recordingMode) {
            RecordingMode.CLASSIC -> {
                RecordingModeValidationResult.Valid
            }
            RecordingMode.COMBINED -> {
                val projectTime = projectTimeDao.runningProjectTime
                if (projectTime != null) {
                    RecordingModeValidationResult.NotAllowedCombined
                } else {
                    RecordingModeValidationResult.Valid
                }
            }
            // In strict mode no project-time check is made here: any non-break running entry makes
            // the result NotAllowedStrict.
            RecordingMode.STRICT -> {
                RecordingModeValidationResult.NotAllowedStrict
            }
        }
    }
}
