package com.fenverex.timr.api.model

import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

/**
 * The date as ISO date-time with offset in the given time zone (the device's when none is given),
 * or null for no date.
 */
fun formatIsoDateTimeString(date: Date?, timeZone: String?): String? {
    if (date == null) return null
    val zone = if (timeZone.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZone)
    return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date.toInstant().atZone(zone.toZoneId()))
}
