/*
 * Applies a refresh status from the server to the terminal's local tables and preferences.
 * doFullRefresh fetches a full refresh through the offline API. If a local record is waiting to
 * sync, it drops the response; otherwise it clears the data tables and passes the response to
 * handleRefreshStatus. handleRefreshStatus writes, in order, the user, options, tasks,
 * working-time types, users, custom field definitions, running records, holidays and last-used
 * info. handleRefreshStatus, handleTasks, handleAccountInfo and the private table handlers are
 * @Synchronized on this instance, so nested calls re-enter one lock. doFullRefresh is not
 * synchronized, so its table clearing happens outside that lock.
 */
package com.fenverex.timr.terminal.service

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.AccountInfo
import com.fenverex.timr.api.model.RefreshStatus
import com.fenverex.timr.api.model.Task
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.UserDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.User
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.mapper.AccountInfoMapper
import com.fenverex.timr.terminal.mapper.RefreshStatusMapper
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimrUtils

import com.google.gson.Gson

import java.util.Date
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(RefreshStatusService::class.java)

class RefreshStatusService(
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val localBroadcastManager: LocalBroadcastManager,
    private val analyticsService: AnalyticsService,
    private val timrApiProvider: TimrApiProvider,
    private val refreshStatusMapper: RefreshStatusMapper,
    private val preferences: Preferences,
    private val taskService: TaskService,
    private val accountInfoMapper: AccountInfoMapper,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val userDao: UserDao,
    private val holidayDao: HolidayDao,
    private val lastUsedInfoDao: LastUsedInfoDao,
    private val workingTimeCustomFieldDefinitionsDao: WorkingTimeCustomFieldDefinitionsDao,
    private val projectTimeCustomFieldDefinitionsDao: ProjectTimeCustomFieldDefinitionsDao,
    private val taskDao: TaskDao
) {


    // A working time that needs sync takes precedence; a project time is returned only when no
    // working time needs sync, and null when neither does.
    private fun getRecordToSync(): Record? {
        return databaseManager.getOldestRecordWithSyncNeeded(WorkingTime::class.java)
            ?: databaseManager.getOldestRecordWithSyncNeeded(ProjectTime::class.java)
    }

    // Each list replaces its whole table. A null list leaves the table as it is, while an empty
    // list clears it.
    @Synchronized
    private fun handleCustomFieldDefinitions(
        workTimeCustomFieldDefinitions: List<WorkTimeCustomFieldDefinition>?,
        projectTimeCustomFieldDefinitions: List<ProjectTimeCustomFieldDefinition>?
    ) {
        if (workTimeCustomFieldDefinitions != null) {
            logger.info("Got new WorkTimeCustomFieldDefinitions, updating local Database")
            // Clearing first removes definitions the server no longer sends, which createOrUpdate
            // alone would keep.
            databaseManager.clearTable(WorkTimeCustomFieldDefinition::class.java)
            workingTimeCustomFieldDefinitionsDao.createOrUpdate(workTimeCustomFieldDefinitions)
        }
        if (projectTimeCustomFieldDefinitions != null) {
            logger.info("Got new ProjectTimeCustomFieldDefinitions, updating local Database")
            databaseManager.clearTable(ProjectTimeCustomFieldDefinition::class.java)
            projectTimeCustomFieldDefinitionsDao.createOrUpdate(projectTimeCustomFieldDefinitions)
        }
    }

    // Reconciles the one running record of a type with the server's. recordTypeInstance is an
    // empty WorkingTime or ProjectTime that only selects the type for getRunningRecord. Returns
    // true when the local running state changed. Example: the server reports running record X,
    // which is unknown locally, while local Y runs; Y is deleted, X is created, and the result is
    // true.
    @Synchronized
    private fun handleRefreshStatusRecord(
        refreshStatusRecord: Record?,
        recordTypeInstance: Record
    ): Boolean {
        if (refreshStatusRecord != null) {
            // Looks up the server's record by id in the local database.
            when (val localRecord = databaseManager.getRecordById(refreshStatusRecord)) {
                // The server's record is unknown locally, so any other local running record of
                // this type is replaced by it.
                null -> {
                    val localRecordOfDifferentTask =
                        databaseManager.getRunningRecord(recordTypeInstance)
                    if (localRecordOfDifferentTask != null) {
                        logger.info(
                            "Deleting local running {} and inserting running {} from RefreshStatus",
                            localRecordOfDifferentTask,
                            refreshStatusRecord
                        )
                        databaseManager.deleteRecord(localRecordOfDifferentTask, false)
                        databaseManager.createRecord(refreshStatusRecord, false)
                    } else {
                        logger.info("Inserting running {} from RefreshStatus", refreshStatusRecord)
                        databaseManager.createRecord(refreshStatusRecord, false)
                    }
                    return true
                }
                else -> {
                    logger.info(
                        "Updating local running {} with running {} from RefreshStatus",
                        localRecord,
                        refreshStatusRecord
                    )
                    // The update is written even when the stats match; only the return value
                    // depends on statsAreEqual.
                    databaseManager.updateRecord(refreshStatusRecord, false)
                    // The record only counts as changed when its stats differ
                    val statsUnchanged = localRecord.statsAreEqual(refreshStatusRecord)
                    return !statsUnchanged
                }
            }
        } else {
            // The server reports nothing running for this type, so a local running record is
            // removed by deleting it.
            val localRecordOfDifferentTask = databaseManager.getRunningRecord(recordTypeInstance)
            if (localRecordOfDifferentTask != null) {
                logger.info("Deleting local running {}", localRecordOfDifferentTask)
                databaseManager.deleteRecord(localRecordOfDifferentTask, false)
                return true
            }
        }
        // Also reached when neither the server nor the local database has a running record of this
        // type.
        return false
    }

    // Stores the options first, then updates the analytics user properties. The plan category is
    // sent only when present; the feature flags are always sent.
    private fun handleTimrOptions(newTimrOptions: TimrOptions) {
        preferences.timrOptions = newTimrOptions
        newTimrOptions.planCategory?.let {
            analyticsService.updateUserPropertyPlanCategory(it.name)
        }
        analyticsService.updateUserPropertyFeatureConfig(
            newTimrOptions.workingTimeEnabled,
            newTimrOptions.projectTimeEnabled,
            newTimrOptions.driveLogEnabled
        )
        logger.info("TimrOptions: {}", Gson().toJson(newTimrOptions))
    }

    @Synchronized
    private fun handleWorkingTimeTypesAndUsers(
        newWorkingTimeTypes: List<WorkingTimeType>?,
        newUsers: List<User>?
    ) {
        if (newWorkingTimeTypes != null) {
            // The old count is read before the table is emptied, so the log and the "all removed"
            // check compare the old size against the new list.
            val oldItemCount = workingTimeTypeDao.queryForAll().size
            logger.info("Got new WorkingTimeTypes(size={}), updating local Database(count={})",
                newWorkingTimeTypes.size,
                oldItemCount
            )
            // Empties the whole table before inserting, so types missing from the response
            // disappear.
            workingTimeTypeDao.deleteBuilder().delete()
            workingTimeTypeDao.createOrUpdateWorkingTimeTypes(newWorkingTimeTypes)
            // A Crashlytics breadcrumb is logged only when a non-empty table receives an empty
            // list.
            if (oldItemCount > 0 && newWorkingTimeTypes.isEmpty()) {
                FirebaseCrashlytics.getInstance().log("All WorkingTimeTypes removed")
            }

            // True when a default is set and the new list lacks it, including an empty list.
            val defaultWorkingTimeType = preferences.defaultWorkingTimeType
            val defaultWorkingTimeTypeIsNotAvailableAnymore = defaultWorkingTimeType != null &&
                newWorkingTimeTypes.none {
                    it.workingTimeTypeId == defaultWorkingTimeType.workingTimeTypeId
                }
            logDefaultWorkingTimeTypeInfo(defaultWorkingTimeTypeIsNotAvailableAnymore)
        }
        // Unlike working-time types, an empty user list is ignored and the local users are kept. A
        // non-empty list empties the table after updateLoggedInUser has written the current user,
        // so that row survives only if the new list writes it again.
        if (newUsers != null && newUsers.isNotEmpty()) {
            val oldItemCount = userDao.queryForAll().size
            logger.info("Got new Users(size={}), updating local Database(count={})",
                newUsers.size,
                oldItemCount
            )
            userDao.deleteBuilder().delete()
            userDao.createOrUpdateUsers(newUsers)
        }
    }

    // Logs the configured default type and whether it is still offered. When it is not, it records
    // a non-fatal exception in Crashlytics; nothing is changed or reset.
    private fun logDefaultWorkingTimeTypeInfo(defaultWorkingTimeTypeIsNotAvailableAnymore: Boolean) {
        val defaultWorkingTimeType = preferences.defaultWorkingTimeType

        logger.info(
            "Default workingTimeType: {} and it is available for the current user: {}",
            defaultWorkingTimeType?.workingTimeTypeId,
            !defaultWorkingTimeTypeIsNotAvailableAnymore
        )

        if (defaultWorkingTimeTypeIsNotAvailableAnymore) {
            val error = Exception("The default workingTimeType is not available for the current user")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    // Writes only the current user's row; the users table as a whole is replaced later by
    // handleWorkingTimeTypesAndUsers.
    private fun updateLoggedInUser(user: User) {
        userDao.createOrUpdate(user)
    }

    suspend fun doFullRefresh(hasErrorDialog: Boolean): EmptyResult {
        logger.info("Perform Full Refresh, clearing local database")
        // The API call suspends; nothing local is touched until it returns.
        val api = timrApiProvider.timrOfflineApi
        val result = api.fullRefresh()
        return when (result) {
            is Result.Success -> {
                // A record needing sync means something was recorded locally while the request
                // ran. The response is dropped and the local tables are kept, and the call still
                // reports success.
                getRecordToSync()?.let {
                    logger.warn("New record created during full refresh, discarding refresh response")
                } ?: run {
                    // The data tables are emptied only on success with nothing awaiting sync.
                    databaseManager.clearDataTables()
                    // update the local db with the refresh result
                    val refreshStatus = result.response
                    // hasErrorDialog is only passed on to TaskService.refreshTasks through
                    // handleTasks.
                    val refreshApplied = handleRefreshStatus(refreshStatus, hasErrorDialog)
                    if (refreshApplied) {
                        // The broadcast is sent only when a running record changed; changes to
                        // tasks, types or users alone send none.
                        localBroadcastManager.sendBroadcast(Intent("UiUpdate"))
                    }
                }
                EmptyResult.Success
            }
            is Result.Error -> {
                // An API error is returned unchanged, and the local tables stay as they were.
                EmptyResult.Error(result.error)
            }
        }
    }

    // Merges account info into the stored options and writes them back. If no options are stored
    // yet, the mapping is skipped, but the device UUID and plan category are still updated.
    @Synchronized
    fun handleAccountInfo(accountInfo: AccountInfo) {
        logger.info("handling AccountInfo")
        val timrOptions = preferences.timrOptions

        if (timrOptions != null) {
            // The mapper's return value is not used; the same options object is stored again after
            // mapping.
            accountInfoMapper.map(accountInfo, timrOptions)
            preferences.timrOptions = timrOptions
        }

        preferences.uuid = accountInfo.deviceUUID
        analyticsService.updateUserPropertyPlanCategory(accountInfo.plan.category.name)
    }

    // Both the raw status and its mapped model must be non-null; otherwise nothing is written and
    // false is returned. The raw API tasks go to handleTasks, while the mapped task list only
    // gates the fallback insert below. The result comes only from the running-record
    // reconciliation.
    @Synchronized
    fun handleRefreshStatus(refreshStatus: RefreshStatus?, hasErrorDialog: Boolean): Boolean {
        val refreshStatusModel = refreshStatusMapper.map(refreshStatus)
        var refreshApplied = false
        if (refreshStatus != null && refreshStatusModel != null) {
            logger.info("handling refresh status")
            preferences.currentUserUUID = refreshStatusModel.currentUser.userId
            preferences.currentUserId = refreshStatusModel.currentUser.id.toLong()
            preferences.uuid = refreshStatusModel.deviceUUID
            // The sync date is set to now before any data is applied.
            TimrUtils.setLastSyncDate(context, Date())
            updateLoggedInUser(refreshStatusModel.currentUser)
            handleTimrOptions(refreshStatusModel.options)
            handleTasks(refreshStatus.tasks, hasErrorDialog)
            handleWorkingTimeTypesAndUsers(
                refreshStatusModel.workingTimeTypes,
                refreshStatusModel.reportUsers
            )
            handleCustomFieldDefinitions(
                refreshStatusModel.workTimeCustomFieldDefinitions,
                refreshStatusModel.projectTimeCustomFieldDefinitions
            )

            // Checked only when the response carried types, because the type table has just been
            // replaced. The running working time's type is inserted if that replacement dropped
            // it.
            if (refreshStatusModel.workingTimeTypes != null &&
                refreshStatusModel.workingTime != null
            ) {
                refreshStatusModel.workingTime.workingTimeType?.let { workingTimeType ->
                    val workingTimeTypeFromDb =
                        workingTimeTypeDao.queryForId(workingTimeType.workingTimeTypeId)
                    if (workingTimeTypeFromDb == null) {
                        logger.warn("WorkingTimeType of running refresh.workingTime" +
                                " not available anymore, insert it as fallback")
                        workingTimeTypeDao.createOrUpdateWorkingTimeTypes(
                            listOf(workingTimeType)
                        )
                    }
                } ?: run {
                    logger.error("WorkingTimeType of refresh.workingTime is null!")
                }
            }

            // Same fallback for tasks. A task missing from the refreshed table is stored with
            // isBookable set to false.
            if (refreshStatusModel.tasks != null && refreshStatusModel.projectTime != null) {
                refreshStatusModel.projectTime.task?.let { task ->
                    val taskFromDb = taskDao.queryForId(task.taskId)
                    if (taskFromDb == null) {
                        logger.warn("Task of running refresh.projectTime not available anymore, " +
                                "insert it as fallback as non-bookable")
                        task.isBookable = false
                        taskDao.createOrUpdate(task)
                    }
                } ?: run {
                    logger.error("Task of refresh.projectTime is null!")
                }
            }

            // The infix `or` does not short-circuit, so the project time is reconciled even when
            // the working time already returned true; `||` would skip it.
            refreshApplied = handleRefreshStatusRecord(refreshStatusModel.workingTime, WorkingTime()) or
                    handleRefreshStatusRecord(refreshStatusModel.projectTime, ProjectTime())
            holidayDao.updateHolidays(refreshStatusModel.holidays)

            // Last-used info is written only when the status carries it; otherwise the stored
            // value stays.
            refreshStatusModel.lastUsedInfo?.let {
                lastUsedInfoDao.createOrUpdate(it)
            }
        }

        return refreshApplied
    }

    // A null list means no task data and changes nothing. The logged size counts nested subtasks.
    // Example: a task with subtask A, which has none, and subtask B, which has one, counts 1 + 1 +
    // 2 = 4.
    @Synchronized
    fun handleTasks(tasks: List<Task>?, hasErrorDialog: Boolean) {
        if (tasks != null) {
            val oldItemCount = taskDao.countOf()
            val newItemCount = tasks.sumBy {
                countRecursive(it)
            }
            logger.info("Got new Tasks(size={}), updating local Database(count={})",
                newItemCount,
                oldItemCount
            )
            taskService.refreshTasks(tasks, hasErrorDialog)
            // Only the case where a non-empty table receives an empty list is logged.
            if (oldItemCount > 0 && tasks.isEmpty()) {
                logger.info("All Tasks removed")
            }
        }
    }

    // Counts the task itself and all of its nested subtasks
    private fun countRecursive(task: Task): Int =
        1 + task.subtasks.sumBy {
            countRecursive(it)
        }
}
