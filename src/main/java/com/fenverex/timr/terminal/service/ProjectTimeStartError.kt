/*
 * Defines the failures that can stop project time from being started, and turns each one into text
 * for a dialog. Every variant is a singleton `data object` except two data classes, which carry
 * field details for the custom-field messages. `getLocalizedMessage` picks a string resource for
 * each variant, or builds the text through `TimrUtils`. `getLocalizedTitle` sorts the variants
 * into three title groups.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Because the type is sealed and the `when` below is used as a value with no `else`, adding a
 * subclass stops compilation until it has a message branch.
 */
sealed class ProjectTimeStartError : DisplayableError, Serializable {
    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            is CustomFieldInputInvalid -> {
                // The whole field-name-to-value map goes to the helper, which builds the text.
                TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            }
            is CustomFieldInputTooLong -> {
                TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            }
            // The limit shown to the user is the literal 10000 formatted into the string, not a
            // value read from anywhere else.
            DescriptionTooLong -> {
                context.getString(
                    R.string.dialogStartProjectTimeErrorDescriptionTooLongMessage,
                    10000
                )
            }
            TaskNotInGeofence -> {
                context.getString(R.string.dialogStartProjectTimeErrorTaskNotInGeoLocationFenceMessage)
            }
            TimeValidationStateManipulated -> {
                context.getString(R.string.error_manipulated_message)
            }
            TimeValidationStateNotDetermined -> {
                context.getString(R.string.error_not_determined_message)
            }
            RunningWorkingTimeIsNoAttendanceTime -> {
                context.getString(R.string.dialogStartProjectTimeErrorWorkingTimeMessage)
            }
            LocationAccuracyTooLow -> {
                context.getString(R.string.error_startworkingtime_location_accuracy_too_low)
            }
            LocationTooOld -> {
                context.getString(R.string.error_startworkingtime_location_too_old)
            }
            LocationPermissionDenied -> {
                context.getString(R.string.error_default_robot_no_access_to_location)
            }
            ProjectTimeRecordingNotAllowed -> {
                context.getString(R.string.start_working_time_alert_time_tracking_not_allowed)
            }
            // Starting before the task's start date and starting after its end date show the same
            // message, so the user is not told which bound was crossed.
            StartBeforeTaskStartDate, StartAfterTaskEndDate -> {
                context.getString(R.string.dialogStartProjectTimeErrorDateRangeMessage)
            }
            StartBeforeLockedUntilDate -> {
                context.getString(R.string.dialogStartProjectTimeErrorLockedUntilMessage)
            }
            CombinedModeViolation -> {
                context.getString(R.string.dialogStartProjectTimeErrorCombinedModeViolationMessage)
            }
            StrictModeViolation -> {
                context.getString(R.string.dialogStartProjectTimeErrorStrictModeViolationMessage)
            }
        }
    }

    /**
     * Unlike the message, the title has a fallback `else`, so a new variant gets the generic
     * start-project-time title unless it is listed here.
     */
    override fun getLocalizedTitle(context: Context): String {
        // Data objects compare equal by type, so `==` works for the singletons, while the two data
        // classes need `is` because each instance holds its own fields.
        return if (this == TaskNotInGeofence) {
            context.getString(R.string.dialogStartProjectTimeErrorTaskNotInGeoLocationFenceTitle)
        } else if (this == ProjectTimeRecordingNotAllowed ||
            this == DescriptionTooLong ||
            this == TimeValidationStateNotDetermined ||
            this == TimeValidationStateManipulated ||
            this == LocationPermissionDenied ||
            this == LocationTooOld ||
            this == LocationAccuracyTooLow ||
            this == RunningWorkingTimeIsNoAttendanceTime ||
            this is CustomFieldInputInvalid ||
            this is CustomFieldInputTooLong
        ) {
            context.getString(R.string.error_title)
        } else {
            context.getString(R.string.dialogStartProjectTimeErrorTitle)
        }
    }

    /**
     * This variant and the other two date checks are not listed in the title groups, so they all
     * get the start-project-time title.
     */
    data object StartBeforeTaskStartDate : ProjectTimeStartError()

    data object StartAfterTaskEndDate : ProjectTimeStartError()

    data object StartBeforeLockedUntilDate : ProjectTimeStartError()

    data object DescriptionTooLong : ProjectTimeStartError()

    /**
     * Keys are field names and values are the entered input, e.g. a map holding one entry produces
     * a message about that one field.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) :
        ProjectTimeStartError()

    /**
     * Holds only the names of the fields that were too long, not their values.
     */
    data class CustomFieldInputTooLong(val fieldList: List<String>) :
        ProjectTimeStartError()

    data object TimeValidationStateManipulated : ProjectTimeStartError()

    data object TimeValidationStateNotDetermined : ProjectTimeStartError()

    data object RunningWorkingTimeIsNoAttendanceTime : ProjectTimeStartError()

    data object LocationTooOld : ProjectTimeStartError()

    data object LocationAccuracyTooLow : ProjectTimeStartError()

    data object LocationPermissionDenied : ProjectTimeStartError()

    data object TaskNotInGeofence : ProjectTimeStartError()

    data object ProjectTimeRecordingNotAllowed : ProjectTimeStartError()

    /**
     * This variant and `CombinedModeViolation` each have their own message, but both fall back to
     * the default title.
     */
    data object StrictModeViolation : ProjectTimeStartError()

    data object CombinedModeViolation : ProjectTimeStartError()
}
