/*
 * Serves task lists for the terminal's screens from the local task table and keeps that table in
 * step with the task tree received from the server. Every list query ends in mapToTaskModels,
 * which pairs each task with its distance to the last broadcast location when one is known.
 * refreshTasks walks the received tree depth-first inside one batch, updating or creating each
 * task and linking it to its parent. It then deletes each stored task whose id was not visited and
 * logs whether the configured default task survived. Recent and recommended lists are derived from
 * project time entries joined to tasks.
 */
package com.fenverex.timr.terminal.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.extensions.isWithinTimeSpan
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.extensions.getLocation
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.mapper.TaskMapper
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TaskRecommendationEngine
import java.time.LocalDate
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.fenverex.timr.api.model.Task as TaskResponseModel

private val logger: Logger = LoggerFactory.getLogger(TaskService::class.java)

class TaskService(
    private val taskDao: TaskDao,
    private val taskMapper: TaskMapper,
    private val projectTimeReducedEntryDao: ProjectTimeReducedEntryDao,
    private val lastUsedInfoDao: LastUsedInfoDao,
    private val locationListener: LocationListener,
    private val preferences: Preferences,
) {
    fun getRootTasks(referenceDate: LocalDate): List<TaskModel> {
        return taskDao.getRootTasks(referenceDate).mapToTaskModels()
    }

    fun getSubTasks(taskId: String, referenceDate: LocalDate): List<TaskModel> {
        return taskDao.getSubTasks(taskId, referenceDate).mapToTaskModels()
    }

    fun getTasksBySearchValue(search: String, referenceDate: LocalDate): List<TaskModel> {
        return taskDao.getTasksBySearchValue(search, referenceDate).mapToTaskModels()
    }

    fun getAllBookableTasksOrderedByName(referenceDate: LocalDate): List<TaskModel> {
        return taskDao.getAllBookableTasksOrderedByName(referenceDate).mapToTaskModels()
    }

    fun getAllBookableTasksOrderedByPath(referenceDate: LocalDate): List<TaskModel> {
        return taskDao.getAllBookableTasksOrderedByPath(referenceDate).mapToTaskModels()
    }

    // The literal 8 is passed as a Long because the query builder's limit takes a Long.
    fun getRecentTasks(referenceDate: LocalDate): List<TaskModel> {
        return getRecentlyUsedTasks(max = 8, date = referenceDate).mapToTaskModels()
    }

    // Tries, in order, the configured default task, then the last used task, then the first
    // bookable task; a stored id falls through to the next choice whenever the lookup for
    // currentDate returns null.
    fun getLastSelectedOrFirstBookableTask(currentDate: LocalDate): Task? {
        preferences.defaultTask?.taskId?.let { defaultTaskId ->
            taskDao.getBookableTaskById(defaultTaskId, currentDate)?.let { return it }
        }
        lastUsedInfoDao.getLastUsedInfo()?.lastUsedTaskId?.let { lastUsedTaskId ->
            taskDao.getBookableTaskById(lastUsedTaskId, currentDate)?.let { return it }
        }
        return taskDao.getFirstBookableTask(currentDate)
    }

    // Ranks project time entries with TaskRecommendationEngine, keeps the first amount results in
    // engine order and loads each task by id; ids with no stored task are dropped by
    // filterNotNull, so fewer than amount models can come back.
    fun getRecommendedTasks(amount: Int, referenceDate: LocalDate): List<TaskModel> {
        val topRecommendations = TaskRecommendationEngine()
            .calculate(
                projectTimeReducedEntryDao
                    .getAllProjectTimeReducedEntriesWithinTaskTimeSpan(referenceDate),
            )
            .take(amount)

        val results = topRecommendations.map { result ->
            val task = taskDao.queryForId(
                result.taskId,
            ).also {
                // Logs the total score with its three parts; breadCrumbs shows as null when the id
                // has no stored task.
                logger.debug(
                    "Recommendation: {} = timeOfDayScore {} + weekdayBonus {} + weekdayScore {} -> {}",
                    result.score,
                    result.timeOfDayScore,
                    result.weekdayBonus,
                    result.weekdayScore,
                    it?.breadCrumbs,
                )
            }
            task
        }.filterNotNull()
        return results.mapToTaskModels()
    }

    fun refreshTasks(tasks: List<TaskResponseModel>, forceRefresh: Boolean) {
        // Snapshot taken before any write, so tasks created by this refresh are never candidates
        // for deletion below.
        val currentTasks = taskDao.queryForAll()
        val currentTasksById = currentTasks.associateBy { it.taskId }
        // Holds the ids of every task in the received tree at any depth, in visiting order, with
        // the whole tree written in one batch call.
        val refreshedTaskIds = taskDao.callBatchTasks {
            refreshTasksRecursive(currentTasksById, this@TaskService, tasks, null)
        }
        // Stored ids minus refreshed ids; an empty tasks list therefore deletes every stored task.
        val noLongerExistingTaskIds = currentTasksById.values.map { currentTask ->
            currentTask.taskId
        } - refreshedTaskIds.toSet()
        taskDao.callBatchTasks {
            noLongerExistingTaskIds.forEach { taskId ->
                taskDao.deleteById(taskId)
            }
        }
        val defaultTaskId = preferences.defaultTask?.taskId
        // Checked against the tasks kept by this refresh.
        val isTaskAvailable = defaultTaskId != null && refreshedTaskIds.contains(defaultTaskId)
        logDefaultTaskInfo(isTaskAvailable)
    }

    // Joins tasks with their time entries and groups by task, so each task appears once, ordered
    // newest first by the end of its latest entry.
    private fun getRecentlyUsedTasks(max: Long, date: LocalDate): List<Task> {
        val queryBuilder = taskDao
            .queryBuilder()
            // MAX(end) on a grouped query returns the greatest group item for end, so the last item
            .join(projectTimeReducedEntryDao.queryBuilder())
            .groupBy("taskId")
            .having("MAX(`projectTimeReducedEntry`.`end`) = `projectTimeReducedEntry`.`end`")
            .orderByRaw("`projectTimeReducedEntry`.`end` DESC")

        // The bookable and time span filters are combined with and before the limit of max rows is
        // applied by query.
        val tasks = with(queryBuilder.where()) {
            this.and(
                isWithinTimeSpan(date),
                eq("bookable", true),
            )
            queryBuilder.limit(max).query()
        }

        return tasks
    }

    private fun logDefaultTaskInfo(isTaskAvailable: Boolean) {
        val defaultTaskId = preferences.defaultTask?.taskId
        logger.info(
            "Default task: {} and it is available for the current user: {}",
            defaultTaskId,
            isTaskAvailable,
        )
        // Reported only when a default task is configured and it is not available.
        if (defaultTaskId != null && !isTaskAvailable) {
            val error = Exception("The default task is not available for the current user")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    // The location is read once per call, so all models of one list share the same position;
    // distance is null for a task without a location and is left to TaskModel's default when no
    // location has been broadcast.
    private fun List<Task>.mapToTaskModels(): List<TaskModel> {
        val location = locationListener.lastBroadcastedLocation
        return this.map {
            location?.let { location ->
                TaskModel(
                    task = it,
                    distance = it.getLocation()?.distanceTo(location),
                )
            } ?: TaskModel(
                task = it,
            )
        }
    }

    companion object {

        /**
         * Lives in the companion and reaches the service's private dao and mapper through the
         * taskService argument. A node is saved before its subtasks, so each child's parentTask
         * has already been written by createOrUpdate. The returned list holds a node's id followed
         * by all descendant ids; for example A with subtasks B and C, and B with subtask D, yields
         * [A, B, D, C].
         */
        private fun refreshTasksRecursive(
            currentTasksById: Map<String, Task>,
            taskService: TaskService,
            taskResponseModels: List<TaskResponseModel>,
            parentTask: Task?,
        ): List<String> {
            val refreshedTaskIds = mutableListOf<String>()
            taskResponseModels.forEach { taskResponseModel ->
                // if the task exists, update
                val task = currentTasksById[taskResponseModel.taskId]?.also { task ->
                    taskService.taskMapper.update(taskResponseModel, task)
                    // if not, create new one
                } ?: taskService.taskMapper.map(taskResponseModel)

                // The parent comes from the position in the received tree, so top-level tasks get
                // null.
                task.parentTask = parentTask
                taskService.taskDao.createOrUpdate(task)

                refreshedTaskIds.add(task.taskId)
                refreshedTaskIds.addAll(
                    refreshTasksRecursive(
                        currentTasksById = currentTasksById,
                        taskService = taskService,
                        taskResponseModels = taskResponseModel.subtasks,
                        parentTask = task,
                    ),
                )
            }
            return refreshedTaskIds
        }
    }
}
