/*
 * Loads the current user's time account status and a combined list of absence entries (working
 * time requests, working times and date spans), and exposes them as LiveData for a screen. Each
 * load may first set a Loading state on the caller's thread, then calls TimrOfflineAPI in a
 * coroutine on the IO dispatcher and posts Success or Error. JSON errors are also reported through
 * AnalyticsService. Requests are fetched before working times in the same coroutine, because the
 * kept requests are used to drop working times they already cover.
 */
package com.fenverex.timr.terminal.ui.recording.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.StatsRequest
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.api.model.UserIdWrapper
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria
import com.fenverex.timr.api.model.WorkingTimeTypeIdWrapper
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.AnalyticsService.JsonExceptionContext
import com.fenverex.timr.terminal.util.AnalyticsService.JsonExceptionEventSource
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(AbsenceListViewModel::class.java)

class AbsenceListViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val permissionService: PermissionService,
    private val preferences: Preferences,
    private val analyticsService: AnalyticsService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
) :
    ViewModel() {

    // The mutable holders are written only inside this class and exposed read-only below. They are
    // set with value from the caller's thread and with postValue from the IO coroutines.
    private val timeAccountStatusStateInternal = MutableLiveData<TimeAccountStatusState>()
    private val workingTimeRequestsStateInternal = MutableLiveData<WorkingTimeRequestsState>()
    // This counts requests awaiting approval or cancellation over all returned requests, not only
    // the ones kept for display. It is posted only when requests are allowed and fetched
    // successfully.
    private val openWorkingTimeRequestsCountInternal = MutableLiveData<Int>()

    val workingTimeRequestsState: LiveData<WorkingTimeRequestsState> =
        workingTimeRequestsStateInternal

    val timeAccountStatusState: LiveData<TimeAccountStatusState> = timeAccountStatusStateInternal

    val openWorkingTimeRequestsCount: LiveData<Int> = openWorkingTimeRequestsCountInternal

    /**
     * vacation account only enabled when timr options -> vacation account enabled
     */
    private val isVacationAccountEnabled: Boolean

    init {
        // Missing timrOptions counts as disabled. The flag is read once at construction, so later
        // preference changes do not reach this instance.
        isVacationAccountEnabled = preferences.timrOptions?.vacationAccountEnabled ?: false
    }

    /**
     * get working times for the current user with the following working time types
     * (according to it's type) VAC, PTO, UTO, SUS.
     */
    private fun createCriteria(userId: Long): WorkingTimeCriteria {

        val workingTimeTypeIds: MutableList<WorkingTimeTypeIdWrapper> = arrayListOf()

        // This collects the stored working time types of the four absence categories. If none
        // exist, the criteria are still sent with an empty type list.
        for (type in workingTimeTypeDao.getWorkingTimeTypesForCategories(
            listOf(
                WorkingTimeTypeCategory.VACATION,
                WorkingTimeTypeCategory.PAID_TIME_OFF,
                WorkingTimeTypeCategory.UNPAID_TIME_OFF,
                WorkingTimeTypeCategory.SUSPENSION,
            )
        )) {
            workingTimeTypeIds.add(
                WorkingTimeTypeIdWrapper(type.workingTimeTypeId)
            )
        }

        // startDate is the moment of the call. Filtering of results by end date happens later in
        // reloadWorkingTimeRequests.
        return WorkingTimeCriteria(
            users = listOf(UserIdWrapper(userId)),
            startDate = Date(),
            workingTimeTypes = workingTimeTypeIds,
        )
    }

    // The result depends entirely on the permission service's check for the absence categories.
    fun areAbsenceOrVacationTimeTypesAvailable(): Boolean {
        return permissionService.addOrRequestWorkingTimeForCategoriesAllowed(
            WorkingTimeTypeCategory.absenceCategories
        )
    }

    fun loadTimeAccount() {
        // A successfully loaded account is kept. No value yet, Loading or Error all lead to a
        // reload.
        if (timeAccountStatusStateInternal.value is TimeAccountStatusState.Success) {
            // do nothing
            return
        }

        reloadTimeAccount()
    }

    fun reloadTimeAccount() {
        val calendar = Calendar.getInstance()
        // The timezone of the default calendar is sent with the stats request.
        val timezone = TimeHelper.getTimezoneString(calendar)

        val timeAccountAvailable = preferences.timrOptions?.timeAccountAvailable ?: false
        val isTimeAccountInitialized =
            preferences.timrOptions?.isTimeAccountInitialized == true

        // Both flags must be true. Otherwise the state is left untouched, so observers may never
        // receive a value.
        if (!timeAccountAvailable || !isTimeAccountInitialized) {
            return
        }

        logger.debug("reloading Time account")
        // This is set with value rather than postValue, so the method must be called on the main
        // thread.
        timeAccountStatusStateInternal.value = TimeAccountStatusState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = timrOfflineAPI.getTimeAccountStatus(StatsRequest(timezone))) {
                is Result.Success -> {
                    timeAccountStatusStateInternal.postValue(
                        TimeAccountStatusState.Success(
                            result.response,
                            isVacationAccountEnabled,
                        )
                    )
                }
                is Result.Error -> {
                    val error = result.error
                    logger.warn("Failed to get time account status with error: {}", error)
                    // Only JSON exceptions go to analytics; other errors are just logged and
                    // posted.
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            JsonExceptionContext.UI,
                            JsonExceptionEventSource.GET_TIME_ACCOUNT_STATUS,
                        )
                    }
                    timeAccountStatusStateInternal.postValue(TimeAccountStatusState.Error(error))
                }
            }
        }
    }

    /**
     * Reloads working time requests
     * forceReload shows the loading state even if records are already loaded.
     */
    fun reloadWorkingTimeRequests(forceReload: Boolean = false) {
        logger.debug("reloading Time Requests")
        // Loading replaces the list only when no successful list exists yet or forceReload is set.
        // Otherwise the old list stays visible until the next Success or Error is posted.
        if (workingTimeRequestsStateInternal.value !is WorkingTimeRequestsState.Success || forceReload) {
            workingTimeRequestsStateInternal.value = WorkingTimeRequestsState.Loading
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Entries from both sources are gathered here and posted once, sorted, at the end.
            val workingTimeRecords: MutableList<WorkingTimeRecordInterface> = arrayListOf()
            // earliest end date shown
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DATE, -1)
            }.time
            val yesterdayLocalDate = LocalDate.now().minusDays(1)

            // get requests

            var requests = emptyList<WorkingTimeRequest>()
            // When planning requests is not allowed, requests stay empty, no count is posted, and
            // only working times and date spans are listed.
            if (preferences.timrOptions?.planWorkingTimeRequestsAllowed == true) {
                when (val result = timrOfflineAPI.getWorkingTimeRequests(
                    WorkingTimeRequestsCriteria()
                )) {
                    is Result.Success -> {
                        val workingTimeRequests = result.response
                        // only requests which aren't finished yet
                        requests = workingTimeRequests.filter { request ->
                            val isFinished =
                                LocalDate.parse(request.end).isAfter(yesterdayLocalDate)
                            // A request is kept if its end date is today or later, or if it is
                            // still pending approval or cancellation whatever its date. Example:
                            // today is day 10, so yesterday is day 9. A request ending day 9 is
                            // dropped unless pending, and one ending day 10 is kept.
                            isFinished || request.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED || request.status == WorkingTimeRequestStatus.CANCELLATION_REQUESTED
                        }
                        val workingTimeRequestsCountOpenApproval =
                            workingTimeRequests.count { request ->
                                request.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED || request.status == WorkingTimeRequestStatus.CANCELLATION_REQUESTED
                            }
                        openWorkingTimeRequestsCountInternal.postValue(
                            workingTimeRequestsCountOpenApproval
                        )
                        workingTimeRecords.addAll(requests.map { WorkingTimeRequestItem(it) })
                    }
                    is Result.Error -> {
                        val error = result.error
                        logger.warn("Failed to get working time requests with error: {}", error)
                        if (error is BackendError.JsonException) {
                            analyticsService.logJsonException(
                                error,
                                JsonExceptionContext.UI,
                                JsonExceptionEventSource.GET_WORKING_TIME_REQUESTS,
                            )
                        }
                        // The coroutine still goes on to load working times, and their Success or
                        // Error is posted after this Error.
                        workingTimeRequestsStateInternal.postValue(
                            WorkingTimeRequestsState.Error(
                                error
                            )
                        )
                    }
                }
            }

            // get working times

            when (
                val result =
                    timrOfflineAPI.filterWorkingTimes(
                        createCriteria(
                            preferences.currentUserId
                        )
                    )
            ) {
                is Result.Success -> {
                    val workingTimes = result.response
                    // Several working times can carry the same date span, so the spans are
                    // deduplicated by id next.
                    val dateSpans = workingTimes.mapNotNull { it.workingTimeDateSpan }
                    // clean up duplicated date spans (grouped date span relates to the working times)
                    val uniqueDateSpans =
                        dateSpans.distinctBy { it.workingTimeDateSpanId }

                    // clean up recorded working times that we already have a request for
                    // also remove all working times that ended before yesterday
                    val filtered = workingTimes.filter { workingTime ->
                        requests.none { request ->
                            request.recordIds?.contains(workingTime.recordId)
                                ?: false
                        } && uniqueDateSpans.none { dateSpan ->
                            dateSpan.recordIds?.contains(workingTime.recordId)
                                ?: false
                        } && (workingTime.end?.after(yesterday) ?: false)
                    }

                    workingTimeRecords.addAll(filtered.map { WorkingTimeItem(it) })
                    // Date spans are added without the end-date check applied to single working
                    // times.
                    workingTimeRecords.addAll(uniqueDateSpans.map { WorkingTimeDateSpanItem(it) })

                    // All three item kinds are ordered by startDate ascending. sortedBy is stable,
                    // so ties keep insertion order: requests, then working times, then date spans.
                    workingTimeRequestsStateInternal.postValue(WorkingTimeRequestsState.Success(workingTimeRecords.sortedBy { it.startDate }))
                    logger.debug("received working time requests")
                }
                is Result.Error -> {
                    val error = result.error
                    logger.warn("Failed to filter working times with error: {}", error)
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            JsonExceptionContext.UI,
                            JsonExceptionEventSource.FILTER_WORKING_TIMES,
                        )
                    }
                    // This Error replaces any earlier state, including a request Error posted
                    // before it.
                    workingTimeRequestsStateInternal.postValue(
                        WorkingTimeRequestsState.Error(
                            error
                        )
                    )
                }
            }
        }
    }

    /**
     * Update the time account status
     */
    fun setTimeAccountStatus(timeAccountStatus: TimeAccountStatus) {
        // The status is set directly without a network call, on the main thread. Because the state
        // becomes Success, later loadTimeAccount calls skip the reload.
        timeAccountStatusStateInternal.value =
            TimeAccountStatusState.Success(
                timeAccountStatus,
                isVacationAccountEnabled,
            )
    }

    // Success holds the merged and sorted entries. Error holds the BackendError of whichever fetch
    // failed last.
    sealed class WorkingTimeRequestsState {
        data class Success(
            val workingTimeRecords: List<WorkingTimeRecordInterface>,
        ) : WorkingTimeRequestsState()
        data class Error(val error: BackendError) : WorkingTimeRequestsState()
        object Loading : WorkingTimeRequestsState()
    }

    sealed class TimeAccountStatusState {
        /**
         * The vacation flag is copied into each Success, so observers read it together with the
         * status.
         */
        data class Success(val timeAccountStatus: TimeAccountStatus, val isVacationAccountEnabled: Boolean) : TimeAccountStatusState()
        /**
         * The error is private, so observers can match this state but cannot read its error
         * property.
         */
        data class Error(private val error: BackendError) : TimeAccountStatusState()
        object Loading : TimeAccountStatusState()
    }
}
