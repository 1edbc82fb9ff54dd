/*
 * Pairs a validation id with the RecordingValidationStatus to set on it.
 */
package com.fenverex.timr.api.model

data class SetRecordingValidationStatusRequest(
    val validationId: String,
    val status: RecordingValidationStatus
)
