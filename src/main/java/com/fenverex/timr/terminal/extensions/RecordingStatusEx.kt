/*
 * Maps working-time and project-time statuses to lowercase display labels from string resources.
 * Each when is an exhaustive expression over its enum, so adding a status will not compile until
 * it gets a branch.
 */
package com.fenverex.timr.terminal.extensions

import android.content.Context
import com.fenverex.timr.api.model.ProjectTimeStatus
import com.fenverex.timr.api.model.WorkingTimeStatus
import com.fenverex.timr.terminal.R
import java.util.Locale

fun WorkingTimeStatus.getDisplayName(context: Context): String {
    val resourceId = when (this) {
        WorkingTimeStatus.CHANGEABLE -> R.string.recording_status_editable
        WorkingTimeStatus.LOCKED -> R.string.recording_status_evaluation
        WorkingTimeStatus.APPROVED -> R.string.recording_status_approved
        WorkingTimeStatus.CLOSED -> R.string.recording_status_ready_for_payroll
        WorkingTimeStatus.ARCHIVED -> R.string.recording_status_archived
    }
    // Lowercasing uses the device's default locale, so casing follows that locale's rules.
    return context.getString(resourceId).lowercase(Locale.getDefault())
}

fun ProjectTimeStatus.getDisplayName(context: Context): String {
    val resourceId = when (this) {
        ProjectTimeStatus.CHANGEABLE -> R.string.recording_status_editable
        ProjectTimeStatus.LOCKED -> R.string.recording_status_evaluation
        ProjectTimeStatus.APPROVED -> R.string.recording_status_approved
        // CLOSED and CLEARED share one label here, while working-time CLOSED maps to the payroll
        // label instead.
        ProjectTimeStatus.CLOSED, ProjectTimeStatus.CLEARED -> R.string.recording_status_cleared
        ProjectTimeStatus.ARCHIVED -> R.string.recording_status_archived
    }
    return context.getString(resourceId).lowercase(Locale.getDefault())
}
