/*
 * Models a day's working-time timeline as a sealed hierarchy of items: overlap markers, gaps,
 * periods without working time, the running working time, and recorded working times from either
 * the API model or the local model. All but the overlap marker carry project-time subitems. Each
 * constructor derives start, end, duration and break time from its backing data, and throws
 * IllegalArgumentException when a required time is null or the edit unit is not minutes. The
 * top-level extensions map each item to a Duration through an exhaustive when and then sum the
 * results, so adding a subclass forces every one of them to be updated.
 */
package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.durationForReporting
import com.fenverex.timr.terminal.extensions.endZonedDateTime
import com.fenverex.timr.terminal.extensions.startZonedDateTime
import com.fenverex.timr.terminal.extensions.zonedDateTime
import java.time.Duration
import java.time.ZonedDateTime
import com.fenverex.timr.terminal.extensions.sum

/**
 * Being sealed, every subclass is known here, which lets the when expressions below compile
 * without an else branch.
 */
sealed class WorkingTimeTimelineItem : TimelineItem {
    data class WorkingTimeOverlapTimelineItem(
        override val start: ZonedDateTime,
        override val end: ZonedDateTime,
    ) : WorkingTimeTimelineItem() {
        /**
         * Computed once at construction, and negative if end precedes start. For example, 09:00 to
         * 09:20 gives 20 minutes.
         */
        override val duration: Duration = Duration.between(start, end)
    }

    /**
     * Items with a start and an end that can contain subitems.
     */
    sealed class WorkingTimeTimelineItemWithSubitems(
    ) : WorkingTimeTimelineItem() {
        /**
         * The item keeps the list it was given, so changes made through this property are seen by
         * anyone else holding that list.
         */
        abstract val subitems: MutableList<ProjectTimeTimelineItem>
        
        /**
         * Gap in working time without any recorded working time.
         */
        data class WorkingTimeGapTimelineItem(
            override val start: ZonedDateTime,
            override val end: ZonedDateTime,
            override val subitems: MutableList<ProjectTimeTimelineItem>,
        ) : WorkingTimeTimelineItemWithSubitems() {
            override val duration: Duration = Duration.between(start, end)
        }
        
        // Period without working time; the end can be moved later.
        data class NoneWorkingTimeTimelineItem(
            override val start: ZonedDateTime,
            override var end: ZonedDateTime,
            override val subitems: MutableList<ProjectTimeTimelineItem>,
        ) : WorkingTimeTimelineItemWithSubitems() {
            /**
             * Duration is fixed from the end passed at construction, so reassigning end afterwards
             * leaves it unchanged.
             */
            override val duration: Duration = Duration.between(start, end)
        }
        
        /**
         * Item for the currently running working time.
         */
        data class RunningWorkingTimeTimelineItem(
            val workingTime: WorkingTime,
            override val subitems: MutableList<ProjectTimeTimelineItem>,
            override val end: ZonedDateTime,
        ) : WorkingTimeTimelineItemWithSubitems() {
            /**
             * Evaluated during construction, so an item can never exist with a null start.
             */
            override val start: ZonedDateTime =
                workingTime.startTime?.zonedDateTime
                    ?: throw IllegalArgumentException("WorkingTime without startTime")
            /**
             * A break-type working time adds nothing to working duration; its full length is
             * reported through breakTimeDuration instead.
             */
            override val duration: Duration =
                if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                    Duration.ZERO
                } else {
                    Duration.ofMillis(workingTime.durationInMillis)
                }
            
            /**
             * For a 30-minute break this gives manual 30 minutes. Otherwise the manual break
             * minutes are used, for example 15 gives 15 minutes. The automatic part is always zero
             * for a running item.
             */
            val breakTimeDuration =
                if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                    BreakTimeDuration(Duration.ofMillis(workingTime.durationInMillis), Duration.ZERO)
                } else {
                    BreakTimeDuration(Duration.ofMinutes(workingTime.breakTimeManual.toLong()), Duration.ZERO)
                }
        }
        
        /**
         * Already recorded working times.
         */
        sealed class RecordedWorkingTimeTimelineItem(
            override val subitems: MutableList<ProjectTimeTimelineItem>,
        ) : WorkingTimeTimelineItemWithSubitems() {
            /**
             * Both flags are derived in each subclass from its own model's enums, because the API
             * model and the local model use separate enum types.
             */
            abstract val isMinuteBased: Boolean
            abstract val isAttendanceTime: Boolean
            
            class RemoteWorkingTimeTimelineItem(
                val workingTime: com.fenverex.timr.api.model.WorkingTime,
                subitems: MutableList<ProjectTimeTimelineItem>,
            ) : RecordedWorkingTimeTimelineItem(subitems = subitems) {
                /**
                 * Initializers run in declaration order, so a missing end is reported before the
                 * minute check in init.
                 */
                override val start: ZonedDateTime = workingTime.startZonedDateTime
                override val end: ZonedDateTime =
                    workingTime.endZonedDateTime
                        ?: throw IllegalArgumentException("WorkingTime without endTime")
                /**
                 * Taken from durationForReporting in milliseconds. Unlike the local item, there is
                 * no break-type branch here.
                 */
                override val duration: Duration =
                    Duration.ofMillis(workingTime.durationForReporting)
                
                /**
                 * Because init rejects any other unit, this is true for every instance that
                 * finishes construction.
                 */
                override val isMinuteBased: Boolean =
                    workingTime.editUnit == com.fenverex.timr.api.model.DurationUnit.MINUTES
                override val isAttendanceTime: Boolean =
                    workingTime.workingTimeType.category == com.fenverex.timr.api.model.WorkingTimeTypeCategory.ATTENDANCE_TIME
                
                /**
                 * The API model supplies both manual and automatic break minutes. For example, 10
                 * and 20 become 10 and 20 minutes.
                 */
                val breakTimeDuration = BreakTimeDuration(
                    breakTimeDurationManual = Duration.ofMinutes(workingTime.breakTimeManual.toLong()),
                    breakTimeDurationAutomatic = Duration.ofMinutes(workingTime.breakTimeAutomatic.toLong()),
                )
                
                /**
                 * Runs after all property initializers above, so a null start or end throws first
                 * with its own message.
                 */
                init {
                    if (!(workingTime.editUnit == com.fenverex.timr.api.model.DurationUnit.MINUTES)) {
                        throw IllegalArgumentException("RemoteWorkingTimeTimelineItem must have a minute based WorkingTime")
                    }
                }
            }
            
            // Working time from the local data model.
            class LocalWorkingTimeTimelineItem(
                val workingTime: com.fenverex.timr.terminal.data.model.WorkingTime,
                subitems: MutableList<ProjectTimeTimelineItem>,
            ) : RecordedWorkingTimeTimelineItem(subitems = subitems) {
                override val start: ZonedDateTime =
                    workingTime.startTime?.zonedDateTime
                        ?: throw IllegalArgumentException("WorkingTime without startTime")
                override val end: ZonedDateTime =
                    workingTime.endTime?.zonedDateTime
                        ?: throw IllegalArgumentException("WorkingTime without endTime")
                /**
                 * Mirrors the running item: a break-type working time counts as zero working
                 * duration.
                 */
                override val duration: Duration =
                    if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                        Duration.ZERO
                    } else {
                        Duration.ofMillis(workingTime.durationInMillis)
                    }
                
                override val isMinuteBased: Boolean =
                    workingTime.editUnit == com.fenverex.timr.terminal.data.model.DurationUnit.MINUTES
                override val isAttendanceTime: Boolean =
                    workingTime.workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME
                
                /**
                 * The automatic part is always zero here; only the API model provides automatic
                 * break minutes.
                 */
                val breakTimeDuration =
                    if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                        BreakTimeDuration(Duration.ofMillis(workingTime.durationInMillis), Duration.ZERO)
                    } else {
                        BreakTimeDuration(
                            breakTimeDurationManual = Duration.ofMinutes(workingTime.breakTimeManual.toLong()),
                            breakTimeDurationAutomatic = Duration.ZERO,
                        )
                    }
                
                /**
                 * After this check passes, isMinuteBased is true for every local item as well.
                 */
                init {
                    if (!(workingTime.editUnit == com.fenverex.timr.terminal.data.model.DurationUnit.MINUTES)) {
                        throw IllegalArgumentException("LocalWorkingTimeTimelineItem must have a minute based WorkingTime")
                    }
                }
            }
        }
    }
}

