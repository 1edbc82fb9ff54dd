/*
 * Wraps either a working-time resume error or a project-time resume error in one displayable,
 * serializable type. Callers can then report a failed resume from either source through
 * DisplayableError. The localized message and title are passed through from whichever error is
 * wrapped.
 */
package com.fenverex.timr.terminal.service

import android.content.Context

import com.fenverex.timr.terminal.interfaces.DisplayableError

import java.io.Serializable

sealed class WorkingAndProjectTimeResumeError : DisplayableError, Serializable {

    data class WorkingTimeResumeError(
        val workingTimeResumeError: com.fenverex.timr.terminal.service.WorkingTimeResumeError,
    ) : WorkingAndProjectTimeResumeError()

    data class ProjectTimeResumeError(
        val projectTimeResumeError: com.fenverex.timr.terminal.service.ProjectTimeResumeError,
    ) : WorkingAndProjectTimeResumeError()

    /**
     * The when is exhaustive without an else branch because only these two subclasses exist.
     */
    override fun getLocalizedMessage(context: Context) = when (this) {
        is WorkingTimeResumeError -> workingTimeResumeError.getLocalizedMessage(context)
        is ProjectTimeResumeError -> projectTimeResumeError.getLocalizedMessage(context)
    }

    override fun getLocalizedTitle(context: Context) = when (this) {
        is WorkingTimeResumeError -> workingTimeResumeError.getLocalizedTitle(context)
        is ProjectTimeResumeError -> projectTimeResumeError.getLocalizedTitle(context)
    }
}
