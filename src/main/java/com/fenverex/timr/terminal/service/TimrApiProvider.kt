/*
 * Builds clients for the timr backend from values held in Preferences and reads them again on
 * every property access, so changed settings apply to the next client handed out. Each public
 * getter creates a new TimrApiBuilder with the stored on-premise URL, or a fixed default URL when
 * none is stored, plus the device's user agent details. The offline API signs in as the terminal's
 * current user. The terminal config and external authentication APIs instead send the admin config
 * token, or an empty token when none is stored.
 */
package com.fenverex.timr.terminal.service

import android.os.Build

import com.fenverex.timr.api.ExternalTerminalAuthenticationAPI
import com.fenverex.timr.api.TerminalConfigAPI
import com.fenverex.timr.api.TimrApiBuilder
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.Authentication
import com.fenverex.timr.api.model.TokenAuthentication
import com.fenverex.timr.api.model.UserAgentInfo
import com.fenverex.timr.api.model.UsernamePasswordAuthentication
import com.fenverex.timr.terminal.data.dao.UserDao
import com.fenverex.timr.terminal.util.Preferences

class TimrApiProvider(
    private val preferences: Preferences,
    private val userDao: UserDao,
) {
    companion object {
        /**
         * Identifies the app by a fixed name and version string, plus the device model and Android
         * release read from Build at call time.
         */
        fun getUserAgentInfo() =
            UserAgentInfo(
                "timrandroidterminal",
                "3.3.1",
                android.os.Build.MODEL,
                "Android",
                Build.VERSION.RELEASE
            )
    }

    val timrOfflineApi: TimrOfflineAPI
        get() =
            TimrApiBuilder(
                preferences.onPremiseUrl ?: "https://android.backend.example/app/",
                getUserAgentInfo(),
            ).setDebug(true).getOfflineApi(
                authentication,
                preferences.uuid,
                currentUserId
            )

    val terminalConfigApi: TerminalConfigAPI
        get() =
            TimrApiBuilder(
                preferences.onPremiseUrl ?: "https://android.backend.example/app/",
                getUserAgentInfo(),
            ).setDebug(true).getTerminalConfigApi(
                TokenAuthentication(preferences.adminTerminalConfigAuthToken ?: ""),
                preferences.uuid
            )

    val externalTerminalAuthenticationApi: ExternalTerminalAuthenticationAPI
        get() =
            TimrApiBuilder(
                preferences.onPremiseUrl ?: "https://android.backend.example/app/",
                getUserAgentInfo(),
            ).setDebug(true).getExternalTerminalAuthenticationApi(
                TokenAuthentication(preferences.adminTerminalConfigAuthToken ?: ""),
                preferences.uuid
            )

    /**
     * Looks up the stored current user id through the DAO and yields that user's userId, or null
     * when no matching row exists.
     */
    private val currentUserId
        get() =
            userDao.queryForId(preferences.currentUserId)?.userId

    // A stored auth token takes precedence over username/password credentials
    private val authentication: Authentication
        get() {
            // A null or blank token falls back to the stored username, password and identifier,
            // and each missing value becomes an empty string.
            return if (preferences.authToken.isNullOrBlank()) {
                UsernamePasswordAuthentication(
                    preferences.username ?: "",
                    preferences.password ?: "",
                    preferences.identifier ?: ""
                )
            } else {
                TokenAuthentication(preferences.authToken ?: "")
            }
        }
}
