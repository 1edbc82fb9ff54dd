package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.getDurationForReporting
import com.fenverex.timr.terminal.extensions.getEndZonedDateTime
import com.fenverex.timr.terminal.extensions.getStartZonedDateTime
import com.fenverex.timr.terminal.extensions.getZonedDateTime
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Sealed, so a when over these items can be exhaustive without an else branch.
 */
sealed class WorkingTimeTimelineItem : TimelineItem {
    data class WorkingTimeOverlapTimelineItem(
        override val start: ZonedDateTime,
        override val end: ZonedDateTime,
    ) : WorkingTimeTimelineItem() {
        /**
         * Negative if end lies before start. For example, 09:00 to 09:45 gives PT45M.
         */
        override val duration: Duration = Duration.between(start, end)
    }

    /**
     * Items with a start and an end that can contain subitems.
     */
    sealed class WorkingTimeTimelineItemWithSubitems(
    ) : WorkingTimeTimelineItem() {
        abstract val subitems: List<ProjectTimeTimelineItem>
        
        /**
         * Gap in working time without any recorded working time.
         */
        data class WorkingTimeGapTimelineItem(
            override val start: ZonedDateTime,
            override val end: ZonedDateTime,
            override val subitems: List<ProjectTimeTimelineItem>,
        ) : WorkingTimeTimelineItemWithSubitems() {
            override val duration: Duration = Duration.between(start, end)
        }
        
        // Period without working time; the end can be moved later.
        data class NoneWorkingTimeTimelineItem(
            override val start: ZonedDateTime,
            override var end: ZonedDateTime,
            override val subitems: List<ProjectTimeTimelineItem>,
        ) : WorkingTimeTimelineItemWithSubitems() {
            override val duration: Duration = Duration.between(start, end)
        }
        
        /**
         * Item for the currently running working time.
         */
        data class RunningWorkingTimeTimelineItem(
            val workingTime: WorkingTime,
            override val subitems: List<ProjectTimeTimelineItem>,
            override val end: ZonedDateTime,
        ) : WorkingTimeTimelineItemWithSubitems() {
            /**
             * The caller supplies end, but start must come from the record, so a running entry
             * without a start time is rejected.
             */
            override val start: ZonedDateTime =
                workingTime.startTime?.getZonedDateTime()
                    ?: throw IllegalArgumentException("WorkingTime without startTime")
            /**
             * Break entries add nothing to the working duration. Other entries use the stored
             * milliseconds, so 5400000 ms gives PT1H30M.
             */
            override val duration: Duration =
                if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                    Duration.ZERO
                } else {
                    Duration.ofMillis(workingTime.durationInMillis)
                }
            
            val breakTimeDuration =
                if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                    BreakTimeDuration(duration, Duration.ZERO)
                } else {
                    // Only the manual break is counted for a running entry. The automatic part is
                    // always zero here.
                    BreakTimeDuration(Duration.ofMinutes(workingTime.breakTimeManual), Duration.ZERO)
                }
        }
        
        /**
         * Already recorded working times.
         */
        sealed class RecordedWorkingTimeTimelineItem(
            override val subitems: List<ProjectTimeTimelineItem>,
        ) : WorkingTimeTimelineItemWithSubitems() {
            abstract val isMinuteBased: Boolean
            abstract val isAttendanceTime: Boolean
            
            /**
             * This is a plain class, so equality is by identity, unlike the data-class items.
             */
            class RemoteWorkingTimeTimelineItem(
                val workingTime: com.fenverex.timr.api.model.WorkingTime,
                subitems: List<ProjectTimeTimelineItem>,
            ) : RecordedWorkingTimeTimelineItem(subitems = subitems) {
                override val start: ZonedDateTime = workingTime.getStartZonedDateTime()
                override val end: ZonedDateTime =
                    workingTime.getEndZonedDateTime()
                        ?: throw IllegalArgumentException("WorkingTime without endTime")
                override val duration: Duration =
                    Duration.ofMillis(workingTime.getDurationForReporting())
                
                /**
                 * Always true for a constructed instance, because init rejects any other edit
                 * unit.
                 */
                override val isMinuteBased: Boolean =
                    workingTime.editUnit == com.fenverex.timr.api.model.DurationUnit.MINUTES
                override val isAttendanceTime: Boolean =
                    workingTime.workingTimeType.category == com.fenverex.timr.api.model.WorkingTimeTypeCategory.ATTENDANCE_TIME
                
                /**
                 * Both break parts come from the server record in minutes, so 15 manual and 30
                 * automatic give PT15M and PT30M.
                 */
                val breakTimeDuration = BreakTimeDuration(
                    manualMinutes = Duration.ofMinutes(workingTime.breakTimeManual),
                    automaticMinutes = Duration.ofMinutes(workingTime.breakTimeAutomatic),
                )
                
                /**
                 * Kotlin runs initializers in declaration order, so a missing start or end time
                 * throws before this unit check is reached.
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
                subitems: List<ProjectTimeTimelineItem>,
            ) : RecordedWorkingTimeTimelineItem(subitems = subitems) {
                override val start: ZonedDateTime =
                    workingTime.startTime?.getZonedDateTime()
                        ?: throw IllegalArgumentException("WorkingTime without startTime")
                override val end: ZonedDateTime =
                    workingTime.endTime?.getZonedDateTime()
                        ?: throw IllegalArgumentException("WorkingTime without endTime")
                /**
                 * Break entries count as zero working time, the same as in the running item.
                 */
                override val duration: Duration =
                    if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                        Duration.ZERO
                    } else {
                        Duration.ofMillis(workingTime.durationInMillis)
                    }
                
                /**
                 * Always true once constructed, since init throws for any edit unit other than
                 * minutes.
                 */
                override val isMinuteBased: Boolean =
                    workingTime.editUnit == com.fenverex.timr.terminal.data.model.DurationUnit.MINUTES
                override val isAttendanceTime: Boolean =
                    workingTime.workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME
                
                val breakTimeDuration =
                    if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
                        BreakTimeDuration(duration, Duration.ZERO)
                    } else {
                        // Local entries carry no automatic break, only the manual minutes, so 30
                        // gives PT30M.
                        BreakTimeDuration(
                            manualMinutes = Duration.ofMinutes(workingTime.breakTimeManual),
                            automaticMinutes = Duration.ZERO,
                        )
                    }
                
                /**
                 * As in the remote item, start and end are resolved first, so their exceptions are
                 * thrown before this check runs.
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
