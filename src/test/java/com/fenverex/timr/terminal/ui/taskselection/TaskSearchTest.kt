/*
 * Tests TaskService.getTasksBySearchValue on tasks written straight into the ScreensBackend
 * database. TaskService is assembled from a factory-made TaskMapper that is given the backend's
 * preferences, DAOs over the same database and a LocationListener. The search helper reduces the
 * results to task ids, so the assertions compare ordered lists. The cases cover matching on the
 * name and on the bread-crumb path, case-insensitive input, and multi-word input where every word
 * must match.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.app.Application
import com.fenverex.timr.terminal.data.dao.LastUsedInfoDao
import com.fenverex.timr.terminal.data.dao.ProjectTimeReducedEntryDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.LastUsedInfo
import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.mapper.TaskMapper
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.ui.ScreensBackend
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mapstruct.factory.Mappers
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search that TaskSearchFragment runs for the typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSearchTest {
    private val env = ScreensBackend()
    private val taskDao = TaskDao(env.database.getDao(Task::class.java))
    private val taskService = TaskService(
        taskDao,
        Mappers.getMapper(TaskMapper::class.java).apply { preferences = env.preferences },
        ProjectTimeReducedEntryDao(env.database.getDao(ProjectTimeReducedEntry::class.java)),
        LastUsedInfoDao(env.database.getDao(LastUsedInfo::class.java)),
        LocationListener(env.context, env.analyticsService, env.preferences, taskDao),
        env.preferences,
    )

    @After
    fun tearDown() = env.stop()

    /**
     * Each task gets a fixed database id and is bookable.
     */
    private fun task(id: Long, taskId: String, name: String, breadCrumbs: String) = taskDao.create(Task().apply {
        this.id = id
        this.taskId = taskId
        this.name = name
        this.breadCrumbs = breadCrumbs
        isBookable = true
    })

    private fun search(text: String) = taskService.getTasksBySearchValue(text, LocalDate.now()).map { it.task.taskId }

    @Test
    fun searchFindsTasksByNameAndByPath() {
        task(10, "t-office", "Office", "Office")
        task(11, "t-admin", "Administration", "Office > Administration")
        task(20, "t-site", "Building site Linz", "Building site Linz")

        // The lower-case "admin" still finds the capitalised name Administration. No other task
        // contains it.
        assertEquals(listOf("t-admin"), search("admin"))
        // Office matches by its name, and Administration matches through its path Office >
        // Administration.
        assertEquals(listOf("t-office", "t-admin"), search("office"))
        // Doubled and trailing spaces don't matter. office is found in Administration's path and
        // adm in its name.
        assertEquals(listOf("t-admin"), search("office  adm "))
        // No single task contains both words, so the result is empty.
        assertEquals(emptyList<String>(), search("office linz"))
    }
}
