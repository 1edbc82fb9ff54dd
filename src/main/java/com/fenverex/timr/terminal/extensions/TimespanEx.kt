/*
 * Turns a report timespan into a date range. Fixed periods map to ReportPeriod values, and FREE
 * maps to none.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.terminal.ui.reporting.filter.Timespan
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.util.TimeHelper.ReportPeriod
import java.time.DayOfWeek
import java.time.LocalDate

fun Timespan.toStartAndEndDate(
    firstDayOfWeek: DayOfWeek,
    startDate: LocalDate?,
    endDate: LocalDate?
): Pair<LocalDate?, LocalDate?> {
    val reportPeriod = when (this) {
        Timespan.DAY -> ReportPeriod.DAY
        Timespan.WEEK -> ReportPeriod.WEEK
        Timespan.MONTH -> ReportPeriod.MONTH
        Timespan.YEAR -> ReportPeriod.YEAR
        Timespan.FREE -> null
    }
    // A range is computed from firstDayOfWeek only when a fixed period is chosen and neither date
    // is given. Otherwise the given dates pass through unchanged, so a single supplied date keeps
    // its partner null.
    return if (reportPeriod != null && startDate == null && endDate == null) {
        val (from, to) = TimeHelper.getReportDateStartEnd(
            firstDayOfWeek = firstDayOfWeek,
            period = reportPeriod
        )
        from.localDate to to.localDate
    } else {
        startDate to endDate
    }
}
