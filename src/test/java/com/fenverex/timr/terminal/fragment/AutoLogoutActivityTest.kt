/*
 * Tests the countdown screen before an automatic logout, and the dashboard's dialogs after its
 * screen is made again. Before each test, ben is logged in on a terminal connected to a per-test
 * ReplacementBackend, and the dashboard's start intent is kept. The countdown tests advance the
 * main looper by six seconds and check the login state in Preferences. The dashboard test opens a
 * dialog, starts a logout that warns about an unsent record, recreates the activity, and then
 * answers the dialogs that are restored.
 */
package com.fenverex.timr.terminal.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.logIn
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.view
import com.fenverex.timr.terminal.workingTimeDao
import java.time.Duration
import java.util.Date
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

/** The countdown shown before an automatic logout, and the dashboard's dialogs when its screen is made again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AutoLogoutActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    private lateinit var dashboardIntent: Intent

    @Before
    fun logInBen() {
        connectTerminal(backend)
        logIn("ben", "ben-pw")
        // The intent kept here lets the last test build its own DashboardActivity with the same
        // extras.
        dashboardIntent = awaitStarted(DashboardActivity::class.java)
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * The countdown is opened with the inactivity message as its text and an empty second
     * argument.
     */
    private fun openCountdown() = Robolectric.buildActivity(
        AutoLogoutActivity::class.java,
        AutoLogoutActivity.getIntent(app, app.getString(R.string.inactivityNotificationMessage), ""),
    ).setup().get()

    @Test
    fun countdownLogsOutToTeamMemberSelection() {
        openCountdown()

        // Six seconds of main-looper time is enough for the countdown to run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        awaitStarted(TeamMemberSelectionActivity::class.java)
        val preferences = Preferences(app)
        // The terminal falls back to the team leader's login, and ben's password is cleared.
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, preferences.loginState)
        assertNull(preferences.password)
    }

    @Test
    fun cancellingTheCountdownKeepsTheMemberLoggedIn() {
        val activity = openCountdown()

        activity.findViewById<View>(R.id.button_cancel_auto_logout).performClick()
        // The same six seconds pass after cancelling, to show the countdown no longer logs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertTrue(activity.isFinishing)
        assertEquals(Preferences.LoginState.USER_LOGGED_IN, Preferences(app).loginState)
    }

    @Test
    fun theDashboardsDialogsStillWorkAfterTheScreenIsMadeAgain() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        AccountInfoDialogFragment("Permission required", "Ask an administrator.").show(dashboard.get().supportFragmentManager, "info")
        // a record the terminal has not sent yet, so logging out warns first
        workingTimeDao().create(WorkingTime().apply {
            recordId = "w-unsent"; workingTimeType = WorkingTimeType().apply { workingTimeTypeId = "wtt-work" }
            editUnit = DurationUnit.MINUTES; start = Date(); startTimeZone = "+01:00"; end = Date(); endTimeZone = "+01:00"
        })
        dashboard.get().tap("Logout")

        // e.g. the terminal is turned: the system makes the screen and its dialogs again
        dashboard.recreate()

        dashboard.get().view("Permission required")
        // The logout warning about unsent data takes two confirmations: first "Log out anyway",
        // then "Delete and log out".
        dashboard.get().tap("Log out anyway")
        dashboard.get().tap("Delete and log out")
        awaitStarted(TeamMemberSelectionActivity::class.java)
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, Preferences(app).loginState)
    }
}
