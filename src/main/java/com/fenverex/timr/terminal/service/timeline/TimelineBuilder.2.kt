package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.extensions.atEndOfDay
import com.fenverex.timr.terminal.extensions.atStartOfDay
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.ProjectTimeGapTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem
import java.time.Duration

/**
 * Changes the subitems of each running or recorded working time in place and returns the same
 * list. A working time with no project times gets one gap item covering all of it.
 */
fun List<WorkingTimeTimelineItem>.insertProjectTimeGapsAndOverlaps(): List<WorkingTimeTimelineItem> {
    this.forEach {
        if (isRunningOrRecordedWorkingTime(it)) {
            it as WorkingTimeTimelineItemWithSubitems
            if (it.subitems.isEmpty()) {
                it.subitems.add(ProjectTimeGapTimelineItem(it.start, it.end));
            } else {
                it.insertGapsAndOverlaps();
            }
        }
    }

    return this;
}

/** Fills the gaps at the start and end of the day and between working times */
fun List<WorkingTimeTimelineItem>.insertNoneWorkingTimesGapsAndOverlaps(): List<WorkingTimeTimelineItem> {
    if (this.isEmpty()) {
        return this;
    }

    val result: MutableList<WorkingTimeTimelineItem> = mutableListOf();

    // Add NoneWorkingTimes at start of day if needed
    val start = this.first().start;
    // A first item that starts after midnight gets a leading none-working item that runs from
    // midnight to its start.
    if (start != start.atStartOfDay()) {
        result.add(
            NoneWorkingTimeTimelineItem(
                start.atStartOfDay(),
                start,
                mutableListOf()
            )
        );
    }

    // Add Gaps between working times if needed
    // Add overlaps between working times if needed
    this.windowed(2, 1, true).forEach {
        result.add(it[0]);

        val next = it.getOrNull(1);

        if (next != null) {
            // A positive gap becomes a gap item and a zero gap adds nothing. A negative gap is
            // marked only after a running or recorded working time. For example, 9:00–12:00
            // followed by 11:00–13:00 gives an overlap from 11:00 to 12:00.
            val gap = Duration.between(it[0].end, next.start);

            if (gap > Duration.ZERO) {
                result.add(
                    WorkingTimeGapTimelineItem(
                        it[0].end,
                        next.start,
                        mutableListOf()
                    )
                );
            } else if (gap < Duration.ZERO && isRunningOrRecordedWorkingTime(it[0])) {
                result.add(
                    WorkingTimeOverlapTimelineItem(
                        next.start,
                        it[0].end,
                    )
                );
            }
        }
    }

    // Add NoneWorkingTimes at end of day if needed
    var end = result.first().end;
    result.drop(1).forEach {
        if (end < it.end) {
            end = it.end;
        }
    }
    // The end of the day is taken from the first item's start date.
    val endOfDay = start.atEndOfDay();

    if (end < endOfDay) {
        result.add(
            NoneWorkingTimeTimelineItem(
                end,
                endOfDay,
                mutableListOf(),
            )
        );
    }

    return result;
}

/**
 * Rebuilds the subitems in start order, adding gaps and overlaps between project times and against
 * the working time's bounds.
 */
fun WorkingTimeTimelineItemWithSubitems.insertGapsAndOverlaps() {
    val workingTime = this;
    val sortedProjectTimes = workingTime.subitems.sortedByLocalStartDate();
    workingTime.subitems.clear();

    val first = sortedProjectTimes.firstOrNull();
    if (first != null && first.start != workingTime.start) {
        val gap = Duration.between(workingTime.start, first.start);

        // A project time that starts before the working time gives an overlap. For example, a
        // project at 7:30 in a working time starting at 8:00 gives an overlap from 7:30 to 8:00.
        if (gap > Duration.ZERO) {
            workingTime.subitems.add(ProjectTimeGapTimelineItem(workingTime.start, first.start));
        } else if (gap < Duration.ZERO) {
            workingTime.subitems.add(
                ProjectTimeOverlapTimelineItem(
                    first.start,
                    workingTime.start
                )
            )
        }
    }

    var previous: ProjectTimeTimelineItem? = null;

    sortedProjectTimes.forEach { projectTimeSlice ->
        previous?.end?.let {
            val gap = Duration.between(it, projectTimeSlice.start);

            if (gap > Duration.ZERO) {
                workingTime.subitems.add(ProjectTimeGapTimelineItem(it, projectTimeSlice.start))
            } else if (gap < Duration.ZERO) {
                workingTime.subitems.add(
                    ProjectTimeOverlapTimelineItem(
                        projectTimeSlice.start,
                        it
                    )
                )
            }
        };

        workingTime.subitems.add(projectTimeSlice);

        previous = projectTimeSlice;
    }

    // This is the last project time added. Only a shortfall at the end gets a gap; a project time
    // running past the working time's end gets no overlap item.
    val last = workingTime.subitems.lastOrNull();

    if (last != null && last.end != workingTime.end) {
        if (Duration.between(last.end, workingTime.end) > Duration.ZERO) {
            workingTime.subitems.add(
                ProjectTimeGapTimelineItem(
                    last.end,
                    workingTime.end
                )
            );
        }
    }
}

/**
 * Merges adjacent gap and none-working items into one item using the earliest start, the latest
 * end and both lists of subitems.
 */
fun List<WorkingTimeTimelineItem>.combineConnectedGaps(): List<WorkingTimeTimelineItem> {
    val workingTimesWithGaps = this;
    val result: MutableList<WorkingTimeTimelineItem> = mutableListOf();
    workingTimesWithGaps.sortedByLocalStartDate()
        .forEachIndexed { index, it ->
            val lastWorkingTimeOrGap = result.lastOrNull();

            if (
                isGapOrNoneWorkingTime(lastWorkingTimeOrGap) &&
                isGapOrNoneWorkingTime(it)
            ) {
                lastWorkingTimeOrGap as WorkingTimeTimelineItemWithSubitems;
                val newStart =
                    if (lastWorkingTimeOrGap.start > it.start) it.start else lastWorkingTimeOrGap.start;
                val newEnd =
                    if (lastWorkingTimeOrGap.end < it.end) it.end else lastWorkingTimeOrGap.end;
                val mergedSubitems =
                    lastWorkingTimeOrGap.subitems + (it as WorkingTimeTimelineItemWithSubitems).subitems;

                result.removeAt(result.lastIndex);
                result.add(
                    if (
                        lastWorkingTimeOrGap !is NoneWorkingTimeTimelineItem &&
                        index != workingTimesWithGaps.lastIndex
                    ) {
                        WorkingTimeGapTimelineItem(newStart, newEnd, mergedSubitems.toMutableList())
                    } else {
                        NoneWorkingTimeTimelineItem(newStart, newEnd, mergedSubitems.toMutableList())
                    }
                )
            } else {
                result.add(it);
            }
        }

    return result;
}
