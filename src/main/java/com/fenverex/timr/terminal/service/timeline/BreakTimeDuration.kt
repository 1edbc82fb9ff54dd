/*
 * Holds manual and automatic break durations, with their sum computed once when the object is
 * built.
 */
package com.fenverex.timr.terminal.service.timeline

import java.time.Duration

data class BreakTimeDuration(
    val breakTimeDurationManual: Duration,
    val breakTimeDurationAutomatic: Duration,
) {
    val breakTimeDurationTotal = breakTimeDurationManual.plus(breakTimeDurationAutomatic)
}
