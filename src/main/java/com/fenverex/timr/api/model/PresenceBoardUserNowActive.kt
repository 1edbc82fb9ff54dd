/*
 * An active PresenceBoardUser with optional working-time type, subcategory, task and billing
 * details.
 */
package com.fenverex.timr.api.model

/**
 * Of the fields beyond the shared ones, only paused is non-nullable.
 */
data class PresenceBoardUserNowActive(
    override val fullName: String,
    override val groups: List<PresenceBoardGroup>?,
    val workingTimeTypeName: String?,
    val workingTimeTypeSubCategory: WorkingTimeTypeSubCategory?,
    val paused: Boolean,
    val taskName: String?,
    val taskBreadcrumbs: String?,
    val projectTimeBillable: Boolean?
) : PresenceBoardUser
