/*
 * Pairs a working-time request id with a new status and an optional comment.
 */
package com.fenverex.timr.api.model

data class SetWorkingTimeRequestStatus(
    val workingTimeRequestId: String,
    val status: WorkingTimeRequestStatus,
    val statusComment: String?
)
