/*
 * Derives per-list totals over timeline items, matching the three values a day's Statistics holds
 * plus a gap total and a presence flag. Each property maps every item to a Duration or a flag with
 * an exhaustive when, then combines the results with the sum extension or any. Gap and overlap
 * items contribute nothing except to the gap total. The billable and not-billable totals split
 * each recorded or running item's duration between them, so together they equal
 * projectTimesDuration.
 */
@file:JvmName("ProjectTimeTimelineItemKt")

package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.extensions.sum
import java.time.Duration

/**
 * The recorded branch covers both local and remote items; for example, a 2h local time, a 1h
 * running time and a 30m gap sum to PT3H.
 */
val List<ProjectTimeTimelineItem>.projectTimesDuration
    get() = map {
        when (it) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem -> it.duration
            is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> it.duration
            is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> Duration.ZERO
            is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

/**
 * Returns false for an empty list or for one holding only gaps and overlaps.
 */
val List<ProjectTimeTimelineItem>.containsProjectTimes
    get() = any {
        when (it) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem -> true
            is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> true
            is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> false
            is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> false
        }
    }

/**
 * Break values are whole minutes: local and running items use the manual break and remote items
 * the total break, so a manual 15 plus a remote total of 30 gives PT45M.
 */
val List<ProjectTimeTimelineItem>.projectTimeBreakTimesDuration
    get() = map {
        Duration.ofMinutes(when (it) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem -> it.projectTime.breakTimeManual
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem -> it.projectTime.breakTimeTotal
            is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> it.projectTime.breakTimeManual
            is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> 0
            is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> 0
        }.toLong())
    }.sum()

/**
 * Local and running items read isBillable while remote items read billable; non-billable items
 * count as zero here.
 */
val List<ProjectTimeTimelineItem>.billableProjectTimesDuration
    get() = map {
        when (it) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem -> when {
                it.projectTime.isBillable -> it.duration
                else -> Duration.ZERO
            }
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem -> when {
                it.projectTime.billable -> it.duration
                else -> Duration.ZERO
            }
            is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> when {
                it.projectTime.isBillable -> it.duration
                else -> Duration.ZERO
            }
            is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> Duration.ZERO
            is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

/**
 * This is the exact per-item complement of the billable total, so billable 2h and non-billable 1h
 * together make the 3h project-time total.
 */
val List<ProjectTimeTimelineItem>.notBillableProjectTimesDuration
    get() = map {
        when (it) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem -> when {
                !it.projectTime.isBillable -> it.duration
                else -> Duration.ZERO
            }
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem -> when {
                !it.projectTime.billable -> it.duration
                else -> Duration.ZERO
            }
            is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> when {
                !it.projectTime.isBillable -> it.duration
                else -> Duration.ZERO
            }
            is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> Duration.ZERO
            is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

/**
 * Overlaps count as zero rather than as a deduction, so this total is only the summed length of
 * the gap items.
 */
val List<ProjectTimeTimelineItem>.projectTimeGapsDuration
    get() = map {
        when (it) {
            is ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem -> Duration.ZERO
            is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem -> Duration.ZERO
            is ProjectTimeTimelineItem.ProjectTimeGapTimelineItem -> it.duration
            is ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()
