/*
 * Holds the account's settings: role flags, feature toggles, plan limits, per-type rounding, edit
 * ranges and location requirements. It is a mutable bag of fields with no logic of its own. Every
 * field has a default (false, null, OFF or ordinal 2), so a new instance reads as nothing enabled
 * and nothing set. Serializable lets the whole object go through Java serialization. The extension
 * functions in TimrOptionsKt read firstDayOfWeekOrdinal, owner and planCategory from it.
 */
package com.fenverex.timr.terminal.data.model

import java.io.Serializable
import java.math.RoundingMode

class TimrOptions: Serializable {

    var admin: Boolean = false
    var addTaskAllowed: Boolean = false
    var billableChangeable: Boolean = false
    var isTimeAccountInitialized: Boolean = false
    /**
     * Each rounding mode pairs with a minute step of the same recording type. Both are nullable
     * and set independently, so a mode can be present while its step is null.
     */
    var roundingModeWorkingTime: RoundingMode? = null
    var roundToMinutesWorkingTime: Int? = null
    var roundingModeProjectTime: RoundingMode? = null
    var roundToMinutesProjectTime: Int? = null
    var roundingModeDriveLog: RoundingMode? = null
    var roundToMinutesDriveLog: Int? = null
    var overtimeAllowancesEnabled: Boolean = false
    var planWorkingTimeRecordingAllowed: Boolean = false
    var planWorkingTimeRequestsAllowed: Boolean = false
    var planTimeAccountAllowed: Boolean = false
    var planOvertimeAllowancesAllowed: Boolean = false
    var planProjectTimeRecordingAllowed: Boolean = false
    var planDriveLogRecordingAllowed: Boolean = false

    var owner: Boolean = false

    /**
     * Plan limits are nullable counts, where null means no value was set; planId below defaults to
     * 0 instead.
     */
    var planActiveTasks: Int? = null
    var planCars: Int? = null
    var planCategory: PlanCategory? = null
    var planExpired: Boolean = false
    var planGeofenceAllowed: Boolean = false
    var planId: Long = 0
    var planLivePositionTrackingAllowed: Boolean = false
    var planName: String? = null
    var planTaskLocationsAllowed: Boolean = false
    var planTrustBasedWorkingTimeAllowed: Boolean = false
    var planTourSyncAllowed: Boolean = false
    var planUsers: Int? = null
    var planWorkingTimeTypes: Int? = null

    var positionTrackingEnabled: Boolean = false
    var positionTrackingMandatory: Boolean = false
    var recordingMode: RecordingMode? = null
    var projectTimeEnabled: Boolean = false
    var taskSelection: TaskSelection? = null
    var teamLeader: Boolean = false
    var timeAccountAvailable: Boolean = false
    var timeMatchingRequired: Boolean = false
    var trustBasedWorkingTimeEnabled: Boolean = false
    var vacationAccountEnabled: Boolean = false
    var workingTimeEnabled: Boolean = false
    var workingTimeRequestsEnabled: Boolean = false
    var taskCustomFieldLabel1: String? = null
    var taskCustomFieldLabel2: String? = null
    var taskCustomFieldLabel3: String? = null
    var breakTimeRecordingMode: BreakTimeRecordingMode? = null
    /**
     * These are nullable Booleans, so null is a third state apart from true and false.
     */
    var manualBreaksEnabled: Boolean? = null
    var editProjectTimeAllowed: Boolean? = null
    var projectTimeDateTimeChangeable: DateTimeChangeable? = null
    /**
     * Day ranges pair with the DateTimeChangeable of the same recording type and are null until
     * set.
     */
    var projectTimeDateTimeDayRange: Int? = null

    var workingTimeTrackingEnabled: Boolean = false
    var workingTimeDateTimeChangeable: DateTimeChangeable? = null
    var workingTimeDateTimeDayRange: Int? = null
    var editWorkTimeAllowed: Boolean? = null
    var accountClosed: Boolean = false
    /**
     * Uses 1 = Sunday through 7 = Saturday, as getFirstDayOfWeek maps it, so 2 is Monday. This
     * differs from the numbering in java.time.DayOfWeek.
     */
    var firstDayOfWeekOrdinal: Int = 2 //default
    var distanceAutocompletionAllowed: Boolean = false
    // The stored value is kept, but drive log is always reported as disabled
    var driveLogEnabled: Boolean = false
        get() = false
    /**
     * These fields are still stored and returned as set, unlike driveLogEnabled.
     */
    var driveLogDateTimeChangeable: DateTimeChangeable? = null
    var driveLogDateTimeDayRange: Int? = null
    var editDriveLogAllowed: Boolean? = null
    /**
     * These are non-null and start at OFF, so callers need no null check.
     */
    var locationRequirementWorkingTime: LocationRequirement = LocationRequirement.OFF
    var locationRequirementProjectTime: LocationRequirement = LocationRequirement.OFF
}
