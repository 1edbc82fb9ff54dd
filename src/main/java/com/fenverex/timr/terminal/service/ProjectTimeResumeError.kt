/*
 * Mirrors the pause errors for resuming project time, mapping each rejection reason to localized
 * text from string resources. It has no attendance-time case, so every variant resolves to the
 * same validation title.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class ProjectTimeResumeError : DisplayableError, Serializable {
    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            TimeValidationStateManipulated -> context.getString(R.string.error_rule_running_time_manipulated)
            TimeValidationStateNotDetermined -> context.getString(R.string.error_rule_running_time_not_determined)
            // Uses the same hard-coded 10000-character limit as the pause description error; keep
            // both in step if the limit changes.
            DescriptionTooLong -> context.getString(R.string.ws_error_description_has_too_many_characters, 10000)
            StartTimeIsNull -> context.getString(R.string.ws_error_attribute_must_not_be_null)
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        // One branch lists every subclass, so the title is always the validation title; a new
        // subclass must be added here or the exhaustive when stops compiling.
        return when (this) {
            TimeValidationStateManipulated, TimeValidationStateNotDetermined, DescriptionTooLong,
            StartTimeIsNull,
            is CustomFieldInputInvalid, is CustomFieldInputTooLong,
                -> context.getString(R.string.error_rule_validation_title)
        }
    }

    /**
     * Payload-free cases are data objects, giving them stable equality and readable toString
     * output.
     */
    data object TimeValidationStateManipulated : ProjectTimeResumeError()
    data object TimeValidationStateNotDetermined : ProjectTimeResumeError()
    data object DescriptionTooLong : ProjectTimeResumeError()
    data object StartTimeIsNull : ProjectTimeResumeError()
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : ProjectTimeResumeError()
    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimeResumeError()
}
