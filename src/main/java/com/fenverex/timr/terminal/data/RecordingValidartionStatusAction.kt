package com.fenverex.timr.terminal.data

import com.fenverex.timr.api.model.RecordingValidationStatus

/**
 * Maps each API status to its action; the exhaustive when stops compiling if a status is added.
 */
fun RecordingValidationStatus.asRecordingValidationStatusAction(): RecordingValidationStatusAction {
    return when (this) {
        RecordingValidationStatus.OPEN -> RecordingValidationStatusAction.OPEN
        RecordingValidationStatus.ACKNOWLEDGED -> RecordingValidationStatusAction.ACKNOWLEDGE
        RecordingValidationStatus.CONFIRMED -> RecordingValidationStatusAction.CONFIRM
        RecordingValidationStatus.CLOSED -> RecordingValidationStatusAction.CLOSE
    }
}
