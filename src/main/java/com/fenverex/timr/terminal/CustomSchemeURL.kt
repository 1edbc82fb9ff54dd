/*
 * Turns a custom-scheme URI with host login or connect into the matching AppLink; any other host
 * yields null.
 */
package com.fenverex.timr.terminal

import android.net.Uri

/**
 * Example: "timrTerminal://login?auth=ABCD"
 */
object CustomSchemeURL {

    fun getAppLink(uri: Uri): AppLink? {
        // A missing auth parameter gives null even for a known host.
        val authToken = when (uri.host) {
            "login" -> uri.getQueryParameter("auth")?.let {
                AppLink.Login(it, getValidatedOnPremiseURL(uri))
            }
            "connect" -> uri.getQueryParameter("auth")?.let {
                AppLink.Connect(it, getValidatedOnPremiseURL(uri))
            }
            else -> null
        }
        return authToken
    }
}
