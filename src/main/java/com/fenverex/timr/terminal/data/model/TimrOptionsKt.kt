/*
 * Extension helpers that turn stored TimrOptions fields into derived values; JvmName fixes the
 * class name seen from Java.
 */
@file:JvmName("TimrOptionsKt")

package com.fenverex.timr.terminal.data.model

import java.time.DayOfWeek

fun TimrOptions.getFirstDayOfWeek(): DayOfWeek {
    // For example, 1 gives SUNDAY and 7 gives SATURDAY, while 0, 8 or any other value falls back
    // to MONDAY.
    return when(this.firstDayOfWeekOrdinal) {
        1 -> DayOfWeek.SUNDAY
        2 -> DayOfWeek.MONDAY
        3 -> DayOfWeek.TUESDAY
        4 -> DayOfWeek.WEDNESDAY
        5 -> DayOfWeek.THURSDAY
        6 -> DayOfWeek.FRIDAY
        7 -> DayOfWeek.SATURDAY
        else -> DayOfWeek.MONDAY
    }

}

/**
 * This is true only when owner is set and planCategory is TRIAL; a null planCategory gives false.
 */
fun TimrOptions.getOwnerAndTrial() = owner && planCategory == PlanCategory.TRIAL
