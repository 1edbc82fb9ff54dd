/*
 * Serializable working-time request: a start-to-end span with half-day flags, a status with an
 * optional comment, and both the type id and the full WorkingTimeType.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal

data class WorkingTimeRequest(
    val workingTimeRequestId: String,
    val workingTimeTypeId: String,
    val workingTimeType: WorkingTimeType,
    val description: String?,
    val start: String,
    val end: String,
    val startHalfDay: Boolean,
    val endHalfDay: Boolean,
    val status: WorkingTimeRequestStatus,
    val statusComment: String?,
    val recordIds: List<String>?,
    val duration: BigDecimal? = null
) : Serializable
