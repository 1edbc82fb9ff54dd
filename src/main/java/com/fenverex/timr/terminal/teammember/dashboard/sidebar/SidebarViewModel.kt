/*
 * Loads three kinds of sidebar data from the offline API and exposes each one as LiveData: the
 * time account status, today's recording validations and the number of open working time requests.
 * updateData is the entry point. It decides whether to load the status or mark it NotInitialized,
 * and it always ends by reloading the requests. The loaded status is not shown directly. It goes
 * through a MediatorLiveData that adds the running timer's duration whenever the status or the
 * refresh flag changes. recalculateData sets only that flag, so the display is recomputed without
 * a backend call.
 */
package com.fenverex.timr.terminal.teammember.dashboard.sidebar

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.StatsRequest
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.api.model.ValidateRecordingsRequest
import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.plusCurrentRunningTime
import com.fenverex.timr.terminal.service.LogoutService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrUtils
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(SidebarViewModel::class.java)

class SidebarViewModel(
    private val context: Context,
    private val logoutService: LogoutService,
    private val timrOfflineAPI: TimrOfflineAPI,
    private val preferences: Preferences,
    private val permissionService: PermissionService,
    private val analyticsService: AnalyticsService,
    private val teamMemberDao: TeamMemberDao,
    val workingTimeDao: WorkingTimeDao,
) : ViewModel() {
    // Set only from init in the shown code, so permission changes made later are not reflected
    // here.
    private val addItemVisibleInternal = MutableLiveData<Boolean>()
    val addItemVisible: LiveData<Boolean>
        get() = addItemVisibleInternal

    // Posted only after a request finishes. When the options are missing or planning requests is
    // not allowed, the last count stays as it was.
    private val openWorkingTimeRequestsCountInternal = MutableLiveData<Int>()
    val openWorkingTimeRequestsCount: LiveData<Int> = openWorkingTimeRequestsCountInternal

    // Holds null after a failed validation request, so observers must handle null as well as a
    // list.
    private val workingTimeValidationsInternal = MutableLiveData<List<RecordingValidationResult>?>()
    val workingTimeValidations: LiveData<List<RecordingValidationResult>?> = workingTimeValidationsInternal

    // Kotlin runs initializers in declaration order, so this block must stay below
    // addItemVisibleInternal, or it would post to a field that is still null.
    init {
        updateAddItemVisibility()
    }

    // Queries the DAO on every read with no caching, and is null when no member matches the stored
    // user id.
    val teamMember: TeamMember?
        get() = teamMemberDao.queryForId(preferences.currentUserId)

    // Starts as InitialLoading so observers see a loading state before the first updateData call.
    private val timeAccountStatusStateInternal = MutableLiveData<TimeAccountStatusState>(
        TimeAccountStatusState.InitialLoading
    )
    // Starts as true, so the first recalculated Success reports a manual refresh unless
    // loadTimeAccountStatus posts otherwise.
    private val manuallyRefreshedInternal = MutableLiveData(true)

    // Example: with a loaded Success and a running work timer of 30 minutes, the status gets
    // 1,800,000 ms added through plusCurrentRunningTime. The running duration is read from the DAO
    // only when a source fires, so it is only as fresh as the last trigger.
    val recalculatedTimeAccountStatusState: LiveData<TimeAccountStatusState?> = MediatorLiveData<TimeAccountStatusState?>().apply {
        // Adds the duration of a running non-break working time to the loaded time account status
        fun recalculate(): TimeAccountStatusState? {
            val timeAccountStatusState = timeAccountStatusStateInternal.value

            return if (timeAccountStatusState is TimeAccountStatusState.Success) {
                val runningTimer = workingTimeDao.runningWorkingTime
                val runningTimerCategory = runningTimer?.workingTimeType?.category
                // When no timer is running, the category is null and counts as non-break, and the
                // elvis below then gives 0.
                val runningTimeToAddInMillis = if (runningTimerCategory != WorkingTimeTypeCategory.BREAK_TIME) {
                    runningTimer?.durationInMillis ?: 0L
                } else 0L

                val recalculatedTimeAccountStatus =
                    timeAccountStatusState.timeAccountStatus.plusCurrentRunningTime(
                        runningTimeToAddInMillis
                    )
                // manuallyRefreshed comes from the separate flag, not from the stored Success,
                // because the stored state always keeps its default of false.
                TimeAccountStatusState.Success(
                    timeAccountStatus = recalculatedTimeAccountStatus,
                    manuallyRefreshed = manuallyRefreshedInternal.value == true,
                    trustBasedWorkingTimeEnabled = timeAccountStatusState.trustBasedWorkingTimeEnabled,
                    workingTimeRequestsEnabled = timeAccountStatusState.workingTimeRequestsEnabled,
                    workingTimeTrackingEnabled = timeAccountStatusState.workingTimeTrackingEnabled,
                    vacationAccountEnabled = timeAccountStatusState.vacationAccountEnabled
                )
            } else {
                // NotInitialized, InitialLoading, Error, and null before any value is set all pass
                // through unchanged.
                timeAccountStatusState
            }
        }

        addSource(timeAccountStatusStateInternal) {
            value = recalculate()
        }

        // setValue notifies observers even when the value is unchanged, so recalculateData setting
        // false again still triggers a recomputation.
        addSource(manuallyRefreshedInternal) {
            value = recalculate()
        }
    }

    sealed class TimeAccountStatusState {
        object NotInitialized: TimeAccountStatusState()
        object InitialLoading: TimeAccountStatusState()
        data class Success(
            val timeAccountStatus: TimeAccountStatus,
            val manuallyRefreshed: Boolean = false,
            val trustBasedWorkingTimeEnabled: Boolean,
            val workingTimeRequestsEnabled: Boolean,
            val workingTimeTrackingEnabled: Boolean,
            val vacationAccountEnabled: Boolean
        ): TimeAccountStatusState()
        data class Error(val error: BackendError): TimeAccountStatusState()
    }

    // Both posts happen from the main dispatcher and are delivered in the order they were posted.
    // The flag is posted first so that when the new status arrives, recalculate already reads the
    // matching manuallyRefreshed.
    private fun loadTimeAccountStatus(manuallyRefreshed: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val calendar = Calendar.getInstance()
            // The timezone is taken from a Calendar using the device defaults at call time.
            val timeZone = TimeHelper.getTimezoneString(calendar)
            val statsRequest = StatsRequest(timeZone)

            when (val result = timrOfflineAPI.getTimeAccountStatus(statsRequest)) {
                is Result.Success -> {
                    manuallyRefreshedInternal.postValue(manuallyRefreshed)
                    timeAccountStatusStateInternal.postValue(
                        TimeAccountStatusState.Success(
                            result.response,
                            trustBasedWorkingTimeEnabled = preferences.timrOptions?.trustBasedWorkingTimeEnabled == true,
                            workingTimeRequestsEnabled = preferences.timrOptions?.workingTimeRequestsEnabled == true,
                            workingTimeTrackingEnabled = preferences.timrOptions?.workingTimeTrackingEnabled == true,
                            vacationAccountEnabled = preferences.timrOptions?.vacationAccountEnabled == true
                        )
                    )
                }
                is Result.Error -> {
                    val error = result.error
                    logger.warn("Failed to get time account status with error: {}", error)
                    // Only JSON parse failures are reported to analytics; every other backend
                    // error is just logged.
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.GET_TIME_ACCOUNT_STATUS
                        )
                    }
                    // An Error replaces any earlier Success, so the sidebar stops showing the last
                    // good status.
                    timeAccountStatusStateInternal.postValue(TimeAccountStatusState.Error(error))
                }
            }
        }
    }

    private fun updateAddItemVisibility() {
        addItemVisibleInternal.postValue(permissionService.addRecordOrRequestWorkingTimeAllowed)
    }

    private fun validateWorkingTimes() {
        logger.debug("loading working time validations")

        viewModelScope.launch(Dispatchers.Main) {
            // LocalDate.toString gives the ISO yyyy-MM-dd form in the device's default zone.
            // lastDayIsIncomplete marks today as not yet finished.
            val today = LocalDate.now()
            val validateRecordingsRequest = ValidateRecordingsRequest(
                date = today.toString(),
                lastDayIsIncomplete = true
            )

            when (val result = timrOfflineAPI.validateRecordings(validateRecordingsRequest)) {
                is Result.Success -> {
                    workingTimeValidationsInternal.postValue(result.response)
                }
                is Result.Error -> {
                    val error = result.error
                    logger.warn("Failed to validate recordings with error: {}", error)
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.VALIDATE_RECORDINGS
                        )
                    }

                    workingTimeValidationsInternal.postValue(null)
                }
            }
        }
    }

    fun areAbsenceOrVacationTimeTypesAvailable(): Boolean {
        return permissionService.addOrRequestWorkingTimeForCategoriesAllowed(
            WorkingTimeTypeCategory.absenceCategories
        )
    }

    fun isNetworkAvailable(): Boolean {
        return TimrUtils.isNetworkAvailable(context)
    }

    fun logout(activity: FragmentActivity) {
        logoutService.performLogoutOrShowUnsyncedRecordsDialog(activity)
    }

    // Without a network the method returns before touching the flag, so nothing is recomputed. It
    // uses setValue, so it must be called on the main thread.
    fun recalculateData() {
        if (!TimrUtils.isNetworkAvailable(context)) {
            return
        }

        // This triggers only the mediator's recalculation of the last loaded status with the
        // current running time. No API request is made.
        manuallyRefreshedInternal.value = false
    }

    fun reloadWorkingTimeRequests() {
        logger.debug("reloading Time Requests")

        viewModelScope.launch(Dispatchers.Main) {
            val timrOptions = preferences.timrOptions

            // Returns before the API call, so the count posted earlier stays in place.
            if (timrOptions == null || !timrOptions.planWorkingTimeRequestsAllowed) {
                return@launch
            }

            when (val result =
                timrOfflineAPI.getWorkingTimeRequests(WorkingTimeRequestsCriteria())) {
                is Result.Success -> {
                    // Example: of five requests, two APPROVAL_REQUESTED, one
                    // CANCELLATION_REQUESTED and two in other states give a count of 3.
                    val openRequests = result.response.count {
                        it.status == WorkingTimeRequestStatus.APPROVAL_REQUESTED ||
                                it.status == WorkingTimeRequestStatus.CANCELLATION_REQUESTED
                    }
                    openWorkingTimeRequestsCountInternal.postValue(openRequests)
                }
                is Result.Error -> {
                    val error = result.error
                    logger.warn(
                        "Failed to get working time requests with error: {}",
                        error
                    )
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.GET_WORKING_TIME_REQUESTS
                        )
                    }

                    // Posting 0 on failure hides the open requests instead of keeping a stale
                    // count.
                    openWorkingTimeRequestsCountInternal.postValue(0)
                }
            }
        }
    }

    // When the options are null, neither the status nor the validations change, so the status
    // keeps its previous state. reloadWorkingTimeRequests is still called, but it returns early on
    // its own.
    fun updateData(manuallyRefreshed: Boolean) {
        val timrOptions = preferences.timrOptions

        timrOptions?.let {
            // Both flags must be true before the status is loaded. Otherwise NotInitialized is
            // posted, which the mediator passes through unchanged.
            if (it.timeAccountAvailable && it.isTimeAccountInitialized) {
                loadTimeAccountStatus(manuallyRefreshed)
            } else {
                timeAccountStatusStateInternal.postValue(TimeAccountStatusState.NotInitialized)
            }

            validateWorkingTimes()
        }
        reloadWorkingTimeRequests()
    }
}
