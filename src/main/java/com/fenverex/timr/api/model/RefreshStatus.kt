/*
 * Carries a state snapshot mapped from JSON by Gson: custom field definitions, the current
 * working, project and drive-log records, lookup lists, users, options and holidays. It implements
 * AccountInfoish, taking currentUser, deviceUUID and analyticsEnabled from its own fields and
 * computing every other account property from options on each read.
 */
package com.fenverex.timr.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshStatus(
    @SerializedName("workTimeCustomFieldDefinitions")
    val workingTimeCustomFieldDefinitions: List<CustomFieldDefinition>?,
    val projectTimeCustomFieldDefinitions: List<CustomFieldDefinition>?,
    val driveLogCustomFieldDefinitions: List<CustomFieldDefinition>?,
    val workingTime: WorkingTime?,
    val projectTime: ProjectTime?,
    val driveLog: DriveLog?,
    val driveLogCategories: List<DriveLogCategory>?,
    val workingTimeTypes: List<WorkingTimeType>?,
    val tasks: List<Task>?,
    val cars: List<Car>?,
    val groups: List<Group>?,
    val reportUsers: List<User>,
    val teamMembers: List<User>,
    override val currentUser: User,
    override val deviceUUID: String?,
    override val analyticsEnabled: Boolean,
    val lastUsedInfo: LastUsedInfo,
    val options: TimrOptions,
    val holidays: List<Holiday>,
    val terminalToken: String?
) : AccountInfoish, Serializable {
    /**
     * These getters read options on every access, so they always match the options object held.
     */
    override val admin: Boolean
        get() = options.admin
    override val owner: Boolean
        get() = options.owner
    override val identifier: String
        get() = options.identifier
    override val setupWizardStatus: SetupWizardStatus
        get() = options.setupWizardStatus
    override val plan: Plan
        get() = options.plan
    override val subscription: Subscription?
        get() = options.subscription
    override val accountClosed: Boolean
        get() = options.accountClosed
    override val planExpired: Boolean
        get() = options.planExpired
    override val freeUntil: Long
        get() = options.freeUntil
    /**
     * A non-null plan flag wins over the options flag, and false applies when both are null; for
     * example, plan null with options true gives true, while plan false overrides options true.
     */
    override val workingTimeAllowed: Boolean
        get() = options.plan.workingTimeRecordingAllowed ?: options.workingTimeAllowed ?: false
    override val projectTimeAllowed: Boolean
        get() = options.plan.projectTimeRecordingAllowed ?: options.projectTimeAllowed ?: false
    override val driveLogAllowed: Boolean
        get() = options.plan.driveLogRecordingAllowed ?: options.driveLogAllowed ?: false
    override val tourSyncAllowed: Boolean
        get() = options.plan.tourSyncAllowed ?: options.tourSyncAllowed ?: false
    override val activeUsers: Int
        get() = options.activeUsers
}
