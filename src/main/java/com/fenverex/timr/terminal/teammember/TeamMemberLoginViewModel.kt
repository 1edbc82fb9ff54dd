/*
 * Signs in the team member named in preferences by running a full data refresh, then checking that
 * the current user exists in the local database. checkLogin and login both start doRefresh, which
 * marks the attempt as in progress and then awaits RefreshStatusService inside viewModelScope. The
 * outcome sets preferences.loginState and is reported through the loginInProgress, loginSuccessful
 * and errorMessage LiveData that the screen observes. On success the stored TeamMember gets the
 * encrypted password and a new lastLogin.
 */
package com.fenverex.timr.terminal.teammember

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.crypto.EncryptionHelper
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.service.RefreshStatusService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Date

private val logger: Logger = LoggerFactory.getLogger(TeamMemberLoginViewModel::class.java)

class TeamMemberLoginViewModel(
    private val context: Context,
    private val encryptionHelper: EncryptionHelper,
    private val preferences: Preferences,
    private val analyticsService: AnalyticsService,
    private val refreshStatusService: RefreshStatusService,
    private val databaseHelper: DatabaseHelper,
    private val teamMemberDao: TeamMemberDao,
    private val timeValidationService: TimeValidationService
) : ViewModel() {

    private val internalLoginInProgress = MutableLiveData<Boolean>()
    private val internalLoginSuccessful = MutableLiveData<Boolean>()
    private val internalErrorMessage = MutableLiveData<String>()

    val loginInProgress: LiveData<Boolean> = internalLoginInProgress
    val loginSuccessful: LiveData<Boolean> = internalLoginSuccessful
    val errorMessage: LiveData<String> = internalErrorMessage

    // Looked up once, when the view model is created, from preferences.username. If no member has
    // that login it is null, and nothing is written back on success.
    var user: TeamMember? = teamMemberDao.getTeamMemberByLogin(preferences.username)
        private set

    var password = ""
        private set

    fun checkLogin() {
        // A stored token takes precedence. With neither a token nor a stored password nothing
        // happens, and the screen waits for input.
        if (!preferences.authToken.isNullOrEmpty()) {
            logger.info("perform login with token for uuid ${preferences.uuid}")
            doRefresh()
        } else {
            val storedPassword = preferences.password
            if (!storedPassword.isNullOrEmpty()) {
                login(storedPassword)
            }
        }
    }

    fun doRefresh() {
        // value is set directly, so doRefresh has to be called on the main thread. The error text
        // is cleared so a previous failure is not shown during the new attempt.
        internalLoginInProgress.value = true
        internalErrorMessage.value = ""
        viewModelScope.launch(Dispatchers.Main) {

            val refreshResult = refreshStatusService.doFullRefresh(true)

            when (refreshResult) {
                is EmptyResult.Success -> {
                    // The refresh can succeed while the current user id has no local row; only a
                    // found row counts as a member login.
                    if (teamMemberDao.queryForId(preferences.currentUserId) != null) {
                        logger.info("team member logged in with credentials  - userUUID: ${preferences.currentUserUUID}")
                        preferences.loginState = Preferences.LoginState.USER_LOGGED_IN
                        preferences.databaseVersion = databaseHelper.databaseVersion

                        // Posted after loginState is set, so the observer that starts the next
                        // screen reads USER_LOGGED_IN.
                        internalLoginSuccessful.postValue(true)

                        user?.let {
                            it.password = encryptionHelper.encrypt(password)
                            it.lastLogin = Date()
                            teamMemberDao.createOrUpdate(it)
                        }

                        timeValidationService.sync()
                    } else {
                        logger.info("team member login with credentials failed, user not in local database")
                        analyticsService.logTeamMemberLoginFailed("user_not_in_local_database")
                        internalLoginInProgress.postValue(false)
                        // Falls back to TEAM_LEADER_LOGGED_IN, the same state used for backend
                        // errors other than unfinished verification.
                        preferences.loginState = Preferences.LoginState.TEAM_LEADER_LOGGED_IN
                        internalErrorMessage.postValue(context.getString(R.string.user_not_available_login_with_email))
                    }
                }
                is EmptyResult.Error -> {
                    // The same error value drives the localized message shown, the log line and
                    // the analytics event.
                    val errorMessage = refreshResult.error
                    internalLoginInProgress.postValue(false)
                    internalErrorMessage.postValue(errorMessage.getLocalizedMessage(context))
                    preferences.loginState =
                        if (refreshResult.error is BackendError.UserVerificationNotCompleted)
                            Preferences.LoginState.VERIFICATION_NEEDED
                        else
                            Preferences.LoginState.TEAM_LEADER_LOGGED_IN
                    logger.warn("team member login with credentials failed: {}", errorMessage)
                    analyticsService.logTeamMemberLoginFailed(errorMessage)
                }
            }
        }
    }

    fun login(password: String) {
        logger.info("perform login with password for uuid ${preferences.uuid}")
        // Stored before the refresh so a later checkLogin without a token can retry with it.
        preferences.password = password
        doRefresh()
        // Assigned after doRefresh returns. The launched coroutine is dispatched to the main
        // looper, so it runs, and reads password for encryption, only after this assignment.
        this.password = password
    }
}
