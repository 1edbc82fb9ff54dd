/*
 * Formats and computes dates, times, durations and break times for display, and converts a
 * Calendar to and from ISO-style text. It works with Calendar, Date, java.time types and Android
 * DateUtils. calculateDuration turns a start, an end and a break given in minutes into
 * milliseconds. formatDuration and its suffixless twin then render that as HH:mm, and
 * calculateBreakTime adds a still-running pause measured by getMinuteDifference. The day labels
 * today, yesterday and tomorrow come from getDayDifference, which compares the given day with now.
 * getReportDateStartEnd builds noon-anchored Calendar ranges for report periods, and
 * getTimezoneString and getTimezoneFromString convert between a Calendar's UTC offset and "+HH:MM"
 * text.
 */
package com.fenverex.timr.terminal.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.extensions.dateAtNoon
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TimeHelper {

    @JvmStatic
    fun formatDateTime(date: Calendar, context: Context): String {
        // Joins the day label from formatDateString with the time in the device's 12/24-hour
        // format, separated by ", ".
        return "${formatDateString(date, context)}, ${formatTimeString(date, context)}"
    }

    @JvmStatic
    fun formatDuration(startDate: Calendar, endDate: Calendar, breakTime: Int): String {
        val durationInMillis = calculateDuration(startDate.timeInMillis, endDate.timeInMillis, breakTime)
        return formatDuration(durationInMillis)
    }

    @JvmStatic
    fun formatDurationWithoutSuffix(record: Record): String {
        // The end is now, cut to the whole minute so it lines up with the minute-truncated pause
        // arithmetic in calculateBreakTime.
        val endDate = Calendar.getInstance()
        endDate.set(Calendar.SECOND, 0)
        endDate.set(Calendar.MILLISECOND, 0)
        // For a paused record the time since pausedAtTime counts as extra break, so start-to-now
        // minus break stays constant while paused. For example, start 9:00, paused 10:00, now
        // 10:20 and no manual break gives a 20-minute break and 01:00.
        val breakTime = calculateBreakTime(record.breakTimeManual, record.pausedAtTime, endDate)
        // startTime must be set; the !! throws NullPointerException when it is null.
        val durationInMillis = calculateDuration(record.startTime!!.timeInMillis, endDate.timeInMillis, breakTime)
        return formatDurationWithoutHourSuffix(Duration.of(durationInMillis, ChronoUnit.MILLIS))
    }

    @JvmStatic
    fun formatDurationWithoutSuffix(startDate: Calendar, endDate: Calendar, breakTime: Int): String {
        val durationInMillis = calculateDuration(startDate.timeInMillis, endDate.timeInMillis, breakTime)
        return formatDurationWithoutHourSuffix(Duration.of(durationInMillis, ChronoUnit.MILLIS))
    }

    @JvmStatic
    fun calculateBreakTime(breakTime: Int, pauseTime: Calendar?, endDate: Calendar?): Int {
        var newBreakTime = breakTime
        val localDate = endDate ?: Calendar.getInstance()
        if (pauseTime != null) {
            newBreakTime += getMinuteDifference(pauseTime, localDate).toInt()
        }

        return newBreakTime
    }

    @JvmStatic
    fun calculateDuration(startDate: Long, endDate: Long, breakTime: Int): Long {
        // Break minutes are turned into milliseconds and subtracted from the span. When the break
        // exceeds the span the result is negative, which the format methods show with a leading
        // minus.
        return endDate - startDate - breakTime * 60 * 1000
    }

    private fun copy(calendar: Calendar): Calendar {
        // Makes a new Calendar in the same zone at the same instant, so stripToMinutes can change
        // it without altering the caller's Calendar.
        val iso = Calendar.getInstance(calendar.timeZone)
        iso.time = calendar.time
        return iso
    }

    @JvmStatic
    fun formatDate(context: Context, date: Calendar) : String {
        return DateUtils.formatDateTime(context, date.timeInMillis, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }

    @JvmStatic
    fun formatDateRange(context: Context, startDate: Calendar, endDate: Calendar) : String {
        return DateUtils.formatDateRange(context, startDate.timeInMillis, endDate.timeInMillis, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }

    @JvmStatic
    fun formatDateString(date: Calendar, context: Context): String {
        val now = Calendar.getInstance()
        // The difference is now minus date, so 1 means the date was yesterday and -1 tomorrow.
        // Only the calendar day counts, not the hour.
        return when (getDayDifference(date, now)) {
            0L -> context.getString(R.string.today)
            1L -> context.getString(R.string.yesterday)
            -1L -> context.getString(R.string.tomorrow)
            else -> {
                return DateUtils.formatDateTime(context, date.time.time, DateUtils.FORMAT_SHOW_DATE
                    or DateUtils.FORMAT_SHOW_WEEKDAY
                    or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_ABBREV_MONTH
                    or DateUtils.FORMAT_ABBREV_WEEKDAY)
            }
        }
    }

    fun formatLocalDateString(date: LocalDate, context: Context): String {
        val dateString = date.toString()
        val todayString = LocalDate.now().toString()
        // Both dates pass through ISO yyyy-MM-dd strings and are parsed back in getDayDifference.
        // For today, yesterday or tomorrow the label and ", " are followed by the abbreviated
        // date. For any other day the return inside the else branch leaves the function, so only
        // the weekday form is returned and nothing is appended.
        return when (getDayDifference(dateString, todayString)) {
            0L -> context.getString(R.string.today) + ", "
            1L -> context.getString(R.string.yesterday) + ", "
            -1L -> context.getString(R.string.tomorrow) + ", "
            else -> {
                return DateUtils.formatDateTime(context, date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_DATE
                        or DateUtils.FORMAT_SHOW_WEEKDAY
                        or DateUtils.FORMAT_SHOW_YEAR
                        or DateUtils.FORMAT_ABBREV_MONTH
                        or DateUtils.FORMAT_ABBREV_WEEKDAY)
            }
        } + DateUtils.formatDateTime(context, date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH)
    }

    @JvmStatic
    fun formatDateStringWithWeekday(date: Calendar, context: Context): String {
        return DateUtils.formatDateTime(context, date.time.time, DateUtils.FORMAT_SHOW_DATE
                or DateUtils.FORMAT_SHOW_WEEKDAY
                or DateUtils.FORMAT_SHOW_YEAR
                or DateUtils.FORMAT_ABBREV_MONTH
                or DateUtils.FORMAT_ABBREV_WEEKDAY)
    }

    @JvmStatic
    fun formatTimeString(date: Calendar, context: Context): String {
        // The formatter follows the device 12/24-hour setting. Giving it the Calendar's own zone
        // shows that Calendar's wall time instead of the device zone's.
        val f = android.text.format.DateFormat.getTimeFormat(context)
        f.timeZone = date.timeZone
        return f.format(date.time)
    }

    fun formatTimeString(zonedDateTime: ZonedDateTime): String {
        // Uses the default locale's short time style and the zone carried by zonedDateTime.
        return zonedDateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }

    @JvmStatic
    fun getDayDifference(fromCalendar: Calendar, toCalendar: Calendar): Long {
        // Within the same year, day-of-year values are simply subtracted, e.g. day 40 to day 45
        // gives 5.
        if (fromCalendar[Calendar.YEAR] == toCalendar[Calendar.YEAR])
            return (toCalendar[Calendar.DAY_OF_YEAR] - fromCalendar[Calendar.DAY_OF_YEAR]).toLong()
        var start = fromCalendar
        var end = toCalendar
        // Across years the pair is first ordered so that start is the earlier instant, and the
        // sign is restored at the end.
        var reverse = end.timeInMillis < start.timeInMillis
        if (reverse) {
            val tmp = start
            start = end
            end = tmp
        }
        // we need to process the edge cases (first and last dates) separately since we might have
        // partial years at the edges.
        var days = end[Calendar.DAY_OF_YEAR].toLong()
        // Adds the days elapsed in the end year to the days left in the start year. For example,
        // 30 Dec (day 364 of 365) to 2 Jan gives 2 + 1 = 3.
        days += (start.getActualMaximum(Calendar.DAY_OF_YEAR) - start[Calendar.DAY_OF_YEAR]).toLong()
        // now we can start from (start.get(YEAR) + 1)
        val tmp = Calendar.getInstance()
        // Adds the full length of every whole year in between; only YEAR is changed on tmp, and
        // getActualMaximum(DAY_OF_YEAR) yields 365 or 366 for that year.
        for (y in (start[Calendar.YEAR] + 1) until end[Calendar.YEAR]) {
            tmp[Calendar.YEAR] = y
            days += tmp.getActualMaximum(Calendar.DAY_OF_YEAR).toLong()
        }
        return if (reverse) {
            -days
        } else days
    }

    @JvmStatic
    fun getDayDifference(from: String, to: String): Long {
        val fromDate = LocalDate.parse(from)
        val toDate = LocalDate.parse(to)
        // Both strings must be ISO yyyy-MM-dd, otherwise parse throws DateTimeParseException. The
        // result is negative when to is before from.
        return ChronoUnit.DAYS.between(fromDate, toDate)
    }

    @JvmStatic
    fun formatDurationInDays(context: Context, days: Float): String {
        // The plural form is chosen from the truncated count, so 1.5 picks the form for 1. Whole
        // values print without decimals, such as "2", while fractional ones print with Float's own
        // text, such as "1.5".
        val daysString = context.resources.getQuantityString(R.plurals.timr_quantity_days, days.toInt())
        val daysInLong = days.toLong()
        return if (days == daysInLong.toFloat()) {
            String.format(Locale.getDefault(), "%d %s", daysInLong, daysString)
        } else {
            String.format("%s %s", days, daysString)
        }
    }

    @JvmStatic
    fun formatDurationInMinuteOrInSeconds (context: Context, durationInMillis: Long) : String {
        // Integer division truncates. For example, 119999 ms gives 119 s and 1 min, so minutes are
        // shown, while 45000 ms stays under a minute and shows 45 seconds.
        val sec = durationInMillis/1000
        val min = sec/60
        val minuteQuantity = context.resources.getQuantityString(R.plurals.timr_quantity_minutes, min.toInt())
        val secondQuantity = context.resources.getQuantityString(R.plurals.timr_quantity_seconds, sec.toInt())

        return if (sec >= 60) {
            String.format("%s %s", min, minuteQuantity)
        } else {
            String.format("%s %s", sec, secondQuantity)
        }
    }

    @JvmStatic
    fun formatMinuteDuration(duration: BigDecimal): String {
        // The BigDecimal is taken as minutes and truncated to a whole number by toLong.
        return formatDuration(Duration.of(duration.toLong(), ChronoUnit.MINUTES))
    }

    @JvmStatic
    fun formatDuration(millis: Long): String {
        return formatDuration(Duration.of(millis, ChronoUnit.MILLIS))
    }

    fun formatDuration(duration: Duration): String {
        val negative = if (duration.isNegative) "-" else ""
        // toHours and toMinutes % 60 keep the sign of negative durations, so both parts go through
        // abs and the minus is added once. For example, -90 minutes gives "-01:30h". Hours are not
        // capped at 24, so 26h30m prints "26:30h".
        val hours = abs(duration.toHours())
        val minutes = abs(duration.toMinutes() % 60)
        return String.format(Locale.getDefault(), "%s%02d:%02dh", negative, hours, minutes)
    }

    /**
     * Same rendering as formatDuration(Duration) but without the trailing "h".
     */
    private fun formatDurationWithoutHourSuffix(duration: Duration): String {
        val negative = if (duration.isNegative) "-" else ""
        val hours = abs(duration.toHours())
        val minutes = abs(duration.toMinutes() % 60)
        return String.format(Locale.getDefault(), "%s%02d:%02d", negative, hours, minutes)
    }

    fun formatBreakTime(breakTimeManual: Duration?, breakTimeAuto: Duration?): String? {
        // When both breaks are positive, the total is shown with the automatic part in
        // parentheses, e.g. manual 30 and auto 15 minutes give "00:45h (00:15h autom.)". Otherwise
        // only the positive one is shown. Null, zero or negative values count as absent, giving
        // null when neither is positive.
        if (breakTimeManual != null && breakTimeAuto != null && breakTimeManual > Duration.ZERO && breakTimeAuto > Duration.ZERO) {
            val totalBreakTime = breakTimeManual + breakTimeAuto
            return "${formatDuration(totalBreakTime)} (${formatDuration(breakTimeAuto)} autom.)"
        }
        return when {
            breakTimeManual != null && breakTimeManual > Duration.ZERO -> formatDuration(breakTimeManual)
            breakTimeAuto != null && breakTimeAuto > Duration.ZERO -> "${formatDuration(breakTimeAuto)} (autom.)"
            else -> null
        }
    }

    fun formatBreakTime(breakTimeManual: Int?, breakTimeAuto: Int?): String? {
        // Both values are minutes, and a null stays null.
        return formatBreakTime(breakTimeManual?.let { Duration.ofMinutes(it.toLong()) },
                               breakTimeAuto?.let { Duration.ofMinutes(it.toLong()) })
    }

    /**
     * Formats date and time
     * Output: today / tomorrow / yesterday, 12:30 PM
     * @param date date to format
     * @param context app context
     * @return formatted date + time
     */
    @JvmStatic
    fun formatDateTime(date: Date, context: Context): String {
        // The Calendar uses the device's default zone, so the Date is shown in local wall time.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return "${formatDateString(calendar, context)}, ${formatTimeString(calendar, context)}"
    }

    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun formatIsoDateTimeString(calendar: Calendar?) : String? {
        if (calendar == null) return null
        // Built from the Calendar's fields, so the wall time is in its own zone and is followed by
        // that zone's offset, as in "yyyy-MM-ddTHH:mm:ss+01:00". MONTH is zero-based, hence the
        // +1, and Locale.ROOT keeps ASCII digits.
        return String.format(Locale.ROOT, "%04d-%02d-%02dT%02d:%02d:%02d%s",
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            calendar[Calendar.SECOND],
            getTimezoneString(calendar)
        )
    }

    @JvmStatic
    fun formatLocalDate(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    }

    @JvmStatic
    fun formatLocalDateRange(context: Context, startDate: LocalDate, endDate: LocalDate) : String {
        // Equal dates collapse to a single medium-style date; otherwise both are placed into the
        // date_range string resource.
        return if (startDate.isEqual(endDate)) {
            startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        } else {
            context.getString(R.string.date_range,
                startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
        }
    }

    enum class ReportPeriod {
        DAY, WEEK, MONTH, YEAR
    }

    @JvmStatic
    fun getReportDateStartEnd(firstDayOfWeek: DayOfWeek, period: ReportPeriod): Pair<Calendar, Calendar> {
        // Each bound is set to 12:00 in the default zone, and the returns inside the branches
        // leave the function directly.
        return when (period) {
            ReportPeriod.DAY -> {
                val date = Calendar.getInstance()
                date.set(Calendar.HOUR_OF_DAY, 12)
                // Both elements are the same Calendar instance, so changing one changes the other.
                return Pair(date, date)
            }
            ReportPeriod.WEEK -> {
                // previousOrSame returns today when today is firstDayOfWeek, so the week always
                // contains today, and it ends six days later.
                val firstDayOfWeekDate = LocalDate.now().with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
                val lastDayOfWeekDate = firstDayOfWeekDate.plusDays(6)
                val firstDayOfWeekCal = Calendar.getInstance()
                firstDayOfWeekCal.time = firstDayOfWeekDate.dateAtNoon
                val lastDayOfWeekCal = Calendar.getInstance()
                lastDayOfWeekCal.time = lastDayOfWeekDate.dateAtNoon
                return Pair(firstDayOfWeekCal, lastDayOfWeekCal)
            }
            ReportPeriod.MONTH -> {
                val firstDayOfTheMonth = Calendar.getInstance()
                // For MONTH and YEAR, minutes and seconds stay those of now; only the day and the
                // hour are set.
                firstDayOfTheMonth.set(Calendar.DAY_OF_MONTH, firstDayOfTheMonth.getActualMinimum(Calendar.DAY_OF_MONTH))
                firstDayOfTheMonth.set(Calendar.HOUR_OF_DAY, 12)
                val lastDayOfTheMonth = Calendar.getInstance()
                lastDayOfTheMonth.set(Calendar.DAY_OF_MONTH, lastDayOfTheMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
                lastDayOfTheMonth.set(Calendar.HOUR_OF_DAY, 12)
                return Pair(firstDayOfTheMonth, lastDayOfTheMonth)
            }
            ReportPeriod.YEAR -> {
                val firstDayOfTheYear = Calendar.getInstance()
                firstDayOfTheYear.set(Calendar.DAY_OF_YEAR, firstDayOfTheYear.getActualMinimum(Calendar.DAY_OF_YEAR))
                firstDayOfTheYear.set(Calendar.HOUR_OF_DAY, 12)
                val lastDayOfTheMonth = Calendar.getInstance()
                lastDayOfTheMonth.set(Calendar.DAY_OF_YEAR, lastDayOfTheMonth.getActualMaximum(Calendar.DAY_OF_YEAR))
                lastDayOfTheMonth.set(Calendar.HOUR_OF_DAY, 12)
                return Pair(firstDayOfTheYear, lastDayOfTheMonth)
            }
        }
    }

    @JvmStatic
    fun autoCorrectDate(startDate: Calendar, endDate: Calendar): Calendar {
        // Moves endDate onto startDate's calendar day while keeping endDate's time of day. It
        // changes endDate itself and returns that same object.
        endDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR))
        endDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH))
        endDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH))
        return endDate
    }

    @JvmStatic
    fun getTimezoneString(date: Calendar): String {
        val tz = date.timeZone
        // DST savings are added when the Calendar's instant falls in daylight time, e.g. 3600000 +
        // 3600000 gives "+02:00". Taking abs of both parts with a separate sign handles negative
        // offsets, e.g. -5400000 gives "-01:30".
        var offset = tz.rawOffset
        if (tz.inDaylightTime(date.time)) {
            offset += tz.dstSavings
        }
        val hours = abs(offset / 3600000)
        val minutes = abs((offset / 60000) % 60)
        val sign = if (offset < 0) "-" else "+"
        return String.format(Locale.ROOT, "%s%02d:%02d", sign, hours, minutes)
    }

    @JvmStatic
    fun getTimezoneFromString(timezone: String): TimeZone {
        // Expects the fixed layout "±HH:MM" as produced by getTimezoneString, and any first
        // character other than '+' is treated as negative. Shorter strings throw
        // StringIndexOutOfBoundsException and non-digits throw NumberFormatException. The
        // resulting zone has a fixed offset and no DST.
        val hours = timezone.substring(1, 3).toInt()
        val minutes = timezone.substring(4, 6).toInt()
        val sign = if (timezone[0] == '+') 1 else -1
        val offset = sign * (hours * 3600000 + minutes * 60000)
        return SimpleTimeZone(offset, "")
    }

    @JvmStatic
    fun getMinuteDifference(fromCalendar: Calendar, toCalendar: Calendar): Long {
        // Both copies are cut to the minute before subtracting, so 10:00:59 to 10:01:00 counts as
        // 1 minute. The conversion truncates toward zero.
        val startCal = stripToMinutes(copy(fromCalendar))
        val endCal = stripToMinutes(copy(toCalendar))
        val difference = endCal.timeInMillis - startCal.timeInMillis
        return TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun stripToMinutes(calendar: Calendar): Calendar {
        // Changes the given Calendar in place and returns that same instance.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

}
