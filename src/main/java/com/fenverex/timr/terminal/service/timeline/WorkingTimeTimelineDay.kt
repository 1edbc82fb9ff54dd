/*
 * Holds one calendar day of working-time timeline data: its items, day-based working times,
 * requests, validation results, an optional holiday and summary statistics. Construction rejects
 * any day-based working time not edited in days or half days.
 */
package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.data.model.Holiday
import java.time.Duration
import java.time.LocalDate

data class WorkingTimeTimelineDay(
    val date: LocalDate,
    val items: List<WorkingTimeTimelineItem>,
    val dayBasedWorkingTimes: List<WorkingTime>,
    val workingTimeRequests: List<WorkingTimeRequest>,
    val recordingValidationResults: List<RecordingValidationResult>,
    val holiday: Holiday?,
    val statistics: Statistics,
) {
    /**
     * Throws IllegalArgumentException on the first entry whose edit unit is neither DAYS nor
     * HALF_DAYS; an empty list passes.
     */
    init {
        dayBasedWorkingTimes.forEach {
            if (it.editUnit != DurationUnit.DAYS && it.editUnit != DurationUnit.HALF_DAYS) {
                throw IllegalArgumentException("All dayBasedWorkingTimes must have edit unit of DAYS or HALF_DAYS");
            }
        }
    }

    data class Statistics(
        val workingTimesDuration: Duration,
        val workingTimeBreakTimesDuration: Duration,
        val workingTimeGapsDuration: Duration,

        val projectTimesDuration: Duration,
        val projectTimeBreakTimesDuration: Duration,
        val projectTimeGapsDuration: Duration,
    ) {
        /**
         * Computed once at construction and not part of equals: for example, 30 min of breaks plus
         * 15 min of gaps gives 45 min.
         */
        val workingTimeBreakTimesAndGapsDuration =
            workingTimeBreakTimesDuration + workingTimeGapsDuration;
    }
}
