/*
 * Serializable value holding a task's budget flags, planned and consumed durations, and break
 * time.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class TaskBudget(
    val budgetCountNotBillableHours: Boolean,
    val budgetSpecified: Boolean,
    val durationPlanned: Long,
    val durationConsumed: Long,
    val breakTime: Long
) : Serializable
