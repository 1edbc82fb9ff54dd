/*
 * Runs the add-task flow on ben's dashboard against a ReplacementBackend created with the test
 * instance. The test opens the add-task screen from the sidebar's add button, types a name and
 * submits. The result is checked in two places: in the UI, by the success animation and the
 * displayed name, and in the app's local database. There, exactly one task with that name must
 * exist and must carry a task id.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.widget.TextView
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.data.DatabaseHelper
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.type
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** A new task added on the add-task screen (AddTaskFragment), opened from the sidebar's add button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AddTaskFragmentTest {
    /**
     * Started when the test instance is built and stopped in stopBackend after the test.
     */
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aNewTaskIsSavedOnTheBackendAndTheSuccessShows() {
        val dashboard = dashboardOfBen(backend)
        dashboard.tap("imageAddBtn")
        dashboard.tap("Add task")
        dashboard.type("edit_text_name", "Warehouse")
        dashboard.tap("button_add_task")

        dashboard.view("success_animation")
        assertEquals("Warehouse", (dashboard.view("text_task_name") as TextView).text.toString())
        // single fails if no task or more than one task named Warehouse was stored. The non-null
        // taskId shows that the stored task received an id.
        val saved = TaskDao(DatabaseHelper(app, Preferences(app)).getDao(Task::class.java)).queryForAll().single { it.name == "Warehouse" }
        assertNotNull(saved.taskId)
    }
}
