package com.fenverex.timr.terminal.service.timeline

/**
 * Sorts by wall-clock time, so items in different offsets are ordered by local time, not by
 * instant.
 */
fun <T : TimelineItem> List<T>.sortedByLocalStartDate(): List<T> =
    sortedBy { it.start.toLocalDateTime() }
