/*
 * Finds today's bookable tasks that have a location, measures each one's distance from the user,
 * and splits them into near, surrounding and far lists, each sorted nearest first.
 */
package com.fenverex.timr.terminal.ui.taskselection.location

import android.location.Location
import androidx.lifecycle.ViewModel
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.extensions.getLocation
import com.fenverex.timr.terminal.service.LocationDistance
import com.fenverex.timr.terminal.service.TaskModel
import java.time.LocalDate
import javax.inject.Inject

class LocationBasedTasksViewModel @Inject constructor(
    private val taskDao: TaskDao
) : ViewModel() {

    fun loadTasks(userLocation: Location): TasksWithDistances {
        val visibleTasksForDate = LocalDate.now()
        val tasks = taskDao.getBookableTasksWithLocation(visibleTasksForDate)

        // Tasks whose getLocation returns null are dropped. The distance is Location.distanceTo in
        // metres.
        val tasksWithDistance = tasks.mapNotNull { task ->
            task.getLocation()?.let { taskLocation ->
                val dist = taskLocation.distanceTo(userLocation)
                TaskModel(task, dist)
            }
        }

        // Buckets come from getLocationDistance. A task whose bucket is none of the five listed
        // values appears in no list.
        val nearDistances = listOf(LocationDistance.DISTANCE_50M, LocationDistance.DISTANCE_500M)
        val farDistances = listOf(LocationDistance.DISTANCE_50K, LocationDistance.DISTANCE_FAR)

        val nearTasks = tasksWithDistance.filter {
            nearDistances.contains(it.getLocationDistance())
        }.sortedBy { it.distance }

        val surroundingTasks = tasksWithDistance.filter {
            it.getLocationDistance() == LocationDistance.DISTANCE_5K
        }.sortedBy { it.distance }

        val farTasks = tasksWithDistance.filter {
            farDistances.contains(it.getLocationDistance())
        }.sortedBy { it.distance }

        return TasksWithDistances(nearTasks, surroundingTasks, farTasks)
    }

    /**
     * The lists are in display order, and the fragment relies on that order for its sections.
     */
    data class TasksWithDistances(val near: List<TaskModel>, val surrounding: List<TaskModel>, val far: List<TaskModel>) {
        private val allTasks = near + surrounding + far
    }
}
