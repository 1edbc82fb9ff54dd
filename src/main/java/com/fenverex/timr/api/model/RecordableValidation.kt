/*
 * Validation period held as two strings, plus creation and last-change instants, each with a
 * time-zone name.
 */
package com.fenverex.timr.api.model

import java.util.Date

/**
 * Validation dates of a record.
 */
interface RecordableValidation {
    val dateFrom: String
    val dateTo: String
    val created: Date
    val createdTimeZone: String
    val lastModified: Date
    val lastModifiedTimeZone: String
}
