/*
 * Builds a per-day timeline from local and remote working-time and project-time records, plus
 * working-time requests, recording validation results and holidays. combineRecords turns the
 * records into timeline items, and intersect attaches each project time to a working time,
 * creating "none" working times for project times that fit no working time. generateTimeline
 * groups the items by start date. For each day it runs insertNoneWorkingTimesGapsAndOverlaps, then
 * combineConnectedGaps, then insertProjectTimeGapsAndOverlaps, each step taking the previous
 * step's output, and then derives the day's statistics. The steps change the subitem lists and end
 * times of the items they receive, so item objects are shared between them rather than copied.
 */
package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.api.model.ProjectTime as RemoteProjectTime
import com.fenverex.timr.api.model.WorkingTime as RemoteWorkingTime
import com.fenverex.timr.terminal.data.model.Holiday
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.extensions.filterForReporting
import com.fenverex.timr.terminal.extensions.allValidationIds
import com.fenverex.timr.terminal.extensions.durationForReporting
import com.fenverex.timr.terminal.extensions.getEndLocalDate
import com.fenverex.timr.terminal.extensions.getLocalDate
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.getStartLocalDate
import com.fenverex.timr.terminal.extensions.startZonedDateTime
import com.fenverex.timr.terminal.extensions.zonedDateTime
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.NoneWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RunningWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.LocalWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.RecordedWorkingTimeTimelineItem.RemoteWorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RunningProjectTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.LocalProjectTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem

import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import com.fenverex.timr.terminal.extensions.atEndOfDay
import com.fenverex.timr.terminal.extensions.atStartOfDay
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.ProjectTimeGapTimelineItem
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem.ProjectTimeOverlapTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeOverlapTimelineItem
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems.WorkingTimeGapTimelineItem

/**
 * Holds no state of its own; each call builds new item lists from its arguments.
 */
object TimelineBuilder {

    /**
     * Returns working-time items sorted by local start, each carrying its project times as
     * subitems, including any "none" items made for unattached project times; the result is not
     * yet grouped by day.
     */
    fun combineRecords(
        localWorkingTimes: List<WorkingTime>,
        remoteWorkingTimes: List<RemoteWorkingTime>,
        localProjectTimes: List<ProjectTime>,
        remoteProjectTimes: List<RemoteProjectTime>,
        timelineMaxDate: ZonedDateTime,
    ): List<WorkingTimeTimelineItem> {
        // transform retrieved local and remote working time records into working time timeline items

        val workingTimeItems = localWorkingTimes.map { localWorkingTime ->
            if (localWorkingTime.endTime == null) {
                // A local record without an end time counts as running; if its start is null,
                // listOfNotNull drops it and the end is timelineMaxDate alone. Example: a start of
                // 14:00 with timelineMaxDate 12:00 gives an end of 14:00.
                RunningWorkingTimeTimelineItem(
                    localWorkingTime,
                    ArrayList(),
                    // display a running working time at least until `timelineMaxDate`
                    listOfNotNull(localWorkingTime.startTime?.zonedDateTime, timelineMaxDate).max()
                )
            } else {
                LocalWorkingTimeTimelineItem(localWorkingTime, ArrayList())
            }
        }.filter {
            // Running items survive even when they start at or after timelineMaxDate; finished
            // local and all remote items survive only when they start strictly before it.
            it is RunningWorkingTimeTimelineItem || it.start < timelineMaxDate
        } + remoteWorkingTimes.map { remoteWorkingTime ->
            RemoteWorkingTimeTimelineItem(remoteWorkingTime, ArrayList())
        }.filter {
            it.start < timelineMaxDate
        }

        // transform retrieved local and remote project time records into project time timeline items

        val projectTimeItems = localProjectTimes.map { localProjectTime ->
            if (localProjectTime.endTime == null) {
                RunningProjectTimeTimelineItem(
                    localProjectTime,
                    // display a running project time at least until `timelineMaxDate`
                    listOfNotNull(localProjectTime.startTime?.zonedDateTime, timelineMaxDate).max()
                )
            } else {
                LocalProjectTimeTimelineItem(localProjectTime)
            }
        }.filter {
            // Same cutoff rule as for working times: running project times are always kept.
            it is RunningProjectTimeTimelineItem || it.start < timelineMaxDate
        } + remoteProjectTimes.map { remoteProjectTime ->
            RemoteProjectTimeTimelineItem(remoteProjectTime)
        }.filter {
            it.start < timelineMaxDate
        }

        // add project time items as child items to working time items

        return intersect(workingTimeItems, projectTimeItems).sortedByLocalStartDate()
    }

