/*
 * Turns scanned QR codes into a connect link and then connects the terminal to its backend. The
 * scanner passes raw strings to barcodeResultListener, which publishes through scanningState
 * either a successful setup scan or an error. The token and URL of a successful scan match the
 * arguments that login takes. login fetches the terminal configuration on the IO dispatcher and,
 * on success, stores the credentials and login state before signalling loginSuccess.
 * loginInProgress brackets each request, and errorMessage carries a localized failure text.
 */
package com.fenverex.timr.terminal.admin

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrApiBuilder
import com.fenverex.timr.api.model.TerminalConfig
import com.fenverex.timr.api.model.TokenAuthentication
import com.fenverex.timr.terminal.AppLink
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.service.TerminalConfigService
import com.fenverex.timr.terminal.service.TimrApiProvider
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(ScanCodeConnectViewModel::class.java)

class ScanCodeConnectViewModel(
    private val context: Context,
    private val preferences: Preferences,
    private val analyticsService: AnalyticsService,
    private val terminalConfigService: TerminalConfigService
) : ViewModel() {
    // Posted true once the configuration has been fetched and stored, and false on an Error
    // result; it is public and mutable, so outside code can set it too.
    val loginSuccess = MutableLiveData<Boolean>()
    // Written only inside this class and exposed read-only through loginInProgress; posted true
    // before a request starts and false when a Success or Error result arrives.
    private val internalLoginInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val loginInProgress: LiveData<Boolean>
        get() = internalLoginInProgress
    val errorMessage = MutableLiveData<String>()

    private val internalScanningState = MutableLiveData<AdminConnectQRScanningState>()
    val scanningState: LiveData<AdminConnectQRScanningState> = internalScanningState

    // Must run on the main thread, because it sets LiveData values directly rather than posting
    // them. An empty list, or one with no connect link, yields the unknown QR code error.
    fun barcodeResultListener(barcodes: List<String>) {
        // Stops at the first barcode that is a connect link
        val appLink = barcodes
            .firstNotNullOfOrNull { barcode ->
                val uri = Uri.parse(barcode)

                when (val appLink = AppLink.getAppLink(uri)) {
                    is AppLink.Connect -> appLink
                    else -> null
                }
            }

        if (appLink != null) {
            // Clears any stored password as soon as a connect link is scanned, before any login
            // attempt.
            preferences.password = null
            val token = appLink.token
            val url = appLink.url

            internalScanningState.value =
                AdminConnectQRScanningState.SuccessfulSetupScan(
                    authToken = token,
                    identifierUrl = url
                )
        } else {
            internalScanningState.value =
                AdminConnectQRScanningState.Error(
                    context.getString(R.string.unknown_qr_code)
                )
        }
    }

    // Error text is localized with the context argument, not the constructor's context. A null
    // onPremiseUrl sends the request to the built-in default backend address, and that null is
    // then also stored as the on-premise URL.
    fun login(context: Context, authToken: String, onPremiseUrl: String?) {
        // Posted rather than set, which works from any thread and matches the posts made from the
        // IO coroutine below.
        internalLoginInProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val builder = TimrApiBuilder(
                onPremiseUrl ?: "https://android.backend.example/app/",
                TimrApiProvider.getUserAgentInfo()
            )
                .setDebug(true)

            val adminService =
                builder.getTerminalConfigApi(TokenAuthentication(authToken), preferences.uuid)
            val result = adminService.getTerminalConfig()

            if (result is Result.Success<*>) {
                internalLoginInProgress.postValue(false)
                analyticsService.logTerminalConnectedEvent()
                // Token, URL and login state are saved before loginSuccess is posted, so an
                // observer reacting to true finds them already stored.
                preferences.adminTerminalConfigAuthToken = authToken
                preferences.onPremiseUrl = onPremiseUrl
                preferences.loginState = Preferences.LoginState.TEAM_LEADER_LOGGED_IN
                terminalConfigService.handleTerminalConfig(result.response as TerminalConfig)
                loginSuccess.postValue(true)
            } else if (result is Result.Error<*>) {
                internalLoginInProgress.postValue(false)
                loginSuccess.postValue(false)
                val error = result.error
                logger.warn("Connecting the terminal failed: {}", error)
                errorMessage.postValue(error.getLocalizedMessage(context))
            }
        }
    }

    fun setInternalScanningStateToScanning() {
        internalScanningState.value =
            AdminConnectQRScanningState.Scanning
    }
}
