/*
 * Keeps a local copy of the current user's working times and project times in two reduced-entry
 * tables. The copy covers one month before now to one month after now and is fetched through the
 * offline API. triggerReducedRecordUpdate fetches both lists concurrently. Only when both fetches
 * succeed are the tables cleared, refilled and the sync timestamp stored; otherwise each failure
 * is logged and JSON errors are reported to analytics. The two getters read end times back from
 * those tables.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.UserIdWrapper
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.WorkingTimeReducedEntry
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory
import java.util.Calendar
import java.util.Date

/**
 * The non-null assertion turns a null logger into an immediate failure when the file loads.
 */
private val logger = LoggerFactory.getLogger(ReducedRecordsService::class.java.simpleName)!!

class ReducedRecordsService(
    private val databaseManager: DatabaseManager,
    private val timrApiProvider: TimrApiProvider,
    private val preferences: Preferences,
    private val analyticsService: AnalyticsService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val taskDao: TaskDao,
    private val workingTimeReducedEntryDao: WorkingTimeReducedEntryDao,
    private val projectTimeReducedEntryDao: ProjectTimeReducedEntryDao
) {

    /**
     * Pairs each project time with its locally stored task before saving it. A project time whose
     * task id has no local row is skipped without a log, and a null list writes nothing.
     */
    private fun createOrUpdateProjectTimeReducedEntries(
        projectTimes: List<ProjectTime>?
    ) {
        if (projectTimes == null) return
        // The block returns null only because the batch call expects a result value; no caller
        // uses it.
        projectTimeReducedEntryDao.callBatchTasks {
            projectTimes.forEach {
                val task = taskDao.queryForId(it.task.taskId)
                if (task != null) {
                    projectTimeReducedEntryDao.createOrUpdate(ProjectTimeReducedEntry(it, task))
                }
            }
            null
        }
    }

    /**
     * Works like the project-time version, except each entry is paired with its locally stored
     * working time type. Entries with an unknown type id are dropped silently.
     */
    private fun createOrUpdateWorkingTimeReducedEntries(
        workingTimes: List<WorkingTime>?
    ) {
        if (workingTimes == null) return
        workingTimeReducedEntryDao.callBatchTasks {
            workingTimes.forEach {
                val workingTimeType =
                    workingTimeTypeDao.queryForId(it.workingTimeType.workingTimeTypeId)
                if (workingTimeType != null) {
                    workingTimeReducedEntryDao.createOrUpdate(
                        WorkingTimeReducedEntry(
                            it,
                            workingTimeType
                        )
                    )
                }
            }
            null
        }
    }

    /**
     * Blocks the calling thread until both requests have finished and any table writes are done.
     */
    private fun updateReducedRecordEntries() {
        logger.info("updating local ReducedEntries entries")

        val timrOfflineApi = timrApiProvider.timrOfflineApi

        // range: one month back to one month ahead of now
        val projectTimeCriteria = Calendar.getInstance().run {
            // The start moves back one month, while the end comes from a fresh Calendar moved
            // forward one month, so the window spans about two months. Calendar clamps the day
            // when the target month is shorter.
            add(Calendar.MONTH, -1)
            val startDate = time

            // A new instance is needed because the outer calendar has already been moved back.
            val endDate = Calendar.getInstance().run {
                add(Calendar.MONTH, 1)
                time
            }
            ProjectTimeCriteria(
                listOf(UserIdWrapper(preferences.currentUserId)),
                startDate,
                endDate
            )
        }

        // Builds the same window again, so its bounds can differ from the project-time criteria by
        // the time between the two calls.
        val workingTimeCriteria = Calendar.getInstance().run {
            add(Calendar.MONTH, -1)
            val startDate = time

            val endDate = Calendar.getInstance().run {
                add(Calendar.MONTH, 1)
                time
            }
            WorkingTimeCriteria(listOf(UserIdWrapper(preferences.currentUserId)), startDate, endDate)
        }

        // The two async requests only overlap when the API functions suspend, since runBlocking
        // runs them on the calling thread.
        runBlocking {
            val workingTimeResult = async {
                timrOfflineApi.filterWorkingTimes(workingTimeCriteria)
            }
            val projectTimeResult = async {
                timrOfflineApi.filterProjectTimes(projectTimeCriteria)
            }

            val workingTimeFilterResult = workingTimeResult.await()
            val projectTimeFilterResult = projectTimeResult.await()

            // If either request fails, neither table is touched, so the old copies stay paired and
            // the timestamp keeps its earlier value.
            if (workingTimeFilterResult is Result.Success
                && projectTimeFilterResult is Result.Success
            ) {

                // The table is cleared first so that entries missing from the new response are
                // removed; createOrUpdate alone would keep them.
                databaseManager.clearTable(WorkingTimeReducedEntry::class.java)
                createOrUpdateWorkingTimeReducedEntries(workingTimeFilterResult.response)
                logger.debug("updated ${workingTimeFilterResult.response.size} local WorkingTimeReducedEntries")

                databaseManager.clearTable(ProjectTimeReducedEntry::class.java)
                createOrUpdateProjectTimeReducedEntries(projectTimeFilterResult.response)
                logger.debug("updated ${projectTimeFilterResult.response.size} local ProjectTimeReducedEntries")

                // Set only here, after both tables were rebuilt.
                preferences.lastRecordInfoSyncTimestamp = Date().time
            } else {
                // The two failures are checked separately, so both may be logged. Only JSON
                // exceptions reach analytics, tagged with the request they came from.
                if (workingTimeFilterResult is Result.Error) {
                    logger.warn("Failed to filter working times with error: {}", workingTimeFilterResult.error)
                    val error = workingTimeFilterResult.error
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.REDUCED_RECORDS_SERVICE,
                            AnalyticsService.JsonExceptionEventSource.FILTER_WORKING_TIMES
                        )
                    }
                }
                if (projectTimeFilterResult is Result.Error) {
                    logger.warn("Failed to filter project times with error: {}", projectTimeFilterResult.error)
                    val error = projectTimeFilterResult.error
                    when (error) {
                        is BackendError.JsonException -> {
                            analyticsService.logJsonException(
                                error,
                                AnalyticsService.JsonExceptionContext.REDUCED_RECORDS_SERVICE,
                                AnalyticsService.JsonExceptionEventSource.FILTER_PROJECT_TIMES
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns epoch milliseconds, or null when the DAO finds no entry or that entry has no end.
     */
    fun getLastProjectTimeEndTime(): Long? {
        return projectTimeReducedEntryDao.getLastProjectTimeReducedEntry()?.end?.time
    }

    fun getLastWorkingTimeEndTime(): Long? {
        return workingTimeReducedEntryDao.getLastWorkingTimeReducedEntry()?.end?.time
    }

    /**
     * The only public way to refresh; it runs synchronously on the caller's thread.
     */
    fun triggerReducedRecordUpdate() {
        updateReducedRecordEntries()
    }
}
