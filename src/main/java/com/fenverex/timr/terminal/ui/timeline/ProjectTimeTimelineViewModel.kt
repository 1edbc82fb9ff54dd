/*
 * Loads a user's project times for a report filter, exposes them as a timeline of days, and
 * exports the shown records as a report. init builds a LiveData chain in which the timeline-style
 * preference, the selected tab and the filter yield a filter only when project time is to be shown
 * as a timeline. That filter is paired with reload events, and each new pair cancels the previous
 * fetch, sets a loading state and runs fetchData on the IO dispatcher, which posts Success or
 * Error. viewState stays null until init is called, and exportProjectTimeReport reads its record
 * ids from the current Success state.
 */
package com.fenverex.timr.terminal.ui.timeline

import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineItem
import org.slf4j.LoggerFactory
import event.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.ProjectTimeReportCriteria
import com.fenverex.timr.api.model.ProjectTimeReportGrouping
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition
import com.fenverex.timr.terminal.extensions.BackendErrorException
import com.fenverex.timr.terminal.extensions.distinctUntilChangedNotNull
import com.fenverex.timr.terminal.extensions.getResultOrThrowException
import com.fenverex.timr.terminal.extensions.toStartAndEndDate
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.timeline.ProjectTimeTimelineBuilder
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterInfo
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar

private val logger = LoggerFactory.getLogger(ProjectTimeTimelineViewModel::class.java)

/**
 * True when at least one day carries a holiday, and false for an empty list.
 */
val List<ProjectTimeTimelineDay>.hasHolidays: Boolean
    get() = any { it.holiday != null }

/**
 * Collects, in day order, the record ids of remote project-time items across all days. Items of
 * any other type contribute nothing.
 */
val List<ProjectTimeTimelineDay>.recordIds: List<String>
    get() = flatMap { it.items.filterIsInstance<ProjectTimeTimelineItem.RecordedProjectTimeTimelineItem.RemoteProjectTimeTimelineItem>().map { pt -> pt.projectTime.recordId } }

class ProjectTimeTimelineViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val preferences: Preferences,
    private val permissionService: PermissionService,
    private val projectTimesCustomFieldDefinitionsDao: ProjectTimeCustomFieldDefinitionsDao,
    private val holidayDao: HolidayDao,
) : ViewModel() {
    /**
     * Stays null until init runs and also serves as the already-initialized flag.
     */
    private var viewStateInternal: MediatorLiveData<ViewState?>? = null
    /**
     * The fetch in flight; it is cancelled and replaced whenever a newer filter or reload request
     * arrives.
     */
    private var fetchDataJob: Job? = null

    private val pdfExportStateInternal = MutableLiveData<Event<PdfExportState>>()
    val pdfExportState: LiveData<Event<PdfExportState>>
        get() = pdfExportStateInternal

    /**
     * Starts out holding Event(true), so the first filter that reaches the timeline is fetched
     * with the full loading layout.
     */
    private val reloadDataEvent = MutableLiveData<Event<Boolean>>(Event(true))

    /**
     * InitialLoading or Loading is set while a fetch runs, then replaced by Success with the built
     * days or by Error with the backend failure.
     */
    sealed class ViewState {
        data object InitialLoading : ViewState()
        data object Loading : ViewState()
        data class Error(val backendError: BackendError) : ViewState()
        data class Success(val timelineDays: List<ProjectTimeTimelineDay>) : ViewState()
    }

    /**
     * One-off export outcomes, posted wrapped in Event. Success carries the raw bytes returned by
     * the report call.
     */
    sealed class PdfExportState {
        data object Loading : PdfExportState()
        class Success(val bytes: ByteArray) : PdfExportState()
        class BackendError(val error: com.fenverex.timr.api.BackendError) : PdfExportState()
    }

    /**
     * Null until init has been called, so callers must call init before observing.
     */
    val viewState: LiveData<ViewState?>?
        get() = viewStateInternal

    val addProjectTimeAllowed: Boolean
        get() {
            return permissionService.addProjectTimeAllowed
        }

    /**
     * Queries the DAO on every read, on the caller's thread.
     */
    val projectTimeCustomFieldDefinitions: List<ProjectTimeCustomFieldDefinition>
        get() = projectTimesCustomFieldDefinitionsDao.queryForAll()

    /**
     * Only the first call wires anything up. Later calls return at once, so the LiveData passed to
     * them is ignored.
     */
    fun init(
        selectedTabLiveData: LiveData<ReportsViewModel.ReportTabType?>,
        reportFilterInfoWithCustomDate: LiveData<ReportFilterInfo?>,
    ) {
        if (viewStateInternal != null) {
            // already initialized
            return
        }
        val timelineStyleEnabledLiveData = preferences.reportingTimelineStyleEnabledLiveData

        // Emits the filter only while the timeline style is on, the filter allows project time in
        // that style and the PROJECT_TIME tab is selected; otherwise it emits null. Each source
        // reads the other two's current values and leaves the output untouched until all three are
        // non-null. Example: style on, an allowing filter and tab WORKING_TIME give null.
        val finalReportFilterInfoMediator =
            MediatorLiveData<ReportFilterInfo?>().apply {
                addSource(timelineStyleEnabledLiveData) { timelineStyleEnabled ->
                    val tab = selectedTabLiveData.value
                    val reportFilterInfo = reportFilterInfoWithCustomDate.value
                    if (timelineStyleEnabled == null || tab == null || reportFilterInfo == null) {
                        return@addSource
                    }
                    value =
                        if (timelineStyleEnabled && reportFilterInfo.allowsProjectTimeInTimelineStyle() && tab == ReportsViewModel.ReportTabType.PROJECT_TIME) {
                            reportFilterInfo
                        } else {
                            null
                        }
                }

                addSource(selectedTabLiveData) { tab ->
                    val timelineStyleEnabled = timelineStyleEnabledLiveData.value
                    val reportFilterInfo = reportFilterInfoWithCustomDate.value
                    if (timelineStyleEnabled == null || tab == null || reportFilterInfo == null) {
                        return@addSource
                    }
                    value =
                        if (timelineStyleEnabled && reportFilterInfo.allowsProjectTimeInTimelineStyle() && tab == ReportsViewModel.ReportTabType.PROJECT_TIME) {
                            reportFilterInfo
                        } else {
                            null
                        }
                }

                addSource(reportFilterInfoWithCustomDate) { reportFilterInfo ->
                    val timelineStyleEnabled = timelineStyleEnabledLiveData.value
                    val tab = selectedTabLiveData.value
                    if (timelineStyleEnabled == null || tab == null || reportFilterInfo == null) {
                        return@addSource
                    }
                    value =
                        if (timelineStyleEnabled && reportFilterInfo.allowsProjectTimeInTimelineStyle() && tab == ReportsViewModel.ReportTabType.PROJECT_TIME) {
                            reportFilterInfo
                        } else {
                            null
                        }
                }
            }

        val distinctReportFilterInfo = finalReportFilterInfoMediator.distinctUntilChangedNotNull()

        val viewStateMediator = MediatorLiveData<ViewState?>()
        // pairs the latest report filter with the latest reload request
        val combinedLiveData =
            MediatorLiveData<Pair<ReportFilterInfo?, Event<Boolean>?>>()
                .apply {
                    // A new filter is paired with the last reload event, and a reload with the
                    // last filter, so a change to either starts a fetch. distinctUntilChanged then
                    // drops a pair equal to the previous one.
                    addSource(distinctReportFilterInfo) { reportFilterInfo ->
                        value = reportFilterInfo to reloadDataEvent.value
                    }
                    addSource(reloadDataEvent) { showLoadingLayout ->
                        value = distinctReportFilterInfo.value to showLoadingLayout
                    }
                }.distinctUntilChanged()

        viewStateMediator.addSource(combinedLiveData) { filtersAndReloadData ->
            val reportFilterInfo = filtersAndReloadData.first
            val reloadData = filtersAndReloadData.second

            // Nothing happens until both a filter and a reload event exist.
            if (reportFilterInfo == null || reloadData == null) return@addSource

            val showLoadingLayout = reloadData.content

            val currentState = viewStateInternal?.value
            // A null or true flag, or a previous Error, gives InitialLoading; otherwise the result
            // is Loading. Example: reloadData() with its default false while Success is shown
            // gives Loading, but the same call after an Error gives InitialLoading.
            val newState =
                if (showLoadingLayout == null || showLoadingLayout || currentState is ViewState.Error) {
                    logger.debug(
                        "fetching data for timeline - current state is {}, showLoadingLayout is {}, setting state to InitialLoading",
                        currentState?.let { it::class.java.simpleName },
                        showLoadingLayout,
                    )
                    ViewState.InitialLoading
                } else {
                    logger.debug(
                        "fetching data for timeline - current state is {}, setting state to Loading",
                        currentState?.let { it::class.java.simpleName },
                    )
                    ViewState.Loading
                }
            fetchDataJob?.cancel()
            fetchDataJob =
                viewModelScope.launch(Dispatchers.IO) {
                    // postValue is required off the main thread. The result is delivered later on
                    // the main thread, after the loading state set below.
                    viewStateInternal?.postValue(fetchData(reportFilterInfo))
                }
            // This is set synchronously on the main thread, so the loading state lands before the
            // posted fetch result and cannot overwrite it.
            viewStateMediator.value = newState
        }

        // Assigned after all sources are wired. The mediator only emits once observed, and by then
        // the fetch lambda above can reach this field.
        viewStateInternal = viewStateMediator
    }

    private suspend fun fetchData(reportFilterInfo: ReportFilterInfo): ViewState =
        coroutineScope {
            // Resolves the filter's timespan into start and end dates using the configured first
            // day of the week; either date may be null.
            val (startDate, endDate) =
                reportFilterInfo.timespan.toStartAndEndDate(
                    preferences.firstDayOfWeek,
                    reportFilterInfo.startDate,
                    reportFilterInfo.endDate,
                )

            logger.info(
                "Loading data for date interval: start: {} end: {}",
                reportFilterInfo.startDate,
                reportFilterInfo.endDate,
            )

            try {
                // A failed result becomes an exception here, and BackendErrorException is the kind
                // turned into an Error state below.
                val projectTimes =
                    timrOfflineAPI.filterProjectTimes(
                        reportFilterInfo.getProjectTimeCriteria(
                            preferences.firstDayOfWeek,
                            preferences.currentUserId,
                        ),
                    ).getResultOrThrowException()

                // Holidays are read only when both dates are known; an open range gets none.
                val holidays =
                    if (startDate != null && endDate != null) {
                        holidayDao.getHolidaysInRange(startDate, endDate)
                    } else {
                        emptyList()
                    }
                // The timeline runs up to the last instant of the end date in the device's zone,
                // and the first list argument is passed empty.
                val timelineDays =
                    ProjectTimeTimelineBuilder.generateTimeline(
                        emptyList(),
                        projectTimes,
                        holidays,
                        LocalDateTime.of(endDate, LocalTime.MAX).atZone(ZoneId.systemDefault()),
                    )

                ViewState.Success(timelineDays)
            } catch (e: BackendErrorException) {
                logger.warn(
                    "Failed load project time timeline with error: {}",
                    e.backendError,
                )
                // JSON parse failures are also reported to analytics. Only BackendErrorException
                // is caught here and turned into Error.
                if (e.backendError is BackendError.JsonException) {
                    analyticsService.logJsonException(
                        e.backendError,
                        AnalyticsService.JsonExceptionContext.UI,
                        AnalyticsService.JsonExceptionEventSource.LOAD_PROJECT_TIME_TIMELINE,
                    )
                }
                ViewState.Error(e.backendError)
            }
        }

    /**
     * Exports only what the timeline currently shows: in any state other than Success, nothing is
     * posted and no request is made. A Success with no remote records still sends a request with
     * an empty id list.
     */
    fun exportProjectTimeReport(grouping: ProjectTimeReportGrouping) {
        val viewState = viewState?.value
        val recordIds =
            if (viewState is ViewState.Success) {
                viewState.timelineDays.recordIds
            } else {
                null
            }

        if (recordIds != null) {
            // Loading is posted before the request starts. The call then runs in viewModelScope on
            // its default main dispatcher.
            pdfExportStateInternal.postValue(Event(PdfExportState.Loading))
            viewModelScope.launch {
                // The report is requested for the visible record ids, the chosen grouping and the
                // device's current time zone string.
                when (
                    val response =
                        timrOfflineAPI.createProjectTimeReport(
                            ProjectTimeReportCriteria(
                                uuids = recordIds,
                                grouping = grouping,
                                timeZone = TimeHelper.getTimezoneString(Calendar.getInstance()),
                            ),
                        )
                ) {
                    is Result.Success -> {
                        val state =
                            PdfExportState.Success(
                                response.response.bytes(),
                            )
                        pdfExportStateInternal.postValue(Event(state))
                    }

                    is Result.Error -> {
                        // A failure posts BackendError, and JSON failures are also logged to
                        // analytics, as in fetchData.
                        logger.warn(
                            "Failed to create ProjectTime report with error: {}",
                            response.error,
                        )
                        if (response.error is BackendError.JsonException) {
                            analyticsService.logJsonException(
                                response.error,
                                AnalyticsService.JsonExceptionContext.UI,
                                AnalyticsService.JsonExceptionEventSource.CREATE_PROJECT_TIME_REPORT,
                            )
                        }

                        pdfExportStateInternal.postValue(Event(PdfExportState.BackendError(response.error)))
                    }
                }
            }
        }
    }

    /**
     * Can be called from any thread. With the default false, the current content stays and Loading
     * is shown unless the last state was Error. Several posts before the main thread runs collapse
     * into the last one.
     */
    fun reloadData(showLoadingLayout: Boolean = false) {
        logger.warn("reloadData called, showLoadingLayout = $showLoadingLayout")
        reloadDataEvent.postValue(Event(showLoadingLayout))
    }
}