    /**
     * Takes project times in start order. Each one is attached to the earliest-starting non-"none"
     * working time it intersects. Failing that, it goes to the latest intersecting item, "none"
     * items included, in the trailing run that ends after the project starts. Failing both, it is
     * wrapped in a new "none" item. Returns the input items followed by the created ones, not
     * sorted.
     */
    private fun intersect(
        workingTimeItems: List<WorkingTimeTimelineItemWithSubitems>,
        projectTimeItems: List<ProjectTimeTimelineItem>
    ): List<WorkingTimeTimelineItem> {
        // A copy, so created "none" items can be appended without changing the caller's list.
        val result = workingTimeItems.toMutableList()

        // Start order matters: a "none" item created or extended for one project time can then
        // take in later project times that overlap it.
        projectTimeItems.sortedByLocalStartDate().forEach { projectTimeItem ->

            // try to find a working time that contains (and intersects) the project time
            val intersectingWorkingTimes = result
                .sortedByLocalStartDate()
                .filter { it !is NoneWorkingTimeTimelineItem }
                .firstOrNull { it.intersects(projectTimeItem) }

            if (intersectingWorkingTimes != null) {
                // add project to existing working time
                intersectingWorkingTimes.subitems.add(projectTimeItem)
            } else {
                // try finding the latest working time that ends after the project time starts and intersects it
                // to optimize search we only consider recent timestamps
                val latestIntersectingTime = result
                    .sortedByLocalStartDate()
                    .takeLastWhile { it.end > projectTimeItem.start }
                    .lastOrNull {
                        // takeLastWhile stops at the first item from the end whose end is at or
                        // before the project start, so only the trailing run of the start-sorted
                        // list is searched; lastOrNull then picks the latest-starting match in
                        // that run.
                        it.intersects(projectTimeItem)
                    }

                if (latestIntersectingTime != null) {
                    // add project to the latest intersecting working time
                    latestIntersectingTime.subitems.add(projectTimeItem)

                    // Only "none" items grow; a real working time keeps its recorded end even if
                    // the project time runs past it. Example: a none item 09:00–10:30 receiving a
                    // project time 10:00–11:00 becomes 09:00–11:00.
                    if (latestIntersectingTime is NoneWorkingTimeTimelineItem && latestIntersectingTime.end < projectTimeItem.end) {
                        // extend the "none" working time end
                        latestIntersectingTime.end = projectTimeItem.end
                    }
                } else {
                    // insert new "none" working time with `projectTimeItem` as subitem
                    result.add(
                        NoneWorkingTimeTimelineItem(
                            projectTimeItem.start,
                            projectTimeItem.end,
                            mutableListOf(projectTimeItem)
                        )
                    )
                }
            }
        }

        return result
    }

