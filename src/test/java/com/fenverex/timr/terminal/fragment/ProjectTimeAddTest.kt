package com.fenverex.timr.terminal.fragment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.terminal.data.DatabaseHelper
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
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.service.LastUsedInfoService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeAddError
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The project-time add screen's save (ProjectTimeAddFragment.addProjectTime) on the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectTimeAddTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun projectTimeEndingBeforeItStartsIsRefused() {
        AndroidKeyStoreProvider.install()
        val preferences = Preferences(context)
        preferences.timrOptions = TimrOptions().apply {
            planProjectTimeRecordingAllowed = true
            projectTimeEnabled = true
            projectTimeDateTimeChangeable = DateTimeChangeable.ALLOWED
        }
        val helper = DatabaseHelper(context, preferences)
        val taskDao = TaskDao(helper.getDao(Task::class.java))
        val workingTimeTypeDao = WorkingTimeTypeDao(helper.getDao(WorkingTimeType::class.java))
        val workingTimeDao = WorkingTimeDao(helper.getDao(WorkingTime::class.java))
        val projectTimeDao = ProjectTimeDao(helper.getDao(ProjectTime::class.java))
        val workingTimeReducedEntryDao = WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java))
        val projectTimeReducedEntryDao = ProjectTimeReducedEntryDao(helper.getDao(ProjectTimeReducedEntry::class.java))
        val databaseManager = DatabaseManager(
            context, helper, workingTimeTypeDao, workingTimeDao,
            CustomFieldDao(helper.getDao(CustomField::class.java)),
            WorkingTimeCustomFieldDefinitionsDao(helper.getDao(WorkTimeCustomFieldDefinition::class.java)),
            ProjectTimeCustomFieldDefinitionsDao(helper.getDao(ProjectTimeCustomFieldDefinition::class.java)),
            PositionDao(helper.getDao(Position::class.java)),
            workingTimeReducedEntryDao, taskDao, projectTimeDao, projectTimeReducedEntryDao
        )
        val service = ProjectTimeService(
            databaseManager, workingTimeDao, projectTimeDao, projectTimeReducedEntryDao, workingTimeReducedEntryDao,
            LastUsedInfoService(LastUsedInfoDao(helper.getDao(LastUsedInfo::class.java))),
            preferences,
            LocationListener(context, AnalyticsService(FirebaseAnalytics.getInstance(context)), preferences, taskDao),
            PermissionService(preferences, workingTimeTypeDao, taskDao),
        )
        val task = Task().apply { taskId = "task-1"; name = "Task"; isBookable = true }
        taskDao.create(task)
        val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        val end = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -3) }

        val result = service.addProjectTime(
            task, start, end, false, 0, "", false, Calendar.getInstance(), emptyMap(), emptyList(),
            TimeValidationState.NotDetermined
        )

        assertTrue(result is RecordResult.Error)
        assertEquals(ProjectTimeAddError.EndTimeBeforeStartTime, (result as RecordResult.Error).error)
        assertEquals(0, projectTimeDao.countOf())
    }
}
