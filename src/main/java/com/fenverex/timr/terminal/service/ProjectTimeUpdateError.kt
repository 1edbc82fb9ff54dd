/*
 * Describes the ways a project time update can fail and turns each one into text for display.
 * Every case shares one generic title. The message is chosen per case: the two custom-field cases
 * pass their payloads to TimrUtils formatters, and the rest map to fixed string resources.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class ProjectTimeUpdateError : DisplayableError, Serializable {

    data object TimeValidationStateManipulated : ProjectTimeUpdateError()

    data object TimeValidationStateNotDetermined : ProjectTimeUpdateError()

    data object StartBeforeLockedUntilDate : ProjectTimeUpdateError()

    data object DescriptionTooLong : ProjectTimeUpdateError()

    /**
     * The map is passed unchanged to TimrUtils to build the message.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : ProjectTimeUpdateError()

    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimeUpdateError()

    /**
     * The when lists every subclass and has no else branch, so a new case fails to compile until
     * it is mapped here.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is CustomFieldInputInvalid,
            is CustomFieldInputTooLong,
            StartBeforeLockedUntilDate,
            DescriptionTooLong,
            TimeValidationStateManipulated,
            TimeValidationStateNotDetermined -> {
                context.getString(R.string.error_record_time_text_title)
            }
        }
    }

    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(
                context,
                fieldListNameWithValue
            )

            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(
                context,
                fieldList
            )

            StartBeforeLockedUntilDate -> context.getString(R.string.error_record_time_locked_state_start_before_locked_until)
            // The resource is formatted with the literal 10000 as its only argument.
            DescriptionTooLong -> context.getString(
                R.string.error_record_time_description_too_long,
                10000,
            )

            // These last two cases carry no data, so their messages come only from their
            // resources.
            TimeValidationStateManipulated -> context.getString(R.string.error_record_time_text_message_time_state_manipulated)
            TimeValidationStateNotDetermined -> context.getString(R.string.error_record_time_text_message_time_state_unknown)
        }
    }

}