    /**
     * Generate a timeline
     *
     * @param localWorkingTimes list of locally saved WorkingTime objects
     * @param remoteWorkingTimes list of saved WorkingTime objects received from the remote
     * @param localProjectTimes list of locally saved ProjectTime objects
     * @param remoteProjectTimes list of saved ProjectTime objects received from the remote
     * @param timelineMaxDate maximum date for displaying items
     * @param timelineMinDate minimum date for displaying items
     *
     * @return a list of timeline days containing timeline items (working times, project times) as well as additional metadata (holiday, statistics)
     */
    fun generateTimeline(
        localWorkingTimes: List<WorkingTime>,
        remoteWorkingTimes: List<RemoteWorkingTime>,
        localProjectTimes: List<ProjectTime>,
        remoteProjectTimes: List<RemoteProjectTime>,
        workingTimeRequests: List<WorkingTimeRequest>,
        recordingValidationResults: List<RecordingValidationResult>,
        holidays: List<Holiday>,
        timelineMaxDate: ZonedDateTime,
        timelineMinDate: ZonedDateTime,
    ): List<WorkingTimeTimelineDay> {
        // working times with day or half day units will not be part of the reconstructed timeline,
        // but will be displayed as additional info inside the day item
        val remoteWorkingTimesMinutesOnly =
            remoteWorkingTimes.filter { it.editUnit == DurationUnit.MINUTES }
        val timelineItems = combineRecords(
            localWorkingTimes,
            remoteWorkingTimesMinutesOnly,
            localProjectTimes,
            remoteProjectTimes,
            timelineMaxDate
        )
        // An item is listed only under the date of its start, so an item crossing midnight does
        // not appear on the following day.
        val itemsByDate = timelineItems.groupBy { it.start.toLocalDate() }

        val dayAndHalfDayRemoteWorkingTimes = remoteWorkingTimes.filter {
            it.editUnit == DurationUnit.DAYS || it.editUnit == DurationUnit.HALF_DAYS
        }
        // Day and half-day records are keyed by their start date in the same way; they are never
        // turned into timeline items.
        val dayAndHalfDayRemoteWorkingTimesByDate =
            dayAndHalfDayRemoteWorkingTimes.groupBy { it.startZonedDateTime.toLocalDate() }

        // Keeps requests starting on or before the max date that either end today or later or
        // await approval or cancellation, then lists each one under every date it covers within
        // the min-to-max range.
        val relevantWorkingTimeRequests = workingTimeRequests
            .filter {
                val isInTimelinePeriodDate1 = it.getStartLocalDate() <= timelineMaxDate.toLocalDate()
                // Compared with the system clock's current date, so the same input can give a
                // different result on another day.
                val isInTimelinePeriodDate2 = it.getEndLocalDate() >= LocalDate.now()
                val isPendingOrProcessingApproval = it.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED ||
                    it.status == WorkingTimeRequestStatus.CANCELLATION_REQUESTED

                isInTimelinePeriodDate1 && (isInTimelinePeriodDate2 || isPendingOrProcessingApproval)
            }
            .flatMap { request ->
                val periodStartDate = maxOf(request.getStartLocalDate(), timelineMinDate.toLocalDate())
                val periodEndDate = minOf(request.getEndLocalDate(), timelineMaxDate.toLocalDate())
                // Example: a request from the 3rd to the 7th, with timelineMinDate on the 5th and
                // timelineMaxDate on the 6th, is listed under the 5th and the 6th. If clamping
                // puts the start after the end, datesBetween yields no dates and the request is
                // dropped.
                datesBetween(periodStartDate, periodEndDate).map { date -> Pair(date, request) }
            }
            .groupBy({ it.first }, { it.second })

        // Only the max-date bound applies here. filterForReporting receives the validation ids of
        // all remote working and project times, day and half-day records included.
        val relevantRecordingValidationResults = recordingValidationResults
            .filter { it.getLocalDate() <= timelineMaxDate.toLocalDate() }
            .filterForReporting(
                remoteWorkingTimes.allValidationIds + remoteProjectTimes.allValidationIds
            ).groupBy { it.getLocalDate() }

        // Holidays, like validation results, are cut only at the max date and not at
        // timelineMinDate.
        val holidaysByDate = holidays
            .filter { it.localDate <= timelineMaxDate.toLocalDate() }
            .groupBy { it.localDate }

        // The day set is the union of all five date sets, so a day with only a holiday, request or
        // validation result still appears, with an empty item list. Each date occurs once because
        // the keys are sets.
        val days = (itemsByDate.keys +
            dayAndHalfDayRemoteWorkingTimesByDate.keys +
            relevantWorkingTimeRequests.keys +
            relevantRecordingValidationResults.keys +
            holidaysByDate.keys).map { date ->

            val currentDateItems = itemsByDate.getOrDefault(date, emptyList())
            val currentDateRemoteDayAndHalfDayRecords =
                dayAndHalfDayRemoteWorkingTimesByDate.getOrDefault(date, emptyList())
            val currentDateRelevantWorkingTimeRequests =
                relevantWorkingTimeRequests.getOrDefault(date, emptyList())
            val currentDateRelevantRecordingValidationResults =
                relevantRecordingValidationResults.getOrDefault(date, emptyList())
            val currentDateHolidays = holidaysByDate.getOrDefault(date, emptyList())

            // The order of steps matters. None items and working-time gaps are inserted first, and
            // this needs start-sorted input. combineConnectedGaps then merges adjacent gap and
            // none items. Only after that are project-time gaps added inside the remaining working
            // times.
            val intersectedItems = currentDateItems.sortedByLocalStartDate().insertNoneWorkingTimesGapsAndOverlaps()
            val combinedIntersectedItems = intersectedItems.combineConnectedGaps()
            val missingProjectLogbookEntriesEnsured =
                combinedIntersectedItems.insertProjectTimeGapsAndOverlaps()

            val relevantWorkingTimeRequestsSorted =
                currentDateRelevantWorkingTimeRequests.sortedBy { it.getStartLocalDate() }
            // When a date has several holidays, only the first one is kept.
            val currentDateHoliday = currentDateHolidays.firstOrNull()

            // calculate statistics
            val actualWorkingDuration = missingProjectLogbookEntriesEnsured.getWorkingTimesDuration()
            // durationForReporting values are summed as milliseconds, so day and half-day records
            // add to the day's total duration even though they have no timeline items.
            val additionalWorkingDuration =
                Duration.ofMillis(currentDateRemoteDayAndHalfDayRecords.sumOf { it.durationForReporting })
            val duration = actualWorkingDuration + additionalWorkingDuration

            // The break, gap and project-time figures come only from the timeline items; day and
            // half-day records affect the total duration alone.
            val breakDuration = missingProjectLogbookEntriesEnsured.getWorkingTimeBreakTimesDuration()
            val emptyDuration = missingProjectLogbookEntriesEnsured.getWorkingTimeGapsDuration()
            val projectTimeDuration = missingProjectLogbookEntriesEnsured.getProjectTimesDuration()
            val projectTimeBreakDuration = missingProjectLogbookEntriesEnsured.getProjectTimeBreakTimesDuration()
            val projectTimeEmptyDuration = missingProjectLogbookEntriesEnsured.getProjectTimeGapsDuration()

            val statistics = WorkingTimeTimelineDay.Statistics(
                duration,
                breakDuration,
                emptyDuration,
                projectTimeDuration,
                projectTimeBreakDuration,
                projectTimeEmptyDuration,
            )

            WorkingTimeTimelineDay(
                date,
                missingProjectLogbookEntriesEnsured,
                currentDateRemoteDayAndHalfDayRecords,
                relevantWorkingTimeRequestsSorted,
                currentDateRelevantRecordingValidationResults,
                currentDateHoliday,
                statistics,
            )
        }

        // The union of key sets is not in date order, so the days are sorted here.
        return days.sortedBy { it.date }
    }

