/*
 * Repeats CreateWorkingTimeDateSpan's fields and adds a nullable statusComment; start and end stay
 * plain strings.
 */
package com.fenverex.timr.api.model

data class CreateWorkingTimeRequest(
    val workingTimeTypeId: String,
    val description: String?,
    val start: String,
    val end: String,
    val startHalfDay: Boolean,
    val endHalfDay: Boolean,
    val statusComment: String?,
)
