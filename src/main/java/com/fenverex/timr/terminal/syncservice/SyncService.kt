/*
 * Pushes locally stored working and project time records to the backend one at a time, then
 * optionally pulls a refresh status from the server. The public sync call drives the whole run. It
 * repeatedly asks the database for the next record to send, sends it either as a new record or as
 * a synchronization, and reconciles the server's answer into the database before asking again. The
 * backend error type decides whether the loop continues, retries or stops, and an Unauthorized
 * error clears login data and opens the team member login screen. A companion flag and a pair of
 * local broadcasts bracket each run so other components can tell when a sync is in progress.
 */
package com.fenverex.timr.terminal.syncservice

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.Result
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Record
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.mapper.ProjectTimeMapper
import com.fenverex.timr.terminal.mapper.WorkingTimeMapper
import com.fenverex.timr.terminal.service.LogoutService
import com.fenverex.timr.terminal.service.ReducedRecordsService
import com.fenverex.timr.terminal.service.RefreshStatusService
import com.fenverex.timr.terminal.service.TimrApiProvider
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimrUtils

import java.util.Date
import java.util.concurrent.CancellationException
import org.slf4j.LoggerFactory

/**
 * Shared by every method of the class for tracing sync progress and reconciliation decisions.
 */
private val logger = LoggerFactory.getLogger(SyncService::class.java)

/**
 * All collaborators are injected, and the class keeps no per-run fields, so each sync call holds
 * its bookkeeping in local variables.
 */
