/*
 * Drives the account verification screen for a member whose verification is still pending, with a
 * replacement backend that each test instance starts and the After method stops. The helper
 * connects the terminal, logs carla in and waits until the login screen shows an error text. It
 * then checks that the preferences hold VERIFICATION_NEEDED and builds the verification activity.
 * One test marks carla verified on the backend and lets the looper's clock run until the dashboard
 * is started. The other cancels, confirms the dialog and expects the team member selection to be
 * started.
 */
package com.fenverex.timr.terminal.ui.accountverification

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.logIn
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
import com.fenverex.timr.terminal.util.Preferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.ReplacementBackend

/** A member whose account still waits for verification, on the verification screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AccountVerificationActivityTest {
    /**
     * start(0) lets the system pick a free port, and each test instance gets its own backend.
     */
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    /** Carla, whose verification is not completed, logs in and is shown the verification screen. */
    private fun verificationScreen(): AccountVerificationActivity {
        connectTerminal(backend)
        val login = logIn("carla", "carla-pw")
        // For an unverified account the login answer shows up as error text rather than a new
        // screen, so waiting for that text ensures the answer was handled before the login state
        // is read.
        awaitMain { login.findViewById<TextView>(R.id.errorLabel).text.isNotEmpty() }
        assertEquals(Preferences.LoginState.VERIFICATION_NEEDED, Preferences(app).loginState)
        return Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
    }

    @Test
    fun completedVerificationLeadsToDashboard() {
        verificationScreen()

        // The account is verified only after the screen is open, so just the screen's repeated
        // check can notice it.
        backend.verify("carla")

        // The screen checks again 5 s after each answer, which may reach the main looper at any time.
        awaitMain {
            // idleFor moves the main looper's clock on by 5 s so a scheduled re-check runs; this
            // repeats inside awaitMain until the dashboard has been started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            shadowOf(app).nextStartedActivity?.component?.className == DashboardActivity::class.java.name
        }
        assertEquals(Preferences.LoginState.USER_LOGGED_IN, Preferences(app).loginState)
    }

    @Test
    fun cancellingLeadsBackToTeamMemberSelection() {
        val activity = verificationScreen()

        activity.findViewById<View>(R.id.cancelImageButton).performClick()
        // Lets the cancel click's dialog be shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()

        awaitStarted(TeamMemberSelectionActivity::class.java)
        // Cancelling drops the member but keeps the team leader logged in.
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, Preferences(app).loginState)
    }
}
