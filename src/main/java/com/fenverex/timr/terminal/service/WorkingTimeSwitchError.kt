/*
 * Defines the closed set of reasons a working-time switch can fail, and turns each into a
 * user-facing message and dialog title using Android string resources. Cases that carry data, such
 * as field names, field values or a URL, put that data into their text. The other cases are
 * singleton objects. Both lookups are exhaustive `when` expressions over the sealed hierarchy, so
 * adding a case does not compile until both handle it.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Being sealed lets the compiler see every subtype, which the two `when` expressions rely on.
 * Serializable lets instances go wherever a java.io.Serializable is required, such as Intent or
 * Bundle extras.
 */
sealed class WorkingTimeSwitchError : DisplayableError, Serializable {
    /**
     * The list of names is passed unchanged to TimrUtils, which builds the message from it.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : WorkingTimeSwitchError()
    /**
     * Each map entry pairs a field name with its entered value, and the whole map goes to
     * TimrUtils for the message.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) :
        WorkingTimeSwitchError()

    data class CustomFieldInputTooLong(val fieldList: List<String>) : WorkingTimeSwitchError()
    /**
     * Data objects get value equality and a readable toString, which a plain object would not.
     */
    data object BreakTimeLongerThanRecordingTime : WorkingTimeSwitchError()
    data object DateTimeChangeableNotAllowedTimeInFuture : WorkingTimeSwitchError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : WorkingTimeSwitchError()
    data object DescriptionTooLong : WorkingTimeSwitchError()

    data object TimeValidationStateNotDetermined : WorkingTimeSwitchError()

    data object EndTimeBeforeStartTime : WorkingTimeSwitchError()
    data object RecordingTimeTooLong : WorkingTimeSwitchError()
    data object TimeValidationStateManipulated : WorkingTimeSwitchError()

    /**
     * The URL is kept with the error because the message text embeds it.
     */
    data class NoWorkingTimeTypeAvailable(val timrUrl: String) : WorkingTimeSwitchError()

    data object WorkingTimeRecordingNotAllowed : WorkingTimeSwitchError()

    data object LocationAccuracyTooLow : WorkingTimeSwitchError()

    data object LocationTooOld : WorkingTimeSwitchError()

    data object StartTimeIsNull : WorkingTimeSwitchError()

    data object EndTimeIsNull : WorkingTimeSwitchError()

    data object NoWorkingTimeTypeSelected : WorkingTimeSwitchError()

    // Violation
    data object StrictModeViolation : WorkingTimeSwitchError()

    data object CombinedModeViolation : WorkingTimeSwitchError()

    /**
     * Picks the message by the case's type: data-carrying cases delegate to TimrUtils helpers or
     * use format arguments, and every other case reads one fixed string resource.
     */
    override fun getLocalizedMessage(context: Context): String {
        // There is no else branch, so the compiler checks that every subtype is covered.
        return when (this) {
            is CustomFieldIsMandatory -> {
                TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            }

            is CustomFieldInputInvalid -> {
                TimrUtils.getCustomFieldInputValidationErrorMessage(
                    context,
                    fieldListNameWithValue
                )
            }

            is CustomFieldInputTooLong -> {
                TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            }

            is BreakTimeLongerThanRecordingTime -> {
                context.getString(R.string.error_break_longer_than_recording)
            }

            is DateTimeChangeableNotAllowedTimeInFuture -> {
                context.getString(R.string.server_conf_sync_error_datetime_changeable_not_allowed_time_in_future)
            }

            is DateTimeChangeableNotAllowedTimeOutsideDayRange -> {
                context.getString(R.string.server_conf_sync_error_datetime_changeable_not_allowed_time_outside_day_range)
            }

            is DescriptionTooLong -> {
                // The literal 10000 is passed as the format argument of this string resource, so
                // the text shows that number rather than a configured value.
                context.getString(R.string.error_description_too_long, 10000)
            }

            is TimeValidationStateNotDetermined -> {
                context.getString(R.string.error_working_time_type_switch_recorder_clock_not_synchronized)
            }

            is EndTimeBeforeStartTime -> {
                context.getString(R.string.error_end_time_before_start_time)
            }

            is RecordingTimeTooLong -> {
                context.getString(R.string.error_recording_too_long)
            }

            is TimeValidationStateManipulated -> {
                context.getString(R.string.error_working_time_type_switch_recorder_clock_manipulated)
            }

            is NoWorkingTimeTypeAvailable -> {
                // timrUrl fills the format placeholder, so the message shows the address stored in
                // this instance.
                context.getString(R.string.error_no_working_time_type_available, timrUrl)
            }

            is WorkingTimeRecordingNotAllowed -> {
                context.getString(R.string.error_working_time_type_switch_not_allowed_outside_recordable_timetypes)
            }

            is LocationAccuracyTooLow -> {
                context.getString(R.string.error_location_accuracy_too_low)
            }

            is LocationTooOld -> {
                context.getString(R.string.error_location_too_old)
            }

            is StartTimeIsNull -> {
                context.getString(R.string.error_start_time_is_null)
            }

            is EndTimeIsNull -> {
                context.getString(R.string.error_end_time_is_null)
            }

            is NoWorkingTimeTypeSelected -> {
                context.getString(R.string.error_no_working_time_type_selected)
            }

            is StrictModeViolation -> {
                context.getString(R.string.error_strict_mode_violation)
            }

            is CombinedModeViolation -> {
                context.getString(R.string.error_combined_mode_violation)
            }
        }
    }

    /**
     * Only three titles exist. Most cases share the generic switch-error title,
     * RecordingTimeTooLong has its own, and the two mode violations share a global title. Adding a
     * case means choosing one of these groups here.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is BreakTimeLongerThanRecordingTime,
            is CustomFieldIsMandatory,
            is CustomFieldInputInvalid,
            is CustomFieldInputTooLong,
            is DateTimeChangeableNotAllowedTimeInFuture,
            is DateTimeChangeableNotAllowedTimeOutsideDayRange,
            is DescriptionTooLong,
            is EndTimeBeforeStartTime,
            is TimeValidationStateNotDetermined,
            is TimeValidationStateManipulated,
            is NoWorkingTimeTypeAvailable,
            is WorkingTimeRecordingNotAllowed,
            is LocationAccuracyTooLow,
            is LocationTooOld,
            is StartTimeIsNull,
            is EndTimeIsNull,
            is NoWorkingTimeTypeSelected -> {
                // Every case listed in the branch above gets this same title, whatever its message
                // says.
                context.getString(R.string.working_time_type_switch_error_title)
            }

            is RecordingTimeTooLong -> {
                context.getString(R.string.error_recording_too_long_title)
            }

            is StrictModeViolation,
            is CombinedModeViolation -> {
                // StrictModeViolation and CombinedModeViolation share this title, which is not
                // tied to switching time types.
                context.getString(R.string.global_mode_violation_error_title)
            }
        }
    }
}
