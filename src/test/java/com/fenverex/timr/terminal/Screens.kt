package com.fenverex.timr.terminal

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.api.TimrApiBuilder
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.TokenAuthentication
import com.fenverex.timr.api.model.UserAgentInfo
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.ui.recording.status.StatusFragment
import com.fenverex.timr.terminal.util.Preferences
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import stubs.server.ReplacementBackend

/** The dashboard as ben sees it after logging in on the terminal connected to [backend]. */
fun dashboardOfBen(backend: ReplacementBackend) = dashboardOf(backend, "ben")

/** The dashboard as [login] sees it after logging in on the terminal that [adminToken] connects to [backend]. */
fun dashboardOf(backend: ReplacementBackend, login: String, adminToken: String = "terminal-admin-token"): DashboardActivity {
    connectTerminal(backend, adminToken)
    logIn(login, "$login-pw")
    val intent = awaitStarted(DashboardActivity::class.java)
    return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get().also {
        awaitMain { it.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view != null }
    }
}

fun projectTimeDao() = ProjectTimeDao(DatabaseHelper(app, Preferences(app)).getDao(ProjectTime::class.java))

fun workingTimeDao() = WorkingTimeDao(DatabaseHelper(app, Preferences(app)).getDao(WorkingTime::class.java))

/** The backend's API as ben calls it, to read what the app sent. */
fun benApi(backend: ReplacementBackend): TimrOfflineAPI = TimrApiBuilder(backend.url, UserAgentInfo("Terminal", "1.0", "Model", "Android", "1"))
    .getOfflineApi(TokenAuthentication("login-ben"), "uuid-1", null)

/** Back on the status card (the status fragment shown), a tap on the running record's row. */
fun DashboardActivity.tapStatusRow(record: String) {
    awaitMain { (supportFragmentManager.findFragmentById(R.id.fragment_container) as? StatusFragment)?.view != null }
    tap(record)
}

/** The shown windows of this activity, topmost first: its dialogs, then its own. */
private fun Activity.windows(): List<View> {
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    return ReflectionHelpers.getField<List<View>>(global, "mViews").filter { root ->
        root.isShown && (root === window.decorView || generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.any { it === this })
    }.reversed()
}

/** The shown view named [name] (its id's name or its text) in this view or below it. */
fun View.find(name: String): View? {
    val id = if (id > 0) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null
    if (isShown && (id == name || (this is TextView && text.toString() == name))) return this
    return (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(name) } }
}

/** The shown view named [name] (its id's name or its text), waited for while the app loads. */
fun Activity.view(name: String): View {
    var found: View? = null
    awaitMain { found = windows().firstNotNullOfOrNull { it.find(name) }; found != null }
    return found!!
}

/** A person's tap on [view]: the nearest clickable view takes it. */
fun tap(view: View) {
    generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
    awaitMain { true }
}

fun Activity.tap(name: String) = tap(view(name))

/** A tap on [name] within [root] (e.g. one list), waited for while the app loads. */
fun tap(root: () -> View, name: String) {
    awaitMain { root().find(name) != null }
    tap(root().find(name)!!)
}

/** A person types [text] into the field [name] (or the text field inside it). */
fun Activity.type(name: String, text: String) {
    fun editText(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }
    editText(view(name))!!.setText(text)
    awaitMain { true }
}
