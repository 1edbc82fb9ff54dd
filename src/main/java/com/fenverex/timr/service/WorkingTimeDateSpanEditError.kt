/*
 * Lists the two validation failures for editing a working-time date span, too long a description
 * and an end time before the start time. Each maps to its own message resource, and both share a
 * generic title.
 */
package com.fenverex.timr.service

import android.content.Context
import com.fenverex.timr.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

sealed class WorkingTimeDateSpanEditError : DisplayableError, Serializable {
    data object DescriptionTooLong : WorkingTimeDateSpanEditError()

    data object EndTimeBeforeStartTime : WorkingTimeDateSpanEditError()

    override fun getLocalizedMessage(context: Context): String {
        val res =
            when (this) {
                DescriptionTooLong ->
                    R.string.error__message_description_too_long
                EndTimeBeforeStartTime ->
                    R.string.error__message_end_time_before_start_time
            }
        return when (this) {
            // The description-too-long message is formatted with 10000 as its argument; the
            // end-time message takes no argument.
            DescriptionTooLong -> context.getString(res, 10000)
            else -> context.getString(res)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        val res =
            when (this) {
                DescriptionTooLong,
                EndTimeBeforeStartTime,
                -> R.string.error__title
            }
        return context.getString(res)
    }
}
