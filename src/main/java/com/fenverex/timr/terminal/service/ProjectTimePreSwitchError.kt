/*
 * Represents the reasons a project-time switch can be refused before it happens, and turns each
 * reason into a title and message for the user. A caller picks one subclass. getLocalizedMessage
 * maps it to a string resource, or to a TimrUtils helper that builds text from the custom-field
 * names the case carries. getLocalizedTitle sorts every case under one of four titles. Both are
 * exhaustive when expressions over the sealed subclasses, so a new subclass will not compile until
 * both cover it.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Because this is Serializable, Kotlin generates readResolve for each data object subclass, so a
 * deserialized instance is the same singleton and is and == checks still match.
 */
sealed class ProjectTimePreSwitchError : DisplayableError, Serializable {

    /**
     * Most cases resolve a fixed resource. The three custom-field cases pass their payload to a
     * TimrUtils builder. StartAfterTaskEndDate and StartBeforeTaskStartDate share one message.
     * DescriptionTooLong formats its resource with the literal 10000 as the argument.
     */
    override fun getLocalizedMessage(context: Context): String = when (this) {
        is EndTimeIsNull -> context.getString(R.string.error_end_time_missing)
        is StartTimeIsNull -> context.getString(R.string.error_start_time_missing)

        is LocationPermissionDenied -> context.getString(R.string.error_locationPermissionRequired_text)
        is LocationAccuracyTooLow -> context.getString(R.string.error_locationTooInaccurate_text)
        is LocationTooOld -> context.getString(R.string.error_locationTooOld_text)

        is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(
            context,
            this.fieldListNameWithValue
        )

        is CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(
            context,
            this.fieldList
        )

        is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(
            context,
            this.fieldList
        )

        is BreakTimeLongerThanRecordingTime -> context.getString(R.string.error_totalBreakTimeLongerThanRecordingTime_text)
        is DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.error_editBookingStartOrStopInFuture_text)
        is DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.error_editBookingTimeOutsideDayRange_text)
        is DescriptionIsRequired -> context.getString(R.string.taskVM_error_descriptionRequired)
        is DescriptionTooLong -> context.getString(
            R.string.taskVM_error_descriptionTooLong,
            10000
        )

        is EndTimeBeforeStartTime -> context.getString(R.string.error_startTimeBeforeEndTime_text)
        is NoTaskSelected -> context.getString(R.string.error_noTaskSelected_text)
        is ProjectTimeRecordingNotAllowed -> context.getString(R.string.error_timeRecordingNotAllowed_text)
        is TaskNotInGeofence -> context.getString(R.string.error_geofenceInvalid_text)
        is TimeValidationStateManipulated -> context.getString(R.string.syncProcess_dataTampered_title)
        is TimeValidationStateNotDetermined -> context.getString(R.string.syncProcess_dataCalculationMissing_title)
        is RecordingTimeTooLong -> context.getString(R.string.error_recordingTimeTooLong_text)

        is RunningWorkingTimeIsNoAttendanceTime -> context.getString(R.string.error_notOnAttendanceTimeSwitchNotAllowed_text)

        is StrictModeViolation -> context.getString(R.string.error_violationOfTaskTimeSettings_text)
        is CombinedModeViolation -> context.getString(R.string.error_timeBookingModeViolation_text)

        is StartAfterTaskEndDate, is StartBeforeTaskStartDate ->
            context.getString(R.string.error_taskTimeSettingsOutsideLockedTimePeriod_text)

        is StartBeforeLockedUntilDate ->
            context.getString(R.string.error_lockedUntilBeforeTimeRecordingStart_text)
    }

    /**
     * Input, location and validation-state problems share the booking-failed title. Mode and
     * date-lock violations share the validation-failed title. Only TaskNotInGeofence and
     * RecordingTimeTooLong get titles of their own.
     */
    override fun getLocalizedTitle(context: Context): String = when (this) {
        is LocationAccuracyTooLow, is LocationTooOld, is LocationPermissionDenied,
        is EndTimeIsNull, is StartTimeIsNull,

        is BreakTimeLongerThanRecordingTime,
        is DateTimeChangeableNotAllowedTimeInFuture,
        is DateTimeChangeableNotAllowedTimeOutsideDayRange,
        is DescriptionIsRequired,
        is DescriptionTooLong,
        is EndTimeBeforeStartTime,
        is NoTaskSelected,
        is ProjectTimeRecordingNotAllowed,
        is TimeValidationStateManipulated,
        is RunningWorkingTimeIsNoAttendanceTime,
        is TimeValidationStateNotDetermined,
        is CustomFieldIsMandatory,
        is CustomFieldInputTooLong,
        is CustomFieldInputInvalid -> context.getString(R.string.error_bookingFailed_title)

        is CombinedModeViolation, is StrictModeViolation,
        is StartBeforeLockedUntilDate, is StartBeforeTaskStartDate, is StartAfterTaskEndDate ->
            context.getString(R.string.error_validationFailed_title)

        is TaskNotInGeofence -> context.getString(R.string.error_invalidGeofence_title)
        is RecordingTimeTooLong -> context.getString(R.string.error_recordingTimeTooLong_title)
    }

    /**
     * The two task-date cases share a message, while the locked-until case has its own. All three
     * show the validation-failed title.
     */
    data object StartAfterTaskEndDate : ProjectTimePreSwitchError()
    data object StartBeforeTaskStartDate : ProjectTimePreSwitchError()
    data object StartBeforeLockedUntilDate : ProjectTimePreSwitchError()

    /**
     * These two have separate messages but show the same validation-failed title as the date-lock
     * cases.
     */
    data object CombinedModeViolation : ProjectTimePreSwitchError()
    data object StrictModeViolation : ProjectTimePreSwitchError()

    data object ProjectTimeRecordingNotAllowed : ProjectTimePreSwitchError()
    data object NoTaskSelected : ProjectTimePreSwitchError()
    data object RunningWorkingTimeIsNoAttendanceTime : ProjectTimePreSwitchError()
    /**
     * fieldList is handed as is to the mandatory-field message builder in getLocalizedMessage.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : ProjectTimePreSwitchError()
    /**
     * fieldList goes to the too-long message builder, which is a different helper from the one the
     * mandatory case uses.
     */
    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimePreSwitchError()
    /**
     * Unlike the other custom-field cases, this carries a map from field name to the entered
     * value, and the invalid-input message builder receives that map.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) :
        ProjectTimePreSwitchError()

    data object DescriptionIsRequired : ProjectTimePreSwitchError()
    /**
     * The message shows the fixed number 10000 from getLocalizedMessage, so a length limit
     * enforced elsewhere is not reflected in this text.
     */
    data object DescriptionTooLong : ProjectTimePreSwitchError()
    data object TaskNotInGeofence : ProjectTimePreSwitchError()
    data object EndTimeBeforeStartTime : ProjectTimePreSwitchError()
    data object BreakTimeLongerThanRecordingTime : ProjectTimePreSwitchError()
    data object RecordingTimeTooLong : ProjectTimePreSwitchError()

    /**
     * Each of these two has its own message about editing a booking's start or stop time, and both
     * show the booking-failed title.
     */
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : ProjectTimePreSwitchError()
    data object DateTimeChangeableNotAllowedTimeInFuture : ProjectTimePreSwitchError()

    /**
     * All three location cases have distinct messages but show the same booking-failed title.
     */
    data object LocationPermissionDenied : ProjectTimePreSwitchError()
    data object LocationAccuracyTooLow : ProjectTimePreSwitchError()
    data object LocationTooOld : ProjectTimePreSwitchError()

    /**
     * These two messages come from syncProcess title resources, yet they are shown as the message
     * body beneath the booking-failed title.
     */
    data object TimeValidationStateManipulated : ProjectTimePreSwitchError()
    data object TimeValidationStateNotDetermined : ProjectTimePreSwitchError()

    /**
     * Each of these two has its own "missing time" message and shows the booking-failed title.
     */
    data object EndTimeIsNull : ProjectTimePreSwitchError()
    data object StartTimeIsNull : ProjectTimePreSwitchError()
}
