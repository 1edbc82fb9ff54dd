/*
 * Holds only a string task identifier and, unlike its neighbours, is not Serializable.
 */
package com.fenverex.timr.api.model

data class TaskBudgetRequest(
    val taskId: String
)
