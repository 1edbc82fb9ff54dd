/*
 * Loads working times, working time requests, recording validations and holidays for a report
 * filter, exposes them as timeline days, and exports the shown records as a report. init feeds the
 * timeline-style preference, the selected tab and the filter into a mediator that yields the
 * filter only for the WORKING_TIME tab in timeline style. That filter is paired with reload
 * events, and each new pair cancels the previous job, sets a loading state and runs fetchData on
 * the IO dispatcher. fetchData starts up to three backend calls concurrently and posts Success or
 * Error, and viewState stays null until init runs.
 */
package com.fenverex.timr.terminal.ui.timeline

import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineDay
import com.fenverex.timr.terminal.service.timeline.WorkingTimeTimelineItem
import org.slf4j.LoggerFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.ValidateRecordingsForReportsRequest
import com.fenverex.timr.api.model.WorkingTimeReportCriteria
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria
import com.fenverex.timr.terminal.data.dao.HolidayDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeCustomFieldDefinitionsDao
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition
import com.fenverex.timr.terminal.extensions.distinctUntilChangedNotNull
import com.fenverex.timr.terminal.extensions.getResultOrThrowException
import com.fenverex.timr.terminal.extensions.toStartAndEndDate
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.timeline.TimelineBuilder
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterInfo
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar

private val logger = LoggerFactory.getLogger(WorkingTimeTimelineViewModel::class.java)

val List<WorkingTimeTimelineDay>.hasHolidays: Boolean
    get() = any { it.holiday != null }

val List<WorkingTimeTimelineDay>.hasValidations: Boolean
    get() = flatMap { it.recordingValidationResults }.isNotEmpty()

val List<WorkingTimeTimelineDay>.hasWorkingTimeRequests: Boolean
    get() = flatMap { it.workingTimeRequests }.isNotEmpty()

