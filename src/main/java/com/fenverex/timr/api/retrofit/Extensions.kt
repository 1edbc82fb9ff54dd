/*
 * Maps failed Retrofit responses and thrown exceptions onto BackendError values, reading error
 * bodies as plain text or as JSON through Gson.
 */
package com.fenverex.timr.api.retrofit

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.fenverex.timr.api.BackendError

import java.io.IOException
import java.security.GeneralSecurityException

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

import retrofit2.Response

/**
 * Each branch reads errorBody() at most once, because string() consumes the body stream.
 */
internal fun Response<*>.getErrorType(): BackendError =
    when (code()) {
        in 300..399 -> BackendError.IncorrectHost
        401 -> {
            // See if we can find the error message
            val json = errorBody()?.string()
            // Example: a 401 body containing "User is disabled" maps to
            // UserVerificationNotCompleted, while any other or missing body maps to Unauthorized.
            if (json != null && json.contains("User is disabled")) {
                BackendError.UserVerificationNotCompleted
            } else {
                BackendError.Unauthorized
            }
        }
        500 -> {
            val jsonSource = errorBody()?.string()
            try {
                val json: JsonExceptionBody? = Gson().fromJson(jsonSource, JsonExceptionBody::class.java)
                // A null message, a null body or malformed JSON all fall through to
                // Unexpected(null, 500). Only a matching class_ name yields JsonException carrying
                // its errorId.
                json?.message?.let {
                    if (json.class_ == "com.fenverex.timr.api.JsonException")
                        BackendError.JsonException(it, json.errorId)
                    else
                        BackendError.Unexpected(it, code())
                }
            } catch (e: JsonSyntaxException) {
                null
            } ?: BackendError.Unexpected(null, code())
        }
        else -> {
            val jsonSource = errorBody()?.string()
            try {
                val json: JsonExceptionBody? = Gson().fromJson(jsonSource, JsonExceptionBody::class.java)
                BackendError.Unexpected(json?.message, code())
            } catch (e: JsonSyntaxException) {
                BackendError.Unexpected(null, code())
            }
        }
    }

/**
 * SSLHandshakeException and SSLException are IOException subclasses, so any IO failure, timeouts
 * included, becomes ServerNotReachable. Other throwables keep their text as the Unexpected
 * message.
 */
internal fun Throwable.getErrorType(): BackendError =
    when (this) {
        is SSLHandshakeException,
        is SSLException,
        is GeneralSecurityException,
        is IOException -> BackendError.ServerNotReachable

        is JsonSyntaxException -> BackendError.Unexpected(localizedMessage, null)
        else -> BackendError.Unexpected(toString(), null)
    }
