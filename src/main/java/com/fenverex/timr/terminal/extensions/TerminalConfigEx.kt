/*
 * Renders a one-line summary of a terminal configuration. The users list is reduced to its size,
 * and the default working time type and default task appear only by id, or as null when absent.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.api.model.TerminalConfig

fun TerminalConfig.toEssentialString(): String {
    val taskSelectionString = buildString {
        append("TerminalConfig(")
        append("qrCodeAuthentication=$qrCodeAuthentication, ")
        append("timeoutDuration=${timeoutDuration}, ")
        // Only the count of users is written, not their entries.
        append("user.size=${users.size}, ")
        append(
            defaultWorkingTimeType?.let {
                "defaultWorkingTimeType.workingTimeTypeId='${it.workingTimeTypeId}'"
            } ?: "defaultWorkingTimeType=null"
        )
        append(", ")
        append(
            defaultTask?.let {
                "defaultTask.taskId='${it.taskId}'"
            } ?: "defaultTask=null"
        )
        append(", ")
        append("taskSelection=${taskSelection}, ")
        append("useDefaultLocationRequirements=${useDefaultLocationRequirements}, ")
        append("geofenceEnabled=${geofenceEnabled}")
        append(")")
    }

    return taskSelectionString
}
