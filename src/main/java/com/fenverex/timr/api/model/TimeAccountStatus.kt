package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * @param day work duration of current day
 * @param week work duration of current week
 * @param month work duration of current month
 */
data class TimeAccountStatus(
        val day: WorkDuration,
        val week: WorkDuration,
        val month: WorkDuration,
        val lastPeriod: LastPeriod,
        val currentPeriod: CurrentPeriod,
        val currentVacationYear: CurrentVacationYear
) : Serializable
