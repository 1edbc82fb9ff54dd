/*
 * Defines the closed set of reasons that adding a project time entry can fail, and turns each
 * reason into a localized title and message through the DisplayableError contract. The three
 * custom-field cases carry the affected fields and build their message through TimrUtils. Every
 * other case is a singleton mapped to a fixed string resource. Both `when` expressions have no
 * `else` branch and must cover the whole sealed hierarchy, so a new case will not compile until
 * both map it.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * The list and map payloads are declared as interfaces, so Java serialization succeeds only if the
 * concrete collections passed in are themselves serializable.
 */
sealed class ProjectTimeAddError : DisplayableError, Serializable {
    override fun getLocalizedTitle(context: Context): String {
        // Every case except RecordingTimeTooLong resolves to the same invalid-input title; the
        // messages below are what tell the cases apart.
        return when (this) {
            is CustomFieldIsMandatory -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_input_title)
            }

            is CustomFieldInputInvalid -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_input_title)
            }

            is CustomFieldInputTooLong -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_input_title)
            }

            // The object cases are matched by equality rather than `is`, and the trailing comma
            // lets them share one branch.
            DateTimeChangeableNotAllowedTimeInFuture,
            BreakTimeLongerThanRecordingTime,
            DateTimeChangeableNotAllowedTimeOutsideDayRange,
            AddNotAllowed,
            DescriptionIsRequired,
            DescriptionTooLong,
            EndTimeBeforeStartTime,
            NoTaskSelected,
            TimeValidationStateManipulated,
            TimeValidationStateNotDetermined,
            EndAfterTaskEndDate,
            StartAfterTaskEndDate,
            StartBeforeTaskStartDate,
            StartBeforeLockedUntilDate,
            EndTimeIsNull,
            StartTimeIsNull,
            LocationRestrictedTaskCannotBeAdded,
            -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_input_title)
            }

            // This is the only case with a different title, pairing with its too-long message
            // below.
            RecordingTimeTooLong -> {
                context.getString(R.string.dialog_edit_time_error_validation_too_long_title)
            }
        }
    }

    override fun getLocalizedMessage(context: Context): String {
        // Each case gets its own message resource, except the task-range cases, which share one
        // text.
        return when (this) {
            BreakTimeLongerThanRecordingTime -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_times_break_time_to_long)
            }

            is CustomFieldIsMandatory -> {
                // The field names are passed unchanged, and TimrUtils builds the final wording
                // from them.
                TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            }

            is CustomFieldInputInvalid -> {
                // The map keys are field names and the values are the rejected inputs, so the
                // message can show what was entered.
                TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            }

            is CustomFieldInputTooLong -> {
                TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            }

            DateTimeChangeableNotAllowedTimeInFuture -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_times_present)
            }

            DateTimeChangeableNotAllowedTimeOutsideDayRange -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_times_nextday)
            }

            DescriptionIsRequired -> {
                context.getString(R.string.screen_project_time_add_message_description_is_required)
            }

            DescriptionTooLong -> {
                // The limit shown to the user is the literal 10000, passed as the format argument
                // of the resource, and no constant in this file is tied to it.
                context.getString(
                    R.string.screen_project_time_add_message_description_too_long,
                    10000,
                )
            }

            EndTimeBeforeStartTime -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_times_endtime_before_starttime)
            }

            LocationRestrictedTaskCannotBeAdded -> {
                context.getString(R.string.screen_project_time_add_message_location_restricted_task)
            }

            NoTaskSelected -> {
                context.getString(R.string.dialog_edit_time_error_validation_invalid_project_id)
            }

            AddNotAllowed -> {
                context.getString(R.string.screen_protected_settings_project_time_edit_permission_denied)
            }

            RecordingTimeTooLong -> {
                context.getString(R.string.dialog_edit_time_error_validation_too_long_message)
            }

            TimeValidationStateManipulated -> {
                context.getString(R.string.dialog_edit_time_error_validation_manipulated_times_present)
            }

            TimeValidationStateNotDetermined -> {
                context.getString(R.string.dialog_edit_time_error_validation_not_determined_times_present)
            }

            // Both cases where the task's end date is passed produce the same task-range message.
            EndAfterTaskEndDate,
            StartAfterTaskEndDate,
            -> {
                context.getString(R.string.dialog_edit_time_error_validation_time_outside_task_time_range)
            }

            // This produces the same text as the branch above, but it is kept as a separate
            // branch.
            StartBeforeTaskStartDate -> {
                context.getString(R.string.dialog_edit_time_error_validation_time_outside_task_time_range)
            }

            StartBeforeLockedUntilDate -> {
                context.getString(R.string.error_start_before_locked_until)
            }

            StartTimeIsNull -> {
                context.getString(R.string.screen_project_time_add_message_start_time_missing)
            }

            EndTimeIsNull -> {
                context.getString(R.string.screen_project_time_add_message_end_time_missing)
            }
        }
    }

    /**
     * The data classes compare by content, so two errors with the same field list are equal.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : ProjectTimeAddError()

    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) :
        ProjectTimeAddError()

    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimeAddError()

    /**
     * These are data objects, so toString prints the case name and equality holds across
     * instances. Because the type is Serializable, Kotlin generates readResolve, so a deserialized
     * object is the singleton again and the `when` branches still match it.
     */
    data object TimeValidationStateNotDetermined : ProjectTimeAddError()
    data object TimeValidationStateManipulated : ProjectTimeAddError()
    data object DateTimeChangeableNotAllowedTimeInFuture : ProjectTimeAddError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : ProjectTimeAddError()

    data object NoTaskSelected : ProjectTimeAddError()

    data object StartTimeIsNull : ProjectTimeAddError()

    data object EndTimeIsNull : ProjectTimeAddError()

    data object EndTimeBeforeStartTime : ProjectTimeAddError()

    data object RecordingTimeTooLong : ProjectTimeAddError()
    data object BreakTimeLongerThanRecordingTime : ProjectTimeAddError()
    data object AddNotAllowed : ProjectTimeAddError()

    data object DescriptionIsRequired : ProjectTimeAddError()

    data object DescriptionTooLong : ProjectTimeAddError()

    data object StartBeforeTaskStartDate : ProjectTimeAddError()
    /**
     * Unlike the task-date cases, this case has its own message resource about the locked-until
     * date.
     */
    data object StartBeforeLockedUntilDate : ProjectTimeAddError()
    data object EndAfterTaskEndDate : ProjectTimeAddError()
    data object StartAfterTaskEndDate : ProjectTimeAddError()
    data object LocationRestrictedTaskCannotBeAdded : ProjectTimeAddError()
}