class SyncService(
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val refreshStatusService: RefreshStatusService,
    private val reducedRecordsService: ReducedRecordsService,
    private val localBroadcastManager: LocalBroadcastManager,
    private val analyticsService: AnalyticsService,
    private val timrApiProvider: TimrApiProvider,
    private val workingTimeMapper: WorkingTimeMapper,
    private val projectTimeMapper: ProjectTimeMapper,
    private val preferences: Preferences,
    private val logoutService: LogoutService,
) {

    companion object {
        /**
         * Readable from anywhere but written only by sync, which sets it before broadcasting
         * SyncStarted and clears it in its finally block.
         */
        var isSyncing = false
            private set
    }

    // Sends a record as new and maps the returned API object back into a local record, passing the
    // unwrapped body, or null when the optional is empty, to the mapper. Only WorkingTime and
    // ProjectTime are handled, and any other subtype throws IllegalArgumentException to the
    // caller.
    private suspend fun createRecord(record: Record): Result<Record> {
        val timrOfflineApi = timrApiProvider.timrOfflineApi

        // Overwrite version when it is not set
        record.version = 0

        return if (record is WorkingTime) {
            val apiWorkingTime = workingTimeMapper.map(record)
            // A new Result.Error is built around the same error so that the function can return
            // Result<Record>.
            when (val res = timrOfflineApi.createWorkingTime(apiWorkingTime)) {
                is Result.Success ->
                    Result.Success(workingTimeMapper.map(res.response.orElse(null)))

                is Result.Error -> Result.Error(res.error)
            }
        } else if (record is ProjectTime) {
            val apiProjectTime = projectTimeMapper.map(record)

            when (val res = timrOfflineApi.createProjectTime(apiProjectTime)) {
                is Result.Success ->
                    Result.Success(projectTimeMapper.map(res.response.orElse(null)))

                is Result.Error -> Result.Error(res.error)
            }
        } else {
            throw IllegalArgumentException("Invalid record type: ${record::class.java.simpleName}")
        }
    }

    // Every error passed in is reported to Crashlytics as a Throwable built from its string form.
    // Only Unauthorized goes further: stored user data is cleared and the scheduled logout is
    // cancelled before the login screen is started.
    private fun handleBackendError(error: BackendError) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(Throwable(error.toString()))
        if (error is BackendError.Unauthorized) {
            logger.error("User Unauthorized, logging out and resetting authentication data")
            preferences.clearLoggedInUserData()
            // Remove scheduled logout when we log out due to invalid credentials
            logoutService.cancelScheduledLogout()
            Intent(context, TeamMemberLoginActivity::class.java).also {
                // NEW_TASK is needed because startActivity is called on a plain Context rather
                // than an Activity, and TASK_ON_HOME places the new task on top of the home
                // screen.
                it.flags =
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(it)
            }
        }
    }

    // Reconciles the server's answer with the local database, where record is the copy that was
    // sent and response is what came back. There are four outcomes. A finished response deletes
    // the local record, and a running response with the same id updates it. A running response
    // with a different id replaces the local record, and a null response deletes it.
    private fun handleSyncRecordResults(record: Record, response: Record?) {
        if (response != null) {
            if (isRecordFinished(response)) {
                // Delete record when finished (!!!regardless of stats!!!)
                logger.info("Deleting sent {} after receiving finished {}", record, response)
                databaseManager.deleteRecord(record, false)
            } else {
                // The stored copy is reloaded because the user may have edited the record while
                // the request was in flight, and its lastModified is compared with the sent copy's
                // to detect that.
                val recentRecord = databaseManager.getRecordById(record)
                if (response.recordId == record.recordId) {
                    // Equal timestamps mean no local edit happened during the request, so the
                    // server's version replaces the local row outright.
                    if (recentRecord.lastModified == record.lastModified) {
                        // Stats do no longer matter, accept server stats
                        logger.info(
                            "Updating sent local {} after receiving running {} with equal lastModified timestamp",
                            recentRecord,
                            response,
                        )
                        databaseManager.updateRecord(response, false)
                    } else {
                        // Record was modified locally while it was synced
                        if (record.statsAreEqual(response)) {
                            // Local stats equal server stats, keep local stats but update version
                            logger.info(
                                "Updating sent local {} after receiving equal running {} with new version",
                                recentRecord,
                                response,
                            )
                            // IMPORTANT: set the version of the recentRecord and not the sent(!) record
                            recentRecord.version = response.version
                            // Unlike the other database calls in this method, this one omits the
                            // second argument and relies on its default.
                            databaseManager.updateRecord(recentRecord)
                        } else {
                            // Local stats differ from server stats, update client record with
                            // server values.
                            logger.info(
                                "Updating sent local {} after receiving changed running {}",
                                recentRecord,
                                response,
                            )
                            databaseManager.updateRecord(response, false)
                        }
                    }
                } else {
                    // Delete the sent record
                    databaseManager.deleteRecord(record, false)
                    // A different id means the server reports another record as running. After the
                    // sent record is dropped, any locally running record found for the response is
                    // removed too, so that only the server's running record remains.
                    val secondRecentRecord = databaseManager.getRunningRecord(response)
                    if (secondRecentRecord != null) {
                        // Another record is locally running -> delete
                        logger.info(
                            "Deleting sent local {} and local running {} after receiving different running {}",
                            record,
                            recentRecord,
                            response,
                        )
                        databaseManager.deleteRecord(secondRecentRecord, false)
                    } else {
                        // No other record is locally running
                        logger.info(
                            "Deleting sent local {} after receiving different running {}",
                            recentRecord,
                            response,
                        )
                    }
                    // The server's running record is then inserted as a new local row in place of
                    // what was removed.
                    databaseManager.deleteRecord(record, false)
                    databaseManager.createRecord(response, false)
                }
            }
        } else {
            // With no record in the response there is nothing to reconcile against, so the sent
            // record is removed locally instead of being picked up again by the sync loop.
            logger.warn("Deleting local {} after receiving no Record", record)
            databaseManager.deleteRecord(record, false)
        }
    }

    // Only endTime decides, so a record whose endTime is still null counts as running.
    private fun isRecordFinished(record: Record): Boolean = record.endTime != null

    // Fetches either an incremental or a full refresh status and returns whether
    // RefreshStatusService reported a change. Success(false) is also returned when the response is
    // discarded, so callers see a discarded refresh the same way as one with no changes. Errors
    // are passed through in a new Result.Error.
    private suspend fun performRefresh(fullRefresh: Boolean, canShowFatigueDialog: Boolean): Result<Boolean> {
        val timrOfflineApi = timrApiProvider.timrOfflineApi
        logger.info("Fetching RefreshStatus; isFullRefresh={}", fullRefresh)
        val refreshResult =
            if (!fullRefresh) {
                timrOfflineApi.refresh()
            } else {
                timrOfflineApi.fullRefresh()
            }
        return when (refreshResult) {
            is Result.Success -> {
                val potentialNewRecord = databaseManager.recordToSync
                if (null != potentialNewRecord) {
                    // User started a record while we were fetching the server response.
                    // The server state may be outdated so we drop the response.
                    logger.warn("New record created during fetching RefreshStatus, discarding refresh response")
                    Result.Success(false)
                } else {
                    val hasChanged = refreshStatusService.handleRefreshStatus(
                        refreshResult.response,
                        canShowFatigueDialog,
                    )
                    // Reduced records are updated only after the refresh status has been applied,
                    // and not at all when the response is discarded.
                    reducedRecordsService.triggerReducedRecordUpdate()
                    Result.Success(hasChanged)
                }
            }
            is Result.Error -> {
                Result.Error(refreshResult.error)
            }
        }
    }

    // Chooses the API call by the record's state. Version -1 with an endTime set goes to
    // createRecord, and everything else goes through synchronizeRecord, including a version -1
    // record without endTime, which that method sends as version 0. On success the response is
    // reconciled into the database before Success is returned, so the loop's next recordToSync
    // read sees the new state.
    private suspend fun syncRecord(record: Record): EmptyResult {
        logger.info("Syncing {}", record)
        return when (
            val syncResult =
                if (record.version == -1 && record.endTime != null) {
                    createRecord(record)
                } else {
                    synchronizeRecord(record)
                }
        ) {
            is Result.Success -> {
                handleSyncRecordResults(record, syncResult.response)
                EmptyResult.Success
            }
            is Result.Error -> {
                EmptyResult.Error(syncResult.error)
            }
        }
    }

    // Increments the version on the passed object before mapping, so the payload carries the next
    // version. For example, version 3 is sent as 4, and the in-memory record keeps 4 even when the
    // call fails or the type check below throws.
    private suspend fun synchronizeRecord(record: Record): Result<Record> {
        val timrOfflineApi = timrApiProvider.timrOfflineApi
        record.version++
        return when (record) {
            is WorkingTime -> {
                val dbWorkingTime = workingTimeMapper.map(record)
                when (val result = timrOfflineApi.synchronizeWorkingTime(dbWorkingTime)) {
                    is Result.Success ->
                        Result.Success(
                            workingTimeMapper.map(
                                result.response.orElse(
                                    null,
                                ),
                            ),
                        )
                    is Result.Error -> Result.Error(result.error)
                }
            }

            is ProjectTime -> {
                val dbProjectTime = projectTimeMapper.map(record)
                when (val result = timrOfflineApi.synchronizeProjectTime(dbProjectTime)) {
                    is Result.Success ->
                        Result.Success(
                            projectTimeMapper.map(
                                result.response.orElse(
                                    null,
                                ),
                            ),
                        )
                    is Result.Error -> Result.Error(result.error)
                }
            }

            else -> throw IllegalArgumentException("record must be of type WorkingTime, ProjectTime or DriveLog")
        }
    }

    // Fetches account info and hands it to RefreshStatusService, and never returns a failure to
    // the caller. JSON errors only go to analytics, and the listed backend errors go through
    // handleBackendError, where Unauthorized triggers the local logout. Any other error is left
    // without logging.
    private suspend fun updateAccountInfo() {
        val timrOfflineApi = timrApiProvider.timrOfflineApi
        logger.debug("update timr options")
        when (val response = timrOfflineApi.getAccountInfo()) {
            is Result.Success -> refreshStatusService.handleAccountInfo(response.response)
            is Result.Error -> {
                val error = response.error
                if (error is BackendError.JsonException) {
                    logger.warn("Failed to get account info with error: {}", error)
                    analyticsService.logJsonException(
                        error,
                        AnalyticsService.JsonExceptionContext.SYNC,
                        AnalyticsService.JsonExceptionEventSource.GET_ACCOUNT_INFO,
                    )
                } else if (error == BackendError.UserVerificationNotCompleted ||
                    error == BackendError.Unauthorized ||
                    error == BackendError.IncorrectHost ||
                    error == BackendError.EmptyBody ||
                    error == BackendError.ServerNotReachable ||
                    error is BackendError.Unexpected
                ) {
                    logger.warn("Failed to get account info with error: {}", error)
                    handleBackendError(error)
                }
            }
        }
    }

    /**
     * @return Whether syncing was successful
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun sync(options: SyncOptions, hasBeenTriggeredFromUi: Boolean, canShowFatigueDialog: Boolean = false): Boolean {
        // Runs three phases in order: send pending records in a loop, then refresh unless told not
        // to, then report through analytics and broadcasts. The return value is true only when no
        // stopping error occurred and the unreachable-retry budget was not exhausted.
        logger.info("---- START SYNC SERVICE ----")
        // These flags are set during sending and refreshing, and are read only afterwards to build
        // the return value, the analytics event and the UiUpdate broadcast.
        var hasEncounteredError = false
        var updateAffectedAppState = false
        var hasSyncedRecords = false
        var refreshHasChangedStatus = false
        logger.info("with options={}", options)
        isSyncing = true
        localBroadcastManager.sendBroadcast(Intent("SyncStarted"))
        try {
            // Shadows the parameter so that a JSON error during sending can upgrade
            // NO_REFRESH_NEEDED to REFRESH_NEEDED for the rest of this run.
            var options = options
            var serverIsReachable = true
            // The budget is shared by the whole loop, not kept per record. Each ServerNotReachable
            // costs one, and reaching zero ends the loop and makes sync return false. For example,
            // five unreachable responses in a row exhaust it even though no other error flag is
            // set.
            var retries = 5
            var jsonExceptionMessage: String? = null
            try {
                var canSendAndRefresh = true
                var recordToSync = databaseManager.recordToSync
                // The loop ends when the database has nothing left to send, an error cleared
                // canSendAndRefresh, or retries ran out. Progress depends on each successful sync
                // changing what recordToSync returns next.
                while (canSendAndRefresh && recordToSync != null && retries > 0) {
                    when (val result = syncRecord(recordToSync)) {
                        is EmptyResult.Error -> {
                            val error = result.error
                            logger.info("Failed to sync record with error: {}", error)
                            // canSendAndRefresh only ends this loop. The refresh below depends on
                            // serverIsReachable, which stays true here, so a JSON error still
                            // allows the refresh after the offending record is dropped locally and
                            // its message is kept for the UI.
                            if (error is BackendError.JsonException) {
                                analyticsService.logJsonException(
                                    error,
                                    AnalyticsService.JsonExceptionContext.SYNC,
                                    AnalyticsService.JsonExceptionEventSource.CREATE_OR_SYNCHRONIZE_RECORD,
                                )
                                jsonExceptionMessage = error.message
                                canSendAndRefresh = false
                                // Make sure a refresh follows
                                if (options == SyncOptions.NO_REFRESH_NEEDED) {
                                    options = SyncOptions.REFRESH_NEEDED
                                }
                                databaseManager.deleteRecord(recordToSync, false)
                            } else if (error is BackendError.Unexpected && error.statusCode == 403) {
                                updateAccountInfo()
                                canSendAndRefresh = false
                                serverIsReachable = false
                                hasEncounteredError = true
                            } else if (error is BackendError.Unexpected) {
                                serverIsReachable = false
                                handleBackendError(error)
                                canSendAndRefresh = false
                                hasEncounteredError = true
                            } else if (error == BackendError.ServerNotReachable) {
                                // canSendAndRefresh stays true, so the next record to sync is read
                                // again and retried immediately, with no delay between attempts.
                                --retries
                            } else if (error == BackendError.UserVerificationNotCompleted ||
                                error == BackendError.Unauthorized ||
                                error == BackendError.IncorrectHost ||
                                error == BackendError.EmptyBody
                            ) {
                                serverIsReachable = false
                                handleBackendError(error)
                                // Also stop sync and refresh when we are unauthorized.
                                canSendAndRefresh = false
                                hasEncounteredError = true
                            }
                        }
                        is EmptyResult.Success -> {
                            hasSyncedRecords = true
                        }
                    }
                    // After a stopping error, recordToSync is not read again because the loop
                    // condition already fails.
                    if (canSendAndRefresh) {
                        recordToSync = databaseManager.recordToSync
                    }
                }
            } catch (e: CancellationException) {
                logger.error("CancellationException while syncing", e)
                FirebaseCrashlytics.getInstance().recordException(Exception(e))
                hasEncounteredError = true
            }
            // serverIsReachable becomes false only through the stopping errors above, and in that
            // case neither the refresh nor the last sync date is touched.
            if (!serverIsReachable) {
                logger.debug("aborted syncing local records: network not available")
            } else {
                logger.debug("Finished syncing local records")
                // Skip the refresh while a record is still waiting to be synced
                if (options != SyncOptions.NO_REFRESH_NEEDED) {
                    // Checked again because a record added since the loop ended would make the
                    // server state outdated. The refresh is then skipped and
                    // updateAffectedAppState stays false.
                    val potentialNewRecord = databaseManager.recordToSync
                    if (potentialNewRecord == null) {
                        // Any option other than FULL_REFRESH that reaches this point requests the
                        // incremental refresh.
                        val isFullRefresh = options === SyncOptions.FULL_REFRESH
                        when (val performRefreshResult = performRefresh(isFullRefresh,  canShowFatigueDialog)) {
                            is Result.Success -> refreshHasChangedStatus =
                                performRefreshResult.response
                            is Result.Error -> {
                                val error = performRefreshResult.error
                                if (error is BackendError.JsonException) {
                                    logger.warn("Refresh failed with error: {}", error)
                                    hasEncounteredError = true
                                    val eventSource = if (options == SyncOptions.FULL_REFRESH) {
                                        AnalyticsService.JsonExceptionEventSource.FULL_REFRESH
                                    } else {
                                        AnalyticsService.JsonExceptionEventSource.REFRESH
                                    }
                                    analyticsService.logJsonException(
                                        error,
                                        AnalyticsService.JsonExceptionContext.SYNC,
                                        eventSource,
                                    )
                                } else if (
                                    error == BackendError.UserVerificationNotCompleted ||
                                        error == BackendError.Unauthorized ||
                                        error == BackendError.IncorrectHost ||
                                        error == BackendError.EmptyBody ||
                                        error == BackendError.ServerNotReachable ||
                                        error is BackendError.Unexpected
                                ) {
                                    // ServerNotReachable is treated as a stopping error here,
                                    // unlike in the send loop, where it only consumes a retry.
                                    logger.warn("Refresh failed with error: {}", error)
                                    handleBackendError(error)
                                    hasEncounteredError = true
                                }
                            }
                        }
                        // Set whenever a refresh was attempted, whether it succeeded, was
                        // discarded or failed, so UiUpdate is broadcast in each of those cases.
                        updateAffectedAppState = true
                    }
                }
                // only set last sync date when no refresh happens afterwards
                if (options === SyncOptions.NO_REFRESH_NEEDED) {
                    // Because a JSON error during sending upgrades the options, a run with that
                    // error records no sync date even if it started with NO_REFRESH_NEEDED.
                    TimrUtils.setLastSyncDate(
                        context,
                        Date(),
                    )
                }
            }

            // Register the sync event when the server was reachable or records were synced
            if (serverIsReachable || hasSyncedRecords) {
                // hasSyncedRecords can be true while serverIsReachable is false, when an earlier
                // record went through before a later one hit a stopping error.
                if (hasBeenTriggeredFromUi) {
                    analyticsService.foregroundTriggeredSync(hasSyncedRecords, refreshHasChangedStatus)
                }
            }
            // UiUpdate also goes out after a JSON error during sending, even when no refresh ran,
            // and carries the error message as an extra for the receiver.
            if (updateAffectedAppState || jsonExceptionMessage != null) {
                val updateIntent = Intent("UiUpdate")
                if (jsonExceptionMessage != null) {
                    updateIntent.putExtra("jsonExceptionMessageExtra", jsonExceptionMessage)
                }
                localBroadcastManager.sendBroadcast(updateIntent)
            }
            // For example, if every record is sent and the refresh succeeds, sync returns true. A
            // stopping error, a failed refresh or five unreachable responses make it return false.
            return !hasEncounteredError && retries > 0
        } finally {
            // Always sent, paired with the SyncStarted broadcast above, whatever the outcome, also
            // when an exception or a cancellation ends the sync.
            localBroadcastManager.sendBroadcast(Intent("Synchronized"))
            logger.info("---- FINISHED SYNC SERVICE ----")
            // Cleared only after the Synchronized broadcast, so receivers of that broadcast may
            // still read isSyncing as true.
            isSyncing = false
        }
    }
}
