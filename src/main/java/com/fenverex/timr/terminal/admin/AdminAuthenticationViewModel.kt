/*
 * Checks admin credentials by running a full data refresh against the backend and publishing the
 * outcome as a ViewState. doFullRefresh posts Loading right away. It then runs a main-thread
 * coroutine that builds credentials from the stored terminal identifier and calls fullRefresh. The
 * result becomes Success only if the returned options mark the user as an admin. A missing
 * identifier, a non-admin user or a failed request each become Error with a localized message.
 */
package com.fenverex.timr.terminal.admin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrApiBuilder
import com.fenverex.timr.api.model.UsernamePasswordAuthentication
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.service.TimrApiProvider
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(AdminAuthenticationViewModel::class.java)

class AdminAuthenticationViewModel(
    private val preferences: Preferences
) : ViewModel() {

    sealed class ViewState {
        data object Loading : ViewState()
        data object Success : ViewState()
        data class Error(val errorText: String) : ViewState()
    }

    // This mutable holder is private; callers observe it only through the read-only viewState.
    private val viewStateInternal = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = viewStateInternal

    fun doFullRefresh(context: Context, username: String, password: String) {
        // Loading is set synchronously, before the coroutine starts, so the progress card appears
        // at once when the user taps.
        viewStateInternal.value = ViewState.Loading

        viewModelScope.launch(Dispatchers.Main) {
            val identifier = preferences.identifier
            // Credentials need the terminal identifier, so without one the login fails before any
            // network call is made.
            if (identifier == null) {
                logger.info("Failed admin login: identifier is null")
                viewStateInternal.value = ViewState.Error(context.getString(R.string.admin_login_failed))
                return@launch
            }

            val authentication = UsernamePasswordAuthentication(username, password, identifier)
            // When no on-premise URL is stored, requests go to the default backend.
            val onPremiseUrl = preferences.onPremiseUrl ?: "https://android.backend.example/app/"

            val timrApiBuilder = TimrApiBuilder(onPremiseUrl, TimrApiProvider.getUserAgentInfo())
                .setDebug(true)
            val offlineApi = timrApiBuilder.getOfflineApi(authentication, preferences.uuid, null)

            val status = offlineApi.fullRefresh()
            when (status) {
                is Result.Success -> {
                    // A successful refresh alone is not enough: a valid user without the admin
                    // option gets an Error instead of access.
                    if (status.response.options.admin) {
                        logger.info("Admin login was successful")
                        viewStateInternal.value = ViewState.Success
                    } else {
                        logger.info("Failed admin login: user is not admin")
                        viewStateInternal.value = ViewState.Error(context.getString(R.string.only_admins_can_access_this_screen))
                    }
                }
                is Result.Error -> {
                    val error = status.error
                    logger.info("Full Refresh failed with error: {}", error)
                    // The API error is turned into user-facing text with the getLocalizedMessage
                    // extension on the error.
                    val errorMessage = error.getLocalizedMessage(context)
                    viewStateInternal.value = ViewState.Error(errorMessage)
                }
            }
        }
    }
}
