/*
 * Builds a TerminalConfiguration from values held in Preferences, for display.
 */
package com.fenverex.timr.terminal.admin

import androidx.lifecycle.ViewModel
import com.fenverex.timr.terminal.util.Preferences

class TerminalConfigViewModel(
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Reads the preferences afresh on each call. The arguments are positional, so their order must
     * match the TerminalConfiguration constructor.
     */
    fun getTerminalConfiguration(): TerminalConfiguration {
        return TerminalConfiguration(
            preferences.terminalName,
            preferences.barcodeAuthenticationEnabled,
            preferences.logoutTimeout,
            preferences.useDefaultLocationRequirements,
            preferences.geofenceEnabled,
            preferences.defaultWorkingTimeType,
            preferences.defaultTask,
            preferences.terminalConfigTaskSelection
        )
    }
}
