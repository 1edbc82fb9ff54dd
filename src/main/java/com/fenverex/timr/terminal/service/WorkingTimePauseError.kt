/*
 * A closed set of reasons that can block pausing working time, each able to render itself as a
 * localized message and title for display. getLocalizedMessage turns a case into its body text,
 * and getLocalizedTitle groups cases under one of two headings. Only the two custom-field cases
 * carry data.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class WorkingTimePauseError : DisplayableError, Serializable {
    override fun getLocalizedMessage(context: Context): String {
        // This when is exhaustive over the sealed subclasses, so adding a case fails to compile
        // until it gets a message here. The description case fills the too-long string's
        // placeholder with 10000.
        return when (this) {
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(
                context,
                fieldListNameWithValue
            )

            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(
                context,
                fieldList
            )

            is DescriptionTooLong -> context.getString(
                R.string.dataFieldValidation_errorText_tooLong,
                10000
            )
            is TimeValidationStateManipulated -> context.getString(R.string.timeValidation_manipulationWarning_errorText)
            is TimeValidationStateNotDetermined -> context.getString(R.string.timeValidation_notResolved_errorText)
            is StartTimeIsNull -> context.getString(R.string.workingTimeValidation_errorStartTimeisNull_errorText)
            is CombinedModeViolation -> context.getString(R.string.workingTimeValidation_errorCombinedModeViolation_errorText)
            is StrictModeViolation -> context.getString(R.string.workingTimeValidation_errorStrictModeViolation_errorText)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        // The six input and time-state cases share the input-validation title. Anything else falls
        // to the working-time title, so a new case lands there unless listed here.
        return if (this is CustomFieldInputInvalid || this is CustomFieldInputTooLong || this is StartTimeIsNull || this is DescriptionTooLong || this is TimeValidationStateManipulated || this is TimeValidationStateNotDetermined) {
            context.getString(R.string.input_validation_error_title)
        } else {
            context.getString(R.string.workingTimeValidation_errorTitle)
        }
    }

    /**
     * Each field name is paired with its entered value, and the whole map goes to the message
     * helper.
     */
    data class CustomFieldInputInvalid(
        val fieldListNameWithValue: Map<String, String>
    ) : WorkingTimePauseError()

    /**
     * The list is handed unchanged to the too-long message helper.
     */
    data class CustomFieldInputTooLong(
        val fieldList: List<String>
    ) : WorkingTimePauseError()

    /**
     * Data objects give these argument-free cases a readable toString and equality across
     * instances.
     */
    data object DescriptionTooLong : WorkingTimePauseError()

    data object TimeValidationStateManipulated : WorkingTimePauseError()

    data object TimeValidationStateNotDetermined : WorkingTimePauseError()

    data object StartTimeIsNull : WorkingTimePauseError()

    data object CombinedModeViolation : WorkingTimePauseError()

    data object StrictModeViolation : WorkingTimePauseError()
}
