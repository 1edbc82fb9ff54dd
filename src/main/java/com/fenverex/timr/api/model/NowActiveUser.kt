package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Items that are now active
 **/
data class NowActiveUser(
    val user: User,
    val workingTime: WorkingTime?,
    val projectTime: ProjectTime?,
    val driveLog: DriveLog?,
) : Serializable
