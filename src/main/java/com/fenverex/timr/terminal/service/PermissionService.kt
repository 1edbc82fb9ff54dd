/*
 * Derives the terminal's feature flags, edit rights and recording mode from the TimrOptions in
 * Preferences, together with what the task and working-time-type DAOs report as available. The
 * options are read once at construction, but almost every property is a getter that runs again on
 * each read, so DAO queries and LocalDate.now() run on every access. With no options stored, every
 * boolean is false, both changeable settings are NOT_ALLOWED and the recording mode is CLASSIC.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.RecordingMode
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.model.getOwnerAndTrial
import com.fenverex.timr.terminal.util.Preferences
import java.time.LocalDate

class PermissionService(
    private val preferences: Preferences,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val taskDao: TaskDao
) {

    // Options are read once when the service is created
    private val timrOptions: TimrOptions? = preferences.timrOptions

    /**
     * Evaluated once at construction, unlike the getters, so later changes in DAO data don't
     * affect it; it reads timrOptions, which is initialized just above because properties
     * initialize in declaration order.
     */
    val isRecordingModeStrict: Boolean = recordingMode == RecordingMode.STRICT

    private val fallbackToClassicMode: Boolean
        get() {
            val now = LocalDate.now()
            // Any one missing prerequisite forces CLASSIC mode: no bookable tasks for today, no
            // working time types for recording, or either recording permission switched off.
            return (!taskDao.areBookableTasksAvailable(now)
                    || !workingTimeTypeDao.areWorkingTimeTypesForRecordingAvailable()
                    || !recordWorkingTimeAllowed
                    || !recordProjectTimeAllowed)
        }

    /**
     * Adds a category filter on top of addOrRequestWorkingTimeAllowed, which already queries the
     * DAO over all attendance and absence categories; the result is true only if that check passes
     * and at least one type in the given categories also matches.
     */
    fun addOrRequestWorkingTimeForCategoriesAllowed(categories: List<WorkingTimeTypeCategory>): Boolean =
        addOrRequestWorkingTimeAllowed && workingTimeTypeDao.getWorkingTimeTypesForCategoriesAndOptions(
            categories,
            workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED,
            false,
            false
        ).isNotEmpty()

    val addOrRequestWorkingTimeAllowed: Boolean
        get() = timrOptions?.workingTimeEnabled == true && workingTimeTypeDao.getWorkingTimeTypesForCategoriesAndOptions(
            WorkingTimeTypeCategory.attendanceCategories + WorkingTimeTypeCategory.absenceCategories,
            workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED,
            false,
            false
        ).isNotEmpty()

    val addProjectTimeAllowed: Boolean
        get() = (projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED)
                && timrOptions?.planProjectTimeRecordingAllowed == true && timrOptions?.projectTimeEnabled == true

    val addRecordOrRequestWorkingTimeAllowed: Boolean
        get() = addProjectTimeAllowed || addOrRequestWorkingTimeAllowed

    val addTaskAllowed: Boolean
        get() = timrOptions?.addTaskAllowed == true && timrOptions?.projectTimeEnabled == true && timrOptions?.planProjectTimeRecordingAllowed == true

    val addWorkingTimeAllowed: Boolean
        get() = recordWorkingTimeAllowed && workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED

    /**
     * An explicitly configured mode wins; otherwise the manualBreaksEnabled flag maps true to
     * RECORD_NO_POSITION and false or null to NOT_ALLOWED.
     */
    val breakTimeRecordingMode: BreakTimeRecordingMode
        get() =
            timrOptions?.breakTimeRecordingMode
                ?: if (timrOptions?.manualBreaksEnabled == true) BreakTimeRecordingMode.RECORD_NO_POSITION else BreakTimeRecordingMode.NOT_ALLOWED

    /**
     * An explicit setting wins; otherwise editProjectTimeAllowed == true gives ALLOWED and
     * anything else gives NOT_ALLOWED.
     */
    val projectTimeDateTimeChangeable: DateTimeChangeable
        get() = timrOptions?.projectTimeDateTimeChangeable ?: if (timrOptions?.editProjectTimeAllowed == true) DateTimeChangeable.ALLOWED else DateTimeChangeable.NOT_ALLOWED

    val projectTimeRecordingAllowed: Boolean
        get() = timrOptions?.planProjectTimeRecordingAllowed == true

    val recordProjectTimeAllowed: Boolean
        get() = timrOptions?.planProjectTimeRecordingAllowed == true && timrOptions?.projectTimeEnabled == true

    val recordWorkingTimeAllowed: Boolean
        get() = timrOptions?.planWorkingTimeRecordingAllowed == true && timrOptions?.workingTimeEnabled == true

    val recordingMode: RecordingMode
        get() = if (fallbackToClassicMode) RecordingMode.CLASSIC else {
            // Without fallback, the configured mode is used, and CLASSIC also applies when none is
            // configured.
            if (timrOptions?.recordingMode != null) timrOptions?.recordingMode!! else RecordingMode.CLASSIC
        }

    val showProjectTime: Boolean
        get() {
            val now = LocalDate.now()
            // Project time is shown only when it is enabled and either today's task list is not
            // empty or getOwnerAndTrial returns true.
            return (timrOptions?.projectTimeEnabled == true && (!taskDao.isTaskListEmpty(now) || timrOptions?.getOwnerAndTrial() == true))
        }

    val showProjectTimeForReporting: Boolean
        get() = timrOptions?.projectTimeEnabled == true

    /**
     * Each of the two parts runs its own DAO query on every read.
     */
    val showTimeline: Boolean
        get() = showWorkingTime && showProjectTime

    val showWorkingTime: Boolean
        get() = timrOptions?.workingTimeEnabled == true
                && (workingTimeTypeDao.areWorkingTimeTypesForRecordingAvailable() || timrOptions?.getOwnerAndTrial() == true)

    val showWorkingTimeForReporting: Boolean
        get() = timrOptions?.workingTimeEnabled == true

    /**
     * Same fallback as projectTimeDateTimeChangeable, but based on editWorkTimeAllowed.
     */
    val workingTimeDateTimeChangeable: DateTimeChangeable
        get() = timrOptions?.workingTimeDateTimeChangeable ?: if (timrOptions?.editWorkTimeAllowed == true) DateTimeChangeable.ALLOWED else DateTimeChangeable.NOT_ALLOWED

    val workingTimeRecordingAllowed: Boolean
        get() = timrOptions?.planWorkingTimeRecordingAllowed == true
}
