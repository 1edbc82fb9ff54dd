/*
 * Saves changed notes of a finished working time through EditWorkingTimeViewModel, with the
 * backend's answer as the result. The view model is built by hand from real DAOs on
 * ScreensBackend's database, the services over them and the backend's client. First a working time
 * with record id wt-edit, from 08:00 to 12:00 yesterday, is created on the backend. Then the same
 * record is rebuilt as the API model, together with a local type of the same id. The view model is
 * initialized with both, the main looper is idled, and the save keeps the times while changing
 * only the notes. The test waits for the Success state and checks the description of the working
 * time that comes back.
 */
package com.fenverex.timr.terminal.ui.editing.workingtime

import android.app.Application
import android.os.Looper
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.CustomFieldDao
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.PositionDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.LastUsedInfo
import com.fenverex.timr.terminal.data.model.Position
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.date
import com.fenverex.timr.terminal.service.LastUsedInfoService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.awaitValue
import com.fenverex.timr.terminal.util.TimeHelper
import com.google.gson.Gson
import java.time.LocalDate
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The edit screen's save of a finished working time, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditWorkingTimeViewModelTest {
    private val env = ScreensBackend()

    @After
    fun tearDown() = env.stop()

    @Test
    fun editedNotesComeBackFromTheBackend() {
        // Allows changing a working time's date and time in the options that the preferences hand
        // to the services.
        env.preferences.timrOptions = TimrOptions().apply { workingTimeDateTimeChangeable = DateTimeChangeable.ALLOWED }
        val helper = env.database
        val taskDao = TaskDao(helper.getDao(Task::class.java))
        val typeDao = WorkingTimeTypeDao(helper.getDao(WorkingTimeType::class.java))
        // Written in full because the API's WorkingTime is imported under the same short name.
        val workingTimeDao = WorkingTimeDao(helper.getDao(com.fenverex.timr.terminal.data.model.WorkingTime::class.java))
        val projectTimeDao = ProjectTimeDao(helper.getDao(ProjectTime::class.java))
        val wtReduced = WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java))
        val ptReduced = ProjectTimeReducedEntryDao(helper.getDao(ProjectTimeReducedEntry::class.java))
        val definitionsDao = WorkingTimeCustomFieldDefinitionsDao(helper.getDao(WorkTimeCustomFieldDefinition::class.java))
        // Takes the same DAO instances the services below receive, so every part works on the one
        // database helper.
        val databaseManager = DatabaseManager(
            env.context, helper, typeDao, workingTimeDao, CustomFieldDao(helper.getDao(CustomField::class.java)), definitionsDao,
            ProjectTimeCustomFieldDefinitionsDao(helper.getDao(ProjectTimeCustomFieldDefinition::class.java)),
            PositionDao(helper.getDao(Position::class.java)), wtReduced, taskDao, projectTimeDao, ptReduced
        )
        val lastUsedInfoDao = LastUsedInfoDao(helper.getDao(LastUsedInfo::class.java))
        val viewModel = EditWorkingTimeViewModel(
            WorkingTimeService(
                databaseManager, workingTimeDao, projectTimeDao, ptReduced, wtReduced, LastUsedInfoService(lastUsedInfoDao),
                typeDao, env.preferences, PermissionService(env.preferences, typeDao, taskDao)
            ),
            env.api,
            RecentWorkingTimeTypeService(env.preferences, typeDao, wtReduced, lastUsedInfoDao),
            env.analyticsService,
            TimeValidationService(env.context, env.preferences),
            typeDao,
            definitionsDao
        )
        // Yesterday from 08:00 to 12:00 ends before now whatever the hour, so the working time is
        // always finished.
        val day = LocalDate.now().minusDays(1)
        // Creates the record on the backend that the save then updates.
        env.createWorkingTime("wt-edit", day.atTime(8, 0), day.atTime(12, 0))
        val zone = TimeHelper.getTimezoneString(Calendar.getInstance())
        // Mirrors the record just created: same id, times, zone and type, with version 0.
        val workingTime = WorkingTime(
            recordId = "wt-edit", version = 0, start = day.atTime(8, 0).date, startTimeZone = zone, end = day.atTime(12, 0).date,
            endTimeZone = zone, workingTimeType = Gson().fromJson(WORK, com.fenverex.timr.api.model.WorkingTimeType::class.java),
            editUnit = DurationUnit.MINUTES, validationResults = null, workingTimeDateSpan = null, workingTimeRequest = null
        )
        // The local counterpart of the WORK JSON: same id, name, category and edit unit.
        val type = WorkingTimeType().apply {
            workingTimeTypeId = "wtt-work"; name = "Work"; category = WorkingTimeTypeCategory.ATTENDANCE_TIME
            editUnit = com.fenverex.timr.terminal.data.model.DurationUnit.MINUTES
        }
        viewModel.initialize(workingTime, type)
        // Runs what initialize posted to the main looper before the save begins.
        shadowOf(Looper.getMainLooper()).idle()

        // The start and end hours 8 and 12 match the stored record, so only the notes differ.
        viewModel.saveWorkingTime(0, calendar(day, 8), calendar(day, 12), "new notes", emptyMap(), false, false)

        // awaitValue idles the looper and skips every other state until Success arrives; after 15
        // s it fails with the last value.
        val state = viewModel.viewState.awaitValue { it is EditWorkingTimeViewModel.ViewState.Success }
        assertEquals("new notes", (state as EditWorkingTimeViewModel.ViewState.Success).updatedWorkingTime.description)
    }

    /**
     * clear() zeroes every field, so minutes, seconds and milliseconds end up 0; the month drops
     * by one because Calendar counts months from 0, so monthValue 3 becomes 2.
     */
    private fun calendar(day: LocalDate, hour: Int) = Calendar.getInstance().apply {
        clear(); set(day.year, day.monthValue - 1, day.dayOfMonth, hour, 0)
    }

    companion object {
        /**
         * The same JSON that ScreensBackend uses for the records it creates, so both sides name
         * the same type.
         */
        private const val WORK = """{"workingTimeTypeId":"wtt-work","id":1,"name":"Work","editUnit":"MINUTES","category":"ATTENDANCE_TIME"}"""
    }
}
