/*
 * Holds one recorded project time entry as an immutable value, implementing Record for the shared
 * recording fields and adding the task, billable flag, status and validation data. Only recordId,
 * start, task, billable, status, validations and validationResults have no defaults. toString
 * prints a short summary with timestamps formatted in their own time zones.
 */
package com.fenverex.timr.api.model

import java.util.Date

data class ProjectTime(

        override val recordId: String,
        override val breakTimeManual: Int = 0,
        override val breakTimeAutomatic: Int = 0,
        override val changed: Boolean = false,
        override val start: Date,
        override val startTimeZone: String = "",
        override val end: Date? = null,
        override val endTimeZone: String? = null,
        override val lastModified: Date = Date(),
        override val lastModifiedTimeZone: String? = null,
        override val pausedAt: Date? = null,
        override val pausedAtTimeZone: String? = null,
        override val description: String? = null,
        override val deleted: Boolean = false,
        override val duration: Long? = null,
        override val durationNet: Long? = null,
        override val durationNetRounded: Long? = null,
        override val user: User? = null,
        override val version: Int = -1,
        override val startPosition: Position? = null,
        override val endPosition: Position? = null,
        override val customFields: List<CustomField> = emptyList(),
        override val startPlatform: Platform? = null,
        override val endPlatform: Platform? = null,

        val task: Task,
        val billable: Boolean,
        val status: ProjectTimeStatus?,
        val validations: List<ProjectTimeValidation>?,
        val validationResults: List<RecordingValidationResult>?

) : Record {

    /**
     * Computed on each read from manual plus automatic break time, so 15 manual and 30 automatic
     * give 45, in whatever unit both fields share.
     */
    val breakTimeTotal: Int get() = breakTimeManual + breakTimeAutomatic

    override fun toString(): String {
        // Shows only identity, timing, task id and billable flag, and end is nullable here, so
        // formatIsoDateTimeString receives it as it is.
        return "ProjectTime(recordId='$recordId', version=$version, " +
                "start='${formatIsoDateTimeString(start, startTimeZone)}', end='${formatIsoDateTimeString(end, endTimeZone)}', " +
                "taskId='${task.taskId}', billable=$billable)"
    }
}
