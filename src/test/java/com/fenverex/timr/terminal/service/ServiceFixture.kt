/*
 * Builds the app's services on a real database over the Robolectric application context for the
 * service tests. The init block works in order: it installs the key store provider and initializes
 * WorkManager once per process with an executor that never runs the work handed to it. It then
 * writes TimrOptions that enable working and project time, opens the DAOs, stores the three
 * working-time types and assembles DatabaseManager. The services are lazy and built on first use
 * from the same DAOs and preferences, so all of them share one database.
 * WorkingAndProjectTimeService receives the same workingTimeService and projectTimeService
 * instances the tests can also call directly.
 */
package com.fenverex.timr.terminal.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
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
import com.fenverex.timr.terminal.data.model.DurationUnit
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
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import keystore.AndroidKeyStoreProvider

/** The services on a real database, as the app wires them. */
class ServiceFixture {
    /**
     * Exposed so tests can grant permissions on the same application the services use.
     */
    val context: Application = ApplicationProvider.getApplicationContext()
    val preferences: Preferences
    val helper: DatabaseHelper
    val workingTimeDao: WorkingTimeDao
    val projectTimeDao: ProjectTimeDao
    val workingTimeTypeDao: WorkingTimeTypeDao
    val taskDao: TaskDao
    val databaseManager: DatabaseManager
    /**
     * These three initializers run before init because they are declared above it, and type() only
     * builds objects in memory; they are stored in the database inside init.
     */
    val attendance = type("wtt-work", "Work", WorkingTimeTypeCategory.ATTENDANCE_TIME)
    val breakType = type("wtt-break", "Break", WorkingTimeTypeCategory.BREAK_TIME)
    /**
     * Travel shares the ATTENDANCE_TIME category with attendance, so switching between the two
     * stays within that category.
     */
    val travel = type("wtt-travel", "Travel", WorkingTimeTypeCategory.ATTENDANCE_TIME)

    init {
        AndroidKeyStoreProvider.install()
        // WorkManager.initialize throws if WorkManager is already initialized in the process, so a
        // second fixture in the same process skips it. The empty executor drops any work that is
        // enqueued.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor { }.build())
        }
        preferences = Preferences(context)
        // Tests change these options afterwards through preferences, as the strict-mode test does
        // with recordingMode.
        preferences.timrOptions = TimrOptions().apply {
            workingTimeEnabled = true
            planWorkingTimeRecordingAllowed = true
            projectTimeEnabled = true
            planProjectTimeRecordingAllowed = true
            timeMatchingRequired = true
        }
        helper = DatabaseHelper(context, preferences)
        workingTimeDao = WorkingTimeDao(helper.getDao(WorkingTime::class.java))
        projectTimeDao = ProjectTimeDao(helper.getDao(ProjectTime::class.java))
        workingTimeTypeDao = WorkingTimeTypeDao(helper.getDao(WorkingTimeType::class.java))
        taskDao = TaskDao(helper.getDao(Task::class.java))
        // Only these three types are stored; a type built later with type() exists only in memory
        // unless the caller creates it.
        listOf(attendance, breakType, travel).forEach { workingTimeTypeDao.create(it) }
        // DatabaseManager gets its own new reduced-entry DAO instances here, separate from the
        // lazy ones below but over the same helper and therefore the same tables.
        databaseManager = DatabaseManager(context, helper, workingTimeTypeDao, workingTimeDao,
            CustomFieldDao(helper.getDao(CustomField::class.java)),
            WorkingTimeCustomFieldDefinitionsDao(helper.getDao(WorkTimeCustomFieldDefinition::class.java)),
            ProjectTimeCustomFieldDefinitionsDao(helper.getDao(ProjectTimeCustomFieldDefinition::class.java)),
            PositionDao(helper.getDao(Position::class.java)),
            WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java)),
            taskDao, projectTimeDao,
            ProjectTimeReducedEntryDao(helper.getDao(ProjectTimeReducedEntry::class.java)))
    }

    val analyticsService by lazy { AnalyticsService(FirebaseAnalytics.getInstance(context)) }
    val permissionService by lazy { PermissionService(preferences, workingTimeTypeDao, taskDao) }
    val lastUsedInfoDao by lazy { LastUsedInfoDao(helper.getDao(LastUsedInfo::class.java)) }
    /**
     * Private because the tests only need the DAO; the service wraps that same lazily created DAO.
     */
    private val lastUsedInfoService by lazy { LastUsedInfoService(lastUsedInfoDao) }
    private val projectTimeReducedEntryDao by lazy { ProjectTimeReducedEntryDao(helper.getDao(ProjectTimeReducedEntry::class.java)) }
    private val workingTimeReducedEntryDao by lazy { WorkingTimeReducedEntryDao(helper.getDao(WorkingTimeReducedEntry::class.java)) }
    val locationListener by lazy { LocationListener(context, analyticsService, preferences, taskDao) }

    val workingTimeService by lazy {
        WorkingTimeService(databaseManager, workingTimeDao, projectTimeDao, projectTimeReducedEntryDao,
            workingTimeReducedEntryDao, lastUsedInfoService, workingTimeTypeDao, preferences, permissionService)
    }
    val projectTimeService by lazy {
        ProjectTimeService(databaseManager, workingTimeDao, projectTimeDao, projectTimeReducedEntryDao,
            workingTimeReducedEntryDao, lastUsedInfoService, preferences, locationListener, permissionService)
    }

    val recentWorkingTimeTypeService by lazy {
        RecentWorkingTimeTypeService(preferences, workingTimeTypeDao, workingTimeReducedEntryDao, lastUsedInfoDao)
    }

    /**
     * Receives the fixture's workingTimeService and projectTimeService, so records made through
     * the combined service and through the single services share the same objects.
     */
    val workingAndProjectTimeService by lazy {
        WorkingAndProjectTimeService(databaseManager, workingTimeDao, projectTimeDao, projectTimeReducedEntryDao,
            workingTimeReducedEntryDao, lastUsedInfoService, workingTimeService, projectTimeService, preferences)
    }

    /**
     * Returns an unsaved type with minute editing and ALLOWED user recording mode; the caller
     * decides whether to store it.
     */
    fun type(id: String, name: String, category: WorkingTimeTypeCategory) = WorkingTimeType().apply {
        workingTimeTypeId = id
        this.name = name
        this.category = category
        editUnit = DurationUnit.MINUTES
        recordingModeUser = WorkingTimeTypeRecordingMode.ALLOWED
    }

    /** Today at the given hour and minute. */
    fun at(hour: Int, minute: Int = 0): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
}
