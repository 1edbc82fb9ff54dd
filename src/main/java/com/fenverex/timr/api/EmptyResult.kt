/*
 * Outcome of a backend call with no payload: success or a BackendError.
 */
package com.fenverex.timr.api

sealed class EmptyResult {
    object Success : EmptyResult()
    class Error(val error: BackendError) : EmptyResult()
}
