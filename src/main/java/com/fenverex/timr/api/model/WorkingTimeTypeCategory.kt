/*
 * Category of a working-time type: attendance, time off kinds, breaks, suspension.
 */
package com.fenverex.timr.api.model

enum class WorkingTimeTypeCategory {
    ATTENDANCE_TIME,
    VACATION,
    PAID_TIME_OFF,
    UNPAID_TIME_OFF,
    BREAK_TIME,
    SUSPENSION
}
