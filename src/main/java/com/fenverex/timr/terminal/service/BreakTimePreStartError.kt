/*
 * Wraps either a working-time pre-break error or a project-time stop error, and hands the message
 * and title requests to the wrapped error. Because the class is sealed, the when expressions need
 * no else branch.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

sealed class BreakTimePreStartError: DisplayableError, Serializable {
    /**
     * The fully qualified types are needed because each nested class shares its name with the type
     * it wraps and would otherwise shadow it.
     */
    data class WorkingTimePreBreakTimeStartError(val workingTimePreBreakTimeStartError: com.fenverex.timr.terminal.service.WorkingTimePreBreakTimeStartError): BreakTimePreStartError()
    data class ProjectTimeStopError(val projectTimeStopError: com.fenverex.timr.terminal.service.ProjectTimeStopError): BreakTimePreStartError()

    override fun getLocalizedMessage(context: Context): String {
        return when(this){
            is WorkingTimePreBreakTimeStartError -> workingTimePreBreakTimeStartError.getLocalizedMessage(context)
            is ProjectTimeStopError -> projectTimeStopError.getLocalizedMessage(context)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        return when(this){
            is WorkingTimePreBreakTimeStartError -> workingTimePreBreakTimeStartError.getLocalizedTitle(context)
            is ProjectTimeStopError -> projectTimeStopError.getLocalizedTitle(context)
        }
    }

}
