/*
 * Tests that scanning a connect code on the terminal either connects it to a ReplacementBackend or
 * refuses the code. Each test feeds a scanned code through scanConnectCode and then checks three
 * places for the result: Preferences for login state, URL and terminal name, the error text view
 * on the scanning screen, and the team-member table. A successful connect is only checked after
 * FinishConnectScreenActivity has started. A code the server refuses is only checked after the
 * error text becomes visible.
 */
package com.fenverex.timr.terminal.admin

import android.view.View
import android.widget.TextView
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectCode
import com.fenverex.timr.terminal.scanConnectCode
import com.fenverex.timr.terminal.teamMemberDao
import com.fenverex.timr.terminal.util.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** Connecting the terminal by scanning a connect code, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class ScanCodeConnectActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own running backend,
     * and stopBackend stops it after the test.
     */
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun scannedConnectCodeConnectsTheTerminalAndStoresItsTeam() {
        // connectCode builds a code that points at this test's backend, so the connect goes to
        // backend.url rather than to a fixed server.
        scanConnectCode(connectCode(backend))

        // Waiting for the finish screen comes before reading Preferences, so the assertions see
        // the state after the connect completes.
        awaitStarted(FinishConnectScreenActivity::class.java)
        val preferences = Preferences(app)
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, preferences.loginState)
        // The stored URL is the backend's URL with any trailing slash removed.
        assertEquals(backend.url.removeSuffix("/"), preferences.onPremiseUrl)
        assertEquals("Front door", preferences.terminalName)
        // These are the team members the backend serves, compared by login in the order the DAO
        // returns them.
        assertEquals(listOf("anna", "ben", "carla"), teamMemberDao().getTeamMembers().map { it.login })
    }

    @Test
    fun unknownCodeIsRefused() {
        // This is an ordinary web address and not a connect code, and the error is expected at
        // once, with no waiting.
        val activity = scanConnectCode("https://example.com/hello")

        val errorText = activity.findViewById<TextView>(R.id.textViewErrorText)
        assertEquals(View.VISIBLE, errorText.visibility)
        assertEquals(app.getString(R.string.unknown_qr_code), errorText.text.toString())
        assertEquals(Preferences.LoginState.LOGGED_OUT, Preferences(app).loginState)
    }

    @Test
    fun connectCodeWithATokenTheServerRefusesLeavesTheTerminalDisconnected() {
        val activity = scanConnectCode(connectCode(backend, token = "revoked-token"))

        val errorText = activity.findViewById<TextView>(R.id.textViewErrorText)
        // The refusal comes from the server, so the error view is polled on the main thread until
        // it shows.
        awaitMain { errorText.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.error_unauthorized), errorText.text.toString())
        assertEquals(Preferences.LoginState.LOGGED_OUT, Preferences(app).loginState)
        // A refused connect stores no team members.
        assertTrue(teamMemberDao().getTeamMembers().isEmpty())
    }
}
