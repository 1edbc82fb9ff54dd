/*
 * Carries start and end as plain strings; no date format is checked here.
 */
package com.fenverex.timr.api.model

data class ValidateRecordingsForReportsRequest(
    val start: String,
    val end: String,
)
