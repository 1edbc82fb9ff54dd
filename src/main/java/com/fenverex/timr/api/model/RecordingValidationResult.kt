/*
 * Holds one validation finding on a record: severity, message code and text, referenced records,
 * current status and permitted next statuses.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class RecordingValidationResult(
    val validationId: String?,
    val date: String,
    val severity: Severity,
    val messageCode: String,
    val message: String,
    val record: Record?,
    val recordRef: Record?,
    val status: RecordingValidationStatus?,
    val allowedTargetStatuses: List<RecordingValidationStatus>?,
) : Serializable
