/*
 * Immutable data class carrying one working-time date span id as a string.
 */
package com.fenverex.timr.api.model

data class DeleteWorkingTimeDateSpanParams(val workingTimeDateSpanId: String)
