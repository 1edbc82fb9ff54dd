/*
 * Whether breaks may be recorded, and whether a position is stored.
 */
package com.fenverex.timr.api.model

enum class BreakTimeRecordingMode {
    NOT_ALLOWED,
    RECORD_NO_POSITION,
    RECORD_WITH_POSITION
}
