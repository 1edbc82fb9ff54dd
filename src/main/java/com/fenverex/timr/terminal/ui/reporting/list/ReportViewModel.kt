package com.fenverex.timr.terminal.ui.reporting.list

import java.time.LocalDate
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(ReportViewModel::class.java)

/**
 * An empty map yields false for this check and the two below.
 */
fun Map<LocalDate, RecordsAndValidations>.getHasRecords() =
    values.any { rw -> rw.records.isNotEmpty() }

/**
 * A null or empty validations list counts as having none.
 */
fun Map<LocalDate, RecordsAndValidations>.getHasValidations() =
    values.any { rw -> !rw.validations.isNullOrEmpty() }

fun Map<LocalDate, RecordsAndValidations>.getHasWorkingTimeRequests() =
    values.any { rw -> !rw.workingTimeRequests.isNullOrEmpty() }
