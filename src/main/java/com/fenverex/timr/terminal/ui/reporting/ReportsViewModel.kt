/*
 * Holds the reporting screen's state: which report tabs are visible, which tab is selected, the
 * active report filter, and whether the timeline style is shown. Mediator LiveData objects
 * recombine the filter, the selected tab, a manually chosen date range and preference flags
 * whenever any input changes. Each mediator reads the other inputs' current values at that moment.
 * next() and previous() step the manual date range by the filter's timespan. updateFilter()
 * discards the manual range, so a new filter's own dates take effect.
 */
package com.fenverex.timr.terminal.ui.reporting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.fenverex.timr.terminal.extensions.distinctUntilChangedNotNull
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.ui.reporting.filter.ReportFilterInfo
import com.fenverex.timr.terminal.ui.reporting.filter.ReportType
import com.fenverex.timr.terminal.ui.reporting.filter.Timespan
import com.fenverex.timr.terminal.util.Preferences
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class ReportsViewModel(
    private val preferences: Preferences,
    internal val permissionService: PermissionService
) : ViewModel() {
    data class VisibleReportTabs(
        val showWorkingTime: Boolean,
        val showProjectTime: Boolean
    )

    /**
     * Tab types of this screen, each mapped one to one onto the ReportType that ReportFilterInfo
     * checks for activity.
     */
    enum class ReportTabType {
        WORKING_TIME, PROJECT_TIME;

        val reportType: ReportType
            get() = when (this) {
                WORKING_TIME -> ReportType.WORKING_TIME
                PROJECT_TIME -> ReportType.PROJECT_TIME
            }
    }

    /**
     * Returns false when either the filter or the tab is null. Otherwise it asks the filter
     * whether it is active for that tab's report type.
     */
    internal fun isReportFilterActive(
        reportFilterInfo: ReportFilterInfo?,
        reportTabType: ReportTabType?
    ): Boolean {
        val reportType = reportTabType?.reportType
        return reportFilterInfo != null && reportType != null && reportFilterInfo.isReportFilterActive(
            reportType
        )
    }

    private val timrUrl = preferences.timrUrl
    private val syncFinishedLiveData = MutableLiveData<Boolean>()
    private val timrOptionsLiveData = preferences.timrOptionsLiveData

    /**
     * Both sources rebuild the tab visibility from the permission service's current flags, so
     * either an options change or a finished sync re-reads permissions. distinctUntilChanged drops
     * a rebuild that yields the same pair of flags.
     */
    val visibleReportTabs = MediatorLiveData<VisibleReportTabs?>().apply {
        addSource(timrOptionsLiveData) {
            val syncFinished = syncFinishedLiveData.value
            value = VisibleReportTabs(permissionService.showWorkingTimeForReporting, permissionService.showProjectTimeForReporting)
        }
        addSource(syncFinishedLiveData) { syncFinished ->
            val timrOptions = timrOptionsLiveData.value
            value = VisibleReportTabs(permissionService.showWorkingTimeForReporting, permissionService.showProjectTimeForReporting)
        }
    }.distinctUntilChanged()

    private val selectedTabLiveDataInternal = MutableLiveData<ReportTabType?>()

    /**
     * A start and end date set only by next() and previous(). While it is non-null, it replaces
     * the filter's dates in reportFilterInfoWithCustomDate.
     */
    private val manuallyChangedDate = MutableLiveData<Pair<LocalDate, LocalDate>?>()

    private val reportFilterInfoInternal = MutableLiveData(ReportFilterInfo())

    // a manually chosen date range overrides the filter's own dates
    val reportFilterInfoWithCustomDate: LiveData<ReportFilterInfo?> =
        MediatorLiveData<ReportFilterInfo?>().apply {
            // Either source recomputes the result from both current values. When no manual range
            // is set, or the filter is null, the filter passes through unchanged.
            addSource(reportFilterInfoInternal) { reportFilterInfo ->
                val manualDate = manuallyChangedDate.value
                if (reportFilterInfo != null && manualDate != null) {
                    value = reportFilterInfo.copy(
                        startDate = manualDate.first,
                        endDate = manualDate.second
                    )
                } else {
                    value = reportFilterInfo
                }
            }
            addSource(manuallyChangedDate) { manualDate ->
                val filterInfo = reportFilterInfoInternal.value
                if (filterInfo != null && manualDate != null) {
                    value = filterInfo.copy(
                        startDate = manualDate.first,
                        endDate = manualDate.second
                    )
                } else {
                    value = filterInfo
                }
            }
        }

    /**
     * Stays false until both a filter and a selected tab exist. It is recomputed when either one
     * changes.
     */
    val isReportingFilterActive =
        MediatorLiveData<Boolean>().apply {
            addSource(reportFilterInfoInternal) { reportFilterInfo ->
                val reportTabType = selectedTabLiveDataInternal.value
                value = isReportFilterActive(reportFilterInfo, reportTabType)
            }
            addSource(selectedTabLiveDataInternal) { reportTabType ->
                val reportFilterInfo = reportFilterInfoInternal.value
                value = isReportFilterActive(reportFilterInfo, reportTabType)
            }
        }

    private val reportingTimelineStyleEnabledLiveData =
        preferences.reportingTimelineStyleEnabledLiveData
    /**
     * Emits null until a tab is selected. Timeline style is true only when the preference flag is
     * true, the permission service allows the timeline, and no filter is active for the selected
     * tab. All three sources run the same computation, so a change to any one input keeps the pair
     * current.
     */
    val selectedTabAndShowInTimelineStyle = MediatorLiveData<Pair<ReportTabType, Boolean>?>()
        .apply {
            addSource(reportingTimelineStyleEnabledLiveData) { reportingTimelineStyleEnabledFlag ->
                val selectedTab = selectedTabLiveDataInternal.value
                val filter = reportFilterInfoInternal.value
                val showInTimelineStyle = reportingTimelineStyleEnabledFlag == true
                        && permissionService.showTimeline
                        && !isReportFilterActive(filter, selectedTab)
                value = selectedTab?.let { it to showInTimelineStyle }
            }
            addSource(selectedTabLiveDataInternal) { selectedTab ->
                val reportingTimelineStyleEnabledFlag = reportingTimelineStyleEnabledLiveData.value
                val filter = reportFilterInfoInternal.value
                val showInTimelineStyle = reportingTimelineStyleEnabledFlag == true
                        && permissionService.showTimeline
                        && !isReportFilterActive(filter, selectedTab)
                value = selectedTab?.let { it to showInTimelineStyle }
            }
            addSource(reportFilterInfoInternal) { filter ->
                val reportingTimelineStyleEnabledFlag = reportingTimelineStyleEnabledLiveData.value
                val selectedTab = selectedTabLiveDataInternal.value
                val showInTimelineStyle = reportingTimelineStyleEnabledFlag == true
                        && permissionService.showTimeline
                        && !isReportFilterActive(filter, selectedTab)
                value = selectedTab?.let { it to showInTimelineStyle }
            }
        }.distinctUntilChangedNotNull()

    val selectedTabLiveData: LiveData<ReportTabType?> get() = selectedTabLiveDataInternal


    /**
     * Read from the permission service on every access rather than observed, so callers must
     * re-query it to see permission changes.
     */
    val isAddItemVisible: Boolean
        get() {
            return permissionService.addRecordOrRequestWorkingTimeAllowed
        }

    fun syncFinished() {
        // postValue lets a caller off the main thread report the finished sync. The visible tabs
        // are recomputed once the value is delivered on the main thread.
        syncFinishedLiveData.postValue(true)
    }

    /**
     * The manual range is cleared before the new filter is set. This way the new filter is never
     * emitted combined with the previous manual dates. It is the only place the manual range is
     * cleared; changing the tab keeps it.
     */
    fun updateFilter(reportFilterInfo: ReportFilterInfo) {
        manuallyChangedDate.value = null
        reportFilterInfoInternal.value = reportFilterInfo
    }

    fun updateSelectedTab(tab: ReportTabType) {
        selectedTabLiveDataInternal.value = tab
    }

    /**
     * Moves the manual range one timespan forward, starting from the current manual start or, when
     * none is set, from today. It does nothing when the filter is null or its timespan is not day,
     * week, month or year.
     */
    fun next() {
        val currentManualDate = manuallyChangedDate.value
        val currentFilter = reportFilterInfoInternal.value
        currentFilter?.let {
            when (currentFilter.timespan) {
                Timespan.DAY -> {
                    // With no manual range, the first call selects tomorrow as a one-day range.
                    // Each later call adds one more day to the manual start.
                    val nextDate = currentManualDate?.first?.plusDays(1) ?: LocalDate.now().plusDays(1)
                    manuallyChangedDate.value = nextDate to nextDate
                }
                Timespan.WEEK -> {
                    val firstDayOfWeek = preferences.firstDayOfWeek
                    // With no manual range, the base is the current week's first day from
                    // preferences. For example, on a Wednesday with Monday first, the base is this
                    // Monday, and the result is next Monday through the following Sunday.
                    val from = currentManualDate?.first ?: LocalDate.now().with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
                    val to = from.plusWeeks(1)
                    manuallyChangedDate.value = to to to.plusDays(6)
                }
                Timespan.MONTH -> {
                    // The month is chosen first, then widened to its first and last day. A manual
                    // start on the 31st therefore still lands inside the following month, because
                    // plusMonths clamps the day.
                    val nextMonth = currentManualDate?.first?.plusMonths(1) ?: LocalDate.now().plusMonths(1)
                    val from = nextMonth.with(TemporalAdjusters.firstDayOfMonth())
                    val to = nextMonth.with(TemporalAdjusters.lastDayOfMonth())
                    manuallyChangedDate.value = from to to
                }
                Timespan.YEAR -> {
                    // As with months, the shifted date only picks the year, and the range always
                    // spans that whole year.
                    val nextYear = currentManualDate?.first?.plusYears(1) ?: LocalDate.now().plusYears(1)
                    val from = nextYear.with(TemporalAdjusters.firstDayOfYear())
                    val to = nextYear.with(TemporalAdjusters.lastDayOfYear())
                    manuallyChangedDate.value = from to to
                }
                else -> {
                }
            }
        }
    }

    /**
     * Mirror of next() that shifts one timespan back, with the same fallback to today and the same
     * no-op cases.
     */
    fun previous() {
        val currentManualDate = manuallyChangedDate.value
        val currentFilter = reportFilterInfoInternal.value
        currentFilter?.let {
            when (currentFilter.timespan) {
                Timespan.DAY -> {
                    val previousDate = currentManualDate?.first?.minusDays(1) ?: LocalDate.now().minusDays(1)
                    manuallyChangedDate.value = previousDate to previousDate
                }
                Timespan.WEEK -> {
                    val firstDayOfWeek = preferences.firstDayOfWeek
                    // With no manual range, the current week's first day is the base, so the first
                    // call selects the whole previous week, from that base minus seven days
                    // through six days later.
                    val from = currentManualDate?.first ?: LocalDate.now().with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
                    val to = from.minusWeeks(1)
                    manuallyChangedDate.value = to to to.plusDays(6)
                }
                Timespan.MONTH -> {
                    // The date is shifted back one month before being widened to that month's
                    // first and last day, so the result is always a full calendar month.
                    val nextMonth = currentManualDate?.first?.minusMonths(1) ?: LocalDate.now().minusMonths(1)
                    val from = nextMonth.with(TemporalAdjusters.firstDayOfMonth())
                    val to = nextMonth.with(TemporalAdjusters.lastDayOfMonth())
                    manuallyChangedDate.value = from to to
                }
                Timespan.YEAR -> {
                    val nextYear = currentManualDate?.first?.minusYears(1) ?: LocalDate.now().minusYears(1)
                    val from = nextYear.with(TemporalAdjusters.firstDayOfYear())
                    val to = nextYear.with(TemporalAdjusters.lastDayOfYear())
                    manuallyChangedDate.value = from to to
                }
                else -> {
                }
            }
        }
    }
}
