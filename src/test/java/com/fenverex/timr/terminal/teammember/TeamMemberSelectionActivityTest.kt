/*
 * Opens TeamMemberSelectionActivity on a connected terminal whose backend seeds three logins, and
 * reads the shown list from the activity's view model. open waits for the user update to end, and
 * shownLogins drains the main looper so pending updates land before the list is read. Tests give
 * one member a current lastLogin to fill the recent tab, then switch tabs, search and clear the
 * search.
 */
package com.fenverex.timr.terminal.teammember

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.teamMemberDao
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** Team member search and the recent/all tabs on the connected terminal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class TeamMemberSelectionActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @Before
    fun connect() = connectTerminal(backend)

    @After
    fun stopBackend() = backend.stop()

    private fun open(): TeamMemberSelectionActivity {
        val activity = Robolectric.buildActivity(TeamMemberSelectionActivity::class.java).setup().get()
        // Waits until userUpdateInProgress is false; null or true keep it waiting.
        awaitMain { activity.viewModel.userUpdateInProgress.value == false }
        return activity
    }

    private fun TeamMemberSelectionActivity.shownLogins(): List<String> {
        // Idles the main looper so updates posted by a click or a text change apply before
        // teamMembers is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.teamMembers.value!!.map { it.login }
    }

    private fun loggedInRecently(login: String) {
        val dao = teamMemberDao()
        // Sets lastLogin to now and writes the row back; `!!` fails if the login is not seeded.
        dao.createOrUpdate(dao.getTeamMemberByLogin(login)!!.apply { lastLogin = Date() })
    }

    @Test
    fun recentTabShowsRecentMembersAndAllTabEveryone() {
        loggedInRecently("ben")
        val activity = open()
        // One recent login is enough for the list to open on the recent tab.
        assertEquals(FilterMode.RECENT_USERS, activity.viewModel.filterMode.value)
        assertEquals(listOf("ben"), activity.shownLogins())

        activity.findViewById<View>(R.id.buttontTabAll).performClick()

        assertEquals(listOf("anna", "ben", "carla"), activity.shownLogins())
    }

    @Test
    fun searchFindsMembersOnEitherTabAndClearingItRestoresTheTab() {
        loggedInRecently("ben")
        val activity = open()

        activity.findViewById<EditText>(R.id.editTextSearch).setText("MOS")
        // The search finds carla even though only ben was listed on the recent tab.
        assertEquals(listOf("carla"), activity.shownLogins())

        activity.findViewById<View>(R.id.imageViewClearSearch).performClick()
        // Clearing goes back to the recent tab's list, not the all tab.
        assertEquals(listOf("ben"), activity.shownLogins())
    }

    @Test
    fun withoutRecentLoginsTheListOpensOnAllMembers() {
        val activity = open()

        assertEquals(FilterMode.ALL_USERS, activity.viewModel.filterMode.value)
        assertEquals(listOf("anna", "ben", "carla"), activity.shownLogins())
    }
}
