/*
 * Builds a per-day timeline of project times. combineRecords merges local and remote records and
 * cuts them at a max date. generateTimeline groups the result by start day together with holidays,
 * orders each day through insertGapsAndOverlaps and reads that day's statistics from extension
 * properties on the resulting list.
 */
package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.data.model.Holiday
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.zonedDateTime
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem
import java.time.Duration
import java.time.ZonedDateTime

object ProjectTimeTimelineBuilder {
    /**
     * Combine local and remote projectTimes to timeline items and filter out everything starting at or after timelineMaxDate.
     * For running items, set the end to the later of their start and timelineMaxDate
     * @return List of TimelineItems
     */
    fun combineRecords(
        localProjectTimes: List<ProjectTime>,
        remoteProjectTimes: List<com.fenverex.timr.api.model.ProjectTime>,
        timelineMaxDate: ZonedDateTime
    ): List<ProjectTimeTimelineItem> =
        localProjectTimes
            .map { projectTime ->
                if (projectTime.endTime == null) {
                    // Takes the later of the start and timelineMaxDate, so with a start of 10:00
                    // and a max of 09:00 the end is 10:00; when there is no start, the max date
                    // alone is used.
                    val time = listOfNotNull(projectTime.startTime?.zonedDateTime, timelineMaxDate).max()

                    // Running items skip the max-date filter below, so they stay in the list even
                    // when they start at or after timelineMaxDate.
                    ProjectTimeTimelineItem.RunningProjectTimeTimelineItem(
                        projectTime = projectTime,
                        end = time
                    )
                } else {
                    RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem(projectTime = projectTime)
                }
            }
            .filter { it is ProjectTimeTimelineItem.RunningProjectTimeTimelineItem || it.start < timelineMaxDate } +
            remoteProjectTimes
                .map { RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem(projectTime = it) }
                .filter { it.start < timelineMaxDate }


    /**
     * Combine projectTimes and holidays to timeline days, adding an overlap item every time two or more items overlap and gap item every time there occurs a gap.
     * @return List of TimelineDays sorted by day
     */
    fun generateTimeline(
        localProjectTimes: List<ProjectTime>,
        remoteProjectTimes: List<com.fenverex.timr.api.model.ProjectTime>,
        holidays: List<Holiday>,
        timelineMaxDate: ZonedDateTime,
    ): List<ProjectTimeTimelineDay> {
        val timelineItems = combineRecords(localProjectTimes, remoteProjectTimes, timelineMaxDate)
        // Days are keyed by the local date of each start in its own zone, so an item that crosses
        // midnight appears only under its start day.
        val itemsByDay = timelineItems.groupBy { it.start.toLocalDate() }
        // Holidays on the max date's own day are kept, and later ones are dropped.
        val holidaysByDay = holidays
            .filter { it.localDate <= timelineMaxDate.toLocalDate() }
            .groupBy { it.localDate }
        // The union of the two key sets means a day with only holidays still gets an entry with no
        // items, and a day with both appears once.
        val allTimelineDays = itemsByDay.keys + holidaysByDay.keys

        return allTimelineDays.map { timelineDay ->
            val itemsOfDay = itemsByDay[timelineDay].orEmpty()
            val holidaysOfDay = holidaysByDay[timelineDay].orEmpty()
            val samePeriodItems = itemsOfDay.sortedByLocalStartDate().insertGapsAndOverlaps()

            // These statistics see the gap and overlap markers along with the records, because
            // samePeriodItems contains both.
            val billableProjectTimesDuration = samePeriodItems.billableProjectTimesDuration
            val notBillableProjectTimesDuration = samePeriodItems.notBillableProjectTimesDuration
            val projectTimeBreakTimesDuration = samePeriodItems.projectTimeBreakTimesDuration

            val statistics = ProjectTimeTimelineDay.Statistics(
                billableProjectTimesDuration, notBillableProjectTimesDuration, projectTimeBreakTimesDuration
            )

            // When several holidays fall on one day, only the first is kept.
            ProjectTimeTimelineDay(
                date = timelineDay,
                items = samePeriodItems,
                holiday = holidaysOfDay.firstOrNull(),
                statistics = statistics
            )
        }.sortedBy { it.date }
    }

    /**
     * Walks the items in start order while tracking the item with the latest end seen so far. A
     * start after that end adds a gap, a start before it adds an overlap running up to that end,
     * and an equal start adds nothing. Example: A 08–12, B 09–10 and C 11–13 give A, overlap
     * 09–12, B, overlap 11–12, C. The first overlap runs past B's own end because B does not
     * replace A as the latest.
     */
    fun List<ProjectTimeTimelineItem>.insertGapsAndOverlaps(): List<ProjectTimeTimelineItem> {
        val result: MutableList<ProjectTimeTimelineItem> = mutableListOf()
        var latestEndingItem: ProjectTimeTimelineItem? = null
        // Each item is compared with the item that ends last among those before it.
        this.sortedByLocalStartDate().forEach { item ->
            val latestEnd = latestEndingItem?.end

            if (latestEnd != null) {
                val diff = Duration.between(latestEnd, item.start)
                if (diff > Duration.ZERO) {
                    result.add(
                        ProjectTimeTimelineItem.ProjectTimeGapTimelineItem(
                            start = latestEnd,
                            end = item.start
                        )
                    )
                } else if (diff < Duration.ZERO) {
                    result.add(
                        ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem(
                            start = item.start,
                            end = latestEnd
                        )
                    )
                }
            }

            // Each item comes right after any marker inserted for it.
            result += item

            // The != false test passes when nothing is tracked yet or when the tracked end is
            // earlier; on equal ends, the earlier item stays tracked.
            if (latestEndingItem?.end?.let { it < item.end } != false) {
                latestEndingItem = item
            }
        }
        return result
    }
}
