/*
 * Defines the validation failures that editing a project time entry can report, and turns each one
 * into a localized title and message for display. Most cases are singleton objects; the three
 * custom-field cases also carry the offending field names, or names with their entered values.
 * getLocalizedMessage picks one string resource per case and hands the custom-field cases to
 * TimrUtils helpers that build text from those collections. getLocalizedTitle returns one shared
 * generic title for all cases except RecordingTimeTooLong. Both methods need an Android Context to
 * resolve the resources.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Because the class is sealed and both methods use when as the returned expression, adding a new
 * case stops compilation until each method gives it a branch.
 */
sealed class ProjectTimeEditError: DisplayableError, Serializable {

    /**
     * Data objects compare equal by type, so a copy that has been serialized and read back still
     * matches these branches in the when expressions below.
     */
    data object DateTimeChangeableNotAllowedTimeInFuture: ProjectTimeEditError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange: ProjectTimeEditError()

    data object DescriptionTooLong: ProjectTimeEditError()
    data object DescriptionIsRequired: ProjectTimeEditError()

    data object RecordingTimeTooLong : ProjectTimeEditError()
    data object EndTimeBeforeStartTime : ProjectTimeEditError()
    data object EndTimeIsNull : ProjectTimeEditError()
    data object EndAfterTaskEndDate : ProjectTimeEditError()
    data object StartAfterTaskEndDate : ProjectTimeEditError()
    data object StartBeforeTaskStartDate : ProjectTimeEditError()
    data object StartTimeIsNull : ProjectTimeEditError()
    data object ProjectTimeRecordingNotAllowed : ProjectTimeEditError()

    /**
     * The two time-validation cases map to different message resources but share the generic
     * title.
     */
    data object TimeValidationStateManipulated : ProjectTimeEditError()
    data object TimeValidationStateNotDetermined : ProjectTimeEditError()

    data object LocationRestrictedTaskCannotBeEdited : ProjectTimeEditError()

    data object NoTaskSelected: ProjectTimeEditError()

    data object BreakTimeLongerThanRecordingTime: ProjectTimeEditError()

    /**
     * The list is passed unchanged to the mandatory-field message helper, which composes the
     * message from it.
     */
    data class CustomFieldIsMandatory(
        val fieldList: List<String>
    ) : ProjectTimeEditError()

    /**
     * Maps each field name to the value that failed validation, so the message helper can show
     * both.
     */
    data class CustomFieldInputInvalid(
        val fieldListNameWithValue: Map<String, String>
    ) : ProjectTimeEditError()

    data class CustomFieldInputTooLong(
        val fieldList: List<String>
    ) : ProjectTimeEditError()

