/*
 * Models the fixed set of errors that a project time recording switch can report, and turns each
 * one into a localized title and message using Android string resources. Most cases are singleton
 * data objects. The three custom-field cases carry the names of the affected fields, and for
 * invalid input also the values entered. Text is resolved only when a Context is supplied, so it
 * follows the locale active at display time. Both lookups are exhaustive when expressions with no
 * else branch, so a new subtype will not compile until it is mapped in each.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Sealing the hierarchy lets both when expressions below cover every case without a fallback. With
 * Serializable, a Kotlin data object gains a readResolve that returns its single instance, so a
 * deserialized error still matches its branch by equality.
 */
sealed class ProjectTimeSwitchError : DisplayableError, Serializable {
    /**
     * Each parameterless case is a data object, so it compares equal only to itself and its
     * toString is its own name.
     */
    data object ProjectTimeRecordingNotAllowed : ProjectTimeSwitchError()
    data object StartAfterTaskEndDate : ProjectTimeSwitchError()
    data object StartBeforeLockedUntilDate : ProjectTimeSwitchError()
    data object StartBeforeTaskStartDate : ProjectTimeSwitchError()
    data object TaskNotInGeofenceStart : ProjectTimeSwitchError()
    data object TaskNotInGeofenceStop : ProjectTimeSwitchError()
    data object EndTimeBeforeStartTime : ProjectTimeSwitchError()
    data object NoTaskSelected : ProjectTimeSwitchError()
    data object RecordingTimeTooLong : ProjectTimeSwitchError()
    data object BreakTimeLongerThanRecordingTime : ProjectTimeSwitchError()
    data object DescriptionIsRequired : ProjectTimeSwitchError()
    data object DescriptionTooLong : ProjectTimeSwitchError()
    data object LocationTooOld : ProjectTimeSwitchError()
    data object LocationAccuracyTooLow : ProjectTimeSwitchError()
    data object LocationPermissionDenied : ProjectTimeSwitchError()
    data object StartTimeIsNull : ProjectTimeSwitchError()
    data object EndTimeIsNull : ProjectTimeSwitchError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange: ProjectTimeSwitchError()
    data object DateTimeChangeableNotAllowedTimeInFuture: ProjectTimeSwitchError()
    data object TimeValidationStateNotDetermined: ProjectTimeSwitchError()
    data object TimeValidationStateManipulated: ProjectTimeSwitchError()
    /**
     * Each map entry pairs a field name with the value that failed validation. Data class equality
     * compares the whole map, so two errors with different field sets are not equal.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : ProjectTimeSwitchError()
    data class CustomFieldIsMandatory(val fieldList: List<String>): ProjectTimeSwitchError()
    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimeSwitchError()
    data object StrictModeViolation : ProjectTimeSwitchError()
    data object CombinedModeViolation : ProjectTimeSwitchError()

    /**
     * Three errors get their own title. Every other case falls into one of two shared titles,
     * chosen by the grouping below.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            RecordingTimeTooLong -> context.getString(R.string.recorderService_recordingTimeTooLongErrorTitle)
            TaskNotInGeofenceStop -> context.getString(R.string.recorderService_taskNotInGeofenceStopErrorTitle)
            TaskNotInGeofenceStart -> context.getString(R.string.recorderService_taskNotInGeofenceStartErrorTitle)
            // The is checks match the three data-class cases by type, because their instances
            // carry data and cannot be compared to a single constant.
            BreakTimeLongerThanRecordingTime,
            EndTimeBeforeStartTime,
            DescriptionIsRequired,
            DescriptionTooLong,
            LocationTooOld,
            LocationAccuracyTooLow,
            LocationPermissionDenied,
            StartTimeIsNull,
            EndTimeIsNull,
            NoTaskSelected,
            ProjectTimeRecordingNotAllowed,
            TimeValidationStateNotDetermined,
            TimeValidationStateManipulated,
            DateTimeChangeableNotAllowedTimeOutsideDayRange,
            DateTimeChangeableNotAllowedTimeInFuture,
            is CustomFieldIsMandatory,
            is CustomFieldInputInvalid,
            is CustomFieldInputTooLong -> context.getString(R.string.recorderService_defaultErrorTitle)

            // The task date bounds, the locked-until bound and the strict and combined mode
            // violations share one title string.
            StartAfterTaskEndDate,
            StartBeforeTaskStartDate,
            StartBeforeLockedUntilDate,
            StrictModeViolation,
            CombinedModeViolation -> context.getString(R.string.recorderService_differentTaskAssignmentErrorTitle)
        }
    }

    /**
     * Most cases map to their own message resource. The custom-field cases build their text in
     * TimrUtils from the field names they carry, so the wording depends on which fields failed.
     */
    override fun getLocalizedMessage(context: Context): String {
        return when(this) {
            // Both task date errors resolve to the same message resource, so the message shown
            // does not tell the two cases apart.
            StartAfterTaskEndDate,
            StartBeforeTaskStartDate -> context.getString(R.string.recorderService_startBeforeTaskStartDateErrorMessage)
            StartBeforeLockedUntilDate -> context.getString(R.string.recorderService_startBeforeLockedUntilDateErrorMessage)
            TaskNotInGeofenceStart -> context.getString(R.string.recorderService_taskNotInGeofenceStartErrorMessage)
            TaskNotInGeofenceStop -> context.getString(R.string.recorderService_taskNotInGeofenceStopErrorMessage)
            EndTimeBeforeStartTime -> context.getString(R.string.recorderService_endTimeBeforeStartTimeErrorMessage)
            NoTaskSelected -> context.getString(R.string.recorderService_noTaskSelectedErrorMessage)
            RecordingTimeTooLong -> context.getString(R.string.recorderService_recordingTimeTooLongErrorMessage)
            BreakTimeLongerThanRecordingTime -> context.getString(R.string.recorderService_breakTimeLongerThanRecordingTimeErrorMessage)
            DescriptionIsRequired -> context.getString(R.string.recorderService_descriptionIsRequiredErrorMessage)
            is CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, this.fieldList)

            // The integer 10000 is passed as the format argument of the message string, so the
            // resource must contain a matching placeholder.
            DescriptionTooLong -> context.getString(R.string.recorderService_descriptionTooLongErrorMessage, 10000)
            LocationTooOld -> context.getString(R.string.recorderService_locationTooOldErrorMessage)
            LocationAccuracyTooLow -> context.getString(R.string.recorderService_locationAccuracyTooLowErrorMessage)
            LocationPermissionDenied -> context.getString(R.string.recorderService_locationPermissionDeniedErrorMessage)
            StartTimeIsNull -> context.getString(R.string.recorderService_startTimeIsNullErrorMessage)
            EndTimeIsNull -> context.getString(R.string.recorderService_endTimeIsNullErrorMessage)
            ProjectTimeRecordingNotAllowed -> context.getString(R.string.recorderService_projectTimeRecordingNotAllowedErrorMessage)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.recorderService_dateTimeChangeableNotAllowedErrorMessage)
            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.recorderService_dateTimeChangeableNotAllowedTimeInFutureErrorMessage)
            TimeValidationStateNotDetermined -> context.getString(R.string.recorderService_timeValidationStateNotDeterminedErrorMessage)
            TimeValidationStateManipulated -> context.getString(R.string.recorderService_timeValidationStateManipulatedErrorMessage)
            // As with their title, the strict and combined mode violations share a single message
            // resource.
            StrictModeViolation,
            CombinedModeViolation -> context.getString(R.string.recorderService_differentTaskAssignmentErrorMessage)
        }
    }
}
