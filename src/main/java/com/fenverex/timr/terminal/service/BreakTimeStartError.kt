/*
 * Errors that block a break from starting: two cases wrap working-time and project-time errors and
 * return their texts, while StrictModeViolation takes its title and message from the strict-mode
 * string resources.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

sealed class BreakTimeStartError: DisplayableError, Serializable {
    data class WorkingTimeBreakTimeStartError(val workingTimeBreakTimeStartError: com.fenverex.timr.terminal.service.WorkingTimeBreakTimeStartError): BreakTimeStartError()
    data class ProjectTimeStopError(val projectTimeStopError: com.fenverex.timr.terminal.service.ProjectTimeStopError): BreakTimeStartError()
    /**
     * Carries no payload, so a single instance serves every occurrence.
     */
    data object StrictModeViolation: BreakTimeStartError()

    /**
     * This when is exhaustive over the sealed cases, so adding a subclass forces both text methods
     * to handle it.
     */
    override fun getLocalizedMessage(context: Context): String {
        return when(this){
            is WorkingTimeBreakTimeStartError -> workingTimeBreakTimeStartError.getLocalizedMessage(context)
            is ProjectTimeStopError -> projectTimeStopError.getLocalizedMessage(context)
            is StrictModeViolation -> context.getString(R.string.trackingSettings_strictMode_message)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        return when(this){
            is WorkingTimeBreakTimeStartError -> workingTimeBreakTimeStartError.getLocalizedTitle(context)
            is ProjectTimeStopError -> projectTimeStopError.getLocalizedTitle(context)
            is StrictModeViolation -> context.getString(R.string.trackingSettings_strictMode_title)
        }
    }

}
