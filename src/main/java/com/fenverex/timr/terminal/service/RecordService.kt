/*
 * Shared base for services that add, start, pause, resume, stop, update and delete project-time
 * and working-time records, plus checks for times, break lengths, custom field input and edit-date
 * rules. Each lifecycle method either builds a new record or refreshes the given one through the
 * database manager, copies the caller's values onto it, builds its custom fields, and writes it
 * back. Add and stop also refresh a reduced entry through the matching DAO and update last-used
 * info (for added working times only when edited in minutes); start, pause, resume and update do
 * neither. The expected order is start, optionally pause and resume (pausedAtTime set, then
 * cleared with the paused span folded into the break), then stop, while add writes a finished
 * record in one call. The validation helpers only return results and never write to the database.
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
import com.fenverex.timr.terminal.data.model.CustomFieldsForRecordType
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.ProjectTimeValidation
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.minusWeekdays
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrUtils

import java.util.Calendar

import org.slf4j.LoggerFactory

/**
 * Top-level and bound to RecordService itself, so log lines from every subclass appear under this
 * class's logger name.
 */
private val logger = LoggerFactory.getLogger(RecordService::class.java)

/**
 * Abstract: subclasses supply the public operations and call these protected helpers. The database
 * manager is private, so subclasses reach record creation, refresh, update and delete only through
 * the methods below, while the four DAOs stay directly usable by them.
 */