    /**
     * Returns every date from startDate to endDate, both included. The list is empty when
     * startDate is after endDate.
     */
    private fun datesBetween(startDate: LocalDate, endDate: LocalDate): List<LocalDate> {
        val dates = mutableListOf<LocalDate>()
        var currentDate = startDate
        while (currentDate <= endDate) {
            dates.add(currentDate)
            currentDate = currentDate.plusDays(1)
        }
        return dates
    }
}

/**
 * Fills each item accepted by isRunningOrRecordedWorkingTime with project-time gap and overlap
 * subitems and leaves other items untouched. A working time without project times gets one gap
 * covering its whole span. The items are changed in place and the same list is returned.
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
    // An empty day stays empty, with no none items. Otherwise the input must be one day's items
    // sorted by start, and the day's bounds come from the first item's start.
    if (this.isEmpty()) {
        return this;
    }

    val result: MutableList<WorkingTimeTimelineItem> = mutableListOf();

    // Add NoneWorkingTimes at start of day if needed
    val start = this.first().start;
    // Example: items 08:00–12:00 and 13:00–17:00 give none 00:00–08:00, the first item, a gap
    // 12:00–13:00, the second item, and none 17:00–end of day.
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
        // windowed(2, 1, true) puts each item once in it[0], with the last item in a one-element
        // window, so every input item is copied exactly once and in order.
        result.add(it[0]);

        val next = it.getOrNull(1);

        if (next != null) {
            // Measured against the directly preceding item's end, not the latest end so far.
            // Example: 08:00–12:00 followed by 11:00–15:00 adds an overlap 11:00–12:00 after the
            // first item, but only when that first item is a running or recorded working time.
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
    // Takes the latest end over all result items rather than the last item's end, since an earlier
    // item can run past later ones.
    result.drop(1).forEach {
        if (end < it.end) {
            end = it.end;
        }
    }
    // When some item runs to or beyond this end of day, no trailing none item is added.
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
 * Rebuilds this working time's subitems in start order. Gap items fill uncovered stretches and
 * overlap items mark colliding project times, measured against the latest project end so far.
 * Example: working time 08:00–12:00 with projects 08:30–10:00 and 09:30–11:00 gives gap
 * 08:00–08:30, the first project, overlap 09:30–10:00, the second project, and gap 11:00–12:00.
 */
