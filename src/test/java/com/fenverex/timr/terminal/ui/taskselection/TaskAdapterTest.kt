package com.fenverex.timr.terminal.ui.taskselection

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.service.TaskModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskAdapterTest {
    private val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))

    @Test
    fun aTaskThatIsNotBookableCannotBeSelected() {
        val selected = mutableListOf<String>()
        val adapter = TaskAdapter({ task, _ -> selected += task.taskId })
        adapter.setItems(listOf(
            TaskModel(Task().apply { taskId = "t-closed"; name = "Closed"; isBookable = false }),
            TaskModel(Task().apply { taskId = "t-open"; name = "Open"; isBookable = true }),
        ))

        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }
        rows.forEach { it.itemView.performClick() }

        assertFalse(rows[0].itemView.isClickable)
        assertEquals(listOf("t-open"), selected)
    }
}
