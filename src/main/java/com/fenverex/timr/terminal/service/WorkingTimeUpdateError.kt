/*
 * Defines the ways a working time update can fail, as serializable errors that each render a
 * localized title and message for display.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class WorkingTimeUpdateError : DisplayableError, Serializable {
    data object TimeValidationStateNotDetermined : WorkingTimeUpdateError()
    data object TimeValidationStateManipulated : WorkingTimeUpdateError()
    data object DescriptionTooLong : WorkingTimeUpdateError()
    /**
     * Maps field names to their entered values, and TimrUtils turns them into the message text.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) :
        WorkingTimeUpdateError()

    data class CustomFieldInputTooLong(val fieldList: List<String>) : WorkingTimeUpdateError()

    override fun getLocalizedMessage(context: Context): String {
        /**
         * This when covers the sealed hierarchy exhaustively, so a new subtype will not compile
         * until it gets a branch here.
         */
        return when (this) {
            // The limit of 10000 is passed as the format argument of the string resource; it is
            // not read from a shared constant here.
            DescriptionTooLong -> context.getString(
                R.string.description_too_long_error,
                10000
            )

            TimeValidationStateManipulated -> context.getString(R.string.time_validation_manipulated_body)
            TimeValidationStateNotDetermined -> context.getString(R.string.time_validation_not_determined_body)

            is CustomFieldInputInvalid -> {
                TimrUtils.getCustomFieldInputValidationErrorMessage(context, this.fieldListNameWithValue)
            }
            is CustomFieldInputTooLong -> {
                TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, this.fieldList)
            }
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        // All five cases share one title; because they are listed instead of covered by else, a
        // new subtype must be placed here before it compiles.
        return when (this) {
            is CustomFieldInputInvalid,
            is CustomFieldInputTooLong,
            DescriptionTooLong,
            TimeValidationStateManipulated,
            TimeValidationStateNotDetermined -> context.getString(R.string.working_time_update_invalid_title)
        }
    }
}
