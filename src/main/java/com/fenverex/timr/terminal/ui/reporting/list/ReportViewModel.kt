package com.fenverex.timr.terminal.ui.reporting.list

import java.time.LocalDate
import org.slf4j.LoggerFactory
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.ValidateRecordingsForReportsRequest
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria
import com.fenverex.timr.terminal.extensions.BackendErrorException
import com.fenverex.timr.terminal.extensions.distinctUntilChangedNotNull
import com.fenverex.timr.terminal.extensions.filterForReporting
import com.fenverex.timr.terminal.extensions.allValidationIds
import com.fenverex.timr.terminal.extensions.getCalendarForTimezone
import com.fenverex.timr.terminal.extensions.day
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.getResultOrThrowException
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.ui.reporting.ReportsViewModel
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterInfo
import com.fenverex.timr.terminal.ui.reporting.filter.ReportType
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val logger = LoggerFactory.getLogger(ReportViewModel::class.java)

/**
 * An empty map yields false for this check and the two below.
 */
val Map<LocalDate, RecordsAndValidations>.hasRecords get() =
    values.any { rw -> rw.records.isNotEmpty() }

/**
 * A null or empty validations list counts as having none.
 */
val Map<LocalDate, RecordsAndValidations>.hasValidations get() =
    values.any { rw -> !rw.validations.isNullOrEmpty() }

val Map<LocalDate, RecordsAndValidations>.hasWorkingTimeRequests get() =
    values.any { rw -> !rw.workingTimeRequests.isNullOrEmpty() }

