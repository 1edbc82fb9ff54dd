package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Last used values from last WorkingTime, ProjectTime or DriveLog
 **/
data class LastUsedInfo(
    val lastUsedTaskId: String?,
    val lastUsedWorkingTimeTypeId: String?,
    val lastUsedCarId: String?,
    val lastWorkingTimeEnd: Long?,
    val lastProjectTimeEnd: Long?,
    val lastDriveLogEnd: Long?
) : Serializable
