/*
 * Read-only account view: role and plan-state flags, feature permissions, the plan and optional
 * subscription, active user count, the current user and setup state. Implementers supply every
 * value; nothing here computes anything.
 */
package com.fenverex.timr.api.model

/**
 * Account properties that both AccountInfo and RefreshStatus answer.
 */
interface AccountInfoish {
    val admin: Boolean
    val owner: Boolean
    val planExpired: Boolean
    val freeUntil: Long
    val accountClosed: Boolean
    val analyticsEnabled: Boolean
    val workingTimeAllowed: Boolean
    val projectTimeAllowed: Boolean
    val driveLogAllowed: Boolean
    val tourSyncAllowed: Boolean
    val plan: Plan
    val subscription: Subscription?
    val activeUsers: Int
    val deviceUUID: String?
    val currentUser: User
    val setupWizardStatus: SetupWizardStatus
    val identifier: String?
}
