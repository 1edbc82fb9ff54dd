/*
 * Loads a timeline of working times, project times, working-time requests, open recording
 * validation results and holidays for a date window that ends now, and publishes it as LiveData
 * view states. fetchData starts the backend calls in parallel, waits for all of them, and then
 * either replaces or appends to the member lists. refreshData then merges those lists with
 * unsynced local recordings through TimelineBuilder and posts Success. The window starts two
 * calendar weeks back, using the preferred first day of the week, and loadMore moves it back one
 * week at a time. Loading states block overlapping fetches, and a failure posts Error so that the
 * next fetch starts from scratch.
 */
package com.fenverex.timr.terminal.ui.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.api.model.ValidateRecordingsForReportsRequest
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.Holiday
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.BackendErrorException
import com.fenverex.timr.terminal.extensions.filterProjectTimes
import com.fenverex.timr.terminal.extensions.filterWorkingTimes
import com.fenverex.timr.terminal.extensions.getResultOrThrowException
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.timeline.TimelineBuilder
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem
import com.fenverex.timr.terminal.service.timeline.isRunningOrRecordedWorkingTime
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * One logger at file level, shared by every instance of the view model.
 */
private val logger = LoggerFactory.getLogger(TimelineViewModel::class.java)

class TimelineViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val holidayDao: HolidayDao,
    private val preferences: Preferences,
    private val permissionService: PermissionService,
    private val workingTimeDao: WorkingTimeDao,
    private val projectTimeDao: ProjectTimeDao,
    private val workTimeCustomFieldDefinitionsDao: WorkingTimeCustomFieldDefinitionsDao,
    private val projectTimeCustomFieldDefinitionsDao: ProjectTimeCustomFieldDefinitionsDao,
) : ViewModel() {
    // Read from preferences on each access rather than cached, so a changed URL shows up at once.
    val timrUrl
        get() = preferences.timrUrl

    val addProjectTimeAllowed: Boolean
        get() = permissionService.addProjectTimeAllowed

    val addWorkingTimeAllowed: Boolean
        get() = permissionService.addOrRequestWorkingTimeAllowed

    // Both the permission for attendance categories and the general working-time recording
    // permission must hold; either one being false hides the option.
    val addAttendanceTimeAllowed: Boolean
        get() = permissionService.addOrRequestWorkingTimeForCategoriesAllowed(WorkingTimeTypeCategory.attendanceCategories) &&
                permissionService.workingTimeRecordingAllowed

    // Same rule as for attendance, applied to the absence categories.
    val addAbsenceTimeAllowed: Boolean
        get() = permissionService.addOrRequestWorkingTimeForCategoriesAllowed(WorkingTimeTypeCategory.absenceCategories) &&
                permissionService.workingTimeRecordingAllowed

    fun getBreakTimeRecordingMode(): BreakTimeRecordingMode {
        return permissionService.breakTimeRecordingMode
    }

    fun getWorkingTimeCustomFieldDefinitions(): List<WorkTimeCustomFieldDefinition> {
        return workTimeCustomFieldDefinitionsDao.getAll()
    }

    fun getProjectTimeCustomFieldDefinitions(): List<ProjectTimeCustomFieldDefinition> {
        return projectTimeCustomFieldDefinitionsDao.getAll()
    }

    // Counts loadMore calls for analytics, including calls that the loading guard then skips.
    private var timelineLoadMoreClicks = 0

    // Holds null until the first fetchData call; the when in fetchData treats null like Error and
    // shows InitialLoading.
    private val viewStateInternal = MutableLiveData<ViewState>()

    val showProjectTime: Boolean
        get() {
            return permissionService.showProjectTime
        }

    // Equality and hashing use start and end only, so two intervals with the same bounds compare
    // equal, much as with a data class.
    class DateInterval(val start: LocalDateTime, val end: LocalDateTime) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateInterval) return false
            if (start != other.start) return false
            if (end != other.end) return false
            return true
        }

        override fun hashCode(): Int {
            return 31 * start.hashCode() + end.hashCode()
        }

        override fun toString(): String {
            return "DateInterval(start=$start, end=$end)"
        }
    }

    // InitialLoading is used when nothing has been shown yet or the last load failed; Loading is
    // used when a Success is already on screen and more data is being fetched.
    sealed class ViewState {
        data object InitialLoading : ViewState()
        data object Loading : ViewState()
        data class Success(val timelineDays: List<WorkingTimeTimelineDay>) : ViewState()
        data class Error(val backendError: BackendError) : ViewState()
    }

    // The start of the loaded range. After loadMore it holds only the newly requested week, while
    // getTotalDateInterval spans from its start up to now.
    private var currentDateInterval = getInitialDateInterval()

    // These lists build up across fetches; fetchData clears them unless it is appending, and
    // resetData clears them all.
    private val remoteWorkingTimes = mutableListOf<WorkingTime>()
    private val remoteProjectTimes = mutableListOf<ProjectTime>()
    private val workingTimeRequests = mutableListOf<WorkingTimeRequest>()
    private val recordingValidationResults = mutableListOf<RecordingValidationResult>()
    private val holidays = mutableListOf<Holiday>()

    // Example with Monday as first day and now a Wednesday at 15:00: this week starts Monday
    // 00:00, and the week before starts the previous Monday 00:00, so the interval runs from that
    // earlier Monday 00:00 to Wednesday 15:00.
    private fun getInitialDateInterval(): DateInterval {
        val currentTime = LocalDateTime.now()


        val start = timeIntervalTwoWeeks(
            currentTime,
            preferences.firstDayOfWeek
        ).start

        return DateInterval(start, currentTime)
    }

    // Steps one day before the current start and takes the week containing that day. If the start
    // is a Monday 00:00, the day before is Sunday, so the result starts the Monday seven days
    // earlier at 00:00 and its end is that start plus six days.
    private fun getPreviousWeekInterval(): DateInterval {

        val currentIntervalStart = currentDateInterval.start
        return timeIntervalOneWeek(
            currentIntervalStart.minusDays(1), preferences.firstDayOfWeek
        )

    }

    // The end is recomputed from now on each call, so a long-lived screen still loads up to the
    // current moment.
    private fun getTotalDateInterval(): DateInterval {
        return DateInterval(currentDateInterval.start, getInitialDateInterval().end)
    }

    private fun loadHolidays(interval: DateInterval): List<Holiday> {
        val rangeHolidays = holidayDao.getHolidaysInRange(
            interval.start.toLocalDate(),
            interval.end.toLocalDate()
        )
        return rangeHolidays
    }

    // Also resets the window to the initial two weeks, discarding any weeks added by loadMore.
    private fun resetData() {
        remoteWorkingTimes.clear()
        remoteProjectTimes.clear()
        workingTimeRequests.clear()
        recordingValidationResults.clear()
        holidays.clear()
        currentDateInterval = getInitialDateInterval()
    }

    // previousOrSame keeps the given date when it already falls on the week's first day. The end
    // is midnight of the sixth day after the start, not the end of that day.
    private fun timeIntervalOneWeek(time: LocalDateTime, week: DayOfWeek): DateInterval {
        val timeIntervalOneWeekStart = LocalDateTime.of(
            time.toLocalDate().with(TemporalAdjusters.previousOrSame(week)),
            LocalTime.MIDNIGHT
        )
        val timeIntervalOneWeekEnd =
            timeIntervalOneWeekStart.plusDays(6)

        return DateInterval(timeIntervalOneWeekStart, timeIntervalOneWeekEnd)
    }

    // Finds the week containing the given time, then the week containing the day before that
    // week's start, and joins the two into one interval.
    private fun timeIntervalTwoWeeks(time: LocalDateTime, week: DayOfWeek): DateInterval {
        val timeIntervalOneWeek = timeIntervalOneWeek(time, week)
        val timeIntervalOneWeekStart = timeIntervalOneWeek.start.minusDays(1)
        val timeIntervalLastWeek = timeIntervalOneWeek(timeIntervalOneWeekStart, week)
        return DateInterval(timeIntervalLastWeek.start, timeIntervalOneWeek.end)
    }

    // resetPreviousData clears everything before loading. appendNewData fetches only
    // currentDateInterval and adds to the lists; otherwise the whole range up to now is fetched
    // and replaces the lists.
    fun fetchData(resetPreviousData: Boolean, appendNewData: Boolean) {

        // Read before the when below replaces an Error with InitialLoading.
        val previousState = viewStateInternal.value

        // A fetch already in progress makes this call a no-op, so repeated triggers do not start
        // parallel loads.
        when (viewStateInternal.value) {
            is ViewState.Loading, ViewState.InitialLoading -> {
                logger.debug(
                    "fetching data for timeline - current state is {}, skipping - resetPreviousData: {}, appendNewData: {}",
                    viewStateInternal.value,
                    resetPreviousData,
                    appendNewData
                )
                return
            }
            is ViewState.Success -> {
                logger.debug(
                    "fetching data for timeline - current state is Success, setting state to Loading - resetPreviousData: {}, appendNewData: {}",
                    resetPreviousData,
                    appendNewData
                )
                // Set synchronously with setValue, so fetchData must run on the main thread; the
                // guard above then sees the new state at once.
                viewStateInternal.value = ViewState.Loading
            }
            else -> {
                logger.debug(
                    "fetching data for timeline - current state is {}, setting state to InitialLoading - resetPreviousData: {}, appendNewData: {}",
                    viewStateInternal.value,
                    resetPreviousData,
                    appendNewData
                )
                viewStateInternal.value = ViewState.InitialLoading
            }
        }

        // A failed previous load also clears all lists and restores the initial two-week window,
        // so a retry after an error never appends to partial data; the when above treats the
        // Error state like no state and shows InitialLoading.
        if (resetPreviousData || previousState is ViewState.Error) {
            resetData()
        }

        viewModelScope.launch {
            // The interval is captured here. When appending, it is only the week chosen by
            // loadMore, and the earlier weeks stay in the lists.
            val dateInterval = if (appendNewData) currentDateInterval else getTotalDateInterval()

            logger.info(
                "Loading data for date interval: start: {} end: {}",
                dateInterval.start,
                dateInterval.end
            )

            // All requests start at once as children of this coroutine and are awaited afterwards.
            val workingTimesDeferred = async {
                timrOfflineAPI.filterWorkingTimes(dateInterval.start, dateInterval.end)
            }
            val projectTimesDeferred = async {
                timrOfflineAPI.filterProjectTimes(dateInterval.start, dateInterval.end)
            }
            // Working-time requests are fetched only when the option is enabled. The criteria
            // carry no date range, and a null deferred yields an empty list below.
            val workingTimeRequestsDeferred = if (preferences.timrOptions
                    ?.planWorkingTimeRequestsAllowed == true
            ) {
                async {
                    val criteria = WorkingTimeRequestsCriteria()
                    timrOfflineAPI.getWorkingTimeRequests(criteria)
                }
            } else null

            // Validation results are requested up to yesterday at most. For example, if the
            // interval ends today, the end date becomes yesterday; an end date already before
            // yesterday is kept.
            val validationsDeferred = async {
                val startDate = dateInterval.start.toLocalDate()
                val endDate = dateInterval.end.toLocalDate()
                val yesterday = java.time.LocalDate.now().minusDays(1)

                val effectiveEndDate = if (endDate.isBefore(yesterday)) {
                    endDate
                } else {
                    yesterday
                }

                timrOfflineAPI.validateWorkingTimesForReports(
                    ValidateRecordingsForReportsRequest(
                        startDate.toString(),
                        effectiveEndDate.toString()
                    )
                )

            }
            // The awaits run in order. A BackendErrorException from any of them, or from
            // loadHolidays, skips all list updates and goes to the catch; other exception types
            // are not caught here.
            try {
                val workingTimes = workingTimesDeferred.await().getResultOrThrowException()
                val projectTimes = projectTimesDeferred.await().getResultOrThrowException()
                val absenceRequests =
                    workingTimeRequestsDeferred?.await()?.getResultOrThrowException() ?: listOf()
                val recordingsValidationResults =
                    validationsDeferred.await().getResultOrThrowException()
                // Holidays come from the local DAO for the same interval, not from the backend.
                val holidays = loadHolidays(dateInterval)

                // Working-time requests are handled separately below and are always replaced, even
                // when appending, because they were not fetched by date.
                if (!appendNewData) {
                    remoteWorkingTimes.clear()
                    remoteProjectTimes.clear()
                    this@TimelineViewModel.recordingValidationResults.clear()
                    this@TimelineViewModel.holidays.clear()
                }

                remoteWorkingTimes.addAll(workingTimes)
                remoteProjectTimes.addAll(projectTimes)
                // Keeps results dated on or after the interval's start date (after the day before
                // it) whose status is null or OPEN. With a Monday start, a Sunday entry is dropped
                // and a Monday entry is kept.
                this@TimelineViewModel.recordingValidationResults.addAll(
                    recordingsValidationResults.filter {
                        LocalDate.parse(it.date)
                            .isAfter(dateInterval.start.toLocalDate().minusDays(1)) &&
                                (it.status == null || it.status == RecordingValidationStatus.OPEN)
                    }
                )
                this@TimelineViewModel.holidays.addAll(holidays)

                workingTimeRequests.clear()
                workingTimeRequests.addAll(absenceRequests)
                // Builds and posts the timeline from the updated lists.
                refreshData()
            } catch (exception: BackendErrorException) {
                // Cancels this launched coroutine and any of its async children that are still
                // running. The statements below still run because they do not suspend.
                cancel()
                logger.warn("Failed load timeline with error: {}", exception.backendError)
                if (exception.backendError is BackendError.JsonException) {
                    analyticsService.logJsonException(
                        exception.backendError,
                        AnalyticsService.JsonExceptionContext.UI,
                        AnalyticsService.JsonExceptionEventSource.LOAD_RECORDING_TIMELINE
                    )
                }
                // Posting Error makes the next fetchData clear all data and restart from the
                // initial window.
                viewStateInternal.postValue(ViewState.Error(exception.backendError))
            }
        }
    }

    // The suggested length is 30 minutes in both the running case and the last-item case. The
    // running case ignores the view state entirely.
    fun getStartAndEndTimeForWorkingTimeAddOnDay(localDate: LocalDate): Pair<ZonedDateTime, ZonedDateTime>? {
        // Get start and end time a working time we add on a given day. We place the new working time after the last existing item.
        // If localDate is today and a working time is running, we suggest a time starting from now (and not after the last item).

        val returnValue: Pair<ZonedDateTime, ZonedDateTime>?

        if (localDate == LocalDate.now() && workingTimeDao.runningWorkingTime != null) {
            val now = ZonedDateTime.now()
            returnValue = Pair(now, now.plusMinutes(30))
        } else {
            val viewState = this.viewState.value
            if (viewState !is ViewState.Success) {
                logger.warn("view state is not Success (${viewState?.javaClass?.simpleName}), can not determine last working time end time for day $localDate")
                return null
            }

            // find lastItem: last item for the given date which is either running or recorded.
            val lastTimelineDay = viewState.timelineDays.find { it.date == localDate }
            // Returns null, with no suggestion, when the day is not loaded or has no items.
            if (lastTimelineDay == null || lastTimelineDay.items.isEmpty()) {
                logger.info("no timeline day found for date $localDate, or timelineDay.items is empty. can not determine last working time end time for day $localDate")
                return null
            }
            // findLast takes the last matching item in list order, which is assumed to be the
            // latest one in time.
            val lastItem =
                lastTimelineDay.items.findLast { isRunningOrRecordedWorkingTime(it) }

            val lastItemEnd = lastItem?.end
            if (lastItemEnd != null) {
                val end = lastItemEnd.plusMinutes(30)
                returnValue = Pair(lastItemEnd, end)
            } else {
                // if we could not find a regular item, we look if we have items with subitems.

                val itemsWithSubitems =
                    lastTimelineDay.items.filterIsInstance<WorkingTimeTimelineItem.WorkingTimeTimelineItemWithSubitems>()

                // The fallback covers the span from the earliest subitem start to the latest
                // subitem end, rather than a slot after the last item.
                val subitems = itemsWithSubitems.flatMap { it.subitems }

                if (subitems.isNotEmpty()) {
                    val minStart =
                        subitems.minOf { it.start }
                    val maxEnd =
                        subitems.maxOf { it.end }

                    returnValue = Pair(minStart, maxEnd)
                } else {
                    returnValue = null
                }
            }
        }
        return returnValue
    }

    // A read-only view of viewStateInternal for observers.
    val viewState: LiveData<ViewState>
        get() = viewStateInternal

    // Analytics are logged before the loading guard, so clicks during a load are counted but do
    // not move the window.
    fun loadMore() {
        analyticsService.logTimelineLoadMoreClicked(++timelineLoadMoreClicks)
        val state = viewStateInternal.value
        if (state is ViewState.Loading || state is ViewState.InitialLoading) return
        currentDateInterval = getPreviousWeekInterval()
        // Appends just the previous week to the data already loaded, without resetting it.
        fetchData(false, true)
    }

    // Re-reads local unsynced and running recordings on each call and merges them with the cached
    // remote lists. It posts Success whatever the current state is, and it does no network call.
    fun refreshData() {
        logger.info("refreshing local working and project times")

        val localWorkingTimes =
            workingTimeDao.unsyncedNotDeletedAndRunningWorkingTimes
        val localProjectTimes =
            projectTimeDao.unsyncedNotDeletedAndRunningProjectTimes

        val now = ZonedDateTime.now()
        // The window start, taken in the system zone, serves as the default scroll position of the
        // timeline.
        val defaultTimeScrollPosition = currentDateInterval.start.atZone(ZoneId.systemDefault())
        val timelineDays = TimelineBuilder.generateTimeline(
            localWorkingTimes,
            remoteWorkingTimes,
            localProjectTimes,
            remoteProjectTimes,
            workingTimeRequests,
            recordingValidationResults,
            holidays,
            now,
            defaultTimeScrollPosition
        )
        viewStateInternal.postValue(ViewState.Success(timelineDays))
    }
}
