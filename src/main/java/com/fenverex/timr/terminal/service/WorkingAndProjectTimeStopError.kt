/*
 * Combines a working-time stop failure and a project-time stop failure under one sealed error
 * type, so callers can show either through the same title and message lookups.
 */
package com.fenverex.timr.terminal.service

import android.content.Context
import com.fenverex.timr.terminal.interfaces.DisplayableError
import java.io.Serializable

/**
 * Serializing an instance only succeeds at runtime if the wrapped stop error is serializable as
 * well.
 */
sealed class WorkingAndProjectTimeStopError : DisplayableError, Serializable {
    data class WorkingTimeStopError(val workingTimeStopError: com.fenverex.timr.terminal.service.WorkingTimeStopError) :
        WorkingAndProjectTimeStopError()

    data class ProjectTimeStopError(val projectTimeStopError: com.fenverex.timr.terminal.service.ProjectTimeStopError) :
        WorkingAndProjectTimeStopError()

    /**
     * Delegates to the wrapped error, so the text shown comes entirely from it.
     */
    override fun getLocalizedMessage(context: Context): String {
        return when (this) {
            is WorkingTimeStopError -> this.workingTimeStopError.getLocalizedMessage(context)
            is ProjectTimeStopError -> this.projectTimeStopError.getLocalizedMessage(context)
        }
    }

    override fun getLocalizedTitle(context: Context): String {
        return when (this) {
            is WorkingTimeStopError -> this.workingTimeStopError.getLocalizedTitle(context)
            is ProjectTimeStopError -> this.projectTimeStopError.getLocalizedTitle(context)
        }
    }
}
