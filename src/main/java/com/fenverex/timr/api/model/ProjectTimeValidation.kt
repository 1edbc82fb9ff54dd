/*
 * Fulfils RecordableValidation with string date bounds, Date stamps each paired with a time zone
 * string, and an optional category.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.util.Date

data class ProjectTimeValidation(
    override val dateFrom: String,
    override val dateTo: String,
    override val created: Date,
    override val createdTimeZone: String,
    override val lastModified: Date,
    override val lastModifiedTimeZone: String,
    val category: ProjectTimeValidationCategory?
) : RecordableValidation, Serializable
