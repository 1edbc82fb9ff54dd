/*
 * Lists the reasons a working-time switch can be refused before it takes place, as one sealed
 * hierarchy whose members turn themselves into a localized title and message through a Context.
 * Three cases carry custom field names, or names with values, and hand them to TimrUtils to build
 * the text. Every other case is a stateless data object mapped to a fixed string resource. Both
 * mappings are exhaustive when expressions over the sealed type, so a new subtype does not compile
 * until it has a branch in each.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.util.TimrUtils
import java.io.Serializable

/**
 * Sealed, so every subtype must sit in this package and module, and the when expressions below can
 * stay exhaustive without an else branch.
 */
sealed class WorkingTimePreSwitchError : DisplayableError, Serializable {
    override fun getLocalizedMessage(context: Context): String {
        // The three data classes are matched with is because each instance carries its own field
        // data. The data objects are matched by equality, which for a data object holds for any
        // instance of its type, so a copy created by deserialization still finds its branch.
        return when (this) {
            is CustomFieldInputInvalid -> TimrUtils.getCustomFieldInputValidationErrorMessage(context, fieldListNameWithValue)
            is CustomFieldIsMandatory -> TimrUtils.getCustomFieldMandatoryValidationErrorMessage(context, fieldList)
            is CustomFieldInputTooLong -> TimrUtils.getCustomFieldValidationTooLongErrorMessage(context, fieldList)
            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.presenter_workingtime_error_changableadjustment_future_notallowed)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.presenter_workingtime_error_changableadjustment_multidaydispatch_notallowed)
            // 10000 fills the format placeholder of this string resource, so the number the user
            // sees comes from this literal and not from the resource.
            DescriptionTooLong -> context.getString(R.string.presenter_workingtime_error_descriptiontoolong, 10000)
            EndTimeBeforeStartTime -> context.getString(R.string.presenter_workingtime_error_endtimebeforestarttime)
            BreakTimeLongerThanRecordingTime -> context.getString(R.string.presenter_workingtime_error_breaktimelongerthanrecordingtime)
            RecordingTimeTooLong -> context.getString(R.string.presenter_workingtime_error_recordingtimetoolong)
            TimeValidationStateManipulated -> context.getString(R.string.common_timer_validationstate_manipulated)
            WorkingTimeRecordingNotAllowed -> context.getString(R.string.presenter_workingtime_error_notallowed)
            TimeValidationStateNotDetermined -> context.getString(R.string.common_timer_validationstate_notdetermined)
            LocationAccuracyTooLow -> context.getString(R.string.presenter_workingtime_error_locationtracking_locationaccuracytoolow)
            LocationTooOld -> context.getString(R.string.presenter_workingtime_error_locationtracking_locationistooold)
            StartTimeIsNull -> context.getString(R.string.presenter_workingtime_error_servercommunication_starttimeisnull)
            EndTimeIsNull -> context.getString(R.string.presenter_workingtime_error_servercommunication_endtimeisnull)
            NoWorkingTimeTypeSelected -> context.getString(R.string.presenter_workingtime_error_worktimetypeisnull)
            WorkingTimeTypeIsArchived -> context.getString(R.string.common_workingtimetype_invalid_archived)
            CombinedModeViolation -> context.getString(R.string.presenter_workingtime_error_mode_combinedviolation)
            StrictModeViolation -> context.getString(R.string.presenter_workingtime_error_mode_strictviolation)
        }
    }

    /**
     * Most cases share the default error title. Only StrictModeViolation and CombinedModeViolation
     * use the strict-settings title, and only RecordingTimeTooLong uses the save-not-allowed
     * title. Branch order here does not have to match getLocalizedMessage.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            BreakTimeLongerThanRecordingTime -> context.getString(R.string.common_error_default_title)
            CombinedModeViolation -> context.getString(R.string.common_workingtime_settings_strict_error)
            is CustomFieldInputInvalid -> context.getString(R.string.common_error_default_title)
            is CustomFieldInputTooLong -> context.getString(R.string.common_error_default_title)
            is CustomFieldIsMandatory -> context.getString(R.string.common_error_default_title)
            DateTimeChangeableNotAllowedTimeInFuture -> context.getString(R.string.common_error_default_title)
            DateTimeChangeableNotAllowedTimeOutsideDayRange -> context.getString(R.string.common_error_default_title)
            DescriptionTooLong -> context.getString(R.string.common_error_default_title)
            TimeValidationStateNotDetermined -> context.getString(R.string.common_error_default_title)
            EndTimeBeforeStartTime -> context.getString(R.string.common_error_default_title)
            RecordingTimeTooLong -> context.getString(R.string.common_workingtime_save_not_allowed_title)
            TimeValidationStateManipulated -> context.getString(R.string.common_error_default_title)
            WorkingTimeRecordingNotAllowed -> context.getString(R.string.common_error_default_title)
            LocationAccuracyTooLow -> context.getString(R.string.common_error_default_title)
            LocationTooOld -> context.getString(R.string.common_error_default_title)
            StartTimeIsNull -> context.getString(R.string.common_error_default_title)
            EndTimeIsNull -> context.getString(R.string.common_error_default_title)
            NoWorkingTimeTypeSelected -> context.getString(R.string.common_error_default_title)
            WorkingTimeTypeIsArchived -> context.getString(R.string.common_error_default_title)
            StrictModeViolation -> context.getString(R.string.common_workingtime_settings_strict_error)
        }
    }

    /**
     * Holds the custom field names that the mandatory-field message lists. As with any data class,
     * two instances are equal when their lists are equal.
     */
    data class CustomFieldIsMandatory(val fieldList: List<String>): WorkingTimePreSwitchError()

    /**
     * Unlike the other custom field cases, this one carries a Map, which is passed whole to
     * TimrUtils. Java serialization of this error succeeds only if the map instance and its
     * entries are serializable.
     */
    data class CustomFieldInputInvalid(val fieldListNameWithValue: Map<String, String>): WorkingTimePreSwitchError()

    /**
     * Has the same shape as CustomFieldIsMandatory but is routed to the too-long message builder,
     * so only its type tells the two apart.
     */
    data class CustomFieldInputTooLong(val fieldList: List<String>): WorkingTimePreSwitchError()

    /**
     * Stateless cases are data objects, so toString prints the case name and equality holds by
     * type, which the equality branches above rely on.
     */
    data object DateTimeChangeableNotAllowedTimeOutsideDayRange: WorkingTimePreSwitchError()

    data object DateTimeChangeableNotAllowedTimeInFuture: WorkingTimePreSwitchError()

    data object DescriptionTooLong: WorkingTimePreSwitchError()

    data object EndTimeBeforeStartTime: WorkingTimePreSwitchError()

    data object BreakTimeLongerThanRecordingTime: WorkingTimePreSwitchError()

    /**
     * This is the case that getLocalizedTitle gives the save-not-allowed title rather than the
     * default error title.
     */
    data object RecordingTimeTooLong: WorkingTimePreSwitchError()

    data object TimeValidationStateManipulated: WorkingTimePreSwitchError()

    data object TimeValidationStateNotDetermined: WorkingTimePreSwitchError()

    data object WorkingTimeRecordingNotAllowed: WorkingTimePreSwitchError()

    data object LocationAccuracyTooLow: WorkingTimePreSwitchError()

    data object LocationTooOld: WorkingTimePreSwitchError()

    data object StartTimeIsNull: WorkingTimePreSwitchError()

    data object EndTimeIsNull: WorkingTimePreSwitchError()

    data object NoWorkingTimeTypeSelected: WorkingTimePreSwitchError()

    data object WorkingTimeTypeIsArchived: WorkingTimePreSwitchError()

    /**
     * Shares its title with StrictModeViolation but has its own message, so only the message text
     * tells the two apart on screen.
     */
    data object CombinedModeViolation: WorkingTimePreSwitchError()

    data object StrictModeViolation: WorkingTimePreSwitchError()
}
