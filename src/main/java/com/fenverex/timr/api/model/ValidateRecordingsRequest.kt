/*
 * Carries a date string and a nullable flag that may stay unset.
 */
package com.fenverex.timr.api.model

data class ValidateRecordingsRequest(
    val date: String,
    val lastDayIsIncomplete: Boolean?,
)
