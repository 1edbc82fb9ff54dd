/*
 * Lists each state a task budget load can be in: not specified, loading, a generic or network
 * failure, an error with a message, or a budget marked as reloaded or updated.
 */
package com.fenverex.timr.terminal.ui.taskbudget

import com.fenverex.timr.api.model.TaskBudget

sealed class TaskBudgetStatus {
    data object NotSpecified : TaskBudgetStatus()
    data object Loading : TaskBudgetStatus()
    data object GeneralError : TaskBudgetStatus()
    data object NetworkError : TaskBudgetStatus()
    data class Error(val error: String) : TaskBudgetStatus()
    data class Reloaded(val budget: TaskBudget) : TaskBudgetStatus()
    data class Updated(val budget: TaskBudget) : TaskBudgetStatus()
}
