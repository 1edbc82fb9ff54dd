/*
 * Request holding one date, passed as a string rather than a Date.
 */
package com.fenverex.timr.api.model

data class GetTimesheetPreviewRequest(val date: String)
