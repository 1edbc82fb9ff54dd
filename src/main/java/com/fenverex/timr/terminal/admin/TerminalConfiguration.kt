/*
 * Holds one terminal's settings as an immutable value; being a data class, two instances are equal
 * when all eight fields match, and copy() changes single fields.
 */
package com.fenverex.timr.terminal.admin

import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.TaskSelection
import com.fenverex.timr.terminal.data.model.WorkingTimeType

data class TerminalConfiguration(
    val terminalName: String?,
    val qrCodeAuthentication: Boolean,
    val logoutTimeout: Long,
    val useDefaultLocationRequirements: Boolean,
    val geofenceEnabled: Boolean,
    val defaultWorkingTimeType: WorkingTimeType?,
    val defaultTask: Task?,
    val taskSelection: TaskSelection?
)
