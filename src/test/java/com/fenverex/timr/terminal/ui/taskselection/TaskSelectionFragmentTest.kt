/*
 * Builds a TaskSelectionFragment without attaching it to an activity and gives it the backend's
 * analytics service and preferences. A listener records the task ids that reach it. A non-bookable
 * task and then a bookable one are selected, and only the bookable one must get through to the
 * listener.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.app.Application
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.ui.ScreensBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSelectionFragmentTest {
    private val env = ScreensBackend()

    @After
    fun tearDown() = env.stop()

    @Test
    fun aTaskThatIsNotBookableCannotBeSelected() {
        val selected = mutableListOf<String>()
        val fragment = TaskSelectionFragment.newInstance(null).apply {
            analyticsService = env.analyticsService
            preferences = env.preferences
            // The listener's first argument is the task; the other three are ignored.
            setTaskSelectedListener { task, _, _, _ -> selected += task.taskId }
        }

        fragment.onTaskSelected(Task().apply { taskId = "t-closed"; name = "Closed"; isBookable = false }, "all", 0, false)
        fragment.onTaskSelected(Task().apply { taskId = "t-open"; name = "Open"; isBookable = true }, "all", 1, false)

        assertEquals(listOf("t-open"), selected)
    }
}
