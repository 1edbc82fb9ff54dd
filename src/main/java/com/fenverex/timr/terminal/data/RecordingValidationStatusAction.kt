/*
 * Mirrors the API's RecordingValidationStatus as a terminal-side enum. Each value maps to a
 * localized title, and the enum converts to and from the API status. All three mappings are
 * exhaustive when expressions, so adding a value to either enum breaks compilation until every
 * mapping covers it.
 */
package com.fenverex.timr.terminal.data

import android.content.Context

import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.terminal.R

enum class RecordingValidationStatusAction {
    OPEN,
    ACKNOWLEDGE,
    CONFIRM,
    CLOSE;

    /**
     * The title resolves through Context.getString, so it follows the device locale; for example,
     * CONFIRM gives the text of record_validation_status_confirm.
     */
    fun getLocalizedTitle(context: Context): String {
        return context.getString(
            when (this) {
                OPEN -> R.string.record_validation_status_open
                ACKNOWLEDGE -> R.string.record_validation_status_acknowledge
                CONFIRM -> R.string.record_validation_status_confirm
                CLOSE -> R.string.record_validation_status_close
            }
        )
    }

    /**
     * The names differ in tense: ACKNOWLEDGE maps to ACKNOWLEDGED, CONFIRM to CONFIRMED, and CLOSE
     * to CLOSED.
     */
    val recordingValidationStatus: RecordingValidationStatus
        get() {
            return when (this) {
                OPEN -> RecordingValidationStatus.OPEN
                ACKNOWLEDGE -> RecordingValidationStatus.ACKNOWLEDGED
                CONFIRM -> RecordingValidationStatus.CONFIRMED
                CLOSE -> RecordingValidationStatus.CLOSED
            }
        }
}

/**
 * This is the exact inverse of recordingValidationStatus, so converting there and back returns the
 * starting value.
 */
fun RecordingValidationStatus.asRecordingValidationStatusAction(): RecordingValidationStatusAction {
    return when (this) {
        RecordingValidationStatus.OPEN -> RecordingValidationStatusAction.OPEN
        RecordingValidationStatus.ACKNOWLEDGED -> RecordingValidationStatusAction.ACKNOWLEDGE
        RecordingValidationStatus.CONFIRMED -> RecordingValidationStatusAction.CONFIRM
        RecordingValidationStatus.CLOSED -> RecordingValidationStatusAction.CLOSE
    }
}
