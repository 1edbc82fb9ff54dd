/*
 * Keeps a working-time record and a project-time record in step for start, stop, pause, resume,
 * update and the switch from work to a break. Each public operation calls the matching validator
 * on WorkingTimeService and on ProjectTimeService, and both calls run before either result is
 * checked. The first non-null error is wrapped in an operation-specific error type, and a
 * working-time error wins over a project-time error. Only when both pass are the inherited
 * RecordService perform methods called, working time first and then project time. The two
 * resulting records come back together in RecordResult.Success.
 */
package com.fenverex.timr.terminal.service

import android.location.Location

import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.util.Preferences

import java.util.Calendar
import org.slf4j.LoggerFactory

/**
 * Declared at file level so every method of the class logs through one shared instance; rejected
 * operations are logged at info level before the error is returned.
 */
private val logger = LoggerFactory.getLogger(WorkingAndProjectTimeService::class.java)

/**
 * Only the two services and the preferences are kept as fields; the DAOs, database manager and
 * last-used service go to RecordService, whose perform methods do the record work this class
 * orchestrates.
 */
class WorkingAndProjectTimeService(
    databaseManager: DatabaseManager,
    workingTimeDao: WorkingTimeDao,
    projectTimeDao: ProjectTimeDao,
    projectTimeReducedEntryDao: ProjectTimeReducedEntryDao,
    workingTimeReducedEntryDao: WorkingTimeReducedEntryDao,
    lastUsedInfoService: LastUsedInfoService,
    private val workingTimeService: WorkingTimeService,
    private val projectTimeService: ProjectTimeService,
    private val preferences: Preferences
) : RecordService(
    databaseManager,
    workingTimeDao,
    projectTimeDao,
    workingTimeReducedEntryDao,
    projectTimeReducedEntryDao,
    lastUsedInfoService
) {

    // Read once when the service is constructed, so this instance keeps whatever object the
    // preferences getter returned at that moment for its whole life.
    private val workingTimeLocationRequirement = preferences.locationRequirementWorkingTime
    // Kept apart from the working-time requirement because the same device location is prepared
    // separately for each kind of record, and each record may end up with a different form of it.
    private val projectTimeLocationRequirement = preferences.locationRequirementProjectTime

    // Private check used only by switchToBreakTime; it returns null when the switch may go ahead,
    // otherwise a single BreakTimeStartError. Nullable custom field maps and definition lists are
    // accepted here and turned into empty ones, so callers may pass null for either.
    private fun validateForSwitchToBreakTime(
        currentDate: Calendar,
        location: Location?,
        timeValidationState: TimeValidationState,
        runningWorkingTimeType: WorkingTimeType,
        workingTimeEndTime: Calendar?,
        breakTimeStart: Calendar?,
        breakTimeType: WorkingTimeType?,
        workingTimeNote: String?,
        workingTimeNumber: Int,
        workingTimeFlag: Boolean,
        workingTimeCustomFields: Map<Int, String>?,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>?,
        task: Task?,
        projectTimeStopTime: Calendar?,
        projectTimeEndTime: Calendar,
        projectTimeNumber: Int,
        projectTimeNote: String?,
        projectTimeValidationCategories: List<ProjectTimeValidationCategory>?,
        projectTimeFlag: Boolean,
        projectLocation: Location?,
        projectTimeCustomFields: Map<Int, String>?,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>?,
    ): BreakTimeStartError? {
        // Validates ending the current working time and starting one of breakTimeType, while
        // leaving the recording mode aside; that mode is checked separately below.
        val workingTimeError = workingTimeService.validateForSwitchToBreakTimeIgnoringRecordingMode(
            runningWorkingTimeType,
            breakTimeType,
            location,
            workingTimeEndTime,
            breakTimeStart,
            currentDate,
            workingTimeNote,
            workingTimeNumber,
            workingTimeFlag,
            workingTimeCustomFields.orEmpty(),
            workingTimeCustomFieldDefinitions.orEmpty(),
            timeValidationState,
        )
        // The project time is validated as a stop because going on break ends the running project
        // time, and projectLocation is checked against the device location here.
        val projectTimeError = projectTimeService.validateForStopIgnoringRecordingMode(
            task,
            projectTimeStopTime,
            projectTimeEndTime,
            projectTimeNumber,
            projectTimeNote,
            projectTimeFlag,
            currentDate,
            location,
            projectLocation,
            projectTimeValidationCategories,
            projectTimeCustomFields.orEmpty(),
            projectTimeCustomFieldDefinitions.orEmpty(),
            timeValidationState,
        )

        // Precedence is strict recording mode first, then the working-time error, then the
        // project-time error. The recording-mode check is evaluated last in time, so both field
        // validations have already run even when strict mode rejects the switch. Any other
        // recording-mode result, including a non-strict refusal, falls through to the field
        // checks.
        return if (workingTimeService.validateRecordingModeForSwitchToBreakTime() is RecordService.RecordingModeValidationResult.NotAllowedStrict) {
            BreakTimeStartError.StrictModeViolation
        } else if (workingTimeError != null) {
            BreakTimeStartError.WorkingTimeBreakTimeStartError(workingTimeError)
        } else if (projectTimeError != null) {
            BreakTimeStartError.ProjectTimeStopError(projectTimeError)
        } else {
            null
        }
    }

    // Pauses the running working time and project time together, at separately supplied pause
    // instants. Nothing is written unless both records pass validation.
    fun pauseWorkingAndProjectTime(
        timeValidationState: TimeValidationState,
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        workingTimeEndTime: Calendar?,
        workingTimePausedAt: Calendar,
        workingTimeFlag: Boolean,
        workingTimeNote: String?,
        workingTimeNumber: Int,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        projectTime: ProjectTime,
        task: Task,
        projectTimeEndTime: Calendar?,
        projectTimeFlag: Boolean,
        projectTimePausedAt: Calendar,
        projectTimeNumber: Int,
        projectTimeNote: String?,
        projectTimeFlag2: Boolean,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimePauseError> {
        // The pause validators see only the note, the end time, the custom fields and their
        // definitions; workingTimeNumber is not validated here but is still passed on to the
        // perform step.
        val workingTimeError =
            workingTimeService.validateForPause(
                workingTimeNote,
                workingTimeEndTime,
                workingTimeCustomFields,
                workingTimeCustomFieldDefinitions,
                timeValidationState,
            )
        val projectTimeError =
            projectTimeService.validateForPause(
                projectTimeNote,
                projectTimeEndTime,
                projectTimeCustomFields,
                projectTimeCustomFieldDefinitions,
                timeValidationState,
            )

        // Error checks come after both validations, so a caller always gets the working-time error
        // when both records are invalid.
        if (workingTimeError != null) {
            logger.info("Error while pausing working time: $workingTimeError")
            return RecordResult.Error(WorkingAndProjectTimePauseError.WorkingTimePauseError(workingTimeError))
        }
        // Reached only when the working time is valid.
        if (projectTimeError != null) {
            logger.info("Error while pausing project time: $projectTimeError")
            return RecordResult.Error(WorkingAndProjectTimePauseError.ProjectTimePauseError(projectTimeError))
        }

        // The non-null assertion relies on validateForPause having returned an error for a missing
        // end time; if validation passes with a null end time, this throws NullPointerException
        // before anything is written.
        val newWorkingTime = performPauseWorkingTime(
            workingTime,
            workingTimeType,
            workingTimeEndTime!!,
            workingTimePausedAt,
            workingTimeFlag,
            workingTimeNumber,
            workingTimeNote,
            workingTimeCustomFields,
        )
        // Runs after the working time is paused, so a failure here leaves the working time paused
        // but the project time not.
        val newProjectTime = performPauseProjectTime(
            projectTime,
            task,
            projectTimeEndTime!!,
            projectTimePausedAt,
            projectTimeFlag,
            projectTimeFlag2,
            projectTimeNumber,
            projectTimeNote,
            projectTimeCustomFields,
        )
        // The first element of the pair is the working time and the second is the project time, in
        // the same order as the perform calls.
        return RecordResult.Success(Pair(newWorkingTime, newProjectTime))
    }

    // Dry run of the break switch that returns an error or null and performs nothing. Unlike
    // validateForSwitchToBreakTime, it uses the working-time pre-validator, takes no break type
    // and does no separate strict recording-mode check, so its result can differ from what
    // switchToBreakTime later decides.
    fun preValidateForBreakTimeStart(
        currentDate: Calendar,
        location: Location?,
        timeValidationState: TimeValidationState,
        runningWorkingTimeType: WorkingTimeType,
        workingTimeEndTime: Calendar?,
        breakTimeStart: Calendar?,
        workingTimeNote: String?,
        workingTimeNumber: Int,
        workingTimeFlag: Boolean,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        task: Task?,
        projectTimeStopTime: Calendar?,
        projectTimeEndTime: Calendar,
        projectTimeNumber: Int,
        projectTimeNote: String?,
        projectTimeValidationCategories: List<ProjectTimeValidationCategory>?,
        projectTimeFlag: Boolean,
        projectLocation: Location?,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): BreakTimePreStartError? {
        // No break type is passed, so only ending the running working time and the break start are
        // checked at this stage.
        val workingTimeError = workingTimeService.preValidateForSwitchToBreakTime(
            runningWorkingTimeType,
            workingTimeEndTime,
            breakTimeStart,
            currentDate,
            workingTimeNumber,
            workingTimeNote,
            location,
            workingTimeFlag,
            workingTimeCustomFields,
            workingTimeCustomFieldDefinitions,
            timeValidationState,
        )
        // Same project-time stop check as the real switch uses, with non-null maps taken directly
        // instead of via orEmpty.
        val projectTimeError = projectTimeService.validateForStopIgnoringRecordingMode(
            task,
            projectTimeStopTime,
            projectTimeEndTime,
            projectTimeNumber,
            projectTimeNote,
            projectTimeFlag,
            currentDate,
            location,
            projectLocation,
            projectTimeValidationCategories,
            projectTimeCustomFields,
            projectTimeCustomFieldDefinitions,
            timeValidationState,
        )

        // The working-time error is reported first; when both fail, only it is logged and
        // returned.
        return if (workingTimeError != null) {
            logger.info("Error while pre-validating break time start: $workingTimeError")
            BreakTimePreStartError.WorkingTimePreBreakTimeStartError(workingTimeError)
        } else if (projectTimeError != null) {
            logger.info("Error while pre-validating break time start: $projectTimeError")
            BreakTimePreStartError.ProjectTimeStopError(projectTimeError)
        } else null
    }

    // Resumes paused working and project times together; each record gets its own current time and
    // resume instant.
    fun resumeWorkingAndProjectTime(
        timeValidationState: TimeValidationState,
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        workingTimeCurrentTime: Calendar?,
        workingTimeResumedAt: Calendar,
        workingTimeFlag: Boolean,
        workingTimeNote: String?,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        projectTime: ProjectTime,
        task: Task,
        projectTimeCurrentTime: Calendar?,
        projectTimeFlag: Boolean,
        projectTimeResumedAt: Calendar,
        projectTimeNote: String?,
        projectTimeFlag2: Boolean,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeResumeError> {
        // Resume validation takes no number argument, and no number is passed to either perform
        // step below.
        val workingTimeError =
            workingTimeService.validateForResume(
                workingTimeNote,
                workingTimeCurrentTime,
                workingTimeCustomFields,
                workingTimeCustomFieldDefinitions,
                timeValidationState,
            )
        val projectTimeError =
            projectTimeService.validateForResume(
                projectTimeNote,
                projectTimeCurrentTime,
                projectTimeCustomFields,
                projectTimeCustomFieldDefinitions,
                timeValidationState,
            )

        // Both validators have already run, so the working-time error is returned even if the
        // project time would also fail.
        if (workingTimeError != null) {
            logger.info("Error while resuming working time: $workingTimeError")
            return RecordResult.Error(WorkingAndProjectTimeResumeError.WorkingTimeResumeError(workingTimeError))
        }
        if (projectTimeError != null) {
            logger.info("Error while resuming project time: $projectTimeError")
            return RecordResult.Error(WorkingAndProjectTimeResumeError.ProjectTimeResumeError(projectTimeError))
        }

        // workingTimeCurrentTime must be non-null once validation passes; a null that slips
        // through validation throws here before any record changes.
        val newWorkingTime = performResumeWorkingTime(
            workingTime,
            workingTimeType,
            workingTimeCurrentTime!!,
            workingTimeResumedAt,
            workingTimeFlag,
            workingTimeNote,
            workingTimeCustomFields,
        )
        // Performed only after the working time has been resumed, so the two records change in
        // this fixed order.
        val newProjectTime = performResumeProjectTime(
            projectTime,
            task,
            projectTimeCurrentTime!!,
            projectTimeResumedAt,
            projectTimeFlag,
            projectTimeFlag2,
            projectTimeNote,
            projectTimeCustomFields,
        )
        // Both updated records are returned as a pair, working time first.
        return RecordResult.Success(Pair(newWorkingTime, newProjectTime))
    }

    // Starts a working time and a project time at the same startTime. The single device location
    // is checked against the project location and then stored on each record through its own
    // location requirement.
    fun startWorkingAndProjectTime(
        startTime: Calendar,
        workingTimeFlag: Boolean,
        location: Location?,
        note: String?,
        timeValidationState: TimeValidationState,
        type: WorkingTimeType?,
        workingTimeNote: String?,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        task: Task,
        projectTimeNote: String?,
        projectTimeFlag: Boolean,
        projectLocation: Location?,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeStartError> {
        // The type is nullable here and is checked by the validator; the assertion below depends
        // on a null type being reported as an error.
        val workingTimeError =
            workingTimeService.validateForStartIgnoringRecordingMode(
                workingTimeNote,
                location,
                type,
                workingTimeCustomFields,
                workingTimeCustomFieldDefinitions,
                timeValidationState,
            )
        // Both the device location and projectLocation go to the project-time start check, so a
        // distance or presence rule on the project is enforced before anything starts.
        val projectTimeError = projectTimeService.validateForStartIgnoringRecordingMode(
            startTime,
            projectTimeNote,
            task,
            projectLocation,
            location,
            projectTimeCustomFields,
            projectTimeCustomFieldDefinitions,
            timeValidationState,
        )

        // Working-time errors take precedence, so with both failing, only the working-time start
        // error is returned.
        if (workingTimeError != null) {
            logger.info("Error while starting working time: $workingTimeError")
            return RecordResult.Error(WorkingAndProjectTimeStartError.WorkingTimeStartError(workingTimeError))
        }

        if (projectTimeError != null) {
            logger.info("Error while starting project time: $projectTimeError")
            return RecordResult.Error(WorkingAndProjectTimeStartError.ProjectTimeStartError(projectTimeError))
        }

        // type!! throws if validation accepted a null type. The generic note goes last while
        // workingTimeNote fills the record-specific note slot, so one record may carry both.
        val newWorkingTime = performStartWorkingTime(
            type!!,
            startTime,
            workingTimeFlag,
            workingTimeNote,
            workingTimeCustomFields,
            workingTimeLocationRequirement.prepareLocationForRecord(location),
            note,
        )
        // workingTimeFlag is passed to the project time as well, ahead of projectTimeFlag, so both
        // records share that flag value; projectLocation is used only for validation and is not
        // passed here.
        val newProjectTime = performStartProjectTime(
            task, startTime, workingTimeFlag, projectTimeFlag, projectTimeNote,
            projectTimeCustomFields,
            projectTimeLocationRequirement.prepareLocationForRecord(location),
            note,
        )
        // Both records share the same start instant taken from startTime.
        return RecordResult.Success(Pair(newWorkingTime, newProjectTime))
    }

    // Stops both records at one shared stopTime. Each record keeps its own start time, number,
    // note and custom fields, and the stop is checked against currentDate by both validators.
    fun stopWorkingAndProjectTime(
        stopTime: Calendar?,
        currentDate: Calendar,
        location: Location?,
        note: String?,
        timeValidationState: TimeValidationState,
        workingTime: WorkingTime,
        type: WorkingTimeType?,
        workingTimeStartTime: Calendar?,
        workingTimeFlag: Boolean,
        workingTimeFlag2: Boolean,
        workingTimeNote: String?,
        workingTimeNumber: Int,
        workingTimeFlag3: Boolean,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        projectTime: ProjectTime,
        task: Task?,
        projectTimeStartTime: Calendar?,
        projectTimeFlag: Boolean,
        projectTimeFlag2: Boolean,
        projectTimeFlag3: Boolean,
        projectTimeNumber: Int,
        projectTimeNote: String?,
        projectTimeFlag4: Boolean,
        projectLocation: Location?,
        projectTimeValidationCategories: List<ProjectTimeValidationCategory>?,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeStopError> {
        // Only workingTimeFlag3 is validated; workingTimeFlag and workingTimeFlag2 go straight to
        // the perform step.
        val workingTimeError =
            workingTimeService.validateForStopIgnoringRecordingMode(
                type,
                workingTimeStartTime,
                stopTime,
                currentDate,
                workingTimeNumber,
                workingTimeNote,
                location,
                workingTimeFlag3,
                workingTimeCustomFields,
                workingTimeCustomFieldDefinitions,
                timeValidationState,
            )
        // Of the four project flags, only projectTimeFlag4 reaches validation, together with the
        // validation categories that are also stored on the stopped record.
        val projectTimeError =
            projectTimeService.validateForStopIgnoringRecordingMode(
                task,
                projectTimeStartTime,
                stopTime,
                projectTimeNumber,
                projectTimeNote,
                projectTimeFlag4,
                currentDate,
                location,
                projectLocation,
                projectTimeValidationCategories,
                projectTimeCustomFields,
                projectTimeCustomFieldDefinitions,
                timeValidationState,
            )

        // As in the other operations, the working-time error shadows the project-time error when
        // both fail.
        if (workingTimeError != null) {
            logger.info("Error while stopping working time: $workingTimeError")
            return RecordResult.Error(WorkingAndProjectTimeStopError.WorkingTimeStopError(workingTimeError))
        }
        if (projectTimeError != null) {
            logger.info("Error while stopping project time: $projectTimeError")
            return RecordResult.Error(WorkingAndProjectTimeStopError.ProjectTimeStopError(projectTimeError))
        }

        // Four non-null assertions here depend on the working-time validator having rejected a
        // missing type, start time or stop time; a null that passed validation throws before the
        // working time is stopped.
        val newWorkingTime = performStopWorkingTime(
            workingTime,
            type!!,
            workingTimeStartTime!!,
            stopTime!!,
            workingTimeFlag,
            workingTimeFlag2,
            workingTimeNumber,
            workingTimeNote,
            workingTimeCustomFields,
            workingTimeLocationRequirement.prepareLocationForRecord(location),
            note,
        )
        // stopTime was already asserted non-null above, so only task and the project start time
        // are asserted here; both must have been enforced by the project-time validator.
        val newProjectTime = performStopProjectTime(
            projectTime,
            task!!,
            projectTimeStartTime!!,
            stopTime,
            projectTimeFlag,
            projectTimeFlag2,
            projectTimeFlag3,
            projectTimeNumber,
            projectTimeNote,
            projectTimeCustomFields,
            projectTimeLocationRequirement.prepareLocationForRecord(location),
            note,
            projectTimeValidationCategories,
        )
        return RecordResult.Success(Pair(newWorkingTime, newProjectTime))
    }

    // Ends the running working time, starts a break-type working time at breakTimeStart, and stops
    // the running project time. It returns the break record and the stopped project time; the
    // stopped working time is not part of the result.
    fun switchToBreakTime(
        currentDate: Calendar,
        location: Location?,
        note: String?,
        timeValidationState: TimeValidationState,
        runningWorkingTime: WorkingTime,
        runningWorkingTimeType: WorkingTimeType,
        workingTimeEndTime: Calendar?,
        breakTimeStart: Calendar?,
        type: WorkingTimeType?,
        workingTimeFlag: Boolean,
        workingTimeFlag2: Boolean,
        workingTimeNote: String?,
        workingTimeNumber: Int,
        workingTimeFlag3: Boolean,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        projectTime: ProjectTime,
        task: Task?,
        projectTimeStopTime: Calendar?,
        projectTimeEndTime: Calendar,
        projectTimeFlag: Boolean,
        projectTimeFlag2: Boolean,
        projectTimeFlag3: Boolean,
        projectTimeNumber: Int,
        projectTimeNote: String?,
        projectTimeValidationCategories: List<ProjectTimeValidationCategory>?,
        projectTimeFlag4: Boolean,
        projectLocation: Location?,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): RecordResult<WorkingAndProjectTimeResult, BreakTimeStartError> {
        // type is passed as the break type, so the break type used to start the break record below
        // is the one validated.
        val breakTimeError = validateForSwitchToBreakTime(
            currentDate,
            location,
            timeValidationState,
            runningWorkingTimeType,
            workingTimeEndTime,
            breakTimeStart,
            type,
            workingTimeNote,
            workingTimeNumber,
            workingTimeFlag3,
            workingTimeCustomFields,
            workingTimeCustomFieldDefinitions,
            task,
            projectTimeStopTime,
            projectTimeEndTime,
            projectTimeNumber,
            projectTimeNote,
            projectTimeValidationCategories,
            projectTimeFlag4,
            projectLocation,
            projectTimeCustomFields,
            projectTimeCustomFieldDefinitions,
        )
        // validate end working time start break

        if (breakTimeError != null) {
            // The error may be a strict recording-mode refusal as well as a field error, and is
            // returned unchanged.
            logger.info("Error while switching to break time: $breakTimeError")
            return RecordResult.Error(breakTimeError)
        }

        // The return value is discarded. breakTimeStart takes the position that stopTime takes in
        // stopWorkingAndProjectTime, so the working time ends exactly where the break starts.
        performStopWorkingTime(
            runningWorkingTime,
            runningWorkingTimeType,
            workingTimeEndTime!!,
            breakTimeStart!!,
            workingTimeFlag,
            workingTimeFlag2,
            workingTimeNumber,
            workingTimeNote,
            workingTimeCustomFields,
            workingTimeLocationRequirement.prepareLocationForRecord(location),
            note,
        )
        // The break record gets flag false, no note and no custom fields, but carries the generic
        // note and the same prepared location as the stopped working time. Its start equals the
        // stop of the previous working time, so there is no gap between them.
        val breakWorkingTime =
            performStartWorkingTime(
                type!!,
                breakTimeStart,
                false,
                null,
                emptyMap(),
                workingTimeLocationRequirement.prepareLocationForRecord(location),
                note,
            )

        // projectTimeEndTime is non-null by signature and fills the stop position.
        // projectTimeStopTime must have been accepted by the validator, because the assertion
        // throws on null after both working-time writes have already happened.
        val newProjectTime = performStopProjectTime(
            projectTime,
            task!!,
            projectTimeStopTime!!,
            projectTimeEndTime,
            projectTimeFlag,
            projectTimeFlag2,
            projectTimeFlag3,
            projectTimeNumber,
            projectTimeNote,
            projectTimeCustomFields,
            projectTimeLocationRequirement.prepareLocationForRecord(location),
            note,
            projectTimeValidationCategories,
        )
        // stop project time

        return RecordResult.Success(WorkingAndProjectTimeResult(breakWorkingTime, newProjectTime))
    }

    // Edits running records without starting or stopping them; the start time and task are
    // validated only on the project-time side.
    fun updateWorkingAndProjectTime(
        timeValidationState: TimeValidationState,
        workingTime: WorkingTime,
        workingTimeType: WorkingTimeType,
        workingTimeStartTime: Calendar,
        workingTimeNumber: Int,
        workingTimeFlag: Boolean,
        workingTimeNote: String?,
        workingTimeCustomFields: Map<Int, String>,
        workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
        projectTime: ProjectTime,
        task: Task,
        projectTimeStartTime: Calendar,
        projectTimeFlag: Boolean,
        projectTimeNumber: Int,
        projectTimeNote: String?,
        projectTimeFlag2: Boolean,
        projectTimeCustomFields: Map<Int, String>,
        projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>,
    ): RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeUpdateError> {
        // The working-time update check covers only the note and custom fields; the start time,
        // type and number are passed on without validation.
        val workingTimeError =
            workingTimeService.validateForUpdate(
                workingTimeNote,
                workingTimeCustomFields,
                workingTimeCustomFieldDefinitions,
                timeValidationState,
            )

        // The project-time update check includes the task and the start time.
        val projectTimeError = projectTimeService.validateForUpdate(
            task, projectTimeStartTime, projectTimeNote, projectTimeCustomFields,
            projectTimeCustomFieldDefinitions, timeValidationState,
        )

        // validate all
        if (workingTimeError != null) {
            // A failed working-time update is returned before any project-time result is looked
            // at, even though that validation has already run.
            logger.info("Error while updating working time: $workingTimeError")
            return RecordResult.Error(WorkingAndProjectTimeUpdateError.WorkingTimeUpdateError(workingTimeError))
        }
        if (projectTimeError != null) {
            logger.info("Error while updating project time: $projectTimeError")
            return RecordResult.Error(WorkingAndProjectTimeUpdateError.ProjectTimeUpdateError(projectTimeError))
        }
        // perform all
        val newWorkingTime = performUpdateWorkingTime(
            workingTime,
            workingTimeType,
            workingTimeStartTime,
            workingTimeFlag,
            workingTimeNumber,
            workingTimeNote,
            workingTimeCustomFields,
        )
        // Runs only after the working-time update, so both records change in the same fixed order
        // as in the other operations.
        val newProjectTime =
            performUpdateProjectTime(
                projectTime,
                task,
                projectTimeStartTime,
                projectTimeFlag,
                projectTimeFlag2,
                projectTimeNumber,
                projectTimeNote,
                projectTimeCustomFields,
            )

        // The pair mirrors the input order: the updated working time first, then the updated
        // project time.
        return RecordResult.Success(Pair(newWorkingTime, newProjectTime))
    }
}
