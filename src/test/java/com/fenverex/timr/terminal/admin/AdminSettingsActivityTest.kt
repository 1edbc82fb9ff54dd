package com.fenverex.timr.terminal.admin

import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.teamMemberDao
import com.fenverex.timr.terminal.util.Preferences
import diagnostics.DiagnosticsUploader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.ReplacementBackend

/** The admin settings: the diagnostics upload reaches the server the setting names; disconnecting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AdminSettingsActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stop() {
        System.clearProperty(DiagnosticsUploader.SERVER_URL_SETTING)
        backend.stop()
    }

    @Test
    fun uploadSendsTheArchiveNamedAfterTheCompany() {
        connectTerminal(backend)
        // The property is set after connecting and before the click, so only the diagnostics
        // upload goes to this URL.
        System.setProperty(DiagnosticsUploader.SERVER_URL_SETTING, backend.url)
        val settings = Robolectric.buildActivity(AdminSettingsActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.buttonSendDiagnoseInfo).performClick()

        // Completion is seen only through the toast, so the test waits for its text before reading
        // the uploads.
        awaitMain { ShadowToast.getTextOfLatestToast() == "diagnostics upload completed" }
        val path = backend.uploads.keys.single()
        // Only the prefix is fixed, so the test checks with startsWith; the path is also the
        // assertion's message, which shows the actual name when it fails.
        assertTrue(path, path.startsWith("diagnostics/android/diagnostics@acme_"))
    }

    @Test
    fun disconnectLeadsBackToTheConnectScreenWithoutTeam() {
        connectTerminal(backend)
        val settings = Robolectric.buildActivity(AdminSettingsActivity::class.java).setup().get()

        settings.findViewById<View>(R.id.button_disconnect).performClick()

        awaitStarted(StartConnectActivity::class.java)
        // Both checks are compared in one list: the login state must be LOGGED_OUT and the team
        // member table must hold 0 rows.
        assertEquals(listOf(Preferences.LoginState.LOGGED_OUT, 0L), listOf(Preferences(app).loginState, teamMemberDao().countOf()))
    }
}
