/*
 * Models each reason a stop-working-time action can be rejected, and turns each reason into a
 * localized title and message using a Context. Both overrides are `when` expressions over the
 * sealed hierarchy, so they must cover every subtype with no else branch, and adding a subtype
 * fails compilation until both get a branch. Seventeen cases are singletons that map to fixed
 * string resources. The three data classes carry custom field names, or name and value pairs,
 * which are handed to TimrUtils to build the message text.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization. Using `data object` for the
 * singletons gives them readable toString output and type-based equality.
 */
sealed class WorkingTimeStopError: DisplayableError, Serializable {
    data object EndTimeBeforeStartTime: WorkingTimeStopError()
    data object RecordingTimeTooLong: WorkingTimeStopError()
    data object BreakTimeLongerThanRecordingTime: WorkingTimeStopError()
    data object TimeValidationStateManipulated: WorkingTimeStopError()
    data object TimeValidationStateNotDetermined: WorkingTimeStopError()
    data object CombinedModeViolation: WorkingTimeStopError()
    data object StrictModeViolation: WorkingTimeStopError()
    data object DescriptionTooLong: WorkingTimeStopError()
    data object WorkingTimeTypeIsArchived: WorkingTimeStopError()
    data object DateTimeChangeableNotAllowedTimeInFuture: WorkingTimeStopError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange: WorkingTimeStopError()
    data object LocationTooOld: WorkingTimeStopError()
    data object NoWorkingTimeTypeSelected: WorkingTimeStopError()
    data object LocationAccuracyTooLow: WorkingTimeStopError()
    data object StartTimeIsNull: WorkingTimeStopError()
    data object EndTimeIsNull: WorkingTimeStopError()
    data object WorkingTimeRecordingNotAllowed : WorkingTimeStopError()

    /**
     * The list is passed unchanged to TimrUtils to build the message, while the title stays
     * generic.
     */
    data class CustomFieldIsMandatory(val fieldList : List<String>): WorkingTimeStopError()

    /**
     * Unlike the two list-based cases, this case keeps a String-to-String map, so TimrUtils
     * receives both names and values.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue : Map<String,String>): WorkingTimeStopError()

    data class CustomFieldInputTooLong(val fieldList : List<String>): WorkingTimeStopError()


    /**
     * Three titles are used: a generic one, a pause-action title for the two mode violations, and
     * a stop-action title only for RecordingTimeTooLong. Generic-title cases are spread over
     * several branches, so check all of them when changing the grouping.
     */
    override fun getLocalizedTitle(context: Context): String =
        when (this) {
            BreakTimeLongerThanRecordingTime,
            DescriptionTooLong,
            EndTimeBeforeStartTime,
            EndTimeIsNull,
            StartTimeIsNull,
            LocationAccuracyTooLow,
            LocationTooOld,
            NoWorkingTimeTypeSelected,
            TimeValidationStateManipulated,
            TimeValidationStateNotDetermined,
            WorkingTimeTypeIsArchived,
            WorkingTimeRecordingNotAllowed-> context.getString(R.string.error_title_generic)

            /**
             * These two cases share a title, but getLocalizedMessage gives each its own message.
             */
            CombinedModeViolation, StrictModeViolation -> context.getString(R.string.pause_action_error_title)

            is CustomFieldInputInvalid -> context.getString(R.string.error_title_generic)
            is CustomFieldInputTooLong -> context.getString(R.string.error_title_generic)
            is CustomFieldIsMandatory ->  context.getString(R.string.error_title_generic)
            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.error_title_generic)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.error_title_generic)
            /**
             * This is the only case that uses the stop-action title.
             */
            RecordingTimeTooLong -> context.getString(R.string.stop_action_error_title)
        }

    /**
     * The three custom-field cases come first because they need their properties through smart
     * casts. Every other branch resolves a single resource with no arguments except
     * DescriptionTooLong.
     */
    override fun getLocalizedMessage(context: Context): String =
        when (this) {
            is CustomFieldIsMandatory->  TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            is CustomFieldInputInvalid->  TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldInputTooLong->  TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            BreakTimeLongerThanRecordingTime-> context.getString(R.string.recording_not_accepted_the_breaks_are_longer_than_the_work_time_set)
            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.recording_not_accepted_time_is_in_the_future)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.recording_not_accepted_the_time_cannot_outside_the_day)
            // The limit shown to the user is the literal 10000, passed as the format argument. It
            // is written here rather than read from a field of this class.
            DescriptionTooLong -> context.getString(R.string.description_too_long_body, 10000)
            TimeValidationStateNotDetermined -> context.getString(R.string.pause_action_error_time_validation_status_not_determined)
            EndTimeBeforeStartTime-> context.getString(R.string.recording_not_accepted_end_time_before_start_time)
            RecordingTimeTooLong-> context.getString(R.string.recording_not_accepted_working_time_too_long)
            TimeValidationStateManipulated-> context.getString(R.string.error_could_not_validate_time)
            WorkingTimeRecordingNotAllowed -> context.getString(R.string.error_action_now_allowed)
            LocationAccuracyTooLow -> context.getString(R.string.location_accuracy_too_low)
            LocationTooOld -> context.getString(R.string.location_too_old)
            StartTimeIsNull -> context.getString(R.string.recording_not_accepted_start_time_null)
            EndTimeIsNull -> context.getString(R.string.recording_not_accepted_end_time_null)
            NoWorkingTimeTypeSelected-> context.getString(R.string.stop_action_error_working_time_type_not_selected)
            WorkingTimeTypeIsArchived-> context.getString(R.string.recording_not_accepted_worksheet_archived)
            // Combined and strict mode share a title but resolve to different messages.
            CombinedModeViolation -> context.getString(R.string.combined_mode_error)
            StrictModeViolation -> context.getString(R.string.strict_mode_error)
        }
}
