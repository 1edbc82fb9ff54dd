package com.fenverex.timr.terminal

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.terminal.admin.FinishConnectScreenActivity
import com.fenverex.timr.terminal.admin.ScanCodeConnectActivity
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.dao.TeamMemberDao
import com.fenverex.timr.terminal.data.model.TeamMember
import com.fenverex.timr.terminal.teammember.TeamMemberLoginActivity
import com.fenverex.timr.terminal.teammember.TeamMemberSelectionActivity
import com.fenverex.timr.terminal.util.Preferences
import java.net.URLEncoder
import keystore.AndroidKeyStoreProvider
import launcher.startAppProcess
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementBackend

/** The app as it starts on the host: the keystore stand-in is installed and the host starts the process before the graph is built. */
class TimrApplicationOnHost : TimrApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        startAppProcess(this)
        super.onCreate()
    }
}

val app: Application get() = ApplicationProvider.getApplicationContext()

/** Runs the main looper until [condition] holds; the app's backend calls answer on other threads. */
fun awaitMain(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Waits for the next screen the app starts and returns its intent. */
fun awaitStarted(activity: Class<*>): Intent {
    var started: Intent? = null
    awaitMain {
        started = shadowOf(app).nextStartedActivity ?: started
        started?.component?.className == activity.name
    }
    return started!!
}

fun connectCode(backend: ReplacementBackend, token: String = "terminal-admin-token") =
    "timrTerminal://connect?auth=$token&api=" + URLEncoder.encode(backend.url, "UTF-8")

/** On the connect screen: the scan button, then [code] as the camera reads it. */
fun scanConnectCode(code: String): ScanCodeConnectActivity {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val activity = Robolectric.buildActivity(ScanCodeConnectActivity::class.java).setup().get()
    activity.findViewById<View>(R.id.buttonScanQrCode).performClick()
    app.sendBroadcast(Intent("barcode").putExtra("barcode", code))
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

fun connectTerminal(backend: ReplacementBackend, adminToken: String = "terminal-admin-token") {
    scanConnectCode(connectCode(backend, adminToken))
    awaitStarted(FinishConnectScreenActivity::class.java)
}

fun teamMemberDao() = TeamMemberDao(DatabaseHelper(app, Preferences(app)).getDao(TeamMember::class.java))

/** On team member selection: picks [login], then enters [password] on the login screen. */
fun logIn(login: String, password: String): TeamMemberLoginActivity {
    val selection = Robolectric.buildActivity(TeamMemberSelectionActivity::class.java).setup().get()
    selection.userSelected(teamMemberDao().getTeamMemberByLogin(login)!!)
    val intent = awaitStarted(TeamMemberLoginActivity::class.java)
    val activity = Robolectric.buildActivity(TeamMemberLoginActivity::class.java, intent).setup().get()
    activity.findViewById<EditText>(R.id.password).setText(password)
    activity.findViewById<View>(R.id.sign_in_button).performClick()
    return activity
}
