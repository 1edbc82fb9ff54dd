/*
 * Gives the add screen its permission flags and data availability checks. The four flags are
 * computed getters, so every read asks the permission service again instead of caching. The three
 * check methods query the DAOs on each call and return true when at least one matching row exists.
 */
package com.fenverex.timr.terminal.ui.recording.add

import androidx.lifecycle.AndroidViewModel
import com.fenverex.timr.terminal.TimrApplication
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.service.PermissionService
import java.time.LocalDate

class RecordingAddViewModel(
    timrApplication: TimrApplication,
    private val permissionService: PermissionService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val taskDao: TaskDao
): AndroidViewModel(timrApplication) {

    val addWorkingTimeAllowed: Boolean
        get() = permissionService.addOrRequestWorkingTimeForCategoriesAllowed(WorkingTimeTypeCategory.attendanceCategories)
    val addVacationOrAbsenceAllowed: Boolean
        get() = permissionService.addOrRequestWorkingTimeForCategoriesAllowed(WorkingTimeTypeCategory.absenceCategories)
    val addProjectTimeAllowed: Boolean
        get() = permissionService.addProjectTimeAllowed
    val addTaskAllowed: Boolean
        get() = permissionService.addTaskAllowed

    fun areAbsenceOrVacationTimeTypesAvailable() =
        workingTimeTypeDao.getWorkingTimeTypesForCategories(WorkingTimeTypeCategory.absenceCategories).isNotEmpty()

    /**
     * Checks only ATTENDANCE_TIME, matching the single category the fragment passes to the working
     * time screen.
     */
    fun areAttendanceTimeTypesAvailable() =
        workingTimeTypeDao.getWorkingTimeTypesForCategories(listOf(WorkingTimeTypeCategory.ATTENDANCE_TIME)).isNotEmpty()

    fun areTasksAvailable(): Boolean {
        // Uses the device's current date, so the result depends on the day the check runs.
        val now = LocalDate.now()
        return taskDao.getRootTasks(now).isNotEmpty()
    }
}
