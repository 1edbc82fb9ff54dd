/*
 * Common start, end and duration contract for timeline entries.
 */
package com.fenverex.timr.terminal.service.timeline

import java.time.Duration
import java.time.ZonedDateTime

interface TimelineItem {
    val start: ZonedDateTime
    val end: ZonedDateTime
    val duration: Duration
}

/**
 * Compares wall-clock start times, so zone offsets are ignored when ordering.
 */
fun <T : TimelineItem> List<T>.sortedByLocalStartDate(): List<T> =
    sortedBy { it.start.toLocalDateTime() }
