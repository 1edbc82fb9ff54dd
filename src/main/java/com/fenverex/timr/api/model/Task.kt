package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Equality and hashCode compare every field, recursing through subtasks. Java serialization walks
 * subtasks too, so the list instance passed in must itself be serializable, or writing the task
 * fails.
 */
data class Task(
    val taskId: String,
    val id: Long,
    val name: String,
    val description: String?,
    val subtasks: List<Task>,
    val breadCrumbs: String,

    /** whether the user can book time on this task */
    val bookable: Boolean,

    /** whether the task is billable in general */
    val billable: Boolean,

    val budgetSpecified: Boolean,

    /** Specifies whether a comment is required when booking on
     * this task. */
    val descriptionRequired: Boolean,

    val version: Int,
    val start: String?,
    val end: String?,
    val lockDate: String?,
    val earliestStartTime: String?,
    val latestEndTime: String?,
    val latitude: Float?,
    val longitude: Float?,
    val geohash: String?,
    val address: String?,
    val city: String?,
    val zipCode: String?,
    val state: String?,
    val country: String?,
    val locationRestrictionRadius: Int?,
    val customField1: String?,
    val customField2: String?,
    val customField3: String?,
) : Serializable
