/*
 * Describes the three outcomes of a clock check. toString reports only a bucketed offset range,
 * not exact values, so the log lines stay coarse.
 */
package com.fenverex.timr.terminal.service

import kotlin.math.abs

sealed class TimeValidationState {
    object NotDetermined : TimeValidationState() {
        override fun toString(): String = "not determinable"
    }

    data class Manipulated(private val timeIntervalMs: Long) : TimeValidationState() {
        override fun toString(): String {
            // Integer division truncates before abs, so 599 999 ms becomes 9 minutes and reads
            // "offset 5-10"; where ranges overlap the first match wins, so exactly 10 minutes also
            // reads "offset 5-10".
            val timeIntervalMinutes = abs(timeIntervalMs / 1000 / 60)
            val timeIntervalRange = when (timeIntervalMinutes) {
                in 5..10 -> "offset 5-10"
                in 10..20 -> "offset 10-20"
                in 20..60 -> "offset 20-60"
                else -> "offset >60"
            }
            return "TimeValidationState.Manipulated($timeIntervalRange)"
        }
    }

    data object Valid : TimeValidationState() {
        override fun toString(): String {
            val timeInterval = "0-5"
            return "TimeValidationState.Valid(offset $timeInterval)"
        }
    }
}
