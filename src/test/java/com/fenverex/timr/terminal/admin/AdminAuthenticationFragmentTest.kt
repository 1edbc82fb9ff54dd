/*
 * Shows the admin password dialog over team member selection on a terminal connected before each
 * test. The dialog is filled with a user name and password, and then the positive button is
 * pressed. A non-admin gets an error on the password field and the dialog stays open. An admin
 * leads to AdminSettingsActivity being started.
 */
package com.fenverex.timr.terminal.admin

import android.app.Dialog
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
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

/** The admin password dialog that guards the terminal's admin settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AdminAuthenticationFragmentTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @Before
    fun connect() = connectTerminal(backend)

    @After
    fun stopBackend() = backend.stop()

    private fun authenticate(login: String, password: String): AlertDialog {
        val selection = Robolectric.buildActivity(TeamMemberSelectionActivity::class.java).setup().get()
        // show() only schedules the fragment transaction; idling the main looper commits it, so
        // the tag lookup and the dialog exist.
        AdminAuthenticationFragment().show(selection.supportFragmentManager, "passwordDialog")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = selection.supportFragmentManager.findFragmentByTag("passwordDialog") as AdminAuthenticationFragment
        val dialog = fragment.dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.admin_authentication_dialog_username)!!.setText(login)
        dialog.findViewById<EditText>(R.id.admin_authentication_dialog_password)!!.setText(password)
        // Draining the intents recorded so far, such as those from connecting, means that
        // awaitStarted later sees only what the button click starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun nonAdminIsRefused() {
        val dialog = authenticate("ben", "ben-pw")

        val passwordLayout = dialog.findViewById<TextInputLayout>(R.id.admin_authentication_dialog_layout_password)!!
        // The error appears only after the credentials are checked, so the main looper runs until
        // it is set.
        awaitMain { passwordLayout.error != null }
        assertEquals(app.getString(R.string.only_admins_can_access_this_screen), passwordLayout.error.toString())
        // A refused login keeps the dialog open so the user can try again.
        assertEquals(true, dialog.isShowing)
    }

    @Test
    fun adminOpensTheAdminSettings() {
        authenticate("anna", "anna-pw")

        awaitStarted(AdminSettingsActivity::class.java)
    }
}
