/*
 * Wraps a time zone string as the request's only field.
 */
package com.fenverex.timr.api.model

data class StatsRequest(
    val  timeZone: String
)
