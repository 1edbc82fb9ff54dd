/*
 * Holds billable, non-billable and total durations plus attendance duration for one period.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class ProjectTimePeriodStatistics(

    val durationBillable: Long,
    val durationNonBillable: Long,
    val duration: Long,
    val attendanceTimeDuration: Long

) : Serializable
