/*
 * Maps each WorkingTimeRequestStatus to the string resource id used as its display title.
 */
package com.fenverex.timr.terminal.extensions

import androidx.annotation.StringRes

import com.fenverex.timr.api.model.WorkingTimeRequestStatus
import com.fenverex.timr.terminal.R

@StringRes
fun WorkingTimeRequestStatus.getTitleStringId(): Int {
    // The when has no else branch, so it must cover every status; a new status will not compile
    // until it gets a title here.
    return when (this) {
        WorkingTimeRequestStatus.APPROVAL_REQUESTED -> R.string.working_time_requests_status_approval_requested
        WorkingTimeRequestStatus.APPROVED -> R.string.working_time_requests_status_approved
        WorkingTimeRequestStatus.REJECTED -> R.string.working_time_requests_status_rejected
        WorkingTimeRequestStatus.CANCELLATION_REQUESTED -> R.string.working_time_requests_status_cancellation_requested
        WorkingTimeRequestStatus.CANCELLED -> R.string.working_time_requests_status_canceled
    }
}