    /**
     * Each branch resolves a string resource, except the custom-field branches, which compose
     * their text from the case's payload.
     */
    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            ProjectTimeEditError.BreakTimeLongerThanRecordingTime -> {
                context.getString(R.string.overlay__timeedit_breaktimelongerthanrecordingtime)
            }
            is ProjectTimeEditError.CustomFieldIsMandatory -> {
                // The explicit return exits with the same string the branch would yield as a
                // value, so the mixed styles in this when give the same result.
                return TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            }
            is CustomFieldInputInvalid -> {
                return TimrUtils.getCustomFieldInputValidationErrorMessage(
                    context,
                    fieldListNameWithValue
                )
            }
            is ProjectTimeEditError.CustomFieldInputTooLong -> {
                return TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            }
            ProjectTimeEditError.DateTimeChangeableNotAllowedTimeInFuture -> {
                context.getString(R.string.developer__only_integration__custom_field_datetime_not_in_future)
            }
            ProjectTimeEditError.DateTimeChangeableNotAllowedTimeOutsideDayRange -> {
                context.getString(R.string.developer__only_integration__days_outside_valid_range)
            }
            ProjectTimeEditError.DescriptionIsRequired -> {
                context.getString(R.string.terminal__description_required)
            }
            // The format argument fills the length placeholder in the resource; changing the real
            // limit elsewhere does not update this number.
            ProjectTimeEditError.DescriptionTooLong -> {
                // maximum description length shown in the message
                context.getString(
                    R.string.terminal__description_too_long,
                    10000
                )
            }
            ProjectTimeEditError.RecordingTimeTooLong -> {
                context.getString(R.string.overlay__timeedit_recordingtimetoolong)
            }
            ProjectTimeEditError.EndTimeBeforeStartTime -> {
                context.getString(R.string.overlay__timeedit_endtimebeforestarttime)
            }
            ProjectTimeEditError.NoTaskSelected -> {
                context.getString(R.string.overlay__timeedit_norecordingtaskchosen)
            }
            ProjectTimeEditError.ProjectTimeRecordingNotAllowed -> {
                context.getString(R.string.period_does_not_allow_to_record_project_time)
            }
            ProjectTimeEditError.TimeValidationStateManipulated -> {
                context.getString(R.string.timr_terminal_app_time_validation_invalid_locked_data)
            }
            ProjectTimeEditError.TimeValidationStateNotDetermined -> {
                context.getString(R.string.timr_terminal_app_time_validation_invalid_data)
            }
            ProjectTimeEditError.StartTimeIsNull -> {
                context.getString(R.string.overlay_ptr_time_edit_error_start_null)
            }
            ProjectTimeEditError.EndTimeIsNull -> {
                context.getString(R.string.overlay_ptr_time_edit_error_end_null)
            }
            // All three task date-range violations share one message, so the text alone does not
            // say which bound was crossed.
            ProjectTimeEditError.EndAfterTaskEndDate,
            ProjectTimeEditError.StartAfterTaskEndDate,
            ProjectTimeEditError.StartBeforeTaskStartDate -> {
                context.getString(R.string.locations__assigned_resources_time_message)
            }
            ProjectTimeEditError.LocationRestrictedTaskCannotBeEdited -> {
                context.getString(R.string.mobile_app_ui_location_restricted_task_cannot_be_edited)
            }
        }
    }

    /**
     * Every case except RecordingTimeTooLong shares one generic edit-error title, so adding a case
     * means choosing which group it joins.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when(this) {
            ProjectTimeEditError.EndTimeIsNull,
            ProjectTimeEditError.StartTimeIsNull,
            ProjectTimeEditError.EndAfterTaskEndDate,
            ProjectTimeEditError.StartAfterTaskEndDate,
            ProjectTimeEditError.StartBeforeTaskStartDate,
            is ProjectTimeEditError.CustomFieldInputInvalid,
            is ProjectTimeEditError.CustomFieldIsMandatory,
            is ProjectTimeEditError.CustomFieldInputTooLong,
            ProjectTimeEditError.BreakTimeLongerThanRecordingTime,
            ProjectTimeEditError.DateTimeChangeableNotAllowedTimeInFuture,
            ProjectTimeEditError.DateTimeChangeableNotAllowedTimeOutsideDayRange,
            ProjectTimeEditError.DescriptionIsRequired,
            ProjectTimeEditError.DescriptionTooLong,
            ProjectTimeEditError.EndTimeBeforeStartTime,
            ProjectTimeEditError.NoTaskSelected,
            ProjectTimeEditError.ProjectTimeRecordingNotAllowed,
            ProjectTimeEditError.TimeValidationStateManipulated,
            ProjectTimeEditError.LocationRestrictedTaskCannotBeEdited,
            ProjectTimeEditError.TimeValidationStateNotDetermined -> {
                context.getString(R.string.mobile_app_ui_gdpr_consent_generic_edit_error)
            }
            // This is the only case with its own title resource; its message also comes from its
            // own resource in getLocalizedMessage.
            ProjectTimeEditError.RecordingTimeTooLong -> {
                context.getString(R.string.overlay__timeedit_erroroccured)
            }
        }
    }
}
