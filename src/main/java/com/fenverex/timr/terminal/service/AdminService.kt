/*
 * Disconnects the terminal: it clears the admin authentication data, deletes all team members and
 * the cached logo file, then starts the screen AppIntentHelper chooses.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.util.Preferences
import java.io.File

class AdminService(
    private val teamMemberDao: TeamMemberDao,
    private val preferences: Preferences
) {
    fun disconnectTerminal(context: Context) {
        preferences.resetAdminAuthenticationData()
        teamMemberDao.deleteAllTeamMembers()
        File(context.cacheDir, "logo").delete()

        // loginState is read after the reset, so the next screen reflects the cleared data.
        val intent = AppIntentHelper.getNextFlowIntent(
            context,
            true,
            preferences.loginState,
        )
        context.startActivity(intent)
    }
}
