/*
 * Logs the user out and runs the inactivity timer. On logout it cancels the user coroutine scope,
 * clears authentication data and the data tables, deletes the user's external cache folder, picks
 * the next login state and starts the matching screen. When records are still unsynced, a
 * confirmation dialog can come first. The timer posts a runnable through a `Handler` that opens
 * `AutoLogoutActivity` after `logoutTimeout`, and every reschedule first removes the pending post.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import android.os.Handler

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider
import com.fenverex.timr.terminal.data.DatabaseManager
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.model.LastUsedInfo
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.UnsyncedRecordsWarningLogoutDialogFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences

import java.io.File
import java.io.IOException

import org.slf4j.LoggerFactory

class LogoutService(
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val preferences: Preferences,
    private val coroutineScopeProvider: CoroutineScopeProvider,
    private val analyticsService: AnalyticsService,
    private val teamMemberDao: TeamMemberDao
) {
    private val logger = LoggerFactory.getLogger(LogoutService::class.java)
    /**
     * The no-argument `Handler` binds to the Looper of the thread that constructs this service,
     * and the reminder runnable runs on that thread.
     */
    private val logoutHandler = Handler()

    private fun deleteCacheFolder() {
        try {
            // The path is the first external cache dir plus the current user UUID. A null UUID
            // only logs a warning, and a folder that does not exist is skipped.
            val cacheDir = preferences.currentUserUUID?.let {
                File(ContextCompat.getExternalCacheDirs(context)[0], "/$it/")
            }

            if (cacheDir == null) {
                logger.warn("error deleting user cache directory, preferences.currentUserUUID was null")
            } else if (cacheDir.exists()) {
                deleteDir(cacheDir)
                logger.info("successfully deleted user cache directory ${cacheDir.path}")
            }
        } catch (e: IOException) {
            logger.warn("error deleting user cache directory", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Deletes depth-first, because `File.delete` fails on non-empty directories. The first failure
     * throws and stops, leaving the remaining files in place.
     */
    @Throws(IOException::class)
    private fun deleteDir(dir: File) {
        val children = dir.listFiles()
        if (children != null) {
            for (child in children) {
                deleteDir(child)
            }
        }
        if (!dir.delete()) {
            throw IOException("error deleting file ${dir.path} in cache directory")
        }
    }

    internal fun performLogout() {
        logger.info("performLogout for user")

        // Counted before `resetAuthData` clears the data tables, so the analytics event reports
        // the real number.
        val recordToSyncCount = databaseManager.recordToSyncCount.toInt()
        if (recordToSyncCount > 0) {
            logger.info("user logged out with unsynced records - $recordToSyncCount unsynced record(s)")
            analyticsService.logLogoutWithUnsyncedRecords(recordToSyncCount)
        }

        // Cancelled before the data is wiped, so running user jobs stop before the tables and
        // preferences they use are cleared.
        coroutineScopeProvider.cancelAndResetUserScope("user logged out")

        resetAuthData()
        removeHandlerCallbacks()
        deleteCacheFolder()
        // Team members still stored after the reset send the terminal back to the team-leader
        // state instead of the full logout state.
        if (teamMemberDao.getTeamMembers().isNotEmpty()) {
            preferences.loginState = Preferences.LoginState.TEAM_LEADER_LOGGED_IN;
        } else {
            preferences.loginState = Preferences.LoginState.LOGGED_OUT
        }
        // The new login state decides the next screen, and a fresh history stack keeps Back from
        // returning to the logged-out user's screens.
        context.startActivity(AppIntentHelper.getNextFlowIntent(context,
            openNewHistoryStack = true,
            loginState = preferences.loginState
        ))
    }

    private val inactivityAutoLogoutReminderRunnable = Runnable {
        val message = context.getString(R.string.inactivityNotificationMessage)
        context.startActivity(
            AutoLogoutActivity.getIntent(context, message, ""))
    }

    private fun removeHandlerCallbacks() {
        logoutHandler.removeCallbacks(inactivityAutoLogoutReminderRunnable)
    }

    private fun resetAuthData() {
        preferences.resetAuthenticationData()
        databaseManager.clearDataTables()
        databaseManager.clearTable(LastUsedInfo::class.java)
    }

    /** Reset inactivity timer to 0 in order to avoid an auto logout.
     */
    fun cancelScheduledLogout() {
        logger.info("canceled scheduled logout")
        removeHandlerCallbacks()
    }

    fun performLogoutOrShowUnsyncedRecordsDialog(activity: FragmentActivity) {
        // The timer is stopped first so no reminder fires while the dialog is open. Cancelling the
        // dialog restarts the timer, and confirming it logs the user out.
        cancelScheduledLogout()
        val unsyncedCount = databaseManager.getRecordToSyncCount().toInt()
        if (unsyncedCount > 0) {
            logger.info("show UnsyncedRecordsWarningLogoutDialogFragment - $unsyncedCount unsynced record(s)")

            analyticsService.logShowUnsyncedRecordsDialog()

            UnsyncedRecordsWarningLogoutDialogFragment.newInstance(
                type = UnsyncedRecordsWarningLogoutDialogFragment.Type.DEFAULT,
                unsyncedRecordsCount = unsyncedCount
            ).apply {
                performLogoutCallback = this@LogoutService::performLogout
                dialogCanceledCallback = this@LogoutService::rescheduleInactivityAutoLogout
            }.show(activity.supportFragmentManager, "showLogoutDialog")
        } else {
            performLogout()
        }
    }

    /**
     * Removing the pending post first keeps at most one reminder queued. With `logoutTimeout` at
     * 60000 ms, the reminder opens about 60 seconds after the latest call. It only shows
     * `AutoLogoutActivity` and does not log the user out itself.
     */
    fun rescheduleInactivityAutoLogout() {
        cancelScheduledLogout()
        val timeout = preferences.logoutTimeout
        logoutHandler.postDelayed(inactivityAutoLogoutReminderRunnable, timeout)
    }
}
