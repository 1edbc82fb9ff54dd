/*
 * Pairs a task with an optional distance and maps that distance to the nearest LocationDistance
 * bucket that contains it.
 */
package com.fenverex.timr.terminal.service

import com.fenverex.timr.terminal.data.model.Task

data class TaskModel(val task: Task, val distance: Float? = null) {
    /**
     * Buckets are tried from nearest to farthest with inclusive bounds, so a distance exactly
     * equal to DISTANCE_50M.meters maps to DISTANCE_50M. A null distance, or one beyond
     * DISTANCE_FAR.meters, returns null.
     */
    fun getLocationDistance(): LocationDistance? {
        return if (distance != null) {
            when {
                distance!! <= LocationDistance.DISTANCE_50M.meters -> LocationDistance.DISTANCE_50M
                distance!! <= LocationDistance.DISTANCE_500M.meters -> LocationDistance.DISTANCE_500M
                distance!! <= LocationDistance.DISTANCE_5K.meters -> LocationDistance.DISTANCE_5K
                distance!! <= LocationDistance.DISTANCE_50K.meters -> LocationDistance.DISTANCE_50K
                distance!! <= LocationDistance.DISTANCE_FAR.meters -> LocationDistance.DISTANCE_FAR
                else -> null
            }
        } else {
            null
        }
    }
}
