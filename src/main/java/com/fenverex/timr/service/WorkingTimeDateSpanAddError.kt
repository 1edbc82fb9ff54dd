/*
 * Lists the three validation failures for adding a working-time date span and turns each one into
 * localized text for display. Each failure has its own message resource, and all of them share one
 * generic title.
 */
package com.fenverex.timr.service

import android.content.Context
import com.fenverex.timr.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

sealed class WorkingTimeDateSpanAddError : DisplayableError, Serializable {
    data object NoWorkingTimeTypeSelected : WorkingTimeDateSpanAddError()

    data object DescriptionTooLong : WorkingTimeDateSpanAddError()

    data object EndTimeBeforeStartTime : WorkingTimeDateSpanAddError()

    override fun getLocalizedMessage(context: Context): String {
        val res =
            when (this) {
                NoWorkingTimeTypeSelected ->
                    R.string.error__message_no_working_time_type
                DescriptionTooLong ->
                    R.string.error__message_description_too_long
                EndTimeBeforeStartTime ->
                    R.string.error__message_end_time_before_start_time
            }
        /**
         * Only the too-long message receives a format argument, 10000, which fills into its string
         * resource; the other messages take none.
         */
        return when (this) {
            DescriptionTooLong -> context.getString(res, 10000)
            else -> context.getString(res)
        }
    }

    /**
     * This when covers every subclass, so a new error type will not compile until it is given a
     * title.
     */
    override fun getLocalizedTitle(context: Context): String {
        val res =
            when (this) {
                NoWorkingTimeTypeSelected,
                DescriptionTooLong,
                EndTimeBeforeStartTime,
                -> R.string.error__title
            }
        return context.getString(res)
    }
}