fun WorkingTimeTimelineItemWithSubitems.insertGapsAndOverlaps() {
    val workingTime = this;
    val sortedProjectTimes = workingTime.subitems.sortedByLocalStartDate();
    // The sorted copy is taken before clearing so the project times can be re-added below. With no
    // project times, the list ends up empty.
    workingTime.subitems.clear();

    val first = sortedProjectTimes.firstOrNull();
    if (first != null && first.start != workingTime.start) {
        val gap = Duration.between(workingTime.start, first.start);

        if (gap > Duration.ZERO) {
            workingTime.subitems.add(ProjectTimeGapTimelineItem(workingTime.start, first.start));
        } else if (gap < Duration.ZERO) {
            // A project time starting before its working time gets an overlap from the project
            // start to the working-time start.
            workingTime.subitems.add(
                ProjectTimeOverlapTimelineItem(
                    first.start,
                    workingTime.start
                )
            )
        }
    }

    // Tracks the project time with the latest end so far, not the most recent one, so a short
    // project nested inside a longer one does not produce a false gap after it.
    var latestEndingSlice: ProjectTimeTimelineItem? = null;

    sortedProjectTimes.forEach { projectTimeSlice ->
        latestEndingSlice?.end?.let {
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

        // The `!= false` check also catches the null case, so the first slice always becomes the
        // latest; on equal ends the earlier slice is kept.
        if (latestEndingSlice?.end?.let { it < projectTimeSlice.end } != false) {
            latestEndingSlice = projectTimeSlice;
        }
    }

    // This is the project time that ends last. Only a shortfall at the end gets a gap; a project
    // time running past the working time's end gets no overlap item.
    val last = latestEndingSlice;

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
 * Sorts by start, then merges each run of adjacent gap and none items into one item spanning the
 * earliest start to the latest end, joining their subitems in order; all other items pass through
 * unchanged.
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
                // The merged item stays a gap only when the earlier item was a gap and the current
                // item is not last in the list; otherwise it becomes a none item. Example: gap
                // 12:00–13:00 followed by a last none item 13:00–24:00 becomes one none item
                // 12:00–24:00.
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
