/*
 * Whether a working-time type may be recorded, only by request, or not.
 */
package com.fenverex.timr.api.model

enum class WorkingTimeTypeRecordingMode {
    NOT_ALLOWED,
    BY_REQUEST,
    ALLOWED
}
