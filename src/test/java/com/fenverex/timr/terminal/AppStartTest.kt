package com.fenverex.timr.terminal

import androidx.recyclerview.widget.RecyclerView
import com.fenverex.timr.terminal.activity.SplashScreenActivity
import com.fenverex.timr.terminal.admin.StartConnectActivity
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** The app starts from its launcher and shows the screen its stored state leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AppStartTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    /**
     * setup() drives the splash screen through resume, so its start call has already happened;
     * Robolectric records that intent and nextStartedActivity hands it back once.
     */
    private fun launch() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().let {
        shadowOf(app).nextStartedActivity
    }

    @Test
    fun withNothingStoredTheConnectScreenShows() {
        // The !! fails the test if the intent has no explicit component.
        assertEquals(StartConnectActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aConnectedTerminalShowsItsTeamAndALoggedInUserTheDashboard() {
        connectTerminal(backend)

        val selection = launch()
        assertEquals(TeamMemberSelectionActivity::class.java.name, selection.component!!.className)
        val members = Robolectric.buildActivity(TeamMemberSelectionActivity::class.java, selection).setup().get()
            .findViewById<RecyclerView>(R.id.recyclerViewUsers)
        // The list fills asynchronously, so the main looper runs until the list shows at least one
        // member.
        awaitMain { (members.adapter?.itemCount ?: 0) > 0 }

        logIn("ben", "ben-pw")
        // awaitStarted consumes the intent that login starts, and the launch() after it checks
        // that a new start from the splash screen also reaches the dashboard.
        awaitStarted(DashboardActivity::class.java)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, launch()).setup().get()
        // The fragment is added after setup(), so the test waits for it before checking its class.
        awaitMain { dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
        // the seed's company records working and project time in classic mode, and nothing runs
        val shown = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertEquals(StatusFragment::class.java, shown.javaClass)
        assertNotNull(shown.view)
    }
}