/**
 * Per day, the remote working-time record ids come first, followed by the day-based working-time
 * ids; other item types are left out. Example: a day with two remote items and one day-based entry
 * contributes three ids.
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

class WorkingTimeTimelineViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val analyticsService: AnalyticsService,
    private val preferences: Preferences,
    private val permissionService: PermissionService,
    private val workingTimeCustomFieldDefinitionsDao: WorkingTimeCustomFieldDefinitionsDao,
    private val holidayDao: HolidayDao,
) : ViewModel() {

    /**
     * A loading variant is set while a fetch runs, then replaced by the built days or by the
     * backend error.
     */
    sealed class ViewState {
        data object InitialLoading : ViewState()
        data object Loading : ViewState()
        data class Error(val backendError: BackendError) : ViewState()
        data class Success(val timelineDays: List<WorkingTimeTimelineDay>) : ViewState()
    }

    sealed class PdfExportState {
        object Loading : PdfExportState()
        class Success(val bytes: ByteArray) : PdfExportState()
        class BackendError(val error: com.fenverex.timr.api.BackendError) : PdfExportState()
    }

    /**
     * The fetch in flight; it is cancelled and replaced on every new request.
     */
    private var fetchDataJob: Job? = null

    /**
     * Null until init runs and also serves as the already-initialized flag.
     */
    private var viewStateInternal: MediatorLiveData<ViewState>? = null

    private val pdfExportStateInternal: MutableLiveData<Event<PdfExportState>> = MutableLiveData()

    /**
     * Starts as Event(true), so the first filter is fetched with the full loading layout.
     */
    private val reloadDataEvent = MutableLiveData(Event(true))

    val addWorkingTimeAllowed get() = permissionService.addOrRequestWorkingTimeAllowed

    val pdfExportState : LiveData<Event<PdfExportState>> get() = pdfExportStateInternal

    val viewState : LiveData<ViewState>? get() = viewStateInternal

    /**
     * Queries the DAO on every read, on the caller's thread.
     */
    val workingTimeCustomFieldDefinitions: List<WorkTimeCustomFieldDefinition> get() = workingTimeCustomFieldDefinitionsDao.queryForAll()

    /**
     * Runs only once; later calls return immediately and ignore their arguments.
     */
    fun init(selectedTabLiveData: LiveData<ReportsViewModel.ReportTabType?>,
             reportFilterInfoWithCustomDate: LiveData<ReportFilterInfo?>) {
        if (viewStateInternal != null) return

        val timelineStyleEnabledLiveData = preferences.reportingTimelineStyleEnabledLiveData

        val selectedTabAndFilterInfoLiveData = MediatorLiveData<ReportFilterInfo?>().apply {
            // Shared by all three sources. Nothing changes until all three values are non-null.
            // Then the output is the filter when the timeline style is on, the filter allows
            // working time in that style and the WORKING_TIME tab is selected; otherwise it is
            // null. Example: style off with any tab gives null.
            fun updateSelectedTabAndFilterInfo(
                timelineStyleEnabled: Boolean?,
                selectedTab: ReportsViewModel.ReportTabType?,
                filterInfo: ReportFilterInfo?,
            ) {
                if (timelineStyleEnabled == null || selectedTab == null || filterInfo == null) return

                val isWorkingTimeTabSelected =
                    timelineStyleEnabled &&
                            filterInfo.allowsWorkingTimeInTimelineStyle() &&
                            selectedTab == ReportsViewModel.ReportTabType.WORKING_TIME
                value =
                    if (isWorkingTimeTabSelected) {
                        filterInfo
                    } else {
                        null
                    }
            }

            addSource(timelineStyleEnabledLiveData) {
                updateSelectedTabAndFilterInfo(
                    it,
                    selectedTabLiveData.value,
                    reportFilterInfoWithCustomDate.value
                )
            }

            addSource(selectedTabLiveData) {
                updateSelectedTabAndFilterInfo(
                    timelineStyleEnabledLiveData.value,
                    it,
                    reportFilterInfoWithCustomDate.value
                )
            }
            addSource(reportFilterInfoWithCustomDate) {
                updateSelectedTabAndFilterInfo(
                    timelineStyleEnabledLiveData.value,
                    selectedTabLiveData.value,
                    it
                )
            }
        }.distinctUntilChangedNotNull()


        viewStateInternal = MediatorLiveData<ViewState>().apply {
            // Emits the latest filter paired with the latest reload event whenever either changes.
            // distinctUntilChanged drops a pair equal to the previous one.
            val reloadDataLiveData =
                MediatorLiveData<Pair<ReportFilterInfo?, Event<Boolean>?>>().apply {
                    addSource(selectedTabAndFilterInfoLiveData) {
                        value = Pair(it, reloadDataEvent.value)
                    }
                    addSource(reloadDataEvent) {
                        value = Pair(selectedTabAndFilterInfoLiveData.value, it)
                    }
                }.distinctUntilChanged()

            addSource(reloadDataLiveData) { (filterInfo, showLoadingLayout) ->
                if (filterInfo == null || showLoadingLayout == null) return@addSource
                val currentState = viewState?.value?.javaClass?.simpleName;
                // A null or true flag, or a previous Error, gives InitialLoading; only an explicit
                // false after a non-error state gives Loading.
                val state = if (showLoadingLayout.content != false || viewStateInternal?.value is ViewState.Error) {
                    logger.debug("fetching data for timeline - current state is {}, showLoadingLayout is {}, setting state to InitialLoading", currentState, showLoadingLayout.content)
                    ViewState.InitialLoading
                } else {
                    logger.debug("fetching data for timeline - current state is {}, setting state to Loading", currentState)
                    ViewState.Loading
                }
                fetchDataJob?.cancel()
                // The result is posted from the IO thread and reaches the main thread after the
                // loading state set below, so that state cannot overwrite it.
                fetchDataJob = viewModelScope.launch(Dispatchers.IO) {
                    viewStateInternal?.postValue(fetchData(filterInfo))
                }
                value = state
            }
        }
    }

    private suspend fun fetchData(filterInfo: ReportFilterInfo): ViewState {
        // Either date can be null, and the holiday and validation calls below are skipped in that
        // case.
        val (startDate, endDate) = filterInfo.timespan.toStartAndEndDate(
            preferences.firstDayOfWeek,
            filterInfo.startDate,
            filterInfo.endDate
        )
        return coroutineScope {
            try {
                logger.info("Loading data for date interval: start: {} end: {}", startDate, endDate)
                // All calls are started with async before any await, so they run concurrently.
                // Results are awaited in order, and the first failed one throws.
                val workingTimeAsync = async {
                    timrOfflineAPI.filterWorkingTimes(
                        filterInfo.getWorkTimeCriteria(
                            preferences.firstDayOfWeek,
                            preferences.currentUserId,
                        )
                    )
                }

                // Working time requests are loaded only when timrOptions allows planning them;
                // otherwise the timeline gets none.
                val plannedWorkingTimesAsync =
                    if (preferences.timrOptions?.planWorkingTimeRequestsAllowed == true) {
                        async {
                            timrOfflineAPI.getWorkingTimeRequests(WorkingTimeRequestsCriteria())
                        }
                    } else {
                        null
                    }

                // Validations are requested only for ranges that start before today, with the end
                // clamped to yesterday. Example: a range from three days ago to next week is
                // validated from three days ago through yesterday.
                val validateWorkingTimesResultsAsync =
                    if (startDate != null && endDate != null && shouldFetchWorkingTimeValidations(
                            startDate,
                            endDate
                        )
                    ) {
                        val yesterday = LocalDate.now().minusDays(1)
                        val validateRecordingsForReportsRequest =
                            ValidateRecordingsForReportsRequest(
                                start = startDate.toString(),
                                end = if (endDate.isBefore(yesterday)) {
                                    endDate
                                } else {
                                    yesterday
                                }.toString()
                            )
                        async {
                            timrOfflineAPI.validateWorkingTimesForReports(validateRecordingsForReportsRequest)
                        }
                    } else {
                        null
                    }

                // A failed result becomes an exception here, and BackendErrorException is the kind
                // turned into Error below.
                val workingTimes = workingTimeAsync.await().getResultOrThrowException()
                val workingTimeRequests = plannedWorkingTimesAsync?.await()?.getResultOrThrowException() ?: emptyList()
                val validateWorkingTimesResults = validateWorkingTimesResultsAsync?.await()?.getResultOrThrowException() ?: emptyList()
                val holidays = if (startDate != null && endDate != null) {
                    holidayDao.getHolidaysInRange(startDate, endDate)
                } else {
                    emptyList()
                }

                // The timeline spans from midnight of startDate to the last instant of endDate in
                // the device's zone; the other list arguments are passed empty.
                val timelineDays = TimelineBuilder.generateTimeline(
                    emptyList(),
                    workingTimes,
                    emptyList(),
                    emptyList(),
                    workingTimeRequests,
                    validateWorkingTimesResults,
                    holidays,
                    LocalDateTime.of(endDate, LocalTime.MAX).atZone(ZoneId.systemDefault()),
                    LocalDateTime.of(startDate, LocalTime.MIDNIGHT).atZone(ZoneId.systemDefault())
                )

                ViewState.Success(timelineDays)
            } catch (e: com.fenverex.timr.terminal.extensions.BackendErrorException) {
                // Cancels any async calls still running; otherwise coroutineScope would wait for
                // them before the Error state could be returned.
                coroutineContext.cancelChildren()
                logger.warn("Failed load working time timeline with error: {}", e.backendError)
                val backendError = e.backendError
                // JSON parse failures are also reported to analytics.
                if (backendError is BackendError.JsonException) {
                    analyticsService.logJsonException(
                        backendError,
                        AnalyticsService.JsonExceptionContext.UI,
                        AnalyticsService.JsonExceptionEventSource.LOAD_WORKING_TIME_TIMELINE
                    )
                }
                ViewState.Error(e.backendError)
            }
        }
    }

    /**
     * Returns false for a reversed range and for a range starting today or later, and true
     * otherwise. Example: a range starting yesterday returns true.
     */
    private fun shouldFetchWorkingTimeValidations(startDate: LocalDate, endDate: LocalDate): Boolean {
        // only for past days we want to fetch working time validations
        val today = LocalDate.now()

        return when {
            startDate.isAfter(endDate) -> {
                // invalid date range
                false
            }

            startDate.isAfter(today.minusDays(1)) -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Acts only while the state is Success; in any other state nothing is posted. An empty id list
     * still sends the request.
     */
    fun exportWorkingTimeReport() {
        val recordIds: List<String>? =
            (viewState?.value as? ViewState.Success)?.let { it.timelineDays.recordIds }

        recordIds?.let { currentEntryIds ->
            pdfExportStateInternal.postValue(Event(PdfExportState.Loading))
            // Runs on viewModelScope's main dispatcher, and the report time zone is taken from the
            // device's current Calendar.
            viewModelScope.launch {
                fun getTimrBERelevantTimezone(): String {
                    return TimeHelper.getTimezoneString(Calendar.getInstance())
                }

                when (val result =
                    timrOfflineAPI.createWorkingTimeReport(
                        WorkingTimeReportCriteria(
                            uuids = currentEntryIds,
                            timeZone = getTimrBERelevantTimezone(),
                        )
                    )
                ) {
                    is Result.Success -> {
                        val bytes = result.response.bytes()
                        pdfExportStateInternal.postValue(Event(PdfExportState.Success(bytes)))
                    }

                    is Result.Error -> {
                        logger.warn("Failed to create WorkingTime report with error: {}", result.error)
                        val backendError = result.error
                        if (backendError is BackendError.JsonException) {
                            analyticsService.logJsonException(
                                backendError,
                                AnalyticsService.JsonExceptionContext.UI,
                                AnalyticsService.JsonExceptionEventSource.CREATE_WORKING_TIME_REPORT
                            )
                        }
                        pdfExportStateInternal.postValue(Event(PdfExportState.BackendError(result.error)))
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
        logger.warn("reloadData called, showLoadingLayout = " + showLoadingLayout)
        reloadDataEvent.postValue(Event(showLoadingLayout))
    }
}
