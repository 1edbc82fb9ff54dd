/*
 * Holds serializable project time totals for day, week and month, split into billable and not
 * billable, plus overall and attendance durations, all stored as Long values.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class ProjectTimeStatistics(
    val durationBillableDay: Long,
    val durationNotBillableDay: Long,
    val durationBillableWeek: Long,
    val durationNotBillableWeek: Long,
    val durationBillableMonth: Long,
    val durationNotBillableMonth: Long,
    val durationDay: Long,
    val durationWeek: Long,
    val durationMonth: Long,
    val attendanceTimeDurationDay: Long,
    val attendanceTimeDurationWeek: Long,
    val attendanceTimeDurationMonth: Long,
):Serializable