/**
 * Only recorded and running items count. For example, a local 8 h item, a running 2 h item and a
 * 30 min gap total 10 h.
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
 * Only gap items count. With the example above, the result is the 30 min gap.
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
 * Uses breakTimeDurationTotal of each running or recorded item; gaps, overlaps and none periods
 * add zero.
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
 * Every item with subitems contributes its subitems' project-time total, including gaps and none
 * periods; overlap markers add zero.
 */
fun List<WorkingTimeTimelineItem>.getProjectTimesDuration() = map { item ->
    when (item) {
        is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems -> item.subitems.projectTimesDuration
        is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem -> Duration.ZERO
    }
}.sum()

/**
 * Same per-item folding as above, using the subitems' gap total.
 */
fun List<WorkingTimeTimelineItem>.getProjectTimeGapsDuration() =
    map { item ->
        when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems ->
                item.subitems.projectTimeGapsDuration

            is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

/**
 * Same per-item folding, using the subitems' break total.
 */
fun List<WorkingTimeTimelineItem>.getProjectTimeBreakTimesDuration() =
    map { item ->
        when (item) {
            is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems ->
                item.subitems.projectTimeBreakTimesDuration

            is WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem -> Duration.ZERO
        }
    }.sum()

/**
 * A null argument fails both type checks and returns false.
 */
fun isRunningOrRecordedWorkingTime(timelineItem: WorkingTimeTimelineItem?) =
    timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem ||
            timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem

/**
 * Also false for null, and false for overlap markers.
 */
fun isGapOrNoneWorkingTime(timelineItem: WorkingTimeTimelineItem?) =
    timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem ||
            timelineItem is WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem

/**
 * Tests only whether the project time's start falls inside this item. For a non-empty item the
 * interval is half-open: 09:00–10:00 matches a project starting at 09:00 but not one starting at
 * 10:00. A zero-length item at 09:00 matches a project starting at 09:00 through the first branch.
 */
fun TimelineItem.intersects(projectTime: ProjectTimeTimelineItem) = if (end == start) {
    // end and start can be the same instant, don't exclude this as an overlap
    start.compareTo(projectTime.start) <= 0 && end.compareTo(projectTime.start) >= 0
} else {
    start.compareTo(projectTime.start) <= 0 && end.compareTo(projectTime.start) > 0
}
