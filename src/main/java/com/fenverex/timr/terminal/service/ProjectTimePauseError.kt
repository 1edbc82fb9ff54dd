/*
 * Describes the reasons a project-time pause can be rejected and turns each one into user-facing
 * text from Android string resources. Both methods switch exhaustively over the sealed subclasses,
 * so a new case will not compile until it gets a message and a title here. Implementing
 * Serializable lets instances pass through Java serialization.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

sealed class ProjectTimePauseError : DisplayableError, Serializable {
    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            TimeValidationStateManipulated -> context.getString(R.string.error_rule_running_time_manipulated)
            TimeValidationStateNotDetermined -> context.getString(R.string.error_rule_running_time_not_determined)
            // The character limit 10000 is written here as a literal format argument rather than
            // read from a shared constant, so this message must be updated by hand if the enforced
            // limit changes.
            DescriptionTooLong -> context.getString(R.string.ws_error_description_has_too_many_characters, 10000)
            StartTimeIsNull -> context.getString(R.string.ws_error_attribute_must_not_be_null)
            RunningWorkingTimeIsNoAttendanceTime -> context.getString(R.string.ws_error_activity_template_value_mismatch_attendance)
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            // Every validation failure shares one title; only the attendance mismatch below gets
            // the running-time rule title.
            TimeValidationStateManipulated, TimeValidationStateNotDetermined, DescriptionTooLong, StartTimeIsNull, is CustomFieldInputInvalid, is CustomFieldInputTooLong -> {
                context.getString(R.string.error_rule_validation_title)
            }

            RunningWorkingTimeIsNoAttendanceTime -> {
                context.getString(R.string.error_rule_running_time_rule_title)
            }
        }
    }

    data object TimeValidationStateManipulated : ProjectTimePauseError()
    data object TimeValidationStateNotDetermined : ProjectTimePauseError()
    data object RunningWorkingTimeIsNoAttendanceTime : ProjectTimePauseError()
    data object DescriptionTooLong : ProjectTimePauseError()
    data object StartTimeIsNull : ProjectTimePauseError()
    /**
     * Maps each offending custom field name to its entered value; both data classes hand their
     * payload to TimrUtils, which builds the message text.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : ProjectTimePauseError()
    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimePauseError()
}
