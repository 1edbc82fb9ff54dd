/*
 * Extension properties on API records that derive validation ids, calendar and zoned start and end
 * times, and a reporting duration, plus two formatting helpers on the terminal data-model Record.
 * Times are built from the stored instants and zone id strings.
 */
package com.fenverex.timr.terminal.extensions

import android.content.Context
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

val Record.allValidationIds: List<String>
    get() {
        // Only ProjectTime and WorkingTime carry validation results. Other record types yield an
        // empty list, and null ids are dropped.
        val validations = when (this) {
            is ProjectTime -> validationResults
            is WorkingTime -> validationResults
            else -> null
        }
        return validations?.mapNotNull { it.validationId } ?: emptyList()
    }

val List<Record>.allValidationIds: List<String>
    get() {
        return flatMap { it.allValidationIds }
    }

fun com.fenverex.timr.terminal.data.model.Record.formatStartTime(context: Context): String {
    return startTime?.let { TimeHelper.formatDateTime(it, context) } ?: ""
}

val Record.day: LocalDate
    get() = startTime.localDate

val Record.durationForReporting: Long
    get() = durationNetRounded ?: duration?.toLong() ?: 0

val Record.endTime: Calendar?
    get() = end?.let { getCalendarForTimezone(it, endTimeZone) }

val Record.endZonedDateTime: ZonedDateTime?
    get() = endTimeZone?.let { end?.toInstant()?.atZone(ZoneId.of(it)) }

val com.fenverex.timr.terminal.data.model.Record.formattedDuration: String?
    get() = TimeHelper.formatDurationWithoutSuffix(this)

val Record.startTime: Calendar
    get() = getCalendarForTimezone(start, startTimeZone)

val Record.startZonedDateTime: ZonedDateTime
    get() = start.toInstant().atZone(ZoneId.of(startTimeZone))