class ReportViewModel(
    context: Context,
    timrApi: TimrOfflineAPI,
    analyticsService: AnalyticsService,
    private val preferences: Preferences,
    private val permissionService: PermissionService
) : BaseReportViewModel(context, timrApi, analyticsService) {

    /**
     * Dirty also serves as the cache marker in recordedWorkingTimesState and
     * recordedProjectTimesState, meaning "must be fetched again".
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data class Success(
            val recordsAndValidationsMap: Map<LocalDate, RecordsAndValidations>
        ) : ViewState()

        data class Error(
            val error: BackendError
        ) : ViewState()

        data object Dirty: ViewState() // flagged as "don't use the data in the ViewState"
    }

    private var filterJob: Job? = null
    /**
     * Stays null until init has been called, so recordsAndValidationsState is null before that as
     * well.
     */
    private var recordsAndValidationsStateInternal: MediatorLiveData<ViewState>? = null
    val recordsAndValidationsState: LiveData<ViewState>?
        get() = recordsAndValidationsStateInternal

    /**
     * Returns null unless the current state is Success. Otherwise it returns the record ids of all
     * days, in map order.
     */
    override fun getEntryIds(): Array<String>? {
        return (recordsAndValidationsStateInternal?.value as? ViewState.Success)
            ?.recordsAndValidationsMap
            ?.values
            ?.flatMap { it.records }
            ?.map { it.recordId }
            ?.toTypedArray()
    }

    private lateinit var reportFilterInfoAndReportType: LiveData<Pair<ReportFilterInfo, ReportType>?>

    fun init(
        selectedTabLiveData: LiveData<ReportsViewModel.ReportTabType?>,
        reportFilterInfoWithCustomDate: LiveData<ReportFilterInfo?>
    ) {
        // Only the first call builds the pipeline. Later calls are ignored, even if they pass
        // different LiveData sources.
        if (recordsAndValidationsStateInternal == null) {
            // Stream of info when the timrOption changes
            val reportingTimelineStyleEnabledLiveData = preferences.reportingTimelineStyleEnabledLiveData

            // Stream of updates from within the filter screen
            val reportFilterInfoLiveData = reportFilterInfoWithCustomDate.map {
                // Every filter change invalidates both caches, so the next emission fetches with
                // the new filter rather than showing results for the old one.
                flagDirty()
                it
            }

            // Mediator to combine streams from the timrOptions and the filter screen, and emit them as a pair.
            // This mediator breaks early and doesn't emit anything if any of the params are null,
            // and emits null if shouldUpdateData returns false.
            // Only a non-null pair will get emitted along, further downstream
            val reportingTimelineStyleAndSelectedTabMediatorLiveData =
                MediatorLiveData<Pair<ReportFilterInfo, ReportType>?>()
            fun tryCombine(
                timelineStyleEnabled: Boolean?,
                selectedTab: ReportsViewModel.ReportTabType?,
                filterInfo: ReportFilterInfo?
            ) {
                // Nothing is emitted until all three sources have delivered a value.
                if (timelineStyleEnabled == null || selectedTab == null || filterInfo == null) return
                val reportType = selectedTab.reportType
                reportingTimelineStyleAndSelectedTabMediatorLiveData.value =
                    if (shouldUpdateData(filterInfo, reportType, timelineStyleEnabled)) Pair(
                        filterInfo, reportType
                    ) else null
            }

            reportingTimelineStyleAndSelectedTabMediatorLiveData.addSource(
                reportingTimelineStyleEnabledLiveData
            ) {
                tryCombine(it, selectedTabLiveData.value, reportFilterInfoLiveData.value)
            }
            reportingTimelineStyleAndSelectedTabMediatorLiveData.addSource(selectedTabLiveData) {
                tryCombine(
                    reportingTimelineStyleEnabledLiveData.value, it, reportFilterInfoLiveData.value
                )
            }
            reportingTimelineStyleAndSelectedTabMediatorLiveData.addSource(
                reportFilterInfoLiveData
            ) {
                tryCombine(
                    reportingTimelineStyleEnabledLiveData.value, selectedTabLiveData.value, it
                )
            }
            reportFilterInfoAndReportType =
                // Optimization: Only pass on the Pair to the next step if the data in the pair has changed
                reportingTimelineStyleAndSelectedTabMediatorLiveData.distinctUntilChangedNotNull()

            // A combine MediatorLiveData of upstream filterInfo and a "reloadDataEvent" that emits
            // filterInfo and the reloadEvent as a pair.
            // IMPORTANT: The initial value of the reloadEvent [Event<Boolean>] is true.
            // When reload is called, the new Event will trigger any downstream observers
            val filterInfoAndReloadMediatorLiveData = MediatorLiveData<Pair<Pair<ReportFilterInfo, ReportType>?, Event<Boolean>?>>()
            // reloadDataEvent starts as Event(true), so the first non-null filter pair emits right
            // away and starts with Loading plus a fetch.
            filterInfoAndReloadMediatorLiveData.addSource(reportFilterInfoAndReportType) {
                val reloadEvent = reloadDataEvent.value
                if (it != null && reloadEvent != null) {
                    filterInfoAndReloadMediatorLiveData.value =
                        Pair(it, reloadEvent)
                }
            }
            filterInfoAndReloadMediatorLiveData.addSource(reloadDataEvent) {
                val filterInfo = reportFilterInfoAndReportType.value
                if (filterInfo != null && it != null) {
                    filterInfoAndReloadMediatorLiveData.value =
                        Pair(filterInfo, it)
                }
            }
            // Optimization: Only pass on the Pair to the next step if the data in the pair has changed.
            // Only a change of either the reloadDataEvent or the ReportFilterInfo will trigger a new
            // emit downstream of filterInfoAndReload
            val filterInfoAndReload = filterInfoAndReloadMediatorLiveData.distinctUntilChanged()

            // The final stage of data that gets exposed as recordsAndValidationsState.
            // We will filter a list of ViewState items by the data inside the ReportFilterInfo,
            // and emit appropriate ViewState's accordingly
            val filteredRecordsAndValidationsStateMediatorLiveData = MediatorLiveData<ViewState>()
            filteredRecordsAndValidationsStateMediatorLiveData.addSource(
                filterInfoAndReload
            ) { filterInfoAndReload ->
                val filterInfo = filterInfoAndReload.first
                val reloadEvent = filterInfoAndReload.second
                if (filterInfo == null || reloadEvent == null) {
                    return@addSource
                }
                val reportFilterInfo = filterInfo.first
                // reporting tab
                val reportType = filterInfo.second
                // Boolean value of the reloadDataEvent - tells us if we should reload the API
                // request or force the ViewState to emit a ViewState.Loading, which triggers the
                // showing of the ProgressIndicator in the View
                val showProgressIndicator = reloadEvent.content
                val filteredRecordsAndValidationsState =
                    if ((showProgressIndicator != null || !isDirty(reportType)) && showProgressIndicator != true) {
                        // keep showing the current data, unless it is an error
                        val viewState = recordsAndValidationsStateInternal?.value
                        // An Error is replaced by Loading rather than kept on screen. With no
                        // previous value at all, Loading is shown too.
                        if (viewState !is ViewState.Error) viewState ?: ViewState.Loading
                        else ViewState.Loading
                    } else {
                        ViewState.Loading
                    }

                // A non-null content means a reload was requested, so this type's cache is marked
                // Dirty and filterForReportType fetches again instead of returning the cached
                // state.
                if (showProgressIndicator != null) {
                    when (reportType) {
                        ReportType.WORKING_TIME -> recordedWorkingTimesState = ViewState.Dirty
                        ReportType.PROJECT_TIME -> recordedProjectTimesState = ViewState.Dirty
                    }
                }
                // Cancels the previous computation so that, once it has reached a suspension
                // point, it does not post a result after a newer filter has been applied.
                filterJob?.cancel()
                // Runs off the main thread, so the result is posted. It arrives after the
                // synchronous assignment below, which means the Loading or current state shows
                // first and is then replaced.
                filterJob = viewModelScope.launch(Dispatchers.Default) {
                    recordsAndValidationsStateInternal?.postValue(
                        filterForReportType(
                            reportFilterInfo,
                            reportType
                        )
                    )
                }
                // immediately assign value on calling thread (by using mediator) to prevent
                // flickering of data
                filteredRecordsAndValidationsStateMediatorLiveData.value =
                    filteredRecordsAndValidationsState
            }
            recordsAndValidationsStateInternal =
                filteredRecordsAndValidationsStateMediatorLiveData
        }
    }

    /**
     * Per-type cache of the last fetched state. Dirty means "refetch on next use". Both start
     * Dirty so the first request always fetches.
     */
    private var recordedWorkingTimesState: ViewState = ViewState.Dirty
    private var recordedProjectTimesState: ViewState = ViewState.Dirty

    /**
     * Returns the cached state for the type unless it is Dirty. A cached Success or Error is
     * reused until flagDirty or a reload with non-null content marks it Dirty again.
     */
    private suspend fun filterForReportType(
        reportFilterInfo: ReportFilterInfo, reportType: ReportType
    ): ViewState {
        return when (reportType) {
            ReportType.WORKING_TIME -> {
                if (recordedWorkingTimesState is ViewState.Dirty) {
                    val state = filterWorkingTimes(reportFilterInfo)
                    // Stored on the main thread, and only while this job is still the current one.
                    withContext(Dispatchers.Main) {
                        ensureActive()
                        recordedWorkingTimesState = state
                    }
                }
                recordedWorkingTimesState
            }

            ReportType.PROJECT_TIME -> {
                if (recordedProjectTimesState is ViewState.Dirty) {
                    val state = filterProjectTimes(reportFilterInfo)
                    // Stored on the main thread, and only while this job is still the current one.
                    withContext(Dispatchers.Main) {
                        ensureActive()
                        recordedProjectTimesState = state
                    }
                }
                recordedProjectTimesState
            }
        }
    }

    // filterWorkingTimes fetches the required data from the API and maps it to
    // the records, validations and working time requests per day
    private suspend fun filterWorkingTimes(reportFilterInfo: ReportFilterInfo): ViewState {
        logger.debug("filterWorkingTimes")
        return coroutineScope {
            val workingTimeCriteria = reportFilterInfo.getWorkTimeCriteria(
                preferences.firstDayOfWeek, preferences.currentUserId
            )
            // Without a start or end time in the criteria, both dates are null, and working time
            // requests and validations are not fetched.
            val startDate =
                workingTimeCriteria.startTime?.let { getCalendarForTimezone(it, null).localDate }
            val endDate =
                workingTimeCriteria.endTime?.let { getCalendarForTimezone(it, null).localDate }

            // The up to three requests run concurrently inside this scope, and the awaits below
            // only collect the results.
            val workingTimesResultAsync = async {
                timrApi.filterWorkingTimes(workingTimeCriteria)
            }
            val workingTimeRequestsResultAsync = if (startDate != null && endDate != null && shouldFetchWorkingTimeRequests(
                    startDate, endDate
                )
            ) {
                async {
                    timrApi.getWorkingTimeRequests(
                        WorkingTimeRequestsCriteria(
                            workingTimeTypeId = reportFilterInfo.workingTimeTypeId
                        )
                    )
                }
            } else {
                null
            }
            val workingTimeValidationsResultAsync =
                if (startDate != null && endDate != null && shouldFetchWorkingTimeValidations(
                        startDate, endDate
                    )
                ) {
                    async {
                        // The validation range ends at the earlier of endDate and yesterday. For
                        // example, with endDate on the 31st and today the 15th, the end date sent
                        // is the 14th.
                        val today = LocalDate.now().minusDays(1)
                        val firstDayOfMonth = if (endDate.isBefore(today)) endDate else today
                        timrApi.validateWorkingTimesForReports(
                            ValidateRecordingsForReportsRequest(
                                start = startDate.toString(),
                                end = firstDayOfMonth.toString()
                            )
                        )
                    }
                } else {
                    null
                }

            try {
                // An error result from any of the awaited calls ends up in the catch below.
                val workingTimes = workingTimesResultAsync.await().getResultOrThrowException()
                val workingTimeValidations =
                    workingTimeValidationsResultAsync?.await()?.let { it.getResultOrThrowException() }
                val workingTimeRequests =
                    workingTimeRequestsResultAsync?.await()?.let { it.getResultOrThrowException() }

                val daysWithWorkingTimeRequests =
                    mutableMapOf<LocalDate, ArrayList<WorkingTimeRequest>>()
                if (startDate != null && endDate != null && workingTimeRequests != null) {
                    // Create a map where key is LocalDate and value is a list of WorkingTimeRequest
                    // entries on this day. This helps when looking up if a particular workingTime's
                    // date is present here.
                    workingTimeRequests.filter { it.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED }
                        .forEach { request ->
                            val daysBetween =
                                TimeHelper.getDayDifference(request.start, request.end)
                            var date = LocalDate.parse(request.start)
                            // The range 0..daysBetween is inclusive, so each request is recorded
                            // on every day from its start onward, limited to the report range. For
                            // example, with a difference of 2 the request is placed on start,
                            // start+1 and start+2, but only on those days between startDate and
                            // endDate.
                            for (i in 0..daysBetween) {
                                if (date in startDate..endDate) {
                                    if (!daysWithWorkingTimeRequests[date].isNullOrEmpty()) {
                                        daysWithWorkingTimeRequests[date]?.add(request)
                                    } else {
                                        daysWithWorkingTimeRequests[date] = arrayListOf(request)
                                    }
                                }
                                date = date.plusDays(1)
                            }
                        }
                }

                val workingTimesValidationResults: List<RecordingValidationResult>? =
                    workingTimeValidations?.filterForReporting(
                        workingTimes.allValidationIds
                    )

                val hybridWorkingTimes = workingTimes.groupBy { it.day }

                val finalHybridProjectionsMap = mutableMapOf<LocalDate, RecordsAndValidations>()
                // Validations are null when they were not fetched or when nothing remained after
                // filtering. In the other branch a day without validations gets an empty list
                // instead.
                if (workingTimesValidationResults.isNullOrEmpty()) {
                    // if we don't have any results to compare against, we just rely on the working times as the only data points
                    val daysSorted =
                        (hybridWorkingTimes.keys + daysWithWorkingTimeRequests.keys)
                            .sortedByDescending { it }

                    daysSorted.forEach {
                        finalHybridProjectionsMap[it] = RecordsAndValidations(
                            records = hybridWorkingTimes[it] ?: listOf(),
                            validations = null,
                            workingTimeRequests = daysWithWorkingTimeRequests[it] ?: listOf()
                        )
                    }
                } else {
                    val hybridWorkingTimeValidations =
                        workingTimesValidationResults.groupBy { LocalDate.parse(it.date) }
                    val daysSorted =
                        (hybridWorkingTimes.keys + hybridWorkingTimeValidations.keys + daysWithWorkingTimeRequests.keys).sortedByDescending { it }

                    daysSorted.forEach {
                        finalHybridProjectionsMap[it] = RecordsAndValidations(
                            records = hybridWorkingTimes[it] ?: listOf(),
                            validations = hybridWorkingTimeValidations[it] ?: listOf(),
                            workingTimeRequests = daysWithWorkingTimeRequests[it] ?: listOf()
                        )
                    }
                }

                ViewState.Success(finalHybridProjectionsMap)
            } catch (backendErrorException: BackendErrorException) {
                // if we got an error, we cancel all launched requests so
                // that we won't wait until all finished
                coroutineContext.cancelChildren()
                val error = backendErrorException.backendError

                logger.warn("Failed load working times for reporting with error: {}", error)

                if (error is BackendError.JsonException) {
                    analyticsService.logJsonException(
                        error,
                        AnalyticsService.JsonExceptionContext.UI,
                        AnalyticsService.JsonExceptionEventSource.LOAD_WORKING_TIME_REPORTING
                    )
                }
                ViewState.Error(error)
            }
        }
    }

    private suspend fun filterProjectTimes(reportFilterInfo: ReportFilterInfo): ViewState {
        logger.debug("filterProjectTimes")
        val criteria =
            reportFilterInfo.getProjectTimeCriteria(preferences.firstDayOfWeek, preferences.currentUserId)

        return when (val result = timrApi.filterProjectTimes(criteria)) {
            is Result.Success -> {
                // groupBy keeps the order in which days first appear in the response. Unlike
                // working times, this map is not sorted by day.
                val hybridProjectTimes = result.response.groupBy {
                    it.day
                }

                val mapWithValidations = hybridProjectTimes.mapValues {
                    // Project times carry neither validations nor working time requests, so both
                    // are null.
                    RecordsAndValidations(records = it.value, validations = null, workingTimeRequests = null)
                }

                ViewState.Success(mapWithValidations)
            }

            is Result.Error -> {
                val error = result.error
                logger.warn("Failed to filter project times with error: {}", error)
                if (error is BackendError.JsonException) {
                    analyticsService.logJsonException(
                        error,
                        AnalyticsService.JsonExceptionContext.UI,
                        AnalyticsService.JsonExceptionEventSource.FILTER_PROJECT_TIMES
                    )
                }
                ViewState.Error(error)
            }
        }
    }

    private fun isDirty(reportType: ReportType) = when (reportType) {
        ReportType.WORKING_TIME -> recordedWorkingTimesState is ViewState.Dirty
        ReportType.PROJECT_TIME -> recordedProjectTimesState is ViewState.Dirty
    }

    private fun isReportFilterActive(info: ReportFilterInfo?, type: ReportType): Boolean =
        info?.isReportFilterActive(type) ?: false

    private fun shouldFetchWorkingTimeRequests(startDate: LocalDate, endDate: LocalDate): Boolean {
        if (startDate.isAfter(endDate)) return false
        // Missing timr options count as not allowed.
        return if (preferences.timrOptions?.planWorkingTimeRequestsAllowed ?: false) {
            true
        } else {
            false
        }
    }

    private fun shouldFetchWorkingTimeValidations(startDate: LocalDate, endDate: LocalDate): Boolean {
        if (startDate.isAfter(endDate)) return false
        // A range starting today or later contains no completed day to validate. Together with the
        // clamp above, this keeps the start date sent at or before the end date.
        if (startDate.isAfter(LocalDate.now().minusDays(1))) return false
        return true
    }

    // With the timeline style shown and no active report filter, data is only updated
    // for report types that don't support the timeline
    private fun shouldUpdateData(
        info: ReportFilterInfo?, reportType: ReportType, timelineStyle: Boolean
    ): Boolean = if (timelineStyle && permissionService.showTimeline && !isReportFilterActive(
            info, reportType
        )
    ) {
        // Timeline-capable types yield false here, so a null pair is emitted and the list is not
        // refreshed for them.
        !reportType.supportsTimeline
    } else {
        true
    }

    // Event that gets emitted when data is requested to be reloaded
    private val reloadDataEvent: MutableLiveData<Event<Boolean>> = MutableLiveData(Event(true))

    /**
     * Uses postValue so it can be called from any thread. true shows Loading while refetching.
     * false keeps the current data visible during the refetch.
     */
    fun reload(showProgressIndicator: Boolean) {
        logger.warn("reloadData called, showProgressIndicator = $showProgressIndicator")

        reloadDataEvent.postValue(Event(showProgressIndicator))
    }

    fun flagDirty() {
        recordedProjectTimesState = ViewState.Dirty
        recordedWorkingTimesState = ViewState.Dirty
    }

}
