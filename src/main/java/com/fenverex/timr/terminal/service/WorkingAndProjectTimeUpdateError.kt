/*
 * Gives working-time and project-time update failures a common sealed parent whose title and
 * message are taken from the wrapped error.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

sealed class WorkingAndProjectTimeUpdateError : DisplayableError, Serializable {
    /**
     * The fully qualified name points at the package-level update error rather than this nested
     * class, which shares its simple name.
     */
    data class WorkingTimeUpdateError(val workingTimeUpdateError: com.fenverex.timr.terminal.service.WorkingTimeUpdateError) :
        WorkingAndProjectTimeUpdateError()

    data class ProjectTimeUpdateError(val projectTimeUpdateError: com.fenverex.timr.terminal.service.ProjectTimeUpdateError) :
        WorkingAndProjectTimeUpdateError()

    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            is WorkingTimeUpdateError -> this.workingTimeUpdateError.getLocalizedMessage(context)
            is ProjectTimeUpdateError -> this.projectTimeUpdateError.getLocalizedMessage(context)
        }
    }

    /**
     * Adding a subclass makes this when fail to compile until a matching branch is added.
     */
    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is WorkingTimeUpdateError -> this.workingTimeUpdateError.getLocalizedTitle(context)
            is ProjectTimeUpdateError -> this.projectTimeUpdateError.getLocalizedTitle(context)
        }
    }
}
