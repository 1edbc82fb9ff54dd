/*
 * Pairs a required numeric time account id with an optional time zone string.
 */
package com.fenverex.timr.api.model

data class TimeSheetCriteria(
    val timeAccountId: Long,
    val timeZone: String?
)
