/*
 * Wraps either a working-time pause error or a project-time pause error in one displayable,
 * serializable type. Callers can then show a pause failure from either source through the single
 * DisplayableError interface. Both the message and the title are taken unchanged from the wrapped
 * error.
 */
package com.fenverex.timr.terminal.service

import android.content.Context

import com.fenverex.timr.terminal.interfaces.DisplayableError

import java.io.Serializable

sealed class WorkingAndProjectTimePauseError : DisplayableError, Serializable {

    data class WorkingTimePauseError(
        val projectTimePauseError: com.fenverex.timr.terminal.service.WorkingTimePauseError,
    ) : WorkingAndProjectTimePauseError()

    data class ProjectTimePauseError(val projectTimePauseError: com.fenverex.timr.terminal.service.ProjectTimePauseError) :
        WorkingAndProjectTimePauseError()

    /**
     * The when needs no else branch because the sealed class has exactly these two subclasses.
     */
    override fun getLocalizedMessage(context: Context) = when (this) {
        is WorkingTimePauseError -> projectTimePauseError.getLocalizedMessage(context)
        is ProjectTimePauseError -> projectTimePauseError.getLocalizedMessage(context)
    }

    override fun getLocalizedTitle(context: Context) = when (this) {
        is WorkingTimePauseError -> projectTimePauseError.getLocalizedTitle(context)
        is ProjectTimePauseError -> projectTimePauseError.getLocalizedTitle(context)
    }
}
