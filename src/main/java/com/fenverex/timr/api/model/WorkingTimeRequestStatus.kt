/*
 * State of a working-time request through approval, rejection and cancellation.
 */
package com.fenverex.timr.api.model

enum class WorkingTimeRequestStatus {
    APPROVAL_REQUESTED,
    APPROVED,
    REJECTED,
    CANCELLATION_REQUESTED,
    CANCELLED
}
