/*
 * Extension helpers that convert between java.time types, Calendar and Date, subtract weekdays and
 * sum durations. Conversions without an explicit zone use the system default zone, while
 * Calendar-based ones resolve the zone from the Calendar through TimeHelper.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.terminal.util.TimeHelper
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Returns midnight of the following day, which makes it an exclusive end: 14:30 on a Tuesday gives
 * 00:00 on Wednesday in the same zone.
 */
fun ZonedDateTime.atEndOfDay(): ZonedDateTime {
    val nextDay = this.plusDays(1)
    return nextDay.atStartOfDay()
}

fun ZonedDateTime.atStartOfDay(): ZonedDateTime {
    // Keeps the date and zone and sets the time to 00:00, resolved through the zone's rules.
    return with(LocalTime.MIN)
}

val ZonedDateTime.calendar: Calendar
    get() = GregorianCalendar.from(this)

fun getCalendarForTimezone(date: Date, timezone: String?): Calendar {
    // A null timezone falls back to the JVM default zone.
    val timezone =
        timezone?.let { TimeHelper.getTimezoneFromString(it) } ?: TimeZone.getDefault()
    val calendar = Calendar.getInstance(timezone)
    calendar.time = date
    return calendar
}

val LocalDateTime.date: Date
    get() = Date.from(atZone(ZoneId.systemDefault()).toInstant())

val LocalDate.dateAtNoon: Date
    get() = Date.from(this.atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant())

val Calendar.localDate: LocalDate
    get() = Instant.ofEpochMilli(time.time)
        .atZone(ZoneId.of(TimeHelper.getTimezoneString(this))).toLocalDate()

val LocalDate.toCalendarStartOfDay: Calendar
    get() = Calendar.getInstance().apply {
        time = Date.from(atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())
    }

val Calendar.zonedDateTime: ZonedDateTime
    get() = Instant.ofEpochMilli(time.time)
        .atZone(ZoneId.of(TimeHelper.getTimezoneString(this)))

/**
 * Steps back one day at a time and counts only Monday to Friday. For example, Monday with 1 skips
 * Sunday and Saturday and returns Friday. Zero or a negative count returns this date unchanged.
 */
fun LocalDate.minusWeekdays(nbOfDays: Int): LocalDate {
    var remainingDaysToSubtract = nbOfDays
    var previousDate = this
    while (remainingDaysToSubtract > 0) {
        previousDate = previousDate.minusDays(1)
        if (previousDate.dayOfWeek !== DayOfWeek.SATURDAY
            && previousDate.dayOfWeek !== DayOfWeek.SUNDAY
        ) {
            remainingDaysToSubtract--
        }
    }
    return previousDate
}

/**
 * Folds the list with plus; an empty list gives Duration.ZERO.
 */
fun List<Duration>.sum(): Duration {
    val iter = iterator()
    var res: Duration? = null
    if (iter.hasNext()) {
        res = iter.next()
        while (iter.hasNext()) {
            res = res!!.plus(iter.next())
        }
    }
    return res ?: Duration.ZERO
}
