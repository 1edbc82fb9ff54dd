/*
 * Returns a new TimeAccountStatus in which the running time is added to the day, week and month
 * actuals. Their targets stay unchanged. The running time must use the same unit as these duration
 * fields.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.api.model.CurrentPeriod
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.api.model.WorkDuration

/**
 * Updates time account statuses by adding a given running time to the corresponding work duration actuals.
 */
fun TimeAccountStatus.plusCurrentRunningTime(currentRunningTime: Long): TimeAccountStatus {
    val updatedDay = WorkDuration(
        day.workDurationTarget,
        day.workDurationActual + currentRunningTime
    )
    val updatedWeek = WorkDuration(
        week.workDurationTarget,
        week.workDurationActual + currentRunningTime
    )
    val updatedMonth = WorkDuration(
        month.workDurationTarget,
        month.workDurationActual + currentRunningTime
    )

    // The current period is adjusted only when all five fields are non-null; otherwise it is
    // reused untouched. Actual, balance and total balance each grow by the running time, so
    // balance -600 plus 900 becomes 300.
    val newCurrentPeriod = if (currentPeriod.startDate != null
        && currentPeriod.workDurationTarget != null
        && currentPeriod.workDurationActual != null
        && currentPeriod.workDurationBalance != null
        && currentPeriod.workDurationTotalBalance != null) {
        CurrentPeriod(
            currentPeriod.startDate,
            currentPeriod.workDurationTarget,
            currentPeriod.workDurationActual!! + currentRunningTime,
            currentPeriod.workDurationBalance!! + currentRunningTime,
            currentPeriod.workDurationTotalBalance!! + currentRunningTime,
            currentPeriod.flexTimeIndicator,
            currentPeriod.overtimes,
            currentPeriod.allowancesOnly,
            currentPeriod.travellingTimes,
        )
    } else {
        currentPeriod
    }

    // lastPeriod and currentVacationYear are carried over as they are.
    return TimeAccountStatus(
        day = updatedDay,
        week = updatedWeek,
        month = updatedMonth,
        lastPeriod = lastPeriod,
        currentPeriod = newCurrentPeriod,
        currentVacationYear = currentVacationYear,
    )
}
