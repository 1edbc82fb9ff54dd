/*
 * Models the distinct failures that can stop a break from being started and turns each one into
 * text for the user. Three cases carry data about the custom fields involved, and every other case
 * is a stateless singleton. getLocalizedMessage and getLocalizedTitle each switch over every case,
 * so a caller holding any error and an Android Context gets both a message and a title with no
 * further checks. Because the type is Serializable, any payload added to a new case must be
 * serializable too.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Being sealed, with no else branch in either when below, means a new subtype fails to compile
 * until both methods handle it.
 */
sealed class WorkingTimePreBreakTimeStartError: DisplayableError, Serializable {
    /**
     * Equality compares the list, so two errors naming the same fields in the same order are
     * equal.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : WorkingTimePreBreakTimeStartError()

    /**
     * Keyed by field name with the entered value, and passed unchanged to the message builder so
     * it can show each name together with its value.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) :
        WorkingTimePreBreakTimeStartError()

    data class CustomFieldInputTooLong(val fieldList: List<String>) : WorkingTimePreBreakTimeStartError()

    data object DateTimeChangeableNotAllowedTimeInFuture : WorkingTimePreBreakTimeStartError()

    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : WorkingTimePreBreakTimeStartError()

    data object DescriptionTooLong : WorkingTimePreBreakTimeStartError()

    data object TimeValidationStateNotDetermined : WorkingTimePreBreakTimeStartError()

    data object EndTimeBeforeStartTime : WorkingTimePreBreakTimeStartError()

    data object RecordingTimeTooLong : WorkingTimePreBreakTimeStartError()

    data object TimeValidationStateManipulated : WorkingTimePreBreakTimeStartError()

    data object WorkingTimeRecordingNotAllowed : WorkingTimePreBreakTimeStartError()

    data object LocationAccuracyTooLow : WorkingTimePreBreakTimeStartError()

    data object LocationTooOld : WorkingTimePreBreakTimeStartError()

    data object StartTimeIsNull : WorkingTimePreBreakTimeStartError()

    data object EndTimeIsNull : WorkingTimePreBreakTimeStartError()

    data object NoBreakTimeTypeSelected : WorkingTimePreBreakTimeStartError()

    data object CombinedModeViolation : WorkingTimePreBreakTimeStartError()

    data object StrictModeViolation : WorkingTimePreBreakTimeStartError()
    data object NoBreakTimeTypeAvailable : WorkingTimePreBreakTimeStartError()

    data object WorkingTimeTypeIsArchived : WorkingTimePreBreakTimeStartError()

    data object BreakTimeLongerThanRecordingTime : WorkingTimePreBreakTimeStartError()

    /**
     * Custom-field cases delegate formatting to TimrUtils with their own payload, and every other
     * case resolves a single string resource.
     */
    override fun getLocalizedMessage(context: Context): String {
        /**
         * Data-class cases need is checks because they have many instances, while object cases are
         * matched by equality against their single instance.
         */
        return when (this) {
            is CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(
                context,
                fieldList
            )

            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(
                context,
                fieldListNameWithValue
            )

            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(
                context,
                fieldList
            )

            BreakTimeLongerThanRecordingTime -> context.getString(R.string.break_time_longer_than_recording_time)

            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.time_in_future)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.setTimeOutOfAvailableTimeFrameError)
            // The fixed value 10000 is passed as the resource's format argument, so that string
            // must declare exactly one placeholder.
            DescriptionTooLong -> context.getString(R.string.description_too_long, 10000)
            TimeValidationStateNotDetermined -> context.getString(R.string.service_error_not_determined)
            EndTimeBeforeStartTime -> context.getString(R.string.end_time_before_start_time)
            RecordingTimeTooLong -> context.getString(R.string.recording_time_too_long)
            TimeValidationStateManipulated -> context.getString(R.string.service_error_manipulated)
            WorkingTimeRecordingNotAllowed -> context.getString(R.string.working_time_break_not_allowed)
            LocationAccuracyTooLow -> context.getString(R.string.error_location_accuracy_too_low)
            LocationTooOld -> context.getString(R.string.error_location_too_old)
            StartTimeIsNull -> context.getString(R.string.start_time_null_error)
            EndTimeIsNull -> context.getString(R.string.end_time_null_error)
            NoBreakTimeTypeSelected -> context.getString(R.string.breaktime_type_not_defined)
            CombinedModeViolation -> context.getString(R.string.combined_mode_violation)
            StrictModeViolation -> context.getString(R.string.strict_mode_violation)
            NoBreakTimeTypeAvailable -> context.getString(R.string.no_breaktime_types_available)
            WorkingTimeTypeIsArchived -> context.getString(R.string.working_time_is_archived_claim_new)
        }
    }

    /**
     * Titles fall into three groups: a generic error title, a rule-violation title and a title
     * reserved for over-long recording.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            DescriptionTooLong,
            EndTimeBeforeStartTime,
            TimeValidationStateManipulated,
            WorkingTimeRecordingNotAllowed,
            TimeValidationStateNotDetermined,
            NoBreakTimeTypeSelected,
            EndTimeIsNull,
            LocationAccuracyTooLow,
            LocationTooOld,
            StartTimeIsNull,
            is CustomFieldIsMandatory,
            is CustomFieldInputInvalid,
            is CustomFieldInputTooLong,
            DateTimeChangeableNotAllowedTimeInFuture,
            DateTimeChangeableNotAllowedTimeOutsideDayRange,
            NoBreakTimeTypeAvailable,
            WorkingTimeTypeIsArchived,
            BreakTimeLongerThanRecordingTime -> context.getString(R.string.notification_title_generic_error)

            // Only these two mode-violation cases use the rule-violation title, so a new rule-type
            // error must be added here to share it.
            CombinedModeViolation,
            StrictModeViolation -> context.getString(R.string.error_rule_violation)

            // This is the only case whose title names the problem itself rather than a category.
            RecordingTimeTooLong -> context.getString(R.string.too_long_recording_interval)
        }
    }
}
