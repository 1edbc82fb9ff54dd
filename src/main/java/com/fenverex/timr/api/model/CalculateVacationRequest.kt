/*
 * Parameters for a vacation calculation: user, start and end dates as strings, half-day flags, and
 * an optional working time request id that defaults to null.
 */
package com.fenverex.timr.api.model

data class CalculateVacationRequest(
    val userId: String,
    val startDate: String,
    val endDate: String,
    val startHalfDay: Boolean,
    val endHalfDay: Boolean,
    val workingTimeRequestId: String? = null
)
