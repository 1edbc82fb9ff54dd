/*
 * Carries either a successful record of type R or a serializable error of type T.
 */
package com.fenverex.timr.terminal.service

import java.io.Serializable

sealed class RecordResult<R, T: Serializable> {

    class Success<R, T : Serializable>(val record: R) : RecordResult<R, T>()
    class Error<R, T : Serializable>(val error: T) : RecordResult<R, T>()
}
