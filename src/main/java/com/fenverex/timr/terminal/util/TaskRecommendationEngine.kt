package com.fenverex.timr.terminal.util

import com.fenverex.timr.terminal.data.model.ProjectTimeReducedEntry
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

class TaskRecommendationEngine {

    data class RecommendationResult(
        val timeOfDayScore: Double,
        val weekdayBonus: Double,
        val weekdayScore: Double,
        val taskId: String,
    ) {
        val score: Double
            get() = timeOfDayScore + weekdayBonus + weekdayScore
    }

    fun calculate(
        recentProjectRecordings: List<ProjectTimeReducedEntry>
    ): List<RecommendationResult> {
        // Captured once so every score for every task is measured against the same instant.
        val currentDate = Date()

        val taskIds = HashSet<String>()

        return recentProjectRecordings

            .filter { taskIds.add(it.task.taskId) }
            .map { recording ->
                val taskId = recording.task.taskId
                RecommendationResult(
                    timeOfDayScore = getScoreByTimeOfDay(
                        taskId,
                        recentProjectRecordings,
                        currentDate
                    ),
                    weekdayBonus = getWeekdayBonus(taskId, recentProjectRecordings, currentDate),
                    weekdayScore = getScoreByWeekday(taskId, recentProjectRecordings, currentDate),
                    taskId = taskId,
                )
            }
            .sortedByDescending { it.score }
    }

    /**
     * How often was this task started on the current weekday within 90 minutes of the current time?
     * Each such recording adds 90 minus its distance to the current time in minutes.
     * The more often a task was started around the same time, the higher the score.
     */
    private fun getScoreByTimeOfDay(
        taskId: String,
        allRecordings: List<ProjectTimeReducedEntry>,
        currentTime: Date
    ): Double {
        val tasksWithTaskId = allRecordings.filter { it.task.taskId == taskId }
        val tasksOfCurrentWeekday = tasksWithTaskId.filter { isSameWeekday(it.start, currentTime) }

        val score = tasksOfCurrentWeekday
            .filter { abs(it.start.minuteOfDay - currentTime.minuteOfDay) < 90 }
            .sumOf { recording ->
                90 - abs(recording.start.minuteOfDay - currentTime.minuteOfDay).toInt()
            }

        return score.toDouble()
    }

    private val Date.minuteOfDay: Int
        get() {
            val calendarInstance = Calendar.getInstance()
            calendarInstance.time = this
            // Uses the default time zone, giving 0..1439.
            return calendarInstance[Calendar.HOUR_OF_DAY] * 60 + calendarInstance[Calendar.MINUTE]
        }

    /**
     * Number of times this task was started on the current weekday, but at least 40.
     */
    private fun getWeekdayBonus(
        taskId: String,
        allRecordings: List<ProjectTimeReducedEntry>,
        currentTime: Date
    ): Double {
        val tasksWithTaskId = allRecordings.filter { it.task.taskId == taskId }
        val tasksOfCurrentWeekday = tasksWithTaskId.filter { isSameWeekday(it.start, currentTime) }
        return max(tasksOfCurrentWeekday.size.toDouble(), 40.0)
    }

    /**
     * How often was this task started on the same weekday compared to another weekday?
     *
     * 4 points are added for each time the task was started on the same week day.
     * 1 point is subtracted for each time the task wasn't started on the same week day.
     */
    private fun getScoreByWeekday(
        taskId: String,
        allRecordings: List<ProjectTimeReducedEntry>,
        currentTime: Date
    ): Double {
        val tasksWithTaskId = allRecordings.filter { it.task.taskId == taskId }
        val tasksSameWeekday = tasksWithTaskId.count { isSameWeekday(it.start, currentTime) }
        val tasksDifferentWeekday = tasksWithTaskId.count { !isSameWeekday(it.start, currentTime) }
        // 3 starts on this weekday and 5 on others give 4*3 - 5 = 7; the result can be negative.
        val score = 4 * tasksSameWeekday - tasksDifferentWeekday
        return score.toDouble()
    }

    private fun isSameWeekday(first: Date, second: Date): Boolean {
        val firstCalendar = Calendar.getInstance().apply { time = first }
        val secondCalendar = Calendar.getInstance().apply { time = second }
        // Only the weekday is compared, so a recording from any earlier Monday counts as "same
        // day" on a Monday.
        return firstCalendar.get(Calendar.DAY_OF_WEEK) == secondCalendar.get(Calendar.DAY_OF_WEEK)
    }
}
