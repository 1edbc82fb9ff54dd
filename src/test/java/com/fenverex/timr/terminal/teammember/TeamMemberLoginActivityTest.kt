/*
 * Logs a team member in with the logIn helper on a terminal connected to a fresh
 * ReplacementBackend, then checks the preferences, the team member table and the screen. A right
 * password must open DashboardActivity, set USER_LOGGED_IN and store a last login. A wrong
 * password must show the unauthorized text and leave the login state at TEAM_LEADER_LOGGED_IN.
 */
package com.fenverex.timr.terminal.teammember

import android.widget.TextView
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.logIn
import com.fenverex.timr.terminal.teamMemberDao
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.util.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** A team member logs in with login and password on the connected terminal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class TeamMemberLoginActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    /**
     * Runs before each test, after the field initializer has started the backend.
     */
    @Before
    fun connect() = connectTerminal(backend)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun rightPasswordLogsInAndOpensTheDashboard() {
        logIn("ben", "ben-pw")

        awaitStarted(DashboardActivity::class.java)
        assertEquals(Preferences.LoginState.USER_LOGGED_IN, Preferences(app).loginState)
        // `!!` fails the test if the login is not in the local table.
        assertNotNull(teamMemberDao().getTeamMemberByLogin("ben")!!.lastLogin)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndKeepsTheTeamLeaderState() {
        val activity = logIn("ben", "wrong")

        val errorLabel = activity.findViewById<TextView>(R.id.errorLabel)
        // The error arrives asynchronously, so the test waits for any text before comparing it to
        // the whole message.
        awaitMain { errorLabel.text.isNotEmpty() }
        assertEquals(app.getString(R.string.error_unauthorized), errorLabel.text.toString())
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, Preferences(app).loginState)
    }
}
