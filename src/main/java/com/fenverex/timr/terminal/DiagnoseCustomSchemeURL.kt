/*
 * Maps a URI host to one of the parameterless diagnose or crash AppLink objects, matching the host
 * string exactly, so any other host gives null.
 */
package com.fenverex.timr.terminal

import android.net.Uri

/**
 * Example: "timrterminal://send.diagnose"
 */
object DiagnoseCustomSchemeURL {

    /**
     * The path and query are ignored; only the host decides.
     */
    fun getAppLink(uri: Uri): AppLink? =
        when (uri.host) {
            "force.crash" ->
                AppLink.ForceCrash
            "enable.diagnose.mode" ->
                AppLink.DiagnoseEnable
            "disable.diagnose.mode" ->
                AppLink.DiagnoseDisable
            "send.diagnose" ->
                AppLink.DiagnoseSend
            "share.diagnose" ->
                AppLink.DiagnoseShare
            "check.diagnose.mode" ->
                AppLink.CheckDiagnoseMode
            else -> null
        }
}
