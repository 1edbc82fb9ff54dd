/*
 * Four states of a recording validation, declared from open to closed.
 */
package com.fenverex.timr.api.model

enum class RecordingValidationStatus {
    OPEN,
    ACKNOWLEDGED,
    CONFIRMED,
    CLOSED
}
