/*
 * Describes why resuming a working time was refused, as a closed set of cases that each turn into
 * a localized title and message. A case can be stored or passed on because the type is
 * Serializable, and its text is built only later, when a Context is supplied. Both lookups are
 * when expressions over the sealed cases with no else branch, so a new case will not compile until
 * it has a title and a message.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class WorkingTimeResumeError: DisplayableError, Serializable {

    /**
     * Cases without data are data objects, whose equality checks only the type, so a copy restored
     * from serialization still matches the branches below.
     */
    data object StartTimeIsNull: WorkingTimeResumeError()

    data object DescriptionTooLong: WorkingTimeResumeError()

    data object TimeValidationStateNotDetermined: WorkingTimeResumeError()

    data object TimeValidationStateManipulated: WorkingTimeResumeError()

    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>): WorkingTimeResumeError()

    data class CustomFieldInputTooLong(val fieldList: List<String>): WorkingTimeResumeError()

    data object StrictModeViolation: WorkingTimeResumeError()

    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            StartTimeIsNull -> context.getString(R.string.permission_check_unknown_error)
            // 10000 fills the string's format argument, so the limit shown to the user is fixed
            // here.
            DescriptionTooLong -> context.getString(R.string.description_too_long_error, 10000)
            TimeValidationStateNotDetermined -> context.getString(R.string.working_time_time_validation_state_not_fetched_localized_description)
            TimeValidationStateManipulated -> context.getString(R.string.working_time_time_validation_state_manipulated_localized_description)
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            StrictModeViolation -> context.getString(R.string.working_time_resume_error_strict_mode_violated)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is CustomFieldInputInvalid -> context.getString(R.string.invalid_input)
            is CustomFieldInputTooLong -> context.getString(R.string.invalid_input)
            StartTimeIsNull -> context.getString(R.string.invalid_input)
            DescriptionTooLong -> context.getString(R.string.invalid_input)
            TimeValidationStateNotDetermined -> context.getString(R.string.invalid_input)
            TimeValidationStateManipulated -> context.getString(R.string.invalid_input)
            // Only strict mode has its own title; every other case shares the generic invalid
            // input heading.
            StrictModeViolation -> context.getString(R.string.working_time_strict_mode_violated_localized_title)
        }
    }
}
