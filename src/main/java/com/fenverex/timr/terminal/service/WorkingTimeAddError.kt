/*
 * Describes every reason adding a working time can fail, as one sealed type whose cases are
 * singletons or carry the offending custom fields. Callers hold a case and ask it for a
 * user-facing message and title through the DisplayableError methods, passing a Context to resolve
 * string resources. Both methods match on the case with exhaustive when expressions and no else
 * branch, so adding a case will not compile until both mappings cover it. Implementing
 * Serializable lets a case be stored or passed wherever Java serialization is used.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Cases without data are data objects, so callers can compare them by equality and get readable
 * toString output; only the custom-field cases carry payloads.
 */
sealed class WorkingTimeAddError : DisplayableError, Serializable {
    data object StartTimeIsNull : WorkingTimeAddError()
    data object EndTimeIsNull : WorkingTimeAddError()
    data object DescriptionTooLong : WorkingTimeAddError()
    data object NoWorkingTimeTypeSelected : WorkingTimeAddError()
    data object EndTimeBeforeStartTime : WorkingTimeAddError()
    data object WorkingTimeAddNotAllowed : WorkingTimeAddError()
    data object DateTimeChangeableNotAllowedTimeInFuture : WorkingTimeAddError()
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : WorkingTimeAddError()
    data object BreakTimeLongerThanRecordingTime : WorkingTimeAddError()
    data object RecordingTimeTooLong : WorkingTimeAddError()
    data object TimeValidationStateNotDetermined : WorkingTimeAddError()
    data object TimeValidationStateManipulated : WorkingTimeAddError()
    /**
     * The field names here, and in CustomFieldInputTooLong, are handed unchanged to TimrUtils,
     * which builds the final message text from them.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : WorkingTimeAddError()
    data class CustomFieldInputTooLong(val fieldList: List<String>) : WorkingTimeAddError()
    /**
     * Maps each invalid field's name to the value that failed, so the message can show both.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : WorkingTimeAddError()
    data object WorkingTimeTypeIsArchived : WorkingTimeAddError()
    data object EditUnitMinuteRequired : WorkingTimeAddError()

    /**
     * Most cases resolve a fixed string resource; the three custom-field cases delegate to
     * TimrUtils with their payload.
     */
    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.errmsg_working_time_limit_in_future)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.errmsg_working_time_not_in_day_range)
            // The 10,000 maximum is written here as a format argument, so it must be changed along
            // with any length check that raises this error.
            DescriptionTooLong -> context.getString(R.string.descriptionMaxLengthError, 10_000)
            EndTimeBeforeStartTime -> context.getString(R.string.errmsg_working_time_limit_ends_before_breaks)
            WorkingTimeAddNotAllowed -> context.getString(R.string.working_times_add_error)
            RecordingTimeTooLong -> context.getString(R.string.errmsg_working_ime_limit_max)
            EndTimeIsNull -> context.getString(R.string.no_end_time)
            StartTimeIsNull -> context.getString(R.string.no_start_time)
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(
                context,
                fieldListNameWithValue
            )

            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(
                context,
                fieldList
            )

            is CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(
                context,
                fieldList
            )

            BreakTimeLongerThanRecordingTime -> context.getString(R.string.errmsg_working_time_break_limit)
            NoWorkingTimeTypeSelected -> context.getString(R.string.addFragment_workingtimeTypeNotFound)
            TimeValidationStateManipulated -> context.getString(R.string.snackbar_error_time_validation_status_manipulated)
            TimeValidationStateNotDetermined -> context.getString(R.string.snackbar_error_time_validation_state_not_determined)
            WorkingTimeTypeIsArchived -> context.getString(R.string.time_recording_start_error_working_time_type_is_archived)
            EditUnitMinuteRequired -> context.getString(R.string.add_time_using_minutes_mandatory)
        }
    }

    /**
     * Every case shares the generic edit-error title except RecordingTimeTooLong, which gets its
     * own time-limit title.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            DateTimeChangeableNotAllowedTimeInFuture,
            WorkingTimeAddNotAllowed,
            BreakTimeLongerThanRecordingTime,
            DateTimeChangeableNotAllowedTimeOutsideDayRange,
            DescriptionTooLong,
            EndTimeBeforeStartTime,
            TimeValidationStateNotDetermined,
            TimeValidationStateManipulated,
            StartTimeIsNull,
            EndTimeIsNull,
            NoWorkingTimeTypeSelected,
            WorkingTimeTypeIsArchived,
            EditUnitMinuteRequired,
            is CustomFieldInputInvalid,
            is CustomFieldInputTooLong,
            is CustomFieldIsMandatory -> context.getString(R.string.description_edit_error)

            // The only case with a separate title, so a too-long recording is shown apart from the
            // other input errors.
            RecordingTimeTooLong -> context.getString(R.string.description_error_time_limit)
        }
    }
}
