/*
 * Wraps either a working-time or a project-time start failure in one displayable error, passing
 * requests for the localized title and message on to whichever error it holds.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

sealed class WorkingAndProjectTimeStartError : DisplayableError, Serializable {
    /**
     * The package-qualified type is needed because the nested class of the same name would
     * otherwise shadow it.
     */
    data class WorkingTimeStartError(val workingTimeStartError: com.fenverex.timr.terminal.service.WorkingTimeStartError) :
        WorkingAndProjectTimeStartError()

    data class ProjectTimeStartError(val projectTimeStartError: com.fenverex.timr.terminal.service.ProjectTimeStartError) :
        WorkingAndProjectTimeStartError()

    override fun getLocalizedMessage(context: Context): String {
        /**
         * The when needs no else branch because the sealed class has only these two subclasses.
         */
        return when (this) {
            is WorkingTimeStartError -> this.workingTimeStartError.getLocalizedMessage(context)
            is ProjectTimeStartError -> this.projectTimeStartError.getLocalizedMessage(context)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is WorkingTimeStartError -> this.workingTimeStartError.getLocalizedTitle(context)
            is ProjectTimeStartError -> this.projectTimeStartError.getLocalizedTitle(context)
        }
    }
}
