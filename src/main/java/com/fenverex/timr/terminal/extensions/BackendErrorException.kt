package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.api.BackendError

/**
 * Tiny wrapper class to return a BackendError in an Exception.
 */
class BackendErrorException(val backendError: BackendError) : Exception()
