/*
 * Computes a selected task's budget status and publishes it to the UI as LiveData. updateTask
 * cancels any earlier fetch, loads the task's budget from TimrOfflineAPI in a coroutine, and maps
 * the result, or each BackendError, to a TaskBudgetStatus. updateWithDuration recalculates from
 * the cached budget without a network call, and only once a Reloaded or Updated status exists.
 * Both paths add the result of calculateRelevantDuration, which rounds the selected and running
 * project times using the preference options and then subtracts the original rounded duration.
 */
package com.fenverex.timr.terminal.ui.taskbudget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.TaskBudget
import com.fenverex.timr.api.model.TaskBudgetRequest
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(TaskBudgetViewModel::class.java)

class TaskBudgetViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val projectTimeDao: ProjectTimeDao,
    private val preferences: Preferences
) : ViewModel() {

    // Unmodified budget from the last successful fetch that had a budget; updateWithDuration
    // always starts from it, so repeated duration edits never add up on top of each other.
    private var currentTaskBudget: TaskBudget? = null
    // Set by updateTask and compared with the running project time's task, so only a running time
    // for this task is added.
    private var taskId: String? = null
    // Handle of the pending fetch; it is cancelled before a new fetch starts or on reset, so a
    // late response cannot overwrite a newer status.
    private var taskBudgetJob: Job? = null
    // While false, updateWithDuration ignores all duration changes.
    private var budgetSpecified = true

    private val taskBudgetStatusStateInternal: MutableLiveData<TaskBudgetStatus> =
        MutableLiveData<TaskBudgetStatus>()
    val taskBudgetStatus: LiveData<TaskBudgetStatus> = taskBudgetStatusStateInternal

    init {
        // Starting in Loading means updateWithDuration does nothing until a fetch has produced
        // Reloaded.
        taskBudgetStatusStateInternal.value = TaskBudgetStatus.Loading
    }

    /**
     * add duration for the given [taskBudget]
     */
    private fun addDuration(taskBudget: TaskBudget, duration: Long): TaskBudget {
        // copy leaves the given budget untouched, which keeps currentTaskBudget equal to the
        // server value.
        return taskBudget.copy(durationConsumed = taskBudget.durationConsumed + duration)
    }

    /**
     * calculate relevant duration for the task budget
     * remove original duration to be able to update it
     * add duration of possible existing running projectTime for selected task
     * countNotBillableHours in the task budget decides whether not billable durations are counted
     */
    private fun calculateRelevantDuration(
        selectedDuration: Long,
        selectedDurationBillable: Boolean,
        originalDurationRounded: Long,
        includeRunningProjectTime: Boolean,
        countNotBillableHours: Boolean
    ): Long {
        val roundingModeProjectTime = preferences.timrOptions?.roundingModeProjectTime
        val roundToMinutesProjectTime = preferences.timrOptions?.roundToMinutesProjectTime

        // add duration to project budget
        var duration: Long = 0
        // The selected time counts only if it is billable or the budget counts non-billable hours;
        // otherwise it adds 0, yet the original is still subtracted, e.g. 30 min non-billable with
        // a 20 min original gives -20 min.
        if (countNotBillableHours || selectedDurationBillable) {
            duration += selectedDuration
            if (roundingModeProjectTime != null && roundToMinutesProjectTime != null) {
                // Rounding is applied only when both preference options are present; otherwise the
                // raw milliseconds are used.
                duration = roundToMinutes(duration, roundingModeProjectTime, roundToMinutesProjectTime)
            }
        }

        if(includeRunningProjectTime) {
            // add duration of running projectTime (if exists, if tasks are equal, if billable or
            // count not billable is enabled)
            val runningProjectTime = projectTimeDao.runningProjectTime
            // Only a running project time on the same task as the last updateTask call is added.
            if (runningProjectTime != null && runningProjectTime.task.taskId == taskId) {
                if (runningProjectTime.isBillable || countNotBillableHours) {
                    duration += if (roundingModeProjectTime != null && roundToMinutesProjectTime != null) {
                        roundToMinutes(runningProjectTime.durationInMillis, roundingModeProjectTime, roundToMinutesProjectTime)
                    } else {
                        runningProjectTime.durationInMillis
                    }
                }
            }
        }

        // remove original duration from project budget to be able to update
        duration -= originalDurationRounded

        // Can be negative when the original rounded duration is larger than what was added.
        return duration
    }

    /**
     * round duration by the given roundingModeProjectTime and according to the options set in roundToMinutesProjectTime
     */
    private fun roundToMinutes(duration: Long, roundingModeProjectTime: RoundingMode, roundToMinutesProjectTime: Int): Long {
        val secondMs = 1000L
        val minuteMs = secondMs * 60L
        // Example: roundToMinutesProjectTime 15 gives 900,000 ms per rounding step.
        val roundByMs = roundToMinutesProjectTime * minuteMs

        // round by minutes from RoundingMode
        val value = BigDecimal((duration.toDouble() / roundByMs).toString())
        val roundedDouble = value.setScale(0, roundingModeProjectTime)
        return roundedDouble.toLong() * roundByMs
    }

    /**
     * reset task to NotSpecified
     */
    fun resetTaskBudget() {
        // Cancelling first stops a pending fetch from later replacing NotSpecified.
        taskBudgetJob?.cancel()
        taskBudgetStatusStateInternal.value = TaskBudgetStatus.NotSpecified
    }

    /**
     * update task budget after task has changed
     */
    fun updateTask(
        taskId: String,
        budgetSpecified: Boolean,
        selectedDuration: Long,
        selectedDurationBillable: Boolean,
        originalDurationRounded: Long,
        includeRunningProjectTime: Boolean
    ) {
        this.taskId = taskId
        this.budgetSpecified = budgetSpecified
        taskBudgetJob?.cancel()
        // An empty task id, or a task without a budget, yields NotSpecified right away with no
        // network call.
        if (taskId.isNotEmpty() && budgetSpecified) {
            taskBudgetStatusStateInternal.value = TaskBudgetStatus.Loading
            taskBudgetJob = viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so the coroutine may set
                // LiveData.value directly.
                when (val status = timrOfflineAPI.getTaskBudgetStatus(TaskBudgetRequest(taskId))) {
                    is Result.Success -> {
                        if (status.response.budgetSpecified == true) {
                            this@TaskBudgetViewModel.budgetSpecified = status.response.budgetSpecified
                            val duration = calculateRelevantDuration(
                                selectedDuration,
                                selectedDurationBillable,
                                originalDurationRounded,
                                includeRunningProjectTime,
                                status.response.budgetCountNotBillableHours
                            )
                            // The raw response is cached rather than the one with the added
                            // duration, so updateWithDuration adds only the latest duration.
                            currentTaskBudget = status.response
                            taskBudgetStatusStateInternal.value = TaskBudgetStatus.Reloaded(
                                addDuration(status.response, duration)
                            )
                        } else {
                            // budgetSpecified stays true here, but updateWithDuration still
                            // ignores changes because the status is neither Reloaded nor Updated.
                            taskBudgetStatusStateInternal.value = TaskBudgetStatus.NotSpecified
                        }
                    }
                    is Result.Error -> {
                        logger.warn("Failed to get task budget status with error: {}", status.error)
                        when (val err = status.error) {
                            is BackendError.JsonException -> {
                                taskBudgetStatusStateInternal.value = TaskBudgetStatus.Error(err.message)
                                analyticsService.logJsonException(
                                    err,
                                    AnalyticsService.JsonExceptionContext.UI,
                                    AnalyticsService.JsonExceptionEventSource.GET_TASK_BUDGET_STATUS
                                )
                            }
                            // An unreachable server maps to its own NetworkError status, separate
                            // from the general failures below.
                            BackendError.ServerNotReachable -> {
                                taskBudgetStatusStateInternal.value = TaskBudgetStatus.NetworkError
                            }
                            BackendError.Unauthorized,
                            BackendError.EmptyBody,
                            BackendError.IncorrectHost,
                            is BackendError.Unexpected,
                            BackendError.UserVerificationNotCompleted -> {
                                taskBudgetStatusStateInternal.value = TaskBudgetStatus.GeneralError
                            }
                        }
                    }
                }
            }
        } else {
            taskBudgetStatusStateInternal.value = TaskBudgetStatus.NotSpecified
        }
    }

    /**
     * update task budget after duration has changed
     */
    fun updateWithDuration(
        selectedDuration: Long,
        selectedDurationBillable: Boolean,
        originalDurationRounded: Long,
        includeRunningProjectTime: Boolean
    ) {
        // Nothing happens while the status is Loading, NotSpecified or any error.
        if (budgetSpecified) {
            if (taskBudgetStatusStateInternal.value is TaskBudgetStatus.Reloaded
                || taskBudgetStatusStateInternal.value is TaskBudgetStatus.Updated
            ) {
                // The calculation restarts from the cached server budget, so only the current
                // durations are reflected.
                currentTaskBudget?.let {
                    val duration = calculateRelevantDuration(
                        selectedDuration,
                        selectedDurationBillable,
                        originalDurationRounded,
                        includeRunningProjectTime,
                        it.budgetCountNotBillableHours
                    )
                    taskBudgetStatusStateInternal.value = TaskBudgetStatus.Updated(
                        addDuration(it, duration)
                    )
                }
            }
        }
    }

}
