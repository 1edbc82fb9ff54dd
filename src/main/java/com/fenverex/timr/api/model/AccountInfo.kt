/*
 * Holds an immutable, serializable snapshot of account and current-user state, such as plan,
 * subscription, feature permissions and status flags, and exposes it through the AccountInfoish
 * interface.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Serializable requires every field type, such as Plan, User and Subscription, to be serializable
 * too.
 */
data class AccountInfo constructor(
    override val admin: Boolean,
    override val owner: Boolean,
    override val planExpired: Boolean,
    override val freeUntil: Long,
    override val accountClosed: Boolean,
    override val analyticsEnabled: Boolean,
    override val workingTimeAllowed: Boolean,
    override val projectTimeAllowed: Boolean,
    override val driveLogAllowed: Boolean,
    override val tourSyncAllowed: Boolean,
    override val plan: Plan,
    override val subscription: Subscription?,
    override val activeUsers: Int,
    override val deviceUUID: String?,
    override val currentUser: User,
    override val setupWizardStatus: SetupWizardStatus,
    override val identifier: String?
) : AccountInfoish, Serializable
