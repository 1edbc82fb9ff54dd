/*
 * Validates and records project time entries. Each public action (add, start, stop, pause, resume,
 * switch, update) first runs a matching validateFor... method, which returns the first error it
 * finds or null. Only on null does it call the corresponding perform... method and wrap the
 * written entry in RecordResult.Success. The validators keep a fixed order: custom-field checks,
 * then permission and null checks, the shared date-time rule, task date range and lock date,
 * duration and break, note length, device time state, and finally location permission, geofence
 * and location accuracy. Recording-mode rules depend on the category of the running working time
 * and are checked last, only when every other check has passed. Permissions, preferences and the
 * running working time are queried on each call; only the location requirement is captured once,
 * at construction.
 */
package com.fenverex.timr.terminal.service

import android.location.Location

import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.data.model.RecordingMode
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.isBeforeLockedUntil
import com.fenverex.timr.terminal.extensions.locationRestrictionEnabled
import com.fenverex.timr.terminal.extensions.validateLocationRestrictionRadius
import com.fenverex.timr.terminal.location.LocationError
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.util.Preferences

import java.time.LocalDate
import java.util.Calendar

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Passes the database manager, the DAOs and the last-used-info service to RecordService, which
 * exposes projectTimeDao, workingTimeDao and projectTimeReducedEntryDao to the methods below. Only
 * preferences, the location listener and the permission service are kept as fields here. Because
 * the validators query permissionService and preferences on each call, a changed permission or
 * option affects the next validation without rebuilding the service.
 */
