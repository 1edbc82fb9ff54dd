/*
 * Outcome of a backend call: a typed response or a BackendError.
 */
package com.fenverex.timr.api

sealed class Result<T> {
    class Success<T>(val response: T) : Result<T>()
    class Error<T>(val error: BackendError) : Result<T>()
}
