/*
 * Immutable data class carrying one working-time request id as a string.
 */
package com.fenverex.timr.api.model

data class DeleteWorkingTimeRequestParams(val workingTimeRequestId: String)
