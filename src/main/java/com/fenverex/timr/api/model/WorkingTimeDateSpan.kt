/*
 * Serializable value record of a working-time span between start and end strings with half-day
 * flags; duration defaults to null and editable to false.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal

data class WorkingTimeDateSpan(
    val workingTimeDateSpanId: String,
    val workingTimeType: WorkingTimeType,
    val description: String?,
    val start: String,
    val end: String,
    val startHalfDay: Boolean,
    val endHalfDay: Boolean,
    val recordIds: List<String>?,
    val duration: BigDecimal? = null,
    val editable: Boolean = false
) : Serializable
