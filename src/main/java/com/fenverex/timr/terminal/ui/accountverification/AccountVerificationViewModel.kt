/*
 * startCheckVerification runs a loop on the main dispatcher: each full refresh either succeeds,
 * which sets accountVerified to true and ends the loop, or fails, is logged and is retried after
 * five seconds. The job is kept so stopCheckVerification and cancelVerification can end it.
 * checkCompanyAccess and cancelVerification each store a login state in Preferences and then start
 * the activity that AppIntentHelper picks for that state.
 */
package com.fenverex.timr.terminal.ui.accountverification

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.terminal.service.RefreshStatusService
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(AccountVerificationViewModel::class.java)

/**
 * View model of the account verification screen: repeats the full refresh until the backend
 * accepts the user, then leads on to the dashboard; cancelling leads back to team member selection.
 */
class AccountVerificationViewModel(
    private val context: Context,
    private val refreshStatusService: RefreshStatusService,
    private val preferences: Preferences
) : ViewModel() {

    private val internalAccountVerified = MutableLiveData<Boolean>()
    val accountVerified: LiveData<Boolean> = internalAccountVerified

    private var verificationCheckJob: Job? = null

    fun startCheckVerification() {
        // Cancelling the previous job first keeps a single loop running; a second call restarts
        // the checks.
        verificationCheckJob?.cancel()
        // viewModelScope cancels the loop when the view model is cleared.
        verificationCheckJob = viewModelScope.launch(Dispatchers.Main) {
            while (true) {
                when (val result = refreshStatusService.doFullRefresh(false)) {
                    is EmptyResult.Success -> {
                        logger.info("account verified")
                        // Setting value directly needs the main thread, which Dispatchers.Main
                        // gives.
                        internalAccountVerified.value = true
                        return@launch
                    }
                    is EmptyResult.Error -> logger.info("account not verified yet: {}", result.error)
                }
                // The delay is also where a cancel from stopCheckVerification takes effect between
                // two refreshes.
                delay(CHECK_INTERVAL_MILLIS)
            }
        }
    }

    fun stopCheckVerification() {
        verificationCheckJob?.cancel()
        verificationCheckJob = null
    }

    fun checkCompanyAccess() {
        preferences.loginState = Preferences.LoginState.USER_LOGGED_IN
        // The activity comes from the state just stored, here USER_LOGGED_IN.
        context.startActivity(AppIntentHelper.getNextFlowIntent(context, true, preferences.loginState))
    }

    fun cancelVerification() {
        // Stopping first means no further refresh runs once the authentication data is reset.
        stopCheckVerification()
        preferences.resetAuthenticationData()
        preferences.loginState = Preferences.LoginState.TEAM_LEADER_LOGGED_IN
        context.startActivity(AppIntentHelper.getNextFlowIntent(context, true, preferences.loginState))
    }

    companion object {
        private const val CHECK_INTERVAL_MILLIS = 5000L
    }
}
