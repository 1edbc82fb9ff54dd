/*
 * Turns each reason a project-time stop can fail into text for the user. The sealed class lists
 * every case as a data object or, for custom-field errors, a data class carrying the field names
 * or values involved. Callers pass a Context to getLocalizedTitle and getLocalizedMessage. These
 * pick a string resource for the case, or hand the carried data to TimrUtils to build the message.
 * Both methods use exhaustive when expressions without an else branch, so a new case does not
 * compile until it has both a title and a message.
 */
package com.fenverex.timr.terminal.service

import android.annotation.SuppressLint
import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Serializable lets an error cross Java serialization. For the data objects, Kotlin generates
 * readResolve, so a deserialized object is the same singleton and still matches the when branches
 * below.
 */
sealed class ProjectTimeStopError : DisplayableError, Serializable {

    /**
     * Titles are grouped, with several cases sharing one resource, so changing a resource here
     * changes the heading of every case in its group.
     */
    @SuppressLint("NewApi")
    override fun getLocalizedTitle(context: Context): String =
            when (this) {
                // Input and validation problems share the incorrect-data heading. This includes
                // the three custom-field classes, which are matched with is because they have many
                // instances rather than one object.
                BreakTimeLongerThanRecordingTime,
                DateTimeChangeableNotAllowedTimeInFuture,
                DateTimeChangeableNotAllowedTimeOutsideDayRange,
                DescriptionIsRequired,
                DescriptionTooLong,
                EndTimeBeforeStartTime,
                EndTimeIsNull,
                is CustomFieldInputInvalid,
                is CustomFieldIsMandatory,
                is CustomFieldInputTooLong,
                LocationAccuracyTooLow,
                LocationTooOld,
                LocationPermissionDenied,
                NoTaskSelected,
                ProjectTimeRecordingNotAllowed,
                StartTimeIsNull,
                TimeValidationStateManipulated,
                TimeValidationStateNotDetermined
                // TODO: Check if true for StopProjectTime
                -> context.getString(R.string.server_error_title_incorrect_data_sent)
                // The date-range, lock and strict-mode cases use the cannot-start heading rather
                // than the cannot-stop one.
                StartAfterTaskEndDate,
                StartBeforeTaskStartDate,
                StartBeforeLockedUntilDate,
                StrictModeViolation
                -> context.getString(R.string.error_cant_start_project_time_title)
                TaskNotInGeofence
                // TODO: Check if true for StopProjectTime
                -> context.getString(R.string.error_cant_start_project_age_geofence_title)
                // RecordingTimeTooLong is the only case that maps to the cannot-stop title.
                RecordingTimeTooLong -> context.getString(R.string.error_cant_stop_project_time_title)
            }

