package com.fenverex.timr.terminal.ui.timeline

import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(ProjectTimeTimelineViewModel::class.java)

val List<ProjectTimeTimelineDay>.hasHolidays: Boolean
    get() = any { it.holiday != null }

/**
 * Only remote recorded items contribute ids, so an empty result can still mean the days hold other
 * items.
 */
val List<ProjectTimeTimelineDay>.recordIds: List<String>
    get() = flatMap { it.items.filterIsInstance<ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem>().map { pt -> pt.projectTime.recordId } }
