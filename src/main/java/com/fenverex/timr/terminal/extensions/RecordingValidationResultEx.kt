/*
 * Helpers that filter, compare, rank and sort recording validation results for reporting, and map
 * statuses and severities to localized titles and color resources. The id-excluding
 * filterForReporting overload runs the base filter first. The base filter depends on
 * getMessageCodeEnum to recognise pending working-time requests.
 */
package com.fenverex.timr.terminal.extensions

import android.content.Context
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.api.model.Severity
import com.fenverex.timr.terminal.R
import java.time.LocalDate

/**
 * Keeps a result unless its code is WORKING_TIME_REQUEST_PENDING or its status is set to something
 * other than OPEN. A result with an unrecognised message code gives a null enum, so it still
 * passes.
 */
fun List<RecordingValidationResult>.filterForReporting(): List<RecordingValidationResult> {
    return this.filter { validation ->
        val code = validation.getMessageCodeEnum()
        code != MessageCode.WORKING_TIME_REQUEST_PENDING &&
                (validation.status == null || validation.status == RecordingValidationStatus.OPEN)
    }
}

/**
 * Also drops results whose validationId occurs in the given list, which is searched once per
 * result.
 */
fun List<RecordingValidationResult>.filterForReporting(validationIdsFromRecords: List<String>): List<RecordingValidationResult> {
    return this.filterForReporting().filter { validationResult ->
        validationResult.validationId !in validationIdsFromRecords
    }
}

/**
 * Check if two lists contain the same validations (but not necessarily the same order).
 */
fun List<RecordingValidationResult>.equalIdsIgnoreOrder(other: List<RecordingValidationResult>?): Boolean =
    other != null && this.size == other.size &&
            this.map { validationResult -> validationResult.validationId }.toSet() ==
            other.map { validationResult -> validationResult.validationId }.toSet()

/**
 * Ranks by enum ordinal, so the declaration order of Severity decides which is highest. An empty
 * list gives null.
 */
fun List<RecordingValidationResult>.getHighestSeverity(): Severity? {
    return this.maxByOrNull { it.severity.ordinal }?.severity
}

/**
 * LocalDate.parse expects an ISO-8601 date and throws DateTimeParseException for any other form.
 */
fun RecordingValidationResult.getLocalDate(): LocalDate {
    return LocalDate.parse(this.date)
}

fun RecordingValidationStatus.getLocalizedTitle(context: Context): String {
    return when (this) {
        RecordingValidationStatus.ACKNOWLEDGED -> context.getString(R.string.display_status_acknowledged)
        RecordingValidationStatus.CLOSED -> context.getString(R.string.display_status_closed)
        RecordingValidationStatus.CONFIRMED -> context.getString(R.string.display_status_confirmed)
        RecordingValidationStatus.OPEN -> context.getString(R.string.display_status_open)
    }
}

/**
 * Searches all MessageCode entries for a matching code and returns null when none matches.
 */
fun RecordingValidationResult.getMessageCodeEnum(): MessageCode? {
    return MessageCode.entries.firstOrNull { it.code == this.messageCode }
}

/**
 * The embedded record comes first and recordRef second, with nulls dropped, so the list holds zero
 * to two items.
 */
fun RecordingValidationResult.getRecords(): List<Record> {
    return listOfNotNull(this.record, this.recordRef)
}

fun Severity.getSeverityColorResId(): Int {
    return when (this) {
        Severity.INFO -> R.color.severity_info
        Severity.MINOR -> R.color.severity_minor
        Severity.MAJOR -> R.color.severity_major
        Severity.CRITICAL -> R.color.severity_critical
    }
}

/**
 * Severity's natural enum order is reversed, so the highest severity comes first. Ties are ordered
 * by message, ascending.
 */
fun List<RecordingValidationResult>.getSortedBySeverityAndName(): List<RecordingValidationResult> {
    return this.sortedWith(compareByDescending<RecordingValidationResult> { it.severity }.thenBy { it.message })
}
