/*
 * Plain holder for one terminal's settings: users, timeout, optional default work type and task,
 * and task selection.
 */
package com.fenverex.timr.api.model

/**
 * Not a data class, so equality is by reference; externalQRCodeAuthenticationAllowed is false
 * unless passed.
 */
class TerminalConfig(
    val identifier: String,
    val qrCodeAuthentication: Boolean,
    val timeoutDuration: Long,
    val users: List<User>,
    val name: String,
    val defaultWorkingTimeType: WorkingTimeType?,
    val defaultTask: Task?,
    val taskSelection: TaskSelection?,
    val useDefaultLocationRequirements: Boolean?,
    val geofenceEnabled: Boolean?,
    val externalQRCodeAuthenticationAllowed: Boolean? = false
)