    /**
     * Unlike the title, most cases get their own message resource. The custom-field cases delegate
     * to TimrUtils so the message can name the fields involved.
     */
    @SuppressLint("NewApi")
    override fun getLocalizedMessage(context: Context): String =
            when (this) {
                BreakTimeLongerThanRecordingTime -> context.getString(R.string.error_break_time_longer_than_recording)
                is CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
                is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
                is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
                DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.error_settings_not_allowed_future)
                DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.error_settings_not_allowed_outside_day_range)
                DescriptionIsRequired -> context.getString(R.string.description_is_required_title)
                // The literal 10000 is passed as the resource's format argument, so the limit
                // shown to the user comes from this number.
                DescriptionTooLong -> context.getString(R.string.description_max_length_exceeded, 10000)
                EndTimeBeforeStartTime -> context.getString(R.string.error_end_time_after_start_time)
                EndTimeIsNull -> context.getString(R.string.error_cant_stop_project_time_age_geofence_message)
                LocationAccuracyTooLow -> context.getString(R.string.error_cant_start_project_age_accuracy_message)
                LocationTooOld -> context.getString(R.string.error_cant_start_project_age_old_message)
                LocationPermissionDenied -> context.getString(R.string.error_location_permission_declined)
                NoTaskSelected -> context.getString(R.string.error_cant_stop_project_no_task_selected_message)
                ProjectTimeRecordingNotAllowed -> context.getString(R.string.error_recording_not_allowed_message)
                RecordingTimeTooLong -> context.getString(R.string.error_cant_stop_project_time_age_long_message)
                // Both task-validity cases share one message, so the text does not say whether the
                // start was before the task's start date or after its end date.
                StartAfterTaskEndDate, StartBeforeTaskStartDate -> context.getString(R.string.error_start_time_not_in_task_validity_period)
                StartBeforeLockedUntilDate -> context.getString(R.string.error_start_time_not_in_lock_validity_period)
                StartTimeIsNull -> context.getString(R.string.error_cant_start_project_time_age_geofence_message)
                StrictModeViolation -> context.getString(R.string.error_closed_by_user)
                TaskNotInGeofence -> context.getString(R.string.error_cant_stop_project_selected_task_not_in_defined_geofence_message)
                TimeValidationStateManipulated -> context.getString(R.string.time_validation_manipulated)
                TimeValidationStateNotDetermined -> context.getString(R.string.time_validation_not_determined)
            }

    /**
     * Each data object overrides toString to return its bare name, for example
     * "BreakTimeLongerThanRecordingTime", so string templates and logs show exactly that text.
     */
    data object BreakTimeLongerThanRecordingTime : ProjectTimeStopError() {
        override fun toString(): String = "BreakTimeLongerThanRecordingTime"
    }

    /**
     * The custom-field cases are data classes, so two errors with equal lists compare equal. The
     * list is handed unchanged to TimrUtils, and Java serialization of the error needs the list
     * instance itself to be serializable.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>) : ProjectTimeStopError()
    /**
     * Maps each field name to the value that failed input validation. It is the only case that
     * carries name and value pairs rather than just names.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>) : ProjectTimeStopError()
    data class CustomFieldInputTooLong(val fieldList: List<String>) : ProjectTimeStopError()

    data object DateTimeChangeableNotAllowedTimeInFuture : ProjectTimeStopError() {
        override fun toString(): String = "DateTimeChangeableNotAllowedTimeInFuture"
    }

    data object DateTimeChangeableNotAllowedTimeOutsideDayRange : ProjectTimeStopError() {
        override fun toString(): String = "DateTimeChangeableNotAllowedTimeOutsideDayRange"
    }

    data object DescriptionIsRequired : ProjectTimeStopError() {
        override fun toString(): String = "DescriptionIsRequired"
    }

    data object DescriptionTooLong : ProjectTimeStopError() {
        override fun toString(): String = "DescriptionTooLong"
    }

    data object EndTimeBeforeStartTime : ProjectTimeStopError() {
        override fun toString(): String = "EndTimeBeforeStartTime"
    }

    data object EndTimeIsNull : ProjectTimeStopError() {
        override fun toString(): String = "EndTimeIsNull"
    }

    data object LocationAccuracyTooLow : ProjectTimeStopError() {
        override fun toString(): String = "LocationAccuracyTooLow"
    }

    data object LocationTooOld : ProjectTimeStopError() {
        override fun toString(): String = "LocationTooOld"
    }

    data object LocationPermissionDenied : ProjectTimeStopError() {
        override fun toString(): String = "LocationPermissionDenied"
    }

    data object NoTaskSelected : ProjectTimeStopError() {
        override fun toString(): String = "NoTaskSelected"
    }

    data object ProjectTimeRecordingNotAllowed : ProjectTimeStopError() {
        override fun toString(): String = "ProjectTimeRecordingNotAllowed"
    }

    data object RecordingTimeTooLong : ProjectTimeStopError() {
        override fun toString(): String = "RecordingTimeTooLong"
    }

    data object StartBeforeTaskStartDate : ProjectTimeStopError() {
        override fun toString(): String = "StartBeforeTaskStartDate"
    }

    data object StartAfterTaskEndDate : ProjectTimeStopError() {
        override fun toString(): String = "StartAfterTaskEndDate"
    }

    data object StartBeforeLockedUntilDate : ProjectTimeStopError() {
        override fun toString(): String = "StartBeforeLockedUntilDate"
    }

    data object StartTimeIsNull : ProjectTimeStopError() {
        override fun toString(): String = "StartTimeIsNull"
    }

    data object StrictModeViolation : ProjectTimeStopError() {
        override fun toString(): String = "StrictModeViolation"
    }

    data object TaskNotInGeofence : ProjectTimeStopError() {
        override fun toString(): String = "TaskNotInGeofence"
    }

    /**
     * The two time-validation cases share the incorrect-data title. Their separate messages tell a
     * manipulated state apart from one not yet determined.
     */
    data object TimeValidationStateManipulated : ProjectTimeStopError() {
        override fun toString(): String = "TimeValidationStateManipulated"
    }

    data object TimeValidationStateNotDetermined : ProjectTimeStopError() {
        override fun toString(): String = "TimeValidationStateNotDetermined"
    }

}
