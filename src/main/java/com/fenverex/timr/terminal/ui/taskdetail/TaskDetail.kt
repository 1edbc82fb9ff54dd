/*
 * Holds a serializable copy of a task built from either the API task model or the local data Task.
 * Only the local variant is kept in `task`. Derived properties decide availability, where
 * taskIsNotAvailable combines a start–end window with a lock date, both parsed as ISO local dates
 * and compared with today. Location and locationRestrictionEnabled both require latitude and
 * longitude to be present.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import android.location.Location
import com.fenverex.timr.terminal.data.model.Task
import java.io.Serializable
import java.time.LocalDate

/**
 * Task representation to store all relevant data.
 */
class TaskDetail(
        val taskId: String,
        val name: String,
        val isBookable: Boolean,
        val isBillable: Boolean,
        private val breadCrumbs: String?,
        val description: String?,
        val isBudgetSpecified: Boolean,
        val latitude: Double?,
        val longitude: Double?,
        val address: String?,
        val city: String?,
        private val state: String?,
        val zipCode: String?,
        val country: String?,
        val locationRestrictionRadius: Int?,
        val customField1: String?,
        val customField2: String?,
        val customField3: String?,
        val start: String?,
        val end: String?,
        val lockDate: String?,
        val task: Task?,
) : Serializable {
    /**
     * task is set to null here, so only instances built from the local Task carry the underlying
     * model.
     */
    constructor(task: com.fenverex.timr.api.model.Task) : this(
            taskId = task.taskId,
            name = task.name,
            isBookable = task.bookable,
            isBillable = task.billable,
            breadCrumbs = task.breadCrumbs,
            description = task.description,
            isBudgetSpecified = task.budgetSpecified,
            latitude = task.latitude?.toDouble(),
            longitude = task.longitude?.toDouble(),
            address = task.address,
            city = task.city,
            state = task.state,
            zipCode = task.zipCode,
            country = task.country,
            locationRestrictionRadius = task.locationRestrictionRadius,
            customField1 = task.customField1,
            customField2 = task.customField2,
            customField3 = task.customField3,
            start = task.start,
            end = task.end,
            lockDate = task.lockDate,
            task = null
    )

    constructor(task: Task) : this(
            taskId = task.taskId,
            name = task.name,
            isBookable = task.isBookable,
            isBillable = task.isBillable,
            breadCrumbs = task.breadCrumbs,
            description = task.description,
            isBudgetSpecified = task.isBudgetSpecified,
            latitude = task.latitude,
            longitude = task.longitude,
            address = task.address,
            city = task.city,
            state = task.state,
            zipCode = task.zipCode,
            country = task.country,
            locationRestrictionRadius = task.locationRestrictionRadius,
            customField1 = task.customField1,
            customField2 = task.customField2,
            customField3 = task.customField3,
            start = task.start,
            end = task.end,
            lockDate = task.lockDate,
            task = task,
    )

    private fun isBeforeLockedUntil(): Boolean {
        val lockDate = this.lockDate
        return if(lockDate != null) {
            // A lock date of today or later counts as locked, e.g. lockDate equal to today gives
            // true.
            !LocalDate.parse(lockDate).isBefore(LocalDate.now())
        } else {
            false
        }
    }

    private fun isOutsideTimeSpan(): Boolean {
        // Start and end are inclusive, so a task is available on both boundary days;
        // LocalDate.parse throws if a stored date is not in ISO format.
        return (start != null && LocalDate.now().isBefore(LocalDate.parse(start)))
                || (end != null && LocalDate.now().isAfter(LocalDate.parse(end)))
    }

    val location: Location?
        get() {
            val latitude = this.latitude
            val longitude = this.longitude
            return if (latitude != null && longitude != null) {
                // The returned Location carries only latitude and longitude.
                Location("timrTask").apply {
                    this.latitude = latitude
                    this.longitude = longitude
                }
            } else {
                null
            }
        }

    val locationRestrictionEnabled: Boolean
        get() {
            if (latitude != null && longitude != null) {
                // The restriction applies only with both coordinates and a positive radius; a null
                // or zero radius disables it.
                locationRestrictionRadius?.let { radius ->
                    if (radius != null && radius > 0) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Cuts as many trailing characters as name has, e.g. breadCrumbs "Client/Project/Build" and
     * name "Build" give "Client/Project/"; null breadCrumbs gives an empty string.
     */
    val path: String
        get() =
            breadCrumbs?.substring(0, breadCrumbs.length - name.length) ?: ""

    /**
     * A task is unavailable if either its date window or its lock date rules it out.
     */
    val taskIsNotAvailable: Boolean
        get() = isOutsideTimeSpan() || isBeforeLockedUntil()

    /**
     * Shows only the id, flags, whether coordinates exist, and the radius, leaving out the name,
     * description and address.
     */
    override fun toString(): String {
        return "Task(taskId='$taskId', bookable=$isBookable, billable=$isBillable, " +
                "budgetSpecified=$isBudgetSpecified, hasLocation=${latitude != null && longitude != null}, locationRestrictionRadius=$locationRestrictionRadius)"
    }
}
