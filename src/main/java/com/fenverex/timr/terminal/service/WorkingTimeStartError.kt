/*
 * Describes why starting a working time was refused, covering working time type availability,
 * description length, time validation, custom fields, location quality and strict mode. Each case
 * yields a localized title and message on request, with the Context supplied at display time. The
 * type is Serializable, so a case can be stored or passed on before it is shown. Both when
 * expressions list every sealed case without an else branch, so adding a case forces both of them
 * to be extended.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class WorkingTimeStartError: DisplayableError, Serializable {
    /**
     * The URL is inserted into the message; apart from the custom field cases, this is the only
     * case whose text is filled from instance data.
     */
    data class NoWorkingTimeTypeAvailable(val timrUrl: String): WorkingTimeStartError()

    data object WorkingTimeTypeIsArchived: WorkingTimeStartError()

    data object DescriptionTooLong: WorkingTimeStartError()

    data object TimeValidationStateNotDetermined: WorkingTimeStartError()

    data object TimeValidationStateManipulated: WorkingTimeStartError()

    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>): WorkingTimeStartError()

    data class CustomFieldInputTooLong(val fieldList: List<String>): WorkingTimeStartError()

    /**
     * Both location cases carry no measured values, so their messages cannot state the actual
     * accuracy or age.
     */
    data object LocationAccuracyTooLow: WorkingTimeStartError()

    data object LocationTooOld: WorkingTimeStartError()

    data object StrictModeViolation: WorkingTimeStartError()

    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            // The limit 10000 is passed as the format argument, the same value the resume errors
            // pass.
            DescriptionTooLong -> context.getString(R.string.description_too_long_error, 10000)
            TimeValidationStateNotDetermined -> context.getString(R.string.working_time_time_validation_state_not_fetched_localized_description)
            TimeValidationStateManipulated -> context.getString(R.string.working_time_time_validation_state_manipulated_localized_description)
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            is NoWorkingTimeTypeAvailable -> context.getString(R.string.start_workingTime_error_noAccessibleWorkingTimeType_message, timrUrl)
            WorkingTimeTypeIsArchived -> context.getString(R.string.start_working_time_error_archived_workingtimetype_message)
            StrictModeViolation -> context.getString(R.string.working_time_start_error_strict_mode_violated)
            LocationAccuracyTooLow -> context.getString(R.string.location_accuracy_is_too_low_localized_description)
            LocationTooOld -> context.getString(R.string.location_too_old_localized_description)
        }
    }

    /**
     * Every case except strict mode maps to the same invalid input title, so only the message
     * tells these errors apart.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is CustomFieldInputTooLong -> context.getString(R.string.invalid_input)
            is CustomFieldInputInvalid -> context.getString(R.string.invalid_input)
            is NoWorkingTimeTypeAvailable -> context.getString(R.string.invalid_input)
            WorkingTimeTypeIsArchived -> context.getString(R.string.invalid_input)
            DescriptionTooLong -> context.getString(R.string.invalid_input)
            LocationAccuracyTooLow -> context.getString(R.string.invalid_input)
            TimeValidationStateNotDetermined -> context.getString(R.string.invalid_input)
            LocationTooOld -> context.getString(R.string.invalid_input)
            TimeValidationStateManipulated -> context.getString(R.string.invalid_input)
            StrictModeViolation -> context.getString(R.string.working_time_strict_mode_violated_localized_title)
        }
    }
}