class ProjectTimeService(
    databaseManager: DatabaseManager,
    workingTimeDao: WorkingTimeDao,
    projectTimeDao: ProjectTimeDao,
    projectTimeReducedEntryDao: ProjectTimeReducedEntryDao,
    workingTimeReducedEntryDao: WorkingTimeReducedEntryDao,
    lastUsedInfoService: LastUsedInfoService,
    private val preferences: Preferences,
    private val locationListener: LocationListener,
    private val permissionService: PermissionService,
) : RecordService(
    databaseManager,
    workingTimeDao,
    projectTimeDao,
    workingTimeReducedEntryDao,
    projectTimeReducedEntryDao,
    lastUsedInfoService,
) {
    /**
     * Read once when the service is constructed, so a later change to
     * preferences.locationRequirementProjectTime is not seen by this instance. It serves two
     * roles. It judges whether a location is usable (accuracyIsValid, where a null result is
     * treated as acceptable), and it prepares the location stored with started and stopped
     * records.
     */
    private val locationRequirement: LocationRequirement =
        preferences.locationRequirementProjectTime

    companion object {
        /**
         * Upper bound for notes, checked in every validator as length > MAX_NOTE_LENGTH. A note of
         * exactly 10000 characters passes and one of 10001 fails. A null description never counts
         * as too long.
         */
        private const val MAX_NOTE_LENGTH = 10000
        /**
         * Used for info-level logging of validation outcomes; the logged value is the error or
         * mode result, not the record data.
         */
        private val logger: Logger = LoggerFactory.getLogger(ProjectTimeService::class.java)
    }

    /**
     * Records a finished entry in one step, with both start and end supplied up front. Nothing is
     * written unless validateForAdd returns null, and a failure is returned as RecordResult.Error
     * rather than thrown. The stopDateTimeChanged flag, when true, disables the maximum-duration
     * check inside the validator.
     */
    fun addProjectTime(
        projectTimeTask: Task?,
        startTime: Calendar?,
        endTime: Calendar?,
        billable: Boolean,
        breakTime: Int,
        description: String,
        stopDateTimeChanged: Boolean,
        currentDate: Calendar,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<ProjectTime, ProjectTimeAddError> {
        val validationError = validateForAdd(
            projectTimeTask,
            startTime,
            endTime,
            currentDate,
            description,
            stopDateTimeChanged,
            breakTime,
            customFields,
            customFieldDefinitions,
            timeValidationState,
        )

        if (validationError != null) {
            logger.info("Validation error for addProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            // The !! assertions depend on validateForAdd returning StartTimeIsNull, EndTimeIsNull
            // or NoTaskSelected whenever one of these values is null, so this branch only runs
            // with all three set. Removing or reordering those checks would turn a validation
            // error into a NullPointerException here.
            val projectTime = performAddProjectTime(
                projectTimeTask!!,
                startTime!!,
                endTime!!,
                billable,
                breakTime,
                description,
                customFields,
            )

            return RecordResult.Success(projectTime)
        }
    }

    /**
     * Delegates straight to deleteRecording; no validation or permission check runs at this level
     * before the delete.
     */
    fun deleteProjectTime(projectTime: ProjectTime) {
        deleteRecording(projectTime)
    }

    /**
     * Both helpers pass ProjectTime's class token so that the shared implementation works on the
     * custom fields of the ProjectTime record type.
     */
    fun generateCustomFields(): List<CustomField> = generateCustomFields(ProjectTime::class.java)

    fun getCustomFieldDefinitions(): List<CustomFieldDefinition> = getCustomFieldDefinitions(ProjectTime::class.java)

    /**
     * Builds two note lists. The first holds the descriptions of recent entries for the given
     * task, asked for with a limit of 5. The second comes from getRecentProjectTimeNotes, which
     * receives that first list together with the same limit of 5, so its result can depend on the
     * task's notes.
     */
    fun getRecentNotes(taskId: String): RecentNotes {
        val taskDescription = projectTimeReducedEntryDao.getRecentNotesForTask(taskId, 5).map { it.description.toString() }
        // Each list is copied into a new ArrayList, so the caller gets mutable lists that are
        // separate from the DAO results.
        return RecentNotes(
            ArrayList(taskDescription),
            ArrayList(projectTimeReducedEntryDao.getRecentProjectTimeNotes(taskDescription, 5).map {
                it.description.toString()
            }),
        )
    }

    /**
     * Reads the running entry from the DAO on every call; the return type is nullable, so callers
     * must handle the case with no running entry.
     */
    fun getRunningProjectTime(): ProjectTime? {
        return projectTimeDao.runningProjectTime
    }

    /**
     * Pausing checks only custom-field length and format, start time presence, note length, device
     * time state and the running working time. It runs no task date-range, geofence or
     * mandatory-field checks. On success the entry and the pause time go to
     * performPauseProjectTime, whose returned entry is reported.
     */
    fun pauseProjectTime(
        projectTime: ProjectTime,
        task: Task,
        startTime: Calendar?,
        pausedAt: Calendar,
        pauseFlag: Boolean,
        pauseDateTimeChanged: Boolean,
        breakTime: Int,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<ProjectTime, ProjectTimePauseError> {
        // Break time is not validated on pause; it goes straight to the write.
        val validationError = validateForPause(
            description,
            startTime,
            customFields,
            customFieldDefinitions,
            timeValidationState,
        )

        if (validationError != null) {
            logger.info("Validation error for pauseProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            // startTime!! holds because validateForPause returns StartTimeIsNull whenever
            // startTime is null, even though that check comes after the custom-field checks.
            val projectTime = performPauseProjectTime(
                projectTime,
                task,
                startTime!!,
                pausedAt,
                pauseFlag,
                pauseDateTimeChanged,
                breakTime,
                description,
                customFields,
            )

            return RecordResult.Success(projectTime)
        }
    }

    /**
     * Checks whether the running entry may be stopped and another one started, without knowing the
     * target task. It reuses the stop rules without recording mode. It then requires any running
     * working time to be attendance time, and finally applies the start-or-switch recording-mode
     * rule. Stop errors are translated one to one into ProjectTimePreSwitchError, so callers
     * handle a single error type.
     */
    fun preValidateForSwitch(
        task: Task?,
        startTime: Calendar?,
        endTime: Calendar?,
        breakTime: Int,
        description: String?,
        stopDateTimeChanged: Boolean,
        currentDate: Calendar,
        location: Location?,
        projectTimeTaskGeofenceLocation: Location?,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimePreSwitchError? {
        // stopDateTimeChanged is passed as the dateTimeChanged flag, so a changed stop time turns
        // off the maximum-duration check here as well.
        val error = validateForStopIgnoringRecordingMode(
            task,
            startTime,
            endTime,
            breakTime,
            description,
            stopDateTimeChanged,
            currentDate,
            location,
            projectTimeTaskGeofenceLocation,
            runningProjectTimeTaskValidationCategories,
            customFields,
            customFieldDefinitions,
            state,
        )

        if (error != null) {
            logger.info("Validation error for preValidateForSwitch: $error")
        }

        // The working-time and recording-mode checks run only when the stop rules found nothing,
        // so a stop-rule error, when one exists, is always the one reported.
        return if (error == null) {
            val runningWorkingTime = workingTimeDao.runningWorkingTime

            // Any running working time whose category is not attendance time blocks the switch
            // before recording mode is considered. Reaching the else branch therefore means the
            // running working time is null or attendance time. With attendance time the mode check
            // always gives Valid, so the mode only matters when no working time runs. Example:
            // STRICT mode with no running working time gives StrictModeViolation.
            if (runningWorkingTime != null && runningWorkingTime.workingTimeType.category != WorkingTimeTypeCategory.ATTENDANCE_TIME) {
                logger.info("Validation error for preValidateForSwitch: RunningWorkingTimeIsNoAttendanceTime")
                ProjectTimePreSwitchError.RunningWorkingTimeIsNoAttendanceTime
            } else {
                val recordingModeValidationResult = validateRecordingModeForProjectTimeStartOrSwitch(runningWorkingTime)
                // Logged in every case, including when the result is Valid.
                logger.info("RecordingMode validation error for preValidateForSwitch: $recordingModeValidationResult")
                // This when has no else branch, so a new RecordingModeValidationResult subtype
                // will need a branch here.
                when (recordingModeValidationResult) {
                    is RecordService.RecordingModeValidationResult.NotAllowedCombined -> ProjectTimePreSwitchError.CombinedModeViolation
                    is RecordService.RecordingModeValidationResult.NotAllowedStrict -> ProjectTimePreSwitchError.StrictModeViolation
                    is RecordService.RecordingModeValidationResult.Valid -> null
                }
            }
        } else {
            // This when is the function's result expression and has no else branch, so the
            // compiler requires every ProjectTimeStopError subtype to be mapped. Adding a stop
            // error means adding its pre-switch counterpart here. The three custom-field errors
            // carry their field lists over unchanged.
            when (error) {
                ProjectTimeStopError.StartTimeIsNull -> ProjectTimePreSwitchError.StartTimeIsNull
                ProjectTimeStopError.EndTimeIsNull -> ProjectTimePreSwitchError.EndTimeIsNull
                ProjectTimeStopError.NoTaskSelected -> ProjectTimePreSwitchError.NoTaskSelected
                ProjectTimeStopError.DateTimeChangeableNotAllowedTimeInFuture -> ProjectTimePreSwitchError.DateTimeChangeableNotAllowedTimeInFuture
                ProjectTimeStopError.DateTimeChangeableNotAllowedTimeOutsideDayRange -> ProjectTimePreSwitchError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                ProjectTimeStopError.ProjectTimeRecordingNotAllowed -> ProjectTimePreSwitchError.ProjectTimeRecordingNotAllowed
                ProjectTimeStopError.DescriptionIsRequired -> ProjectTimePreSwitchError.DescriptionIsRequired
                ProjectTimeStopError.StartAfterTaskEndDate -> ProjectTimePreSwitchError.StartAfterTaskEndDate
                ProjectTimeStopError.StartBeforeTaskStartDate -> ProjectTimePreSwitchError.StartBeforeTaskStartDate
                ProjectTimeStopError.EndTimeBeforeStartTime -> ProjectTimePreSwitchError.EndTimeBeforeStartTime
                ProjectTimeStopError.BreakTimeLongerThanRecordingTime -> ProjectTimePreSwitchError.BreakTimeLongerThanRecordingTime
                ProjectTimeStopError.RecordingTimeTooLong -> ProjectTimePreSwitchError.RecordingTimeTooLong
                ProjectTimeStopError.DescriptionTooLong -> ProjectTimePreSwitchError.DescriptionTooLong
                is ProjectTimeStopError.CustomFieldInputTooLong -> ProjectTimePreSwitchError.CustomFieldInputTooLong(
                    error.fieldList,
                )

                is ProjectTimeStopError.CustomFieldInputInvalid -> ProjectTimePreSwitchError.CustomFieldInputInvalid(
                    error.fieldListNameWithValue,
                )

                is ProjectTimeStopError.CustomFieldIsMandatory -> ProjectTimePreSwitchError.CustomFieldIsMandatory(
                    error.fieldList,
                )

                ProjectTimeStopError.TimeValidationStateManipulated -> ProjectTimePreSwitchError.TimeValidationStateManipulated
                ProjectTimeStopError.TimeValidationStateNotDetermined -> ProjectTimePreSwitchError.TimeValidationStateNotDetermined
                ProjectTimeStopError.LocationPermissionDenied -> ProjectTimePreSwitchError.LocationPermissionDenied
                ProjectTimeStopError.TaskNotInGeofence -> ProjectTimePreSwitchError.TaskNotInGeofence
                ProjectTimeStopError.LocationAccuracyTooLow -> ProjectTimePreSwitchError.LocationAccuracyTooLow
                ProjectTimeStopError.LocationTooOld -> ProjectTimePreSwitchError.LocationTooOld
                ProjectTimeStopError.StartBeforeLockedUntilDate -> ProjectTimePreSwitchError.StartBeforeLockedUntilDate
                ProjectTimeStopError.StrictModeViolation -> ProjectTimePreSwitchError.StrictModeViolation
            }
        }
    }

    /**
     * Uses the same validate-then-perform pattern as pause, but with the resume arguments and no
     * break time. validateForResume checks startTime before anything else, and the entry returned
     * by performResumeProjectTime is wrapped as the success value.
     */
    fun resumeProjectTime(
        projectTime: ProjectTime,
        task: Task,
        startTime: Calendar?,
        resumedAt: Calendar,
        resumeFlag: Boolean,
        resumeDateTimeChanged: Boolean,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): RecordResult<ProjectTime, ProjectTimeResumeError> {
        val validationError = validateForResume(
            description,
            startTime,
            customFields,
            customFieldDefinitions,
            state,
        )

        if (validationError != null) {
            logger.info("Validation error for resumeProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            val projectTime = performResumeProjectTime(
                projectTime,
                task,
                startTime!!,
                resumedAt,
                resumeFlag,
                resumeDateTimeChanged,
                description,
                customFields,
            )

            return RecordResult.Success(projectTime)
        }
    }

    /**
     * startTime is non-null here, unlike in stop and switch, so no assertion is needed after
     * validation. The raw location goes to the validator for the accuracy check, the geofence
     * check uses projectTimeTaskGeofenceLocation, and the stored record gets the value returned by
     * locationRequirement.prepareLocationForRecord.
     */
    fun startProjectTime(
        task: Task,
        startTime: Calendar,
        startFlag: Boolean,
        startDateTimeChanged: Boolean,
        description: String?,
        location: Location?,
        overrideToken: String?,
        projectTimeTaskGeofenceLocation: Location?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<ProjectTime, ProjectTimeStartError> {
        // Recording mode is checked inside validateForStart, after all other start rules.
        val validationError = validateForStart(
            startTime,
            description,
            task,
            projectTimeTaskGeofenceLocation,
            location,
            customFields,
            customFieldDefinitions,
            timeValidationState,
        )

        if (validationError != null) {
            logger.info("Validation error for startProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            val projectTime = performStartProjectTime(
                task,
                startTime,
                startFlag,
                startDateTimeChanged,
                description,
                customFields,
                locationRequirement.prepareLocationForRecord(location),
                overrideToken,
            )

            return RecordResult.Success(projectTime)
        }
    }

    /**
     * Stops the running entry at endTime. Validation receives dateTimeChanged, while the write
     * receives stopDateTimeChanged; these are separate parameters, and callers must set both. The
     * running task's validation categories go to the geofence check and then on to
     * performStopProjectTime.
     */
    fun stopProjectTime(
        projectTime: ProjectTime,
        projectTimeTask: Task?,
        startTime: Calendar?,
        endTime: Calendar,
        stopFlag: Boolean,
        billable: Boolean,
        stopDateTimeChanged: Boolean,
        breakTime: Int,
        description: String?,
        location: Location?,
        overrideToken: String?,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        dateTimeChanged: Boolean,
        currentDate: Calendar,
        projectTimeTaskGeofenceLocation: Location?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<ProjectTime, ProjectTimeStopError> {
        val validationError = validateForStop(
            projectTimeTask,
            startTime,
            endTime,
            breakTime,
            description,
            dateTimeChanged,
            currentDate,
            location,
            projectTimeTaskGeofenceLocation,
            runningProjectTimeTaskValidationCategories,
            customFields,
            customFieldDefinitions,
            timeValidationState,
        )

        if (validationError != null) {
            logger.info("Validation error for stopProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            // Both !! assertions depend on validateForStop, which returns NoTaskSelected for a
            // null task and StartTimeIsNull for a null start before any success is possible.
            val projectTime = performStopProjectTime(
                projectTime,
                projectTimeTask!!,
                startTime!!,
                endTime,
                stopFlag,
                billable,
                stopDateTimeChanged,
                breakTime,
                description,
                customFields,
                locationRequirement.prepareLocationForRecord(location),
                overrideToken,
                runningProjectTimeTaskValidationCategories,
            )

            return RecordResult.Success(projectTime)
        }
    }

    /**
     * Stops the running entry at switchedTime and starts switchedTask at that same instant, so the
     * new entry begins exactly where the old one ends. Both writes happen only after
     * validateForSwitch returns null, and they are two separate calls made in this order. The
     * stopped and started entries are returned together in a SwitchRecordResult.
     */
    fun switchProjectTime(
        runningProjectTime: ProjectTime,
        stopProjectTimeTask: Task?,
        switchedTask: Task,
        startTime: Calendar?,
        switchedTime: Calendar,
        stopFlag: Boolean,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        overrideToken: String?,
        breakTime: Int,
        description: String?,
        stopDateTimeChanged: Boolean,
        currentDate: Calendar,
        location: Location?,
        projectTimeTaskGeofenceLocation: Location?,
        switchDateTimeChanged: Boolean,
        switchOnDateTimeChanged: Boolean,
        stopCustomFields: Map<Int, String>,
        startCustomFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): RecordResult<SwitchRecordResult<ProjectTime>, ProjectTimeSwitchError> {
        val validationError = validateForSwitch(
            stopProjectTimeTask,
            switchedTask,
            startTime,
            switchedTime,
            breakTime,
            description,
            stopDateTimeChanged,
            currentDate,
            location,
            projectTimeTaskGeofenceLocation,
            runningProjectTimeTaskValidationCategories,
            stopCustomFields,
            customFieldDefinitions,
            timeValidationState,
        )

        if (validationError != null) {
            logger.info("Validation error for switchProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            // The stopped entry's end time is switchedTime, the same value passed below as the
            // start of the new entry.
            val stoppedProjectTime =
                performStopProjectTime(
                    runningProjectTime,
                    stopProjectTimeTask!!,
                    startTime!!,
                    switchedTime,
                    switchDateTimeChanged,
                    switchOnDateTimeChanged,
                    stopFlag,
                    breakTime,
                    description,
                    stopCustomFields,
                    locationRequirement.prepareLocationForRecord(location),
                    overrideToken,
                    runningProjectTimeTaskValidationCategories,
                )

            // The new entry gets a null description and takes its custom fields from
            // startCustomFields. prepareLocationForRecord is called again, so both writes receive
            // a location prepared from the same raw location, and both carry the same override
            // token.
            val startedProjectTime =
                performStartProjectTime(
                    switchedTask,
                    switchedTime,
                    switchOnDateTimeChanged,
                    switchedTask.isBillable,
                    null,
                    startCustomFields,
                    locationRequirement.prepareLocationForRecord(location),
                    overrideToken,
                )

            return RecordResult.Success(SwitchRecordResult(stoppedProjectTime, startedProjectTime))
        }
    }

    /**
     * Rewrites an entry's task, start, break, note or custom fields. validateForUpdate checks
     * custom-field length and format, note length, device time state and the task's lock date
     * against the new start date. It checks no mandatory fields and no task date range.
     */
    fun updateProjectTime(
        projectTime: ProjectTime,
        task: Task,
        startTime: Calendar,
        updateFlag: Boolean,
        resume: Boolean,
        updateDateTimeChanged: Boolean,
        breakTime: Int,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): RecordResult<ProjectTime, ProjectTimeUpdateError> {
        val validationError = validateForUpdate(
            task,
            startTime,
            description,
            customFields,
            customFieldDefinitions,
            state,
        )

        if (validationError != null) {
            logger.info("Validation error for updateProjectTime: $validationError")
            return RecordResult.Error(validationError)
        } else {
            val updatedProjectTime = performUpdateProjectTime(
                projectTime,
                task,
                startTime,
                updateFlag,
                updateDateTimeChanged,
                breakTime,
                description,
                customFields,
            )
            return RecordResult.Success(updatedProjectTime)
        }
    }

    /**
     * Add validation. dateTimeChanged receives stopDateTimeChanged from addProjectTime.
     * Custom-field errors take precedence over every other error.
     */
    fun validateForAdd(
        oldProjectTimeTask: Task?,
        oldStartTime: Calendar?,
        oldStopDateTime: Calendar?,
        currentDate: Calendar,
        description: String?,
        dateTimeChanged: Boolean,
        breakTime: Int,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): ProjectTimeAddError? {
        // After the custom-field stage, add checks in this order: the presence of start, end and
        // task; location restriction; add permission; the shared date-time rule; and then the data
        // checks in the else branch.
        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeAddError.CustomFieldInputTooLong(
                it,
            )
        } ?: validateCustomFieldInputValid(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeAddError.CustomFieldInputInvalid(it) } ?: validateCustomFieldsMandatoryError(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeAddError.CustomFieldIsMandatory(it) } ?: run {
            // currentDateEditable is true only when the permission allows some date-time change
            // and the caller reports that the time was not changed. Only then does
            // validateDuration run. Example: permission other than NOT_ALLOWED with
            // dateTimeChanged false means the duration is checked; with dateTimeChanged true the
            // duration is never checked.
            val currentDateEditable =
                permissionService.projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED && !dateTimeChanged
            // dateTimeMatching is true only when timrOptions exists and timeMatchingRequired is
            // exactly false. When timrOptions is null, null == false evaluates to false, so the
            // manipulated and not-determined time-state checks still apply.
            val dateTimeMatching = preferences.timrOptions?.timeMatchingRequired == false

            if (oldStartTime == null) {
                return ProjectTimeAddError.StartTimeIsNull
            } else if (oldStopDateTime == null) {
                return ProjectTimeAddError.EndTimeIsNull
            } else if (oldProjectTimeTask == null) {
                return ProjectTimeAddError.NoTaskSelected
            } else if (oldProjectTimeTask.locationRestrictionEnabled) {
                return ProjectTimeAddError.LocationRestrictedTaskCannotBeAdded
            } else if (!permissionService.addProjectTimeAllowed) {
                return ProjectTimeAddError.AddNotAllowed
            } else {
                // An add has no original times, so the original start, end and both break times
                // are null, and the shared rule judges only the new start and end against
                // currentDate.
                when (
                    validateProjectTimeDateTimeChangeable(
                        RecordingDateTimes(
                            null,
                            null,
                            oldStartTime,
                            oldStopDateTime,
                            null,
                            null,
                        ),
                        currentDate,
                    )
                ) {
                    DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> ProjectTimeAddError.DateTimeChangeableNotAllowedTimeInFuture
                    DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> ProjectTimeAddError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                    // For add, NOT_ALLOWED is reported as AddNotAllowed, the same error as a
                    // missing add permission.
                    DateTimeChangeableResult.NOT_ALLOWED -> ProjectTimeAddError.AddNotAllowed
                    else -> {
                        if (oldProjectTimeTask.isDescriptionRequired && (description.isNullOrBlank())) {
                            return ProjectTimeAddError.DescriptionIsRequired
                        } else if (oldProjectTimeTask.start != null && oldStartTime.localDate.isBefore(LocalDate.parse(oldProjectTimeTask.start))) {
                            return ProjectTimeAddError.StartBeforeTaskStartDate
                        } else if (oldProjectTimeTask.end != null && oldStartTime.localDate.isAfter(LocalDate.parse(oldProjectTimeTask.end))) {
                            return ProjectTimeAddError.StartAfterTaskEndDate
                        } else if (oldProjectTimeTask.end != null && oldStopDateTime.localDate.isAfter(LocalDate.parse(oldProjectTimeTask.end))) {
                            return ProjectTimeAddError.EndAfterTaskEndDate
                        } else if (oldProjectTimeTask.isBeforeLockedUntil(oldStartTime.localDate)) {
                            return ProjectTimeAddError.StartBeforeLockedUntilDate
                        } else if (!validateStartAndEndTime(oldStartTime, oldStopDateTime)) {
                            return ProjectTimeAddError.EndTimeBeforeStartTime
                        } else if (!validateBreakTime(breakTime, oldStartTime, oldStopDateTime)) {
                            return ProjectTimeAddError.BreakTimeLongerThanRecordingTime
                        } else if (currentDateEditable && !validateDuration(
                                oldStartTime,
                                oldStopDateTime,
                            )
                        ) {
                            return ProjectTimeAddError.RecordingTimeTooLong
                        } else if (description != null && description.length > MAX_NOTE_LENGTH) {
                            return ProjectTimeAddError.DescriptionTooLong
                        } else if (!dateTimeMatching && timeValidationState is TimeValidationState.Manipulated) {
                            return ProjectTimeAddError.TimeValidationStateManipulated
                        } else if (!dateTimeMatching && timeValidationState is TimeValidationState.NotDetermined) {
                            return ProjectTimeAddError.TimeValidationStateNotDetermined
                        } else null
                    }
                }
            }
        }
    }

    /**
     * Validates changes to an existing entry, given both the edited values and the originals (task
     * id, start, end and break). The task date-range checks fire only when the offending time was
     * itself changed or the task was switched. An entry that already lay outside its task's range
     * therefore stays editable in its other fields.
     */
    fun validateForEdit(
        oldProjectTimeTask: Task?,
        oldStartTime: Calendar?,
        oldStopDateTime: Calendar?,
        originalTaskId: String,
        originalStartTime: Calendar,
        originalEndTime: Calendar,
        breakTime: Int,
        originalBreakTime: Int,
        description: String?,
        dateTimeChanged: Boolean,
        currentDate: Calendar,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeEditError? {
        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeEditError.CustomFieldInputTooLong(
                it,
            )
        } ?: validateCustomFieldInputValid(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeEditError.CustomFieldInputInvalid(it) } ?: validateCustomFieldsMandatoryError(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeEditError.CustomFieldIsMandatory(it) } ?: run {
            val currentDateEditable =
                permissionService.projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED && !dateTimeChanged
            val dateTimeMatching = preferences.timrOptions?.timeMatchingRequired == false

            if (oldStartTime == null) {
                return ProjectTimeEditError.StartTimeIsNull
            } else if (oldStopDateTime == null) {
                return ProjectTimeEditError.EndTimeIsNull
            } else if (oldProjectTimeTask == null) {
                return ProjectTimeEditError.NoTaskSelected
            } else if (oldProjectTimeTask.locationRestrictionEnabled) {
                // validateForEdit takes no location, so entries of location-restricted tasks
                // cannot be edited at all.
                return ProjectTimeEditError.LocationRestrictedTaskCannotBeEdited
            } else {
                // Unlike add and stop, the original start and end and both break times are passed, so
                // the shared rule can tell what the edit changed.
                when (
                    validateProjectTimeDateTimeChangeable(
                        RecordingDateTimes(
                            originalStartTime,
                            originalEndTime,
                            oldStartTime,
                            oldStopDateTime,
                            originalBreakTime,
                            breakTime,
                        ),
                        currentDate,
                    )
                ) {
                    DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> ProjectTimeEditError.DateTimeChangeableNotAllowedTimeInFuture
                    DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> ProjectTimeEditError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                    // For edit, NOT_ALLOWED maps to ProjectTimeRecordingNotAllowed.
                    DateTimeChangeableResult.NOT_ALLOWED -> ProjectTimeEditError.ProjectTimeRecordingNotAllowed
                    else -> {
                        if (oldProjectTimeTask.isDescriptionRequired && (description.isNullOrBlank())) {
                            return ProjectTimeEditError.DescriptionIsRequired
                        } else if (oldProjectTimeTask.start != null &&
                            (
                                oldStartTime.localDate.isBefore(LocalDate.parse(oldProjectTimeTask.start)) &&
                                    (oldStartTime != originalStartTime || oldProjectTimeTask.taskId != originalTaskId)
                            )
                        ) {
                            return ProjectTimeEditError.StartBeforeTaskStartDate
                        } else if (oldProjectTimeTask.end != null &&
                            (
                                oldStartTime.localDate.isAfter(LocalDate.parse(oldProjectTimeTask.end)) &&
                                    (oldStartTime != originalStartTime || oldProjectTimeTask.taskId != originalTaskId)
                            )
                        ) {
                            return ProjectTimeEditError.StartAfterTaskEndDate
                        } else if (oldProjectTimeTask.end != null &&
                            oldStopDateTime.localDate.isAfter(LocalDate.parse(oldProjectTimeTask.end)) &&
                            (oldStopDateTime != originalEndTime || oldProjectTimeTask.taskId != originalTaskId)
                        ) {
                            return ProjectTimeEditError.EndAfterTaskEndDate
                        } else if (!validateStartAndEndTime(oldStartTime, oldStopDateTime)) {
                            return ProjectTimeEditError.EndTimeBeforeStartTime
                        } else if (!validateBreakTime(breakTime, oldStartTime, oldStopDateTime)) {
                            return ProjectTimeEditError.BreakTimeLongerThanRecordingTime
                        } else if (currentDateEditable && !validateDuration(
                                oldStartTime,
                                oldStopDateTime,
                            )
                        ) {
                            return ProjectTimeEditError.RecordingTimeTooLong
                        } else if (description != null && description.length > MAX_NOTE_LENGTH) {
                            return ProjectTimeEditError.DescriptionTooLong
                        } else if (!dateTimeMatching && state is TimeValidationState.Manipulated) {
                            return ProjectTimeEditError.TimeValidationStateManipulated
                        } else if (!dateTimeMatching && state is TimeValidationState.NotDetermined) {
                            return ProjectTimeEditError.TimeValidationStateNotDetermined
                        } else null
                    }
                }
            }
        }
    }

    /**
     * Checks custom-field length and format but not mandatory fields, then startTime, note length
     * and device time state. When all of these pass, the result depends on the running working
     * time: none gives null, attendance time gives null, and any other category gives
     * RunningWorkingTimeIsNoAttendanceTime.
     */
    fun validateForPause(
        description: String?,
        startTime: Calendar?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): ProjectTimePauseError? {
        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimePauseError.CustomFieldInputTooLong(it)
        } ?: validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            ProjectTimePauseError.CustomFieldInputInvalid(it)
        } ?: run {
            // startTime is checked after the custom fields, so invalid custom fields are reported
            // even when startTime is null.
            if (startTime == null) {
                return ProjectTimePauseError.StartTimeIsNull
            }

            val dateTimeMatching =
                preferences.timrOptions?.timeMatchingRequired == false

            when {
                description != null && description.length > MAX_NOTE_LENGTH -> ProjectTimePauseError.DescriptionTooLong
                !dateTimeMatching && timeValidationState is TimeValidationState.Manipulated ->
                    ProjectTimePauseError.TimeValidationStateManipulated
                !dateTimeMatching && timeValidationState is TimeValidationState.NotDetermined ->
                    ProjectTimePauseError.TimeValidationStateNotDetermined
                else -> workingTimeDao.runningWorkingTime?.let {
                    if (it.workingTimeType.category != WorkingTimeTypeCategory.ATTENDANCE_TIME) {
                        ProjectTimePauseError.RunningWorkingTimeIsNoAttendanceTime
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Runs the same checks as pause, except that the start-time check comes first and the running
     * working time is not consulted.
     */
    fun validateForResume(
        description: String?,
        startTime: Calendar?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeResumeError? {
        if (startTime == null) {
            return ProjectTimeResumeError.StartTimeIsNull
        }

        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeResumeError.CustomFieldInputTooLong(it)
        } ?: validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            ProjectTimeResumeError.CustomFieldInputInvalid(it)
        } ?: run {
            val dateTimeMatching =
                preferences.timrOptions?.timeMatchingRequired == false

            when {
                description != null && description.length > MAX_NOTE_LENGTH -> ProjectTimeResumeError.DescriptionTooLong
                !dateTimeMatching && state is TimeValidationState.Manipulated ->
                    ProjectTimeResumeError.TimeValidationStateManipulated
                !dateTimeMatching && state is TimeValidationState.NotDetermined ->
                    ProjectTimeResumeError.TimeValidationStateNotDetermined
                else -> null
            }
        }
    }

    /**
     * The length parameter is the break time and is forwarded as such. Recording mode uses
     * validateRecordingModeForProjectTimeStop, which returns an error only in STRICT mode while
     * attendance time is running; a combined-mode result is accepted as valid here.
     */
    fun validateForStop(
        stoppedProjectTimeTask: Task?,
        beforeStopStartTime: Calendar?,
        stopDateTime: Calendar?,
        length: Int,
        description: String?,
        dateTimeChanged: Boolean,
        currentDate: Calendar,
        location: Location?,
        projectTimeTaskGeofenceLocation: Location?,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeStopError? {
        val error = validateForStopIgnoringRecordingMode(
            stoppedProjectTimeTask,
            beforeStopStartTime,
            stopDateTime,
            length,
            description,
            dateTimeChanged,
            currentDate,
            location,
            projectTimeTaskGeofenceLocation,
            runningProjectTimeTaskValidationCategories,
            customFields,
            customFieldDefinitions,
            state,
        )

        // Ignore validation of recording mode if there are others errors
        return if (error != null) {
            error
        } else {
            // Read fresh from the DAO after the other checks; nothing is cached between
            // validations.
            val runningWorkingTime = workingTimeDao.runningWorkingTime
            return when (validateRecordingModeForProjectTimeStop(runningWorkingTime)) {
                is RecordService.RecordingModeValidationResult.NotAllowedCombined -> null
                RecordService.RecordingModeValidationResult.Valid -> null
                is RecordService.RecordingModeValidationResult.NotAllowedStrict -> ProjectTimeStopError.StrictModeViolation
            }
        }
    }

    /**
     * Core stop rules, shared by validateForStop and preValidateForSwitch. Compared with add, the
     * recording permission is checked before start and end presence, and a missing task is checked
     * only after the date-time rule. Location rules also apply: location permission, the geofence
     * with the running task's validation categories, and location accuracy.
     */
    fun validateForStopIgnoringRecordingMode(
        oldProjectTimeTask: Task?,
        oldStartTime: Calendar?,
        oldStopDateTime: Calendar?,
        length: Int,
        description: String?,
        dateTimeChanged: Boolean,
        currentDate: Calendar,
        location: Location?,
        projectTimeTaskGeofenceLocation: Location?,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeStopError? {
        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeStopError.CustomFieldInputTooLong(
                it,
            )
        } ?: validateCustomFieldInputValid(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeStopError.CustomFieldInputInvalid(it) } ?: validateCustomFieldsMandatoryError(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeStopError.CustomFieldIsMandatory(it) } ?: run {
            val currentDateEditable =
                permissionService.projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED && !dateTimeChanged
            val dateTimeMatching = preferences.timrOptions?.timeMatchingRequired == false

            // A missing recording permission outranks a null start or end, so that error is
            // reported first.
            if (!permissionService.recordProjectTimeAllowed) {
                return ProjectTimeStopError.ProjectTimeRecordingNotAllowed
            } else if (oldStartTime == null) {
                return ProjectTimeStopError.StartTimeIsNull
            } else if (oldStopDateTime == null) {
                return ProjectTimeStopError.EndTimeIsNull
            } else {
                // Only the future-time and day-range results end validation here; NOT_ALLOWED and
                // any other result fall through to the remaining checks.
                when (
                    validateProjectTimeDateTimeChangeable(
                        RecordingDateTimes(
                            null,
                            null,
                            oldStartTime,
                            oldStopDateTime,
                            null,
                            null,
                        ),
                        currentDate,
                    )
                ) {
                    DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> ProjectTimeStopError.DateTimeChangeableNotAllowedTimeInFuture
                    DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> ProjectTimeStopError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                    else -> {
                        if (oldProjectTimeTask == null) {
                            return ProjectTimeStopError.NoTaskSelected
                        } else if (oldProjectTimeTask.isDescriptionRequired && (description.isNullOrBlank())) {
                            return ProjectTimeStopError.DescriptionIsRequired
                        } else if (oldProjectTimeTask.start != null && oldStartTime.localDate.isBefore(LocalDate.parse(oldProjectTimeTask.start))) {
                            return ProjectTimeStopError.StartBeforeTaskStartDate
                        } else if (oldProjectTimeTask.end != null && oldStartTime.localDate.isAfter(LocalDate.parse(oldProjectTimeTask.end))) {
                            return ProjectTimeStopError.StartAfterTaskEndDate
                        } else if (oldProjectTimeTask.isBeforeLockedUntil(oldStartTime.localDate)) {
                            return ProjectTimeStopError.StartBeforeLockedUntilDate
                        } else if (!validateStartAndEndTime(oldStartTime, oldStopDateTime)) {
                            return ProjectTimeStopError.EndTimeBeforeStartTime
                        } else if (!validateBreakTime(length, oldStartTime, oldStopDateTime)) {
                            return ProjectTimeStopError.BreakTimeLongerThanRecordingTime
                        } else if (currentDateEditable && !validateDuration(
                                oldStartTime,
                                oldStopDateTime,
                            )
                        ) {
                            return ProjectTimeStopError.RecordingTimeTooLong
                        } else if (description != null && description.length > MAX_NOTE_LENGTH) {
                            return ProjectTimeStopError.DescriptionTooLong
                        } else if (!dateTimeMatching && state is TimeValidationState.Manipulated) {
                            return ProjectTimeStopError.TimeValidationStateManipulated
                        } else if (!dateTimeMatching && state is TimeValidationState.NotDetermined) {
                            return ProjectTimeStopError.TimeValidationStateNotDetermined
                        } else if (
                            oldProjectTimeTask.locationRestrictionEnabled &&
                            !locationListener.checkLocationPermission()
                        ) {
                            return ProjectTimeStopError.LocationPermissionDenied
                        } else if (
                            oldProjectTimeTask.validateLocationRestrictionRadius(
                                projectTimeTaskGeofenceLocation,
                                runningProjectTimeTaskValidationCategories,
                            ) == false
                        ) {
                            return ProjectTimeStopError.TaskNotInGeofence
                        }

                        // Accuracy is checked for every task, whether restricted or not, using the
                        // raw location; a null result lets the stop pass.
                        val accuracyIsValid = locationRequirement.accuracyIsValid(location)

                        if (accuracyIsValid != null) {
                            // This when has no else branch, so each LocationError value must be
                            // mapped, and adding a value requires a new branch here and in the
                            // start and switch validators.
                            return when (accuracyIsValid) {
                                LocationError.ACCURACY_TOO_LOW -> {
                                    ProjectTimeStopError.LocationAccuracyTooLow
                                }
                                LocationError.TOO_OLD -> {
                                    ProjectTimeStopError.LocationTooOld
                                }
                            }
                        }
                        null
                    }
                }
            }
        }
    }

    /**
     * Start rules without recording mode. Permission and the task's start, end and lock dates are
     * checked before the custom fields, the reverse of the stop order, and mandatory custom fields
     * are not enforced at start. The last step requires any running working time to be attendance
     * time; with none running, the start is valid.
     */
    fun validateForStartIgnoringRecordingMode(
        startTime: Calendar,
        description: String?,
        task: Task,
        projectTimeTaskGeofenceLocation: Location?,
        location: Location?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): ProjectTimeStartError? {
        if (!permissionService.recordProjectTimeAllowed) {
            return ProjectTimeStartError.ProjectTimeRecordingNotAllowed
        } else if (task.start != null && startTime.localDate.isBefore(LocalDate.parse(task.start))) {
            return ProjectTimeStartError.StartBeforeTaskStartDate
        } else if (task.end != null && startTime.localDate.isAfter(LocalDate.parse(task.end))) {
            return ProjectTimeStartError.StartAfterTaskEndDate
        } else if (task.isBeforeLockedUntil(startTime.localDate)) {
            return ProjectTimeStartError.StartBeforeLockedUntilDate
        }

        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeStartError.CustomFieldInputTooLong(
                it,
            )
        } ?: validateCustomFieldInputValid(
            customFields,
            customFieldDefinitions,
        )?.let { ProjectTimeStartError.CustomFieldInputInvalid(it) } ?: run {
            val dateTimeMatching = preferences.timrOptions?.timeMatchingRequired == false

            if (description != null && description.length > MAX_NOTE_LENGTH) {
                return ProjectTimeStartError.DescriptionTooLong
            } else if (!dateTimeMatching && timeValidationState is TimeValidationState.Manipulated) {
                return ProjectTimeStartError.TimeValidationStateManipulated
            } else if (!dateTimeMatching && timeValidationState is TimeValidationState.NotDetermined) {
                return ProjectTimeStartError.TimeValidationStateNotDetermined
            } else if (task.locationRestrictionEnabled && !locationListener.checkLocationPermission()) {
                return ProjectTimeStartError.LocationPermissionDenied
            } else if (task.validateLocationRestrictionRadius(
                    projectTimeTaskGeofenceLocation,
                ) == false
            ) {
                return ProjectTimeStartError.TaskNotInGeofence
            } else {
                val accuracyIsValid = locationRequirement.accuracyIsValid(location)

                if (accuracyIsValid != null) {
                    return when (accuracyIsValid) {
                        LocationError.ACCURACY_TOO_LOW -> {
                            ProjectTimeStartError.LocationAccuracyTooLow
                        }
                        LocationError.TOO_OLD -> {
                            ProjectTimeStartError.LocationTooOld
                        }
                    }
                } else {
                    // Returned directly: null when no working time runs or when it is attendance
                    // time.
                    return workingTimeDao.runningWorkingTime?.let {
                        if (it.workingTimeType.category != WorkingTimeTypeCategory.ATTENDANCE_TIME) {
                            ProjectTimeStartError.RunningWorkingTimeIsNoAttendanceTime
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    /**
     * validateForStartIgnoringRecordingMode already rejects a running working time that is not
     * attendance time, so at the mode check it is null or attendance time. Attendance time makes
     * every mode valid. With no working time running, COMBINED gives CombinedModeViolation and
     * STRICT gives StrictModeViolation. Example: STRICT, nothing running, every other rule passing
     * gives StrictModeViolation.
     */
    fun validateForStart(
        startTime: Calendar,
        description: String?,
        task: Task,
        projectTimeTaskGeofenceLocation: Location?,
        location: Location?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        timeValidationState: TimeValidationState,
    ): ProjectTimeStartError? {
        // Ignore validation of recording mode if there are others errors
        return validateForStartIgnoringRecordingMode(
            startTime,
            description,
            task,
            projectTimeTaskGeofenceLocation,
            location,
            customFields,
            customFieldDefinitions,
            timeValidationState,
        )
            ?: run {
                val runningWorkingTime = workingTimeDao.runningWorkingTime

                return when (validateRecordingModeForProjectTimeStartOrSwitch(runningWorkingTime)) {
                    is RecordService.RecordingModeValidationResult.NotAllowedCombined -> ProjectTimeStartError.CombinedModeViolation
                    RecordService.RecordingModeValidationResult.Valid -> null
                    is RecordService.RecordingModeValidationResult.NotAllowedStrict -> ProjectTimeStartError.StrictModeViolation
                }
            }
    }

    /**
     * Validates stopping the running entry at oldStopDateTime and starting switchedTask at that
     * moment. It then applies the start-or-switch recording-mode rule, not the stop rule. The
     * custom fields checked are the ones passed in, which switchProjectTime supplies as its stop
     * fields.
     */
    fun validateForSwitch(
        oldProjectTimeTask: Task?,
        switchedTask: Task,
        oldStartTime: Calendar?,
        oldStopDateTime: Calendar?,
        breakTime: Int,
        description: String?,
        dateTimeChanged: Boolean,
        currentDate: Calendar,
        location: Location?,
        projectTimeTaskGeofenceLocation: Location?,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeSwitchError? {
        val error = validateForSwitchWithoutRecord(
            oldProjectTimeTask,
            switchedTask,
            oldStartTime,
            oldStopDateTime,
            breakTime,
            description,
            dateTimeChanged,
            currentDate,
            location,
            projectTimeTaskGeofenceLocation,
            runningProjectTimeTaskValidationCategories,
            customFields,
            customFieldDefinitions,
            state,
        )

        // Ignore validation for recordingMode if there are others errors
        return if (error != null) {
            error
        } else {
            // Unlike stop, a running attendance time makes the switch valid in every mode, while
            // having no working time running fails in COMBINED and STRICT mode.
            val runningWorkingTime = workingTimeDao.runningWorkingTime

            when (validateRecordingModeForProjectTimeStartOrSwitch(runningWorkingTime)) {
                is RecordService.RecordingModeValidationResult.NotAllowedCombined -> ProjectTimeSwitchError.CombinedModeViolation
                RecordService.RecordingModeValidationResult.Valid -> null
                is RecordService.RecordingModeValidationResult.NotAllowedStrict -> ProjectTimeSwitchError.StrictModeViolation
            }
        }
    }

    /**
     * Runs the stop rules for the old task in the same order as
     * validateForStopIgnoringRecordingMode, reporting TaskNotInGeofenceStop for the geofence. It
     * then checks the switched-to task: its start, end and lock dates against the switch date, its
     * location permission, and its geofence, reported as TaskNotInGeofenceStart. Both geofence
     * checks receive the same projectTimeTaskGeofenceLocation.
     */
    private fun validateForSwitchWithoutRecord(
        oldProjectTimeTask: Task?,
        startProjectTimeTask: Task,
        oldStartTime: Calendar?,
        oldStopDateTime: Calendar?,
        breakTime: Int,
        description: String?,
        dateTimeChanged: Boolean,
        currentDate: Calendar,
        location: Location?,
        projectTimeTaskGeofenceLocation: Location?,
        runningProjectTimeTaskValidationCategories: List<ProjectTimeValidationCategory>?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeSwitchError? {
        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeSwitchError.CustomFieldInputTooLong(it)
        } ?: validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            ProjectTimeSwitchError.CustomFieldInputInvalid(it)
        } ?: validateCustomFieldsMandatoryError(customFields, customFieldDefinitions)?.let {
            ProjectTimeSwitchError.CustomFieldIsMandatory(it)
        } ?: run {
            val currentDateEditable =
                permissionService.projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED && !dateTimeChanged
            // dateTimeMatching follows the same rule as in the other validators: a null
            // timrOptions keeps the time-state checks active.
            val dateTimeMatching = preferences.timrOptions?.timeMatchingRequired == false

            if (!permissionService.recordProjectTimeAllowed) {
                return ProjectTimeSwitchError.ProjectTimeRecordingNotAllowed
            } else if (oldStartTime == null) {
                return ProjectTimeSwitchError.StartTimeIsNull
            } else if (oldStopDateTime == null) {
                return ProjectTimeSwitchError.EndTimeIsNull
            } else {
                when (
                    validateProjectTimeDateTimeChangeable(
                        RecordingDateTimes(
                            null,
                            null,
                            oldStartTime,
                            oldStopDateTime,
                            null,
                            null,
                        ),
                        currentDate,
                    )
                ) {
                    DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> ProjectTimeSwitchError.DateTimeChangeableNotAllowedTimeInFuture
                    DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> ProjectTimeSwitchError.DateTimeChangeableNotAllowedTimeOutsideDayRange
                    else -> {
                        if (oldProjectTimeTask == null) {
                            return ProjectTimeSwitchError.NoTaskSelected
                        } else if (oldProjectTimeTask.isDescriptionRequired && (description.isNullOrBlank())) {
                            return ProjectTimeSwitchError.DescriptionIsRequired
                        } else if (oldProjectTimeTask.start != null && oldStartTime.localDate.isBefore(LocalDate.parse(oldProjectTimeTask.start))) {
                            return ProjectTimeSwitchError.StartBeforeTaskStartDate
                        } else if (oldProjectTimeTask.end != null && oldStartTime.localDate.isAfter(LocalDate.parse(oldProjectTimeTask.end))) {
                            return ProjectTimeSwitchError.StartAfterTaskEndDate
                        } else if (oldProjectTimeTask.isBeforeLockedUntil(oldStartTime.localDate)) {
                            return ProjectTimeSwitchError.StartBeforeLockedUntilDate
                        } else if (!validateStartAndEndTime(oldStartTime, oldStopDateTime)) {
                            return ProjectTimeSwitchError.EndTimeBeforeStartTime
                        } else if (!validateBreakTime(breakTime, oldStartTime, oldStopDateTime)) {
                            return ProjectTimeSwitchError.BreakTimeLongerThanRecordingTime
                        } else if (currentDateEditable && !validateDuration(oldStartTime, oldStopDateTime)) {
                            return ProjectTimeSwitchError.RecordingTimeTooLong
                        } else if (description != null && description.length > MAX_NOTE_LENGTH) {
                            return ProjectTimeSwitchError.DescriptionTooLong
                        } else if (!dateTimeMatching && state is TimeValidationState.Manipulated) {
                            return ProjectTimeSwitchError.TimeValidationStateManipulated
                        } else if (!dateTimeMatching && state is TimeValidationState.NotDetermined) {
                            return ProjectTimeSwitchError.TimeValidationStateNotDetermined
                        } else if (
                            oldProjectTimeTask.locationRestrictionEnabled &&
                            !locationListener.checkLocationPermission()
                        ) {
                            return ProjectTimeSwitchError.LocationPermissionDenied
                        } else if (
                            oldProjectTimeTask.validateLocationRestrictionRadius(
                                projectTimeTaskGeofenceLocation,
                                runningProjectTimeTaskValidationCategories,
                            ) == false
                        ) {
                            return ProjectTimeSwitchError.TaskNotInGeofenceStop
                        }

                        // Accuracy is checked once, before the switched task's rules, so a single
                        // location reading serves for both stopping and starting.
                        val accuracyIsValid = locationRequirement.accuracyIsValid(location)

                        if (accuracyIsValid != null) {
                            return when (accuracyIsValid) {
                                LocationError.ACCURACY_TOO_LOW -> {
                                    ProjectTimeSwitchError.LocationAccuracyTooLow
                                }
                                LocationError.TOO_OLD -> {
                                    ProjectTimeSwitchError.LocationTooOld
                                }
                            }
                        }

                        // The switched-to task starts at the switch time
                        return when {
                            // Example: if the switched task's start date is one day after the
                            // switch date, this branch returns StartBeforeTaskStartDate even
                            // though the old task passed every check.
                            startProjectTimeTask.start != null &&
                                oldStopDateTime.localDate.isBefore(LocalDate.parse(startProjectTimeTask.start)) -> {
                                ProjectTimeSwitchError.StartBeforeTaskStartDate
                            }

                            startProjectTimeTask.end != null &&
                                oldStopDateTime.localDate.isAfter(LocalDate.parse(startProjectTimeTask.end)) -> {
                                ProjectTimeSwitchError.StartAfterTaskEndDate
                            }

                            startProjectTimeTask.isBeforeLockedUntil(oldStopDateTime.localDate) -> {
                                ProjectTimeSwitchError.StartBeforeLockedUntilDate
                            }

                            startProjectTimeTask.locationRestrictionEnabled &&
                                !locationListener.checkLocationPermission() -> {
                                ProjectTimeSwitchError.LocationPermissionDenied
                            }

                            // No validation categories are passed for the switched task, and only
                            // a false result fails.
                            startProjectTimeTask.validateLocationRestrictionRadius(
                                projectTimeTaskGeofenceLocation,
                            ) == false -> {
                                ProjectTimeSwitchError.TaskNotInGeofenceStart
                            }

                            else -> {
                                null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks custom-field length and format (not mandatory fields), note length and device time
     * state, and finally the task's lock date against the new start date. It consults neither the
     * running working time nor any location.
     */
    fun validateForUpdate(
        task: Task,
        startTime: Calendar,
        description: String?,
        customFields: Map<Int, String>,
        customFieldDefinitions: List<CustomFieldDefinition>,
        state: TimeValidationState,
    ): ProjectTimeUpdateError? {
        return validateCustomFieldInputTooLong(customFields, customFieldDefinitions)?.let {
            ProjectTimeUpdateError.CustomFieldInputTooLong(it)
        } ?: validateCustomFieldInputValid(customFields, customFieldDefinitions)?.let {
            ProjectTimeUpdateError.CustomFieldInputInvalid(it)
        } ?: run {
            val dateTimeMatching =
                preferences.timrOptions?.timeMatchingRequired == false

            when {
                description != null && description.length > MAX_NOTE_LENGTH -> ProjectTimeUpdateError.DescriptionTooLong
                !dateTimeMatching && state is TimeValidationState.Manipulated ->
                    ProjectTimeUpdateError.TimeValidationStateManipulated
                !dateTimeMatching && state is TimeValidationState.NotDetermined ->
                    ProjectTimeUpdateError.TimeValidationStateNotDetermined
                task.isBeforeLockedUntil(startTime.localDate) -> ProjectTimeUpdateError.StartBeforeLockedUntilDate
                else -> null
            }
        }
    }

    /**
     * Collects the project-time permission and the optional day range, which is null when
     * timrOptions is missing, and hands them to validateRecordDateTimeChangeable. All project-time
     * validators therefore share a single date-time rule.
     */
    fun validateProjectTimeDateTimeChangeable(
        recordingDateTimes: RecordingDateTimes,
        currentDate: Calendar,
    ): DateTimeChangeableResult {
        val projectTimeDateTimeChangeable: DateTimeChangeable = permissionService.projectTimeDateTimeChangeable
        val projectTimeDateTimeDayRange: Int? = preferences.timrOptions?.projectTimeDateTimeDayRange
        return validateRecordDateTimeChangeable(
            recordingDateTimes,
            currentDate,
            projectTimeDateTimeChangeable,
            projectTimeDateTimeDayRange,
        )
    }

    /**
     * When attendance time is running, the result is Valid in any mode. Otherwise, including when
     * no working time runs: CLASSIC gives Valid, COMBINED gives NotAllowedCombined and STRICT
     * gives NotAllowedStrict. Example: COMBINED with a running non-attendance working time gives
     * NotAllowedCombined.
     */
    fun validateRecordingModeForProjectTimeStartOrSwitch(time: WorkingTime?): RecordService.RecordingModeValidationResult =
        if (time?.workingTimeType?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            RecordService.RecordingModeValidationResult.Valid
        } else {
            // This when over RecordingMode has no else branch, so a new mode needs a case here and
            // in the stop rule below.
            when (permissionService.recordingMode) {
                RecordingMode.CLASSIC -> RecordService.RecordingModeValidationResult.Valid
                RecordingMode.COMBINED -> RecordService.RecordingModeValidationResult.NotAllowedCombined
                RecordingMode.STRICT -> RecordService.RecordingModeValidationResult.NotAllowedStrict
            }
        }

    /**
     * Stop rule: CLASSIC and COMBINED always give Valid. STRICT gives NotAllowedStrict while
     * attendance time is running and Valid otherwise, including when none runs. validateForStop
     * turns NotAllowedStrict into StrictModeViolation.
     */
    fun validateRecordingModeForProjectTimeStop(time: WorkingTime?): RecordService.RecordingModeValidationResult =
        when (permissionService.recordingMode) {
            RecordingMode.CLASSIC -> RecordService.RecordingModeValidationResult.Valid
            RecordingMode.COMBINED -> RecordService.RecordingModeValidationResult.Valid
            RecordingMode.STRICT -> {
                if (time?.workingTimeType?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
                    RecordService.RecordingModeValidationResult.NotAllowedStrict
                } else {
                    RecordService.RecordingModeValidationResult.Valid
                }
            }
        }
}
