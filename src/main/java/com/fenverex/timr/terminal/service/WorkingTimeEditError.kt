/*
 * Defines the fixed set of validation failures for editing a working time, and each case can turn
 * itself into a localized title and message for display. Twelve cases are singletons with no data.
 * Three cases carry custom field names, or names with values, and hand the message building to
 * TimrUtils. The class is sealed, so both `when` expressions must cover every subtype without an
 * else branch; a new case will not compile until it has a branch in each method. Serializable lets
 * these errors go wherever a Serializable value is required.
 */
package com.fenverex.timr.terminal.service

import android.content.Context

import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils

import java.io.Serializable

sealed class WorkingTimeEditError : DisplayableError, Serializable {

    /**
     * Each singleton case is matched by equality and maps to one string resource. The data class
     * cases are matched with `is`, which smart-casts `this` so their field properties can be read
     * in the branch.
     */
    override fun getLocalizedMessage(context: Context): String = when (this) {
        StartTimeIsNull -> context.getString(R.string.error_working_time_cannot_be_saved_without_start_time)
        EndTimeIsNull -> context.getString(R.string.error_working_time_cannot_be_saved_without_end_time)
        RecordingTimeTooLong -> context.getString(R.string.error_recording_time_too_long)
        BreakTimeLongerThanRecordingTime -> context.getString(R.string.error_break_must_be_shorter_than_recording)
        EndTimeBeforeStartTime -> context.getString(R.string.error_end_time_set_before_start_time)
        TimeValidationStateManipulated -> context.getString(R.string.time_validation_state_manipulated)
        TimeValidationStateNotDetermined -> context.getString(R.string.time_validation_state_undefined)
        NoWorkingTimeTypeSelected -> context.getString(R.string.edit_approve_modal_error_no_working_time_type)
        WorkingTimeRecordingNotAllowed -> context.getString(R.string.edit_approve_modal_error_working_time_recording_not_allowed)
        DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.error_time_in_future)
        DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.error_time_not_on_same_day)
        // 10000 is passed as the format argument of the resource, so the number the user sees is
        // set here and not by the resource text.
        DescriptionTooLong -> context.getString(R.string.error_description_too_long, 10000)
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

    }

    /**
     * All cases share the validation-failed title except RecordingTimeTooLong, which uses the
     * error-dialog title resource. Its message and title therefore come from different resource
     * groups.
     */
    override fun getLocalizedTitle(context: Context): String = when (this) {
        StartTimeIsNull -> context.getString(R.string.snackbar_title_validation_failed)
        EndTimeIsNull -> context.getString(R.string.snackbar_title_validation_failed)
        RecordingTimeTooLong -> context.getString(R.string.error_dialog_title_validation_error)
        BreakTimeLongerThanRecordingTime -> context.getString(R.string.snackbar_title_validation_failed)
        EndTimeBeforeStartTime -> context.getString(R.string.snackbar_title_validation_failed)
        TimeValidationStateManipulated -> context.getString(R.string.snackbar_title_validation_failed)
        TimeValidationStateNotDetermined -> context.getString(R.string.snackbar_title_validation_failed)
        NoWorkingTimeTypeSelected -> context.getString(R.string.snackbar_title_validation_failed)
        WorkingTimeRecordingNotAllowed -> context.getString(R.string.snackbar_title_validation_failed)
        DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.snackbar_title_validation_failed)
        DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.snackbar_title_validation_failed)
        DescriptionTooLong -> context.getString(R.string.snackbar_title_validation_failed)
        is CustomFieldIsMandatory -> context.getString(R.string.snackbar_title_validation_failed)
        is CustomFieldInputInvalid -> context.getString(R.string.snackbar_title_validation_failed)
        is CustomFieldInputTooLong -> context.getString(R.string.snackbar_title_validation_failed)
    }

    /**
     * Data objects get a readable toString and equality by type, which the singleton branches in
     * both methods rely on.
     */
    data object TimeValidationStateManipulated : WorkingTimeEditError()
    data object TimeValidationStateNotDetermined : WorkingTimeEditError()

    data object EndTimeBeforeStartTime : WorkingTimeEditError()
    data object RecordingTimeTooLong : WorkingTimeEditError()
    data object BreakTimeLongerThanRecordingTime : WorkingTimeEditError()
    data object DateTimeChangeableNotAllowedTimeInFuture : WorkingTimeEditError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : WorkingTimeEditError()
    data object DescriptionTooLong : WorkingTimeEditError()
    data object StartTimeIsNull : WorkingTimeEditError()
    data object EndTimeIsNull : WorkingTimeEditError()
    data object NoWorkingTimeTypeSelected : WorkingTimeEditError()
    data object WorkingTimeRecordingNotAllowed : WorkingTimeEditError()
    /**
     * The names are given unchanged to TimrUtils to build the message. Equality compares the
     * lists, so errors with the same names in the same order are equal.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : WorkingTimeEditError()
    /**
     * Maps each custom field name to the value that was entered, and the whole map goes to
     * TimrUtils for the message.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : WorkingTimeEditError()
    /**
     * Has the same shape as CustomFieldIsMandatory but is a distinct type, so it matches a
     * different branch and its message comes from a different TimrUtils function.
     */
    data class CustomFieldInputTooLong(val fieldList: List<String>) : WorkingTimeEditError()
}
