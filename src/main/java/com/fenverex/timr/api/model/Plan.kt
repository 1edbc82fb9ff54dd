/*
 * Carries a plan's id, name, category, nullable integer counts and nullable Boolean flags as an
 * immutable value that implements java.io.Serializable, so it can go through Java serialization.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all twenty properties, so a flag that is null and one that is
 * false make two plans unequal.
 */
data class Plan(
    val id: Long,
    val planName: String,
    val users: Int?,
    val activeTasks: Int?,
    val workingTimeTypes: Int?,
    val cars: Int?,
    val category: PlanCategory,
    val workingTimeRecordingAllowed: Boolean?,
    val projectTimeRecordingAllowed: Boolean?,
    val driveLogRecordingAllowed: Boolean?,
    val tourSyncAllowed: Boolean?,
    val taskLocationsAllowed: Boolean?,
    val geofenceAllowed: Boolean?,
    val workingTimeRequestsAllowed: Boolean?,
    val timeAccountAllowed: Boolean?,
    val livePositionTrackingAllowed: Boolean?,
    val overtimeAllowancesAllowed: Boolean?,
    val trustBasedWorkingTimeAllowed: Boolean?,
    val presenceBoardAllowed: Boolean?,
    val corporateFeaturesAllowed: Boolean?
) : Serializable
