package com.fenverex.timr.terminal.fragment

import android.os.Looper
import android.view.View
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.logIn
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.util.Preferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The countdown shown before an automatic logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AutoLogoutActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @Before
    fun logInBen() {
        connectTerminal(backend)
        logIn("ben", "ben-pw")
        awaitStarted(DashboardActivity::class.java)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun openCountdown() = Robolectric.buildActivity(
        AutoLogoutActivity::class.java,
        AutoLogoutActivity.getIntent(app, app.getString(R.string.inactivityNotificationMessage), ""),
    ).setup().get()

    @Test
    fun countdownLogsOutToTeamMemberSelection() {
        openCountdown()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        awaitStarted(TeamMemberSelectionActivity::class.java)
        val preferences = Preferences(app)
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, preferences.loginState)
        assertNull(preferences.password)
    }

    @Test
    fun cancellingTheCountdownKeepsTheMemberLoggedIn() {
        val activity = openCountdown()

        activity.findViewById<View>(R.id.button_cancel_auto_logout).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertTrue(activity.isFinishing)
        assertEquals(Preferences.LoginState.USER_LOGGED_IN, Preferences(app).loginState)
    }
}
