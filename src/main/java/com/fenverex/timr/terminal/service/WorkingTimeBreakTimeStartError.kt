/*
 * Represents each reason that starting a working-time or break-time recording can be refused, and
 * turns each reason into user-facing text from Android string resources. A caller holds one
 * subtype and asks it for a message and a title through the DisplayableError contract, passing a
 * Context. Most reasons carry no data and are singletons. The three custom-field reasons carry
 * field names, or names with values, and the missing-break-time reason carries a URL; each payload
 * feeds only its message. Both lookups are exhaustive `when` expressions with no else branch, so a
 * new subtype will not compile until both handle it.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Silences a lint inspection about equals and hashCode. Each subtype is a data class or a data
 * object, so all of them get both methods generated.
 */
@Suppress("EqualsOrHashCode")
sealed class WorkingTimeBreakTimeStartError : DisplayableError, Serializable {
    /**
     * The three custom-field cases hand their payload to TimrUtils helpers, which build text
     * naming the fields. NoBreakTimeAvailable fills its timrUrl into the format string.
     * DescriptionTooLong passes the fixed number 10000 as a format argument rather than a value
     * from the instance. Every other case is a plain resource lookup with no arguments.
     */
    override fun getLocalizedMessage(context: Context): String =
        when (this) {
            is WorkingTimeBreakTimeStartError.CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            is WorkingTimeBreakTimeStartError.CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is WorkingTimeBreakTimeStartError.CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            is WorkingTimeBreakTimeStartError.BreakTimeLongerThanRecordingTime -> context.getString(R.string.cannot_start_recording_time_is_shorter_than_breaktime)
            is WorkingTimeBreakTimeStartError.DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.time_cannot_be_in_future)
            is WorkingTimeBreakTimeStartError.DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.time_cannot_be_outside_range)
            is WorkingTimeBreakTimeStartError.DescriptionTooLong -> context.getString(R.string.description_too_long, 10000)
            is WorkingTimeBreakTimeStartError.TimeValidationStateNotDetermined -> context.getString(R.string.time_is_determined)
            is WorkingTimeBreakTimeStartError.EndTimeBeforeStartTime -> context.getString(R.string.end_time_before_start_time)
            is WorkingTimeBreakTimeStartError.RecordingTimeTooLong -> context.getString(R.string.recording_time_too_long)
            is WorkingTimeBreakTimeStartError.TimeValidationStateManipulated -> context.getString(R.string.manipulated)
            is WorkingTimeBreakTimeStartError.NoBreakTimeAvailable -> context.getString(R.string.time_break_alert_no_time_tracking_is_configured, timrUrl)
            is WorkingTimeBreakTimeStartError.WorkingTimeRecordingNotAllowed -> context.getString(R.string.working_time_not_allowed_msg)
            is WorkingTimeBreakTimeStartError.SelectedWorkingTimeTypeNoBreakTime -> context.getString(R.string.working_time_not_allowed_for_no_break_time)
            is WorkingTimeBreakTimeStartError.LocationAccuracyTooLow -> context.getString(R.string.location_accuracy_too_low)
            is WorkingTimeBreakTimeStartError.LocationTooOld -> context.getString(R.string.location_too_old)
            is WorkingTimeBreakTimeStartError.StartTimeIsNull -> context.getString(R.string.start_time_is_null)
            is WorkingTimeBreakTimeStartError.EndTimeIsNull -> context.getString(R.string.end_time_is_null)
            is WorkingTimeBreakTimeStartError.NoBreakTimeTypeSelected -> context.getString(R.string.no_breaktime_type_selected)
            is WorkingTimeBreakTimeStartError.StrictModeViolation -> context.getString(R.string.strict_mode_error)
            is WorkingTimeBreakTimeStartError.CombinedModeViolation -> context.getString(R.string.no_breaktime_not_allowed_in_combined_mode)
        }

    /**
     * Only three titles exist. For example, StrictModeViolation gives strict_mode_title, while
     * NoBreakTimeAvailable with any URL gives working_time_not_allowed_title. The URL never
     * affects the title.
     */
    override fun getLocalizedTitle(context: Context): String =
        when (this) {
            // Data objects are matched by equality, since each has exactly one instance. Data
            // classes need an `is` check because each construction makes a new instance with its
            // own payload.
            WorkingTimeBreakTimeStartError.BreakTimeLongerThanRecordingTime,
            is WorkingTimeBreakTimeStartError.CustomFieldIsMandatory,
            is WorkingTimeBreakTimeStartError.CustomFieldInputInvalid,
            is WorkingTimeBreakTimeStartError.CustomFieldInputTooLong,
            WorkingTimeBreakTimeStartError.DateTimeChangeableNotAllowedTimeInFuture,
            WorkingTimeBreakTimeStartError.DateTimeChangeableNotAllowedTimeOutsideDayRange,
            WorkingTimeBreakTimeStartError.DescriptionTooLong,
            WorkingTimeBreakTimeStartError.EndTimeBeforeStartTime,
            WorkingTimeBreakTimeStartError.TimeValidationStateManipulated,
            WorkingTimeBreakTimeStartError.WorkingTimeRecordingNotAllowed,
            WorkingTimeBreakTimeStartError.TimeValidationStateNotDetermined,
            WorkingTimeBreakTimeStartError.NoBreakTimeTypeSelected,
            WorkingTimeBreakTimeStartError.EndTimeIsNull,
            WorkingTimeBreakTimeStartError.LocationAccuracyTooLow,
            WorkingTimeBreakTimeStartError.LocationTooOld,
            WorkingTimeBreakTimeStartError.StartTimeIsNull,
            WorkingTimeBreakTimeStartError.SelectedWorkingTimeTypeNoBreakTime,
            is WorkingTimeBreakTimeStartError.NoBreakTimeAvailable,
            -> context.getString(R.string.working_time_not_allowed_title)
            // These two cases share a title, but each keeps its own message in
            // getLocalizedMessage.
            WorkingTimeBreakTimeStartError.CombinedModeViolation,
            WorkingTimeBreakTimeStartError.StrictModeViolation,
            -> context.getString(R.string.strict_mode_title)
            // This is the only subtype whose title is not shared with any other.
            WorkingTimeBreakTimeStartError.RecordingTimeTooLong -> context.getString(R.string.too_long_recording_time)
        }

    data object BreakTimeLongerThanRecordingTime : WorkingTimeBreakTimeStartError()

    data object RecordingTimeTooLong : WorkingTimeBreakTimeStartError()

    /**
     * Keys are field names and values are the entered input, so the message can show both. The map
     * is passed unchanged to the TimrUtils helper.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : WorkingTimeBreakTimeStartError()

    /**
     * Holds the names of the mandatory fields. Because this is a data class, two instances are
     * equal only when their lists hold the same names in the same order.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : WorkingTimeBreakTimeStartError()

    /**
     * Has the same payload shape as CustomFieldIsMandatory, but a different TimrUtils helper
     * builds its message, so the two must stay separate subtypes.
     */
    data class CustomFieldInputTooLong(val fieldList: List<String>) : WorkingTimeBreakTimeStartError()

    data object TimeValidationStateNotDetermined : WorkingTimeBreakTimeStartError()

    data object DateTimeChangeableNotAllowedTimeInFuture : WorkingTimeBreakTimeStartError()

    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : WorkingTimeBreakTimeStartError()

    data object EndTimeBeforeStartTime : WorkingTimeBreakTimeStartError()

    data object TimeValidationStateManipulated : WorkingTimeBreakTimeStartError()

    data object DescriptionTooLong : WorkingTimeBreakTimeStartError()

    /**
     * timrUrl is used only as the format argument of the message.
     */
    data class NoBreakTimeAvailable(val timrUrl: String) : WorkingTimeBreakTimeStartError()

    data object WorkingTimeRecordingNotAllowed : WorkingTimeBreakTimeStartError()

    data object SelectedWorkingTimeTypeNoBreakTime : WorkingTimeBreakTimeStartError()

    data object LocationTooOld : WorkingTimeBreakTimeStartError()

    data object LocationAccuracyTooLow : WorkingTimeBreakTimeStartError()

    /**
     * This case and EndTimeIsNull produce different messages but share one title.
     */
    data object StartTimeIsNull : WorkingTimeBreakTimeStartError()

    data object EndTimeIsNull : WorkingTimeBreakTimeStartError()

    data object NoBreakTimeTypeSelected : WorkingTimeBreakTimeStartError()

    data object StrictModeViolation : WorkingTimeBreakTimeStartError()

    /**
     * Its message is no_breaktime_not_allowed_in_combined_mode, distinct from
     * StrictModeViolation's message, even though both share strict_mode_title.
     */
    data object CombinedModeViolation : WorkingTimeBreakTimeStartError()
}
