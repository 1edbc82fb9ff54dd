/*
 * Holds a required start and end, both as unparsed strings.
 */
package com.fenverex.timr.api.model

data class PeriodStatsRequest(
    val start: String,
    val end: String
)
