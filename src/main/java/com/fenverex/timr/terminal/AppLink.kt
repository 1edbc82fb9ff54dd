package com.fenverex.timr.terminal

import android.net.Uri
import android.util.Patterns

sealed class AppLink {

    /**
     * Device was added with an authorization token.
     * Triggered when deep link scheme URL is "timrTerminal://connect"
     * See [CustomSchemeURL].
     */
    data class Connect(val token: String, val url: String?) : AppLink()

    /**
     * User log in with an authorization token.
     * Triggered when dee link scheme URL is "timrTerminal://login"
     * See [CustomSchemeURL].
     */
    data class Login(val token: String, val url: String?) : AppLink()

    /**
     *  Crash app.
     */
    object ForceCrash : AppLink()

    /**
     *  Enable diagnose mode.
     */
    object DiagnoseEnable : AppLink()

    /**
     *  Disable diagnose mode.
     */
    object DiagnoseDisable : AppLink()

    /**
     *  Send the recorded diagnose logs to server.
     */
    object DiagnoseSend : AppLink()

    /**
     *  Open share logs screen.
     */
    object DiagnoseShare : AppLink()

    /**
     * Check the diagnose mode.
     */
    object CheckDiagnoseMode : AppLink()

    companion object {

        fun getAppLink(uri: Uri): AppLink? {
            return if (uri.scheme == "timrTerminal") {
                CustomSchemeURL.getAppLink(uri)
            } else if (uri.scheme == "timrterminal") {
                DiagnoseCustomSchemeURL.getAppLink(uri)
            } else if (uri.scheme == "https" && uri.host == "terminal.timr.com") {
                WebURL.getAppLink(uri)
            } else {
                null
            }
        }
    }
}

fun getValidatedOnPremiseURL(uri: Uri): String? =
    uri.getQueryParameter("api")?.let {
        if (Patterns.WEB_URL.matcher(it).matches()) {
            it.removeSuffix("/")
        } else {
            null
        }
    }
