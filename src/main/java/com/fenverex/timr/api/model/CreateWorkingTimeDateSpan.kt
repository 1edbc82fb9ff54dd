/*
 * Field set for a working-time span; only description may be null.
 */
package com.fenverex.timr.api.model

data class CreateWorkingTimeDateSpan(
    val workingTimeTypeId: String,
    val description: String?,
    val start: String,
    val end: String,
    val startHalfDay: Boolean,
    val endHalfDay: Boolean,

)
