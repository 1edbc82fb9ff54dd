/*
 * Bridges MaterialDatePicker's epoch-millisecond selections and LocalDate. Both directions read
 * the millis as UTC midnight, so the selected day does not shift with the device time zone.
 */
package com.fenverex.timr.terminal.extensions

import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

fun MaterialDatePicker<Long>.addOnPositiveButtonClickListener(listener: (selection: LocalDate) -> Unit) {
    addOnPositiveButtonClickListener { timeInMillis ->
        val utc = Instant.ofEpochMilli(timeInMillis).atZone(ZoneOffset.UTC).toLocalDate()
        listener(utc)
    }
}

fun MaterialDatePicker.Builder<Long>.setSelection(date: LocalDate): MaterialDatePicker.Builder<Long> {
    return setSelection(date.atStartOfDay().atZone(ZoneOffset.UTC).toInstant().toEpochMilli())
}
