/*
 * Maps each BackendError case to user-facing text from string resources: one function gives the
 * message, the other the title. Both when expressions have no else branch, so adding a
 * BackendError case makes both fail to compile until it is handled.
 */
package com.fenverex.timr.terminal.extensions

import android.content.Context
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.terminal.R

fun BackendError.getLocalizedMessage(context: Context): String {
    // JSON errors show their own message as is. Every other case is read from string resources
    // through the given context.
    return when (this) {
        is BackendError.JsonException -> message
        BackendError.UserVerificationNotCompleted -> context
            .getString(R.string.error_user_verification_not_completed)
        BackendError.Unauthorized -> context.getString(R.string.error_unauthorized)
        BackendError.IncorrectHost -> context.getString(R.string.error_incorrect_host)
        BackendError.ServerNotReachable -> context.getString(R.string.error_server_not_reachable)
        BackendError.EmptyBody -> context.getString(R.string.error_empty_body)
        is BackendError.Unexpected -> context.getString(R.string.error_empty_body)
    }
}

fun BackendError.getLocalizedTitle(context: Context): String {
    // Only Unauthorized, IncorrectHost and ServerNotReachable get specific titles. All other cases
    // share the generic error title.
    return when (this) {
        is BackendError.JsonException -> context.getString(R.string.title_error)
        BackendError.UserVerificationNotCompleted -> context
            .getString(R.string.title_error)
        BackendError.Unauthorized -> context.getString(R.string.error_title_unauthorized)
        BackendError.IncorrectHost -> context.getString(R.string.error_title_incorrect_host)
        BackendError.ServerNotReachable -> context
            .getString(R.string.error_title_server_not_reachable)
        BackendError.EmptyBody -> context.getString(R.string.title_error)
        is BackendError.Unexpected -> context.getString(R.string.title_error)
    }
}
