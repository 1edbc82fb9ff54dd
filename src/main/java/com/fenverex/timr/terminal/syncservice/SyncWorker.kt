/*
 * Runs background sync through WorkManager and keeps all sync work in one unique chain.
 * enqueueSync packs the sync options and the enqueue reason into the request's input Data. doWork
 * reads them back, checks the login state, calls syncService.sync and reports the outcome to
 * analytics. Before each enqueue, the chain's current states are logged, and the queue is cleared
 * if too many entries are stuck. The injected fields are filled in init, before doWork can run.
 */
package com.fenverex.timr.terminal.syncservice

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(SyncWorker::class.java)

@Keep
class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * These keys are written by enqueueSync and read back by doWork, so both sides must use
         * the same names.
         */
        private const val EXTRA_SYNC_OPTIONS = "syncOptions"
        private const val EXTRA_FOREGROUND_TRIGGERED = "foregroundTriggered"
        private const val EXTRA_ENQUEUE_REASON = "enqueueReason"
        private const val MAX_BLOCKED_OR_FAILED_WORK_IN_QUEUE = 5
        private const val UNIQUE_WORK_NAME = "SyncWorker"

        @JvmStatic
        private fun logPreviousWorkInfo(previousWorkStates: List<WorkInfo>) {
            logger.info("previousWorkStates: ${previousWorkStates.joinToString { it.state.name }}")

            // These checks only log; none of them changes the queue.
            if (previousWorkStates.any { it.state == WorkInfo.State.FAILED }) {
                logger.info("previous sync in WorkChain contains FAILED entries")
            }
            if (previousWorkStates.any { it.state == WorkInfo.State.BLOCKED } && !previousWorkStates.any { it.state == WorkInfo.State.ENQUEUED }) {
                logger.info("previous sync in WorkChain contains BLOCKED but no ENQUEUED entries")
            }
            if (previousWorkStates.any { it.state == WorkInfo.State.ENQUEUED } && previousWorkStates.any { it.state == WorkInfo.State.BLOCKED }) {
                logger.info("previous sync in WorkChain contains ENQUEUED AND BLOCKED entries")
            }
        }

        /**
         * Cancels the whole unique chain, then prunes finished work, so stale FAILED or BLOCKED
         * entries no longer show up in later getWorkInfosForUniqueWork results.
         */
        private fun clearWorkQueue(workManager: WorkManager) {
            logger.info("clear WorkManager UniqueWork queue")
            workManager.cancelUniqueWork(UNIQUE_WORK_NAME)
            // also remove finished work from WorkManager's database
            workManager.pruneWork()
        }

        @JvmStatic
        fun clearWorkQueue(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // get() blocks the calling thread until WorkManager returns the chain's states.
            val previousWorkStates = workManager.getWorkInfosForUniqueWork(UNIQUE_WORK_NAME).get()
            logPreviousWorkInfo(previousWorkStates)

            clearWorkQueue(workManager)
        }

        @JvmStatic
        fun enqueueSync(
            context: Context,
            syncOptions: SyncOptions,
            enqueueReason: EnqueueReason,
        ) {
            logger.info("Scheduling Sync - reason: ${enqueueReason.name}, options: ${syncOptions.name}")

            val workManager = WorkManager.getInstance(context)
            val previousWorkStates = workManager.getWorkInfosForUniqueWork(UNIQUE_WORK_NAME).get()
            logPreviousWorkInfo(previousWorkStates)

            // For example, four BLOCKED plus two FAILED entries give 6, which exceeds 5 and clears
            // the queue, while exactly five entries leave it alone.
            val countBlockedOrFailedWorkInfo =
                previousWorkStates.count { it.state == WorkInfo.State.BLOCKED || it.state == WorkInfo.State.FAILED }
            if (countBlockedOrFailedWorkInfo > MAX_BLOCKED_OR_FAILED_WORK_IN_QUEUE) {
                clearWorkQueue(workManager)
            }

            val inputData = Data.Builder()
                .putString(EXTRA_SYNC_OPTIONS, syncOptions.name) // Set the sync options
                .putBoolean(
                    EXTRA_FOREGROUND_TRIGGERED,
                    enqueueReason == EnqueueReason.APP_FOREGROUND
                )
                .putString(EXTRA_ENQUEUE_REASON, enqueueReason.name)
                .build()

            val uploadRequest = OneTimeWorkRequestBuilder<SyncWorker>()
                .setInputData(inputData)
                .build()

            // With APPEND_OR_REPLACE, the new request runs after any unfinished work in the chain.
            // If the chain holds failed or cancelled work, it is replaced instead, so the new sync
            // does not inherit that failure.
            workManager.enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                uploadRequest
            )

        }
    }

    enum class EnqueueReason {
        PUSH_RECEIVED,
        APP_FOREGROUND,
        NETWORK_CHANGED,
        RECORD_UPDATED,
        RECORD_CREATED
    }

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var syncService: SyncService

    override suspend fun doWork(): Result {
        logger.info("SyncWorker started")

        // A sync without a logged-in user is reported as a failure and recorded in analytics,
        // without calling syncService.
        if (preferences.loginState != Preferences.LoginState.USER_LOGGED_IN) {
            logger.warn("tried syncing - user not logged in!")
            analyticsService.logEvent("logged_out_sync")
            return Result.failure()
        }

        val enqueueReason = inputData.getString(EXTRA_ENQUEUE_REASON)
        // A missing options string falls back to REFRESH_NEEDED. A string that names no
        // SyncOptions constant makes valueOf throw.
        val syncOptions =
            SyncOptions.valueOf(inputData.getString(EXTRA_SYNC_OPTIONS) ?: SyncOptions.REFRESH_NEEDED.name)
        val foregroundTriggered = inputData.getBoolean(EXTRA_FOREGROUND_TRIGGERED, false)

        val syncSuccess = syncService.sync(syncOptions, foregroundTriggered)

        val result = if (syncSuccess) {
            logger.debug("sync was successful")
            Result.success()
        } else {
            logger.info("sync was not successful")
            Result.failure()
        }

        // Analytics records both successful and failed syncs, together with the stored reason,
        // which may be null.
        analyticsService.logSyncEvent(syncSuccess, enqueueReason, syncOptions)

        return result
    }

    // Injection happens at construction, so the lateinit fields are set before doWork. If the
    // application context does not implement HasAndroidInjector, the cast throws.
    init {
        (applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }
}
