/*
 * Comparator for WorkingTimeTimelineDay that reverses the natural order of dates.
 */
package com.fenverex.timr.terminal.ui.timeline

import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import kotlin.comparisons.compareValues

// Orders timeline days by date, newest first.
class DescendingDateComparator : Comparator<WorkingTimeTimelineDay> {
    override fun compare(o1: WorkingTimeTimelineDay, o2: WorkingTimeTimelineDay): Int {
        // The arguments are swapped, so a later o1 returns a negative value and sorts first.
        return compareValues(o2.date, o1.date)
    }
}
