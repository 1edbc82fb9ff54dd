package com.fenverex.timr.terminal.ui.timeline

import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeTimelineViewModel::class.java)

val List<WorkingTimeTimelineDay>.hasHolidays: Boolean
    get() = any { it.holiday != null }

/**
 * True as soon as any day has at least one validation result.
 */
val List<WorkingTimeTimelineDay>.hasValidations: Boolean
    get() = flatMap { it.recordingValidationResults }.isNotEmpty()

val List<WorkingTimeTimelineDay>.hasWorkingTimeRequests: Boolean
    get() = flatMap { it.workingTimeRequests }.isNotEmpty()

/**
 * Ids are listed day by day, remote working times before day-based ones, and duplicates are kept.
 */
val List<WorkingTimeTimelineDay>.recordIds: List<String>
    get() {
        return flatMap {
            val workingTimes = it.items
                .filterIsInstance<WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem>()
                .map { wt -> wt.workingTime.recordId }

            val dayBasedWorkingTimes = it.dayBasedWorkingTimes
                .map { dbwt -> dbwt.recordId }

            workingTimes + dayBasedWorkingTimes
        }
    }
