package com.fenverex.timr.terminal.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapterMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.time.LocalDate

private val logger: Logger = LoggerFactory.getLogger(Task::class.java)

fun Task.isBeforeLockedUntil(date: LocalDate) =
    isBeforeLockedUntil(lockDate = this.lockDate, date = date)

/**
 * A date on or before lockDate counts as locked, including the lock date itself. A null lockDate
 * never locks.
 */
fun isBeforeLockedUntil(lockDate: String?, date: LocalDate): Boolean =
    lockDate != null && !LocalDate.parse(lockDate).isBefore(date)

/**
 * Check if the current location is within the task's locationRestrictionRadius.
 *
 * @return `null` if the task is `null`, `true` if one of these is true:
 *  - The task has no enabled locationRestrictionRadius
 *  - The time validation categories contain STOPPED_OUTSIDE_GEOFENCE
 *  - The task's location is not farther than the radius from currentLocation
 * `false` otherwise
 */
@JvmOverloads
fun Task?.validateLocationRestrictionRadius(
    currentLocation: Location?,
    timeValidationCategories: List<ProjectTimeValidationCategory>? = null,
): Boolean? {
    // A null task yields null before any other check runs.
    if (this == null) return null
    val radius = locationRestrictionRadius
    if (!locationRestrictionEnabled || radius == null) {
        logger.debug("LocationRestrictionRadius not enabled, skipping validation")
        return true
    }
    // STOPPED_OUTSIDE_GEOFENCE accepts any position, even a missing one, because it is checked
    // before the location is required.
    if (timeValidationCategories?.contains(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE) == true) {
        return true
    }
    if (currentLocation == null) {
        logger.debug("No current location")
        return false
    }
    val distance = getLocation()?.distanceTo(currentLocation)
    if (distance == null) {
        logger.debug("No distance from current location to task")
        return false
    }
    // A fix whose accuracy exceeds the radius is rejected even when its point lies inside. For
    // example, 150 m accuracy against a 100 m radius fails.
    if (currentLocation.accuracy > radius) {
        logger.debug("Horizontal Accuracy higher than locationRestrictionRadius")
        return false
    }
    // A distance exactly equal to the radius still passes.
    if (distance > radius) {
        logger.debug("Current location outside of task radius")
        return false
    }
    return true
}

fun Task.getDrawableForLocation(context: Context, distance: Float?, mode: TaskAdapterMode): Drawable? {
    val locationRestrictionRadius = locationRestrictionRadius
    // Only tasks with a geohash get an icon. The icon and tint depend on a positive radius, not on
    // coordinates.
    val drawable = if (geohash != null) {
        ContextCompat.getDrawable(
            context,
            if (locationRestrictionRadius != null && locationRestrictionRadius > 0) {
                R.drawable.ic_baseline_location_on_24
            } else {
                R.drawable.ic_baseline_location_off_24
            }
        )
    } else {
        null
    }

    return drawable?.apply {
        DrawableCompat.setTint(this,
            if (locationRestrictionRadius != null && locationRestrictionRadius > 0) {
                // The mode checks come first, so they override distance. An unknown distance is
                // tinted as outside.
                when {
                    mode == TaskAdapterMode.GEOFENCE_DOES_NOT_MATTER || mode == TaskAdapterMode.TASKS_NOT_SELECTABLE -> {
                        ContextCompat.getColor(context, R.color.task_status)
                    }
                    mode == TaskAdapterMode.GEOFENCE_TASKS_NOT_SELECTABLE -> {
                        ContextCompat.getColor(context, R.color.task_within_location_restriction)
                    }
                    distance != null && distance <= locationRestrictionRadius -> {
                        context.resolveColor(R.attr.colorPrimary)
                    }
                    else -> {
                        ContextCompat.getColor(context, R.color.task_outside_location_restriction)
                    }
                }
            } else {
                ContextCompat.getColor(context, R.color.task_status)
            }
        )
    }
}

fun Task.getLocation(): Location? {
    val lat = latitude
    val lon = longitude
    return if (lat != null && lon != null) {
        Location("timrTask").apply {
            latitude = lat
            longitude = lon
        }
    } else {
        null
    }
}

/**
 * A radius of zero or less counts as disabled, and so do missing coordinates.
 */
val Task.locationRestrictionEnabled: Boolean
    get() = latitude != null &&
            longitude != null &&
            locationRestrictionRadius != null &&
            (locationRestrictionRadius ?: 0) > 0

fun com.fenverex.timr.api.model.Task.getPath(): String {
    // This strips the trailing name, so breadCrumbs "A/B/Task" with name "Task" gives "A/B/". If
    // breadCrumbs is shorter than name, substring throws.
    return breadCrumbs.substring(0, breadCrumbs.length - name.length)
}
