/*
 * Turns a web URL's path into an AppLink; token paths become Connect or Login, and fixed paths map
 * to diagnose or crash links.
 */
package com.fenverex.timr.terminal

import android.net.Uri

/**
 * Example: https://terminal.timr.com/login/ABCD
 */
object WebURL {

    fun getAppLink(uri: Uri): AppLink? {
        val path = uri.path ?: return null

        // find matches anywhere in the path, and .+ is greedy, so /x/login/AB/CD gives the token
        // AB/CD.
        val connectMatcher = Regex("/connect/(.+)").find(path)
        val loginMatcher = Regex("/login/(.+)").find(path)

        return when {
            // Connect wins when a path matches both patterns.
            connectMatcher != null ->
                AppLink.Connect(connectMatcher.groupValues[1], getValidatedOnPremiseURL(uri))
            loginMatcher != null ->
                AppLink.Login(loginMatcher.groupValues[1], getValidatedOnPremiseURL(uri))
            path == "/diagnose/send" ->
                AppLink.DiagnoseSend
            path == "/diagnose/enable" ->
                AppLink.DiagnoseEnable
            path == "/diagnose/disable" ->
                AppLink.DiagnoseDisable
            path == "/control/forcecrash" ->
                AppLink.ForceCrash
            else -> null
        }
    }
}