abstract class RecordService(
    private val databaseManager: DatabaseManager,
    protected val workingTimeDao: WorkingTimeDao,
    protected val projectTimeDao: ProjectTimeDao,
    protected val workingTimeReducedEntryDao: WorkingTimeReducedEntryDao,
    protected val projectTimeReducedEntryDao: ProjectTimeReducedEntryDao,
    private val lastUsedInfoService: LastUsedInfoService
) {


    // Logs the record's class name and id before asking the database manager to delete it. If the
    // delete call throws, the log line has already been written.
    protected fun deleteRecording(record: Record) {
        logger.info("Deleted {} recordID={}", record.javaClass.simpleName, record.recordId)
        databaseManager.deleteRecord(record, true)
    }

    // One CustomField per definition for the record class, carrying only the field number, with no
    // value and no owning record. It returns the same content as getEmptyCustomFields, typed as a
    // List.
    protected fun generateCustomFields(recordClass: Class<out Record>): List<CustomField> {
        return databaseManager.getCustomFieldDefinitionsByRecordType(recordClass).map { CustomField(it.fieldNumber) }
    }

    // Passes the definitions through unchanged; validators below take this list as their
    // customFieldDefinitions argument.
    protected fun getCustomFieldDefinitions(recordClass: Class<out Record>): List<CustomFieldDefinition> {
        return databaseManager.getCustomFieldDefinitionsByRecordType(recordClass)
    }

    // Used for working times whose type is not ATTENDANCE_TIME, so such records get one valueless
    // field per definition and caller-supplied values are ignored.
    protected fun getEmptyCustomFields(recordClass: Class<out Record>): Collection<CustomField> {
        return databaseManager.getCustomFieldDefinitionsByRecordType(recordClass).map { CustomField(it.fieldNumber) }
    }

    // One CustomField per map entry, in map order, linked to the given record. Keys are not
    // checked against the definitions, so a number with no definition still becomes a field. An
    // empty map gives an empty collection.
    protected fun mapToCustomFields(customFieldsMap: Map<Int, String>, record: Record?): Collection<CustomField> {
        return customFieldsMap.map { CustomField(it.key, it.value, record) }
    }

    // Writes a finished project time in one step, with both start and end, so it is never paused
    // and is marked changed regardless of input.
    protected fun performAddProjectTime(task: Task, startTime: Calendar, endTime: Calendar, billable: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>): ProjectTime {
        val projectTime = ProjectTime()
        projectTime.task = task
        projectTime.isBillable = billable
        projectTime.startTime = startTime
        projectTime.endTime = endTime
        projectTime.isChanged = true
        projectTime.breakTimeManual = manualBreakTime
        projectTime.description = description
        projectTime.pausedAtTime = null
        // Built after the ProjectTime exists because each CustomField holds a reference to its
        // owning record.
        projectTime.customFields = mapToCustomFields(customFields, projectTime)
        databaseManager.createRecord(projectTime, true)
        logger.info("Added {}", projectTime)
        logger.debug("Added: {}", projectTime.toSensitiveString())

        // The reduced entry and last-used info are produced after createRecord, so both are built
        // from the record as it was just stored.
        projectTimeReducedEntryDao.createOrUpdate(ProjectTimeReducedEntry(projectTime))
        lastUsedInfoService.updateLastUsedInfo(projectTime)
        return projectTime
    }

    // Working-time counterpart of performAddProjectTime. The edit unit is copied from the type,
    // and both the break time and the last-used update depend on it being MINUTES.
    protected fun performAddWorkingTime(workingTimeType: WorkingTimeType, startTime: Calendar, endTime: Calendar, manualBreakTime: Int, description: String?, customFields: Map<Int, String>, negative: Boolean): WorkingTime {
        val workingTime = WorkingTime()
        workingTime.workingTimeType = workingTimeType
        workingTime.editUnit = workingTimeType.editUnit

        workingTime.startTime = startTime
        workingTime.isChanged = true
        workingTime.description = description
        workingTime.pausedAtTime = null
        // A negative entry is stored with endTime equal to startTime, giving a zero-length span;
        // the endTime argument is then ignored. For example, start 09:00 and end 11:00 with
        // negative = true stores 09:00 to 09:00.
        if (negative) {
            workingTime.endTime = startTime
        } else {
            workingTime.endTime = endTime
        }
        // For any other edit unit the caller's manualBreakTime is dropped and the record keeps its
        // default break value.
        if (workingTimeType.editUnit == DurationUnit.MINUTES) {
            workingTime.breakTimeManual = manualBreakTime
        }

        // Only attendance times keep the caller's custom field values; every other category gets
        // one empty field per WorkingTime definition.
        if (workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            workingTime.customFields = mapToCustomFields(customFields, workingTime)
        } else {
            workingTime.customFields = getEmptyCustomFields(WorkingTime::class.java)
        }
        databaseManager.createRecord(workingTime, true)

        logger.info("Added {}", workingTime)
        logger.debug("Added: {}", workingTime.toSensitiveString())

        workingTimeReducedEntryDao.createOrUpdate(WorkingTimeReducedEntry(workingTime))
        if (workingTimeType.editUnit == DurationUnit.MINUTES) {
            lastUsedInfoService.updateLastUsedInfo(workingTime)
        }
        return workingTime
    }

    // Marks a running project time as paused at pausedAt. The refresh runs before any assignment,
    // so the values set here are the ones written by updateRecord. isChanged is OR-ed, so once
    // true it stays true across pause, resume and stop.
    protected fun performPauseProjectTime(projectTime: ProjectTime, task: Task, startTime: Calendar, pausedAt: Calendar, changed: Boolean, billable: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>): ProjectTime {
        databaseManager.refreshRecord(projectTime)
        projectTime.task = task
        projectTime.isBillable = billable
        projectTime.startTime = startTime
        projectTime.breakTimeManual = manualBreakTime
        projectTime.description = description
        projectTime.isChanged = projectTime.isChanged || changed
        // Unlike start and stop, pause merges: fields missing from the map keep the values already
        // on the record.
        projectTime.customFields = updateValidCustomFields(projectTime, customFields)
        // Set last, just before the write; resume and stop read this timestamp to work out how
        // long the pause lasted.
        projectTime.pausedAtTime = pausedAt
        databaseManager.updateRecord(projectTime, true)
        logger.info("Paused {}", projectTime)

        return projectTime
    }

    // Same steps as performPauseProjectTime, except that custom fields depend on the working-time
    // category and there is no billable flag.
    protected fun performPauseWorkingTime(workingTime: WorkingTime, workingTimeType: WorkingTimeType, startTime: Calendar, pausedAt: Calendar, changed: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>): WorkingTime {
        databaseManager.refreshRecord(workingTime)
        workingTime.workingTimeType = workingTimeType
        workingTime.startTime = startTime
        workingTime.breakTimeManual = manualBreakTime
        workingTime.description = description
        workingTime.isChanged = workingTime.isChanged || changed
        if (workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            workingTime.customFields = updateValidCustomFields(workingTime, customFields)
        } else {
            workingTime.customFields = getEmptyCustomFields(WorkingTime::class.java)
        }
        workingTime.pausedAtTime = pausedAt
        databaseManager.updateRecord(workingTime, true)

        logger.info("Paused {}", workingTime)

        return workingTime
    }

    // Ends a pause. The break is recomputed from the stored break, the stored pausedAtTime and
    // resumedAt. This must happen before pausedAtTime is cleared, or the pause start would be
    // lost.
    protected fun performResumeProjectTime(projectTime: ProjectTime, task: Task, startTime: Calendar, resumedAt: Calendar, changed: Boolean, billable: Boolean, description: String?, customFields: Map<Int, String>): ProjectTime {
        databaseManager.refreshRecord(projectTime)
        projectTime.task = task
        projectTime.isBillable = billable
        projectTime.startTime = startTime
        projectTime.description = description
        projectTime.isChanged = projectTime.isChanged || changed
        projectTime.customFields = updateValidCustomFields(projectTime, customFields)
        projectTime.breakTimeManual = TimeHelper.calculateBreakTime(
            projectTime.breakTimeManual,
            projectTime.pausedAtTime,
            resumedAt
        )
        // Cleared after the break calculation so the record counts as running again; stop and
        // update check this field to tell paused from running.
        projectTime.pausedAtTime = null
        databaseManager.updateRecord(projectTime, true)

        logger.info("Resumed {}", projectTime)

        return projectTime
    }

    // Working-time counterpart of performResumeProjectTime, with the same requirement that the
    // break is computed before pausedAtTime is cleared.
    protected fun performResumeWorkingTime(workingTime: WorkingTime, workingTimeType: WorkingTimeType, startTime: Calendar, resumedAt: Calendar, changed: Boolean, description: String?, customFields: Map<Int, String>): WorkingTime {
        databaseManager.refreshRecord(workingTime)
        workingTime.workingTimeType = workingTimeType
        workingTime.startTime = startTime
        workingTime.description = description
        workingTime.isChanged = workingTime.isChanged || changed
        if (workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            workingTime.customFields = updateValidCustomFields(workingTime, customFields)
        } else {
            workingTime.customFields = getEmptyCustomFields(WorkingTime::class.java)
        }
        workingTime.breakTimeManual = TimeHelper.calculateBreakTime(
            workingTime.breakTimeManual,
            workingTime.pausedAtTime,
            resumedAt
        )
        workingTime.pausedAtTime = null
        databaseManager.updateRecord(workingTime, true)

        logger.info("Resumed {}", workingTime)

        return workingTime
    }

    // Creates a running project time: no end time is set, and isChanged takes the caller's flag as
    // is. No reduced entry or last-used info is written until stop. With a null location the start
    // position is null.
    protected fun performStartProjectTime(task: Task, startTime: Calendar, changed: Boolean, billable: Boolean, description: String?, customFields: Map<Int, String>, location: Location?, listener: String?): ProjectTime {
        val projectTime = ProjectTime()
        projectTime.task = task
        projectTime.isBillable = billable
        projectTime.startTime = startTime
        projectTime.isChanged = changed
        projectTime.description = description
        projectTime.startPosition = if (location != null) {
            TimrUtils.locationToPosition(location, listener)
        } else {
            null
        }
        projectTime.customFields = mapToCustomFields(customFields, projectTime)
        // Logged before createRecord, so the log line appears even if the create call fails.
        logger.info("Started {}", projectTime)
        logger.debug("Started: {}", projectTime.toSensitiveString())
        databaseManager.createRecord(projectTime, true)
        return projectTime
    }

    // Working-time counterpart of performStartProjectTime; custom fields follow the
    // ATTENDANCE_TIME rule used by the other working-time methods.
    protected fun performStartWorkingTime(workingTimeType: WorkingTimeType, startTime: Calendar, changed: Boolean, description: String?, customFields: Map<Int, String>, location: Location?, listener: String?): WorkingTime {
        val workingTime = WorkingTime()
        workingTime.workingTimeType = workingTimeType
        workingTime.editUnit = workingTimeType.editUnit
        workingTime.startTime = startTime
        workingTime.isChanged = changed
        workingTime.description = description
        workingTime.startPosition = if (location != null) {
            TimrUtils.locationToPosition(location, listener)
        } else {
            null
        }
        if (workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            workingTime.customFields = mapToCustomFields(customFields, workingTime)
        } else {
            workingTime.customFields = getEmptyCustomFields(WorkingTime::class.java)
        }
        logger.info("Started: {}", workingTime)
        logger.debug("Started: {}", workingTime.toSensitiveString())
        databaseManager.createRecord(workingTime, true)
        return workingTime
    }

    // Finishes a running or paused project time. isChanged becomes true if it already was or if
    // either changed or updated is set. The custom fields, end position and pause state are all
    // replaced by what this call supplies.
    protected fun performStopProjectTime(projectTime: ProjectTime, task: Task, startTime: Calendar, endTime: Calendar, changed: Boolean, updated: Boolean, billable: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>, endLocation: Location?, listener: String?, validations: List<ProjectTimeValidationCategory>?): ProjectTime {
        databaseManager.refreshRecord(projectTime)
        projectTime.task = task
        projectTime.isBillable = billable
        projectTime.startTime = startTime
        projectTime.endTime = endTime
        projectTime.isChanged = projectTime.isChanged || changed || updated
        // For a paused record the caller's manualBreakTime is ignored. The open pause is closed at
        // endTime and added through calculateBreakTime, as if resume and stop happened together.
        if (projectTime.pausedAtTime == null) {
            // project time was NOT paused
            projectTime.breakTimeManual = manualBreakTime
        } else {
            // project time was PAUSED
            projectTime.breakTimeManual = TimeHelper.calculateBreakTime(
                projectTime.breakTimeManual,
                projectTime.pausedAtTime,
                endTime
            )
        }
        projectTime.description = description
        // A null endLocation clears any end position already stored on the record.
        projectTime.endPosition = if (endLocation != null) {
            TimrUtils.locationToPosition(endLocation, listener)
        } else {
            null
        }
        // Cleared only after the break calculation above, which still needed the pause start.
        projectTime.pausedAtTime = null
        // Replaces rather than merges, so stored custom field values whose numbers are absent from
        // the map are not carried into the stopped record.
        projectTime.customFields = mapToCustomFields(customFields, projectTime)
        // Only STOPPED_OUTSIDE_GEOFENCE is acted on; other categories in the list, a null list or
        // an empty list add nothing.
        if (validations != null && validations.contains(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE)) {
            val timrLtdDateTime = Calendar.getInstance()
            val timezone = TimeHelper.getTimezoneString(timrLtdDateTime)
            val timrLtdTimestamp = timrLtdDateTime.time
            val stoppedOutsideGeofenceValidation = ProjectTimeValidation()
            // The validation spans the local dates of start and end. For example, a record from
            // 22:00 on one day to 02:00 the next gets dateFrom and dateTo on different days.
            stoppedOutsideGeofenceValidation.dateFrom = startTime.localDate.toString()
            stoppedOutsideGeofenceValidation.dateTo = endTime.localDate.toString()
            stoppedOutsideGeofenceValidation.category = ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE
            // created and lastModified share one timestamp and time-zone string taken from a
            // single Calendar, so both show the same moment.
            stoppedOutsideGeofenceValidation.created = timrLtdTimestamp
            stoppedOutsideGeofenceValidation.setCreatedTimeZone(timezone)
            stoppedOutsideGeofenceValidation.lastModified = timrLtdTimestamp
            stoppedOutsideGeofenceValidation.setLastModifiedTimeZone(timezone)
            projectTime.validations.add(stoppedOutsideGeofenceValidation)
        }
        databaseManager.updateRecord(projectTime, true)
        logger.info("Stopped {}", projectTime)
        logger.debug("Stopped: {}", projectTime.toSensitiveString())

        // Last-used info and the reduced entry are refreshed after updateRecord, so both reflect
        // the stopped record.
        lastUsedInfoService.updateLastUsedInfo(projectTime)
        projectTimeReducedEntryDao.createOrUpdate(ProjectTimeReducedEntry(projectTime))
        return projectTime
    }

    // Working-time counterpart of performStopProjectTime, without geofence validations; the
    // paused-record break rule and the clearing of end position and pause state are the same.
    protected fun performStopWorkingTime(workingTime: WorkingTime, workingTimeType: WorkingTimeType, startTime: Calendar, endTime: Calendar, changed: Boolean, updated: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>, endLocation: Location?, listener: String?): WorkingTime {
        databaseManager.refreshRecord(workingTime)
        workingTime.workingTimeType = workingTimeType
        workingTime.startTime = startTime
        workingTime.endTime = endTime
        workingTime.isChanged = workingTime.isChanged || changed || updated
        if (workingTime.pausedAtTime == null) {
            workingTime.breakTimeManual = manualBreakTime
        } else {
            workingTime.breakTimeManual = TimeHelper.calculateBreakTime(
                workingTime.breakTimeManual,
                workingTime.pausedAtTime,
                endTime
            )
        }
        workingTime.description = description
        workingTime.endPosition = if (endLocation != null) {
            TimrUtils.locationToPosition(endLocation, listener)
        } else {
            null
        }
        workingTime.pausedAtTime = null
        // Non-attendance categories get empty fields per WorkingTime definition, whatever the map
        // holds.
        if (workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            workingTime.customFields = mapToCustomFields(customFields, workingTime)
        } else {
            workingTime.customFields = getEmptyCustomFields(WorkingTime::class.java)
        }
        databaseManager.updateRecord(workingTime, true)
        logger.info("Stopped {}", workingTime)
        logger.debug("Stopped: {}", workingTime.toSensitiveString())
        lastUsedInfoService.updateLastUsedInfo(workingTime)
        workingTimeReducedEntryDao.createOrUpdate(WorkingTimeReducedEntry(workingTime))
        return workingTime
    }

    // Edits a running or paused project time without stopping it. The write to the database is
    // skipped when the edited record compares equal to the DAO's running project time.
    protected fun performUpdateProjectTime(projectTime: ProjectTime, task: Task, startTime: Calendar, changed: Boolean, billable: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>): ProjectTime {
        databaseManager.refreshRecord(projectTime)
        projectTime.task = task
        projectTime.isBillable = billable
        projectTime.startTime = startTime
        // While paused, the stored break already holds earlier pause spans that resume or stop
        // will add to, so the caller's value would overwrite it; it is applied only to a running
        // record.
        if (projectTime.pausedAtTime == null) {
            projectTime.breakTimeManual = manualBreakTime
        }
        projectTime.description = description
        projectTime.isChanged = projectTime.isChanged || changed
        projectTime.customFields = updateValidCustomFields(projectTime, customFields)
        // Even when the write is skipped, the object passed in has been modified in memory and is
        // still returned.
        if (projectTime.statsAreEqual(projectTimeDao.runningProjectTime)) {
            logger.info("ProjectTime up to date - no update needed: recordID={}", projectTime.recordId)
            logger.debug("ProjectTime up to date - no update needed: {}", projectTime)
        } else {
            databaseManager.updateRecord(projectTime, true)
            logger.info("Updated {}", projectTime)
            logger.debug("Updated: {}", projectTime.toSensitiveString())
        }
        return projectTime
    }

    // Working-time counterpart of performUpdateProjectTime, compared against the DAO's running
    // working time and applying the ATTENDANCE_TIME custom field rule.
    protected fun performUpdateWorkingTime(workingTime: WorkingTime, workingTimeType: WorkingTimeType, startTime: Calendar, changed: Boolean, manualBreakTime: Int, description: String?, customFields: Map<Int, String>): WorkingTime {
        databaseManager.refreshRecord(workingTime)
        workingTime.workingTimeType = workingTimeType
        workingTime.startTime = startTime
        if (workingTime.pausedAtTime == null) {
            workingTime.breakTimeManual = manualBreakTime
        }
        workingTime.description = description
        workingTime.isChanged = workingTime.isChanged || changed
        if (workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            workingTime.customFields = updateValidCustomFields(workingTime, customFields)
        } else {
            workingTime.customFields = getEmptyCustomFields(WorkingTime::class.java)
        }
        if (workingTime.statsAreEqual(workingTimeDao.runningWorkingTime)) {
            logger.info("WorkingTime up to date - no update needed. recordID={}", workingTime.recordId)
            logger.debug("WorkingTime up to date - no update needed: {}", workingTime)
        } else {
            databaseManager.updateRecord(workingTime, true)
            logger.info("Updated: {}", workingTime)
            logger.debug("Updated: {}", workingTime.toSensitiveString())
        }
        return workingTime
    }

    /**
     * Updates valid custom fields for a given record using a map of custom field values.
     *
     * This function retrieves all custom field definitions associated with the type of the provided `record`.
     * For each custom field definition, if the `customFieldsMap` contains a corresponding value, a new
     * `CustomField` object is created and associated with the `record`. Otherwise, the existing custom
     * field value associated with the `record` is retained. Only valid custom fields (determined by their definitions)
     * are included in the resulting list.
     *
     * @param record The record for which the custom fields are being updated.
     * @param customFieldsMap A map of custom field values, where the key is the custom field number and the value is its corresponding value.
     * @return A collection of updated and/or existing valid custom fields for the given `record`.
     */
    protected fun updateValidCustomFields(record: Record, customFieldsMap: Map<Int, String>): Collection<CustomField> {
        // Iterates the definitions, not the map, so map keys without a definition are dropped and
        // the result has one element per definition. For example, definitions 1 and 2 with map
        // {2:"x", 5:"y"} give field 1 as stored on the record, a new field 2 holding "x", and
        // nothing for 5.
        return databaseManager.getCustomFieldDefinitionsByRecordType(record.javaClass).map {
            if (customFieldsMap.containsKey(it.fieldNumber)) {
                CustomField(it.fieldNumber, customFieldsMap[it.fieldNumber], record)
            } else {
                record.getCustomFieldByFieldNumber(it.fieldNumber)
            }
        }
    }

    /**
     * verify that duration is less than or equal to 24 hours
     */
    protected fun validateDuration(startTime: Calendar, endTime: Calendar): Boolean {
        // Limit is 24 * 60 * 60 * 1000 = 86,400,000 ms inclusive. 08:00 to 08:00 next day passes,
        // one millisecond more fails. A negative span also passes, so ordering needs
        // validateStartAndEndTime.
        return (endTime.timeInMillis - startTime.timeInMillis <= 24 * 60 * 60 * 1000L)
    }

    /**
     * verify that break time is less than or the same as time span start to end
     */
    protected fun validateBreakTime(breakTime: Int, startTime: Calendar, endTime: Calendar): Boolean {
        // breakTime is in minutes, converted with * 60 * 1000. For example, 30 minutes = 1,800,000
        // ms fails for 08:00 to 08:20 (1,200,000 ms) and passes for 08:00 to 08:30 (equal).
        return (breakTime * 60 * 1000 <= endTime.timeInMillis - startTime.timeInMillis)
    }

    /**
     * verify that start time precedes end time
     */
    protected fun validateStartAndEndTime(startTime: Calendar, endTime: Calendar): Boolean {
        // Equal times pass, so a zero-length span such as a negative working time's is accepted.
        return startTime.timeInMillis <= endTime.timeInMillis
    }

    // Returns the names of mandatory fields whose submitted value is blank, or null when there are
    // none. Only numbers present in the map are checked, so a mandatory field left out of the map
    // is not reported. A null mandatory flag counts as not mandatory.
    protected fun validateCustomFieldsMandatoryError(customFieldValues: Map<Int, String>, customFieldDefinitions: List<CustomFieldDefinition>): List<String>? {
        var result: MutableList<String>? = null
        if (customFieldValues.isEmpty()) {
            return null
        }
        customFieldValues.forEach { customFieldEntry ->
            val fieldDefinition = customFieldDefinitions.find { f ->
                f.fieldNumber == customFieldEntry.key
            }
            if (fieldDefinition != null && fieldDefinition.mandatory == true) {
                // isBlank treats whitespace-only input such as "   " as missing.
                if (customFieldEntry.value == null || customFieldEntry.value.isBlank()) {
                    if (result == null) {
                        result = mutableListOf()
                    }
                    result!!.add(fieldDefinition.fieldName)
                }
            }
        }
        return result
    }

    // Returns names of STRING-type fields whose value exceeds 1000 characters, or null if none;
    // exactly 1000 passes and 1001 fails. Keys with no matching definition and fields of other
    // types are skipped.
    protected fun validateCustomFieldInputTooLong(customFieldValues: Map<Int, String>, customFieldDefinitions: List<CustomFieldDefinition>): List<String>? {
        var result: MutableList<String>? = null
        customFieldValues.forEach { customFieldEntry ->
            val fieldDefinition = customFieldDefinitions.find { f ->
                f.fieldNumber == customFieldEntry.key
            }
            if (fieldDefinition != null && CustomFieldsForRecordType.STRING == fieldDefinition.fieldType) {
                val fieldValue = customFieldEntry.value
                if (fieldValue != null && fieldValue.length > 1000) {
                    if (result == null) {
                        result = mutableListOf()
                    }
                    result!!.add(fieldDefinition.fieldName)
                }
            }
        }
        return result
    }

    // Returns a map from field name to the raw text of NUMBER-type fields that
    // TimrUtils.parseDouble cannot read, or null if all parse. Empty values are skipped, so an
    // empty number field is left for the mandatory check.
    protected  fun validateCustomFieldInputValid(customFieldValues: Map<Int, String>, customFieldDefinitions: List<CustomFieldDefinition>): Map<String, String>? {
        var result: MutableMap<String, String>? = null
        customFieldValues.forEach { customFieldEntry ->
            val fieldValue = customFieldEntry.value
            if (fieldValue != null) {
                val fieldDefinition = customFieldDefinitions.find { f ->
                    f.fieldNumber == customFieldEntry.key
                }
                if (fieldDefinition != null && CustomFieldsForRecordType.NUMBER == fieldDefinition.fieldType && fieldValue.isNotEmpty()) {
                    val fieldNumber = TimrUtils.parseDouble(fieldValue)
                    if (fieldNumber == null) {
                        if (result == null) {
                            result = mutableMapOf()
                        }
                        result!!.put(fieldDefinition.fieldName, fieldValue)
                    }
                }
            }
        }
        return result
    }

    // Decides whether a record's dates may be set or kept, given the configured rule and an
    // optional edit range in weekdays. It is open, so subclasses can replace the rule.
    protected open fun validateRecordDateTimeChangeable(recordingDateTimes: RecordingDateTimes, currentDate: Calendar, dateTimeChangeable: DateTimeChangeable, dateTimeEditRangeinWeekdays: Int?): DateTimeChangeableResult {
        // An existing record whose times were not changed is always allowed, even under
        // NOT_ALLOWED, so saving other edits is never blocked.
        if (!recordingDateTimes.isNewRecord() && !recordingDateTimes.getHasChanged()) {
            // DateTime was not changed, so all date/times are allowed.
            return DateTimeChangeableResult.ALLOWED
        }

        return when (dateTimeChangeable) {
            DateTimeChangeable.ALLOWED -> DateTimeChangeableResult.ALLOWED
            // The future check compares only dates, so an end later today is accepted and an end
            // on any later date is rejected before the range is considered.
            DateTimeChangeable.ALLOWED_DAY_RANGE, DateTimeChangeable.ALLOWED_DAY_RANGE_WITH_WARNING ->
                if (recordingDateTimes.endTime.localDate.isAfter(currentDate.localDate)) {
                    DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE
                } else if (dateTimeEditRangeinWeekdays == null) {
                    DateTimeChangeableResult.ALLOWED
                } else {
                    val minEditDate = currentDate.localDate.minusWeekdays(dateTimeEditRangeinWeekdays)
                    // A new record has no originalStartTime, which counts as not before the limit.
                    // For an existing record, moving either the old or the new start before
                    // minEditDate triggers the range outcome.
                    val oldStartDateIsBeforeMinEditDate = recordingDateTimes.originalStartTime?.localDate?.isBefore(minEditDate) ?: false
                    val newStartDateIsBeforeMinEditDate = recordingDateTimes.startTime.localDate.isBefore(minEditDate)
                    if (!oldStartDateIsBeforeMinEditDate && !newStartDateIsBeforeMinEditDate) {
                        DateTimeChangeableResult.ALLOWED
                    } else if (dateTimeChangeable == DateTimeChangeable.ALLOWED_DAY_RANGE) {
                        DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE
                    } else {
                        DateTimeChangeableResult.ALLOWED_WITH_WARNING
                    }
                }
            DateTimeChangeable.NOT_ALLOWED -> DateTimeChangeableResult.NOT_ALLOWED
        }
    }

    // Sealed with three object cases, so a when over it is exhaustive without an else branch.
    sealed class RecordingModeValidationResult {
        data object Valid : RecordingModeValidationResult()
        data object NotAllowedStrict : RecordingModeValidationResult()
        data object NotAllowedCombined : RecordingModeValidationResult()
    }

    companion object


}
