/*
 * Serializable snapshot of a time-account period; every field is nullable, so readers must handle
 * absent values.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.util.Date

/**
 * Unlike the create request models, the start is held as a Date rather than a string.
 */
data class CurrentPeriod(
    val startDate: Date?,
    val workDurationTarget: Long?,
    val workDurationActual: Long?,
    val workDurationBalance: Long?,
    val workDurationTotalBalance: Long?,
    val flexTimeIndicator: FlexTimeIndicator?,
    val overtimes: List<TimeAccountOverTime>?,
    val allowancesOnly: Boolean?,
    val travellingTimes: List<TimeAccountTravellingTime>?,
) : Serializable
