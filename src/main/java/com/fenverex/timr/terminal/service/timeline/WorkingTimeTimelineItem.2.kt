package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.extensions.sum
import java.time.Duration

/**
 * Only running and recorded items count; gaps, overlaps and none items add zero. The when has no
 * else, so a new item subtype stops compilation here until it is handled.
 */
fun List<WorkingTimeTimelineItem>.getWorkingTimesDuration() = map { item ->
    when (item) {
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> item.duration
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> item.duration
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem -> item.duration
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem,
        is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem,
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem -> Duration.ZERO
    }
}.sum()

/**
 * Only gap items count, so this total is separate from getWorkingTimesDuration and can be added to
 * it.
 */
fun List<WorkingTimeTimelineItem>.getWorkingTimeGapsDuration() = map { item ->
    when (item) {
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem -> item.duration
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem -> Duration.ZERO
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem -> Duration.ZERO
        is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem,
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem -> Duration.ZERO
    }
}.sum()

/**
 * Break totals come from running and recorded items only.
 */
fun List<WorkingTimeTimelineItem>.getWorkingTimeBreakTimesDuration() = map { item ->
    when (item) {
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem -> item.breakTimeDuration.breakTimeDurationTotal
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem -> item.breakTimeDuration.breakTimeDurationTotal
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem -> item.breakTimeDuration.breakTimeDurationTotal
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem -> Duration.ZERO
        is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem,
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem -> Duration.ZERO
    }
}.sum()

/**
 * Recurses into each item's subitems. Overlap items add zero, so nothing nested under them is
 * counted.
 */
fun List<WorkingTimeTimelineItem>.getProjectTimesDuration() = map { item ->
    when (item) {
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems -> item.subitems.getProjectTimesDuration()
        is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem -> Duration.ZERO
    }
}.sum()

fun List<WorkingTimeTimelineItem>.getProjectTimeGapsDuration() =
    map { item ->
        when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems ->
                item.subitems.getProjectTimeGapsDuration()

            is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

fun List<WorkingTimeTimelineItem>.getProjectTimeBreakTimesDuration() =
    map { item ->
        when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems ->
                item.subitems.getProjectTimeBreakTimesDuration()

            is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

/**
 * A null item gives false.
 */
fun isRunningOrRecordedWorkingTime(timelineItem: WorkingTimeTimelineItem?) =
    timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem ||
            timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem

fun isGapOrNoneWorkingTime(timelineItem: WorkingTimeTimelineItem?) =
    timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem ||
            timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem

/**
 * True when projectTime starts inside this item. A zero-length item uses a closed range: an item
 * from 10:00 to 10:00 intersects a project time starting at 10:00.
 */
fun TimelineItem.intersects(projectTime: ProjectTimeTimelineItem) = if (end == start) {
    // end and start can be the same instant, don't exclude this as an overlap
    start.compareTo(projectTime.start) <= 0 && end.compareTo(projectTime.start) >= 0
} else {
    // Half-open range: an item from 10:00 to 11:00 intersects a start of 10:59 but not one of
    // 11:00.
    start.compareTo(projectTime.start) <= 0 && end.compareTo(projectTime.start) > 0
}
