/*
 * Holds one working-time record as an immutable data class. It carries the properties required by
 * Record plus type, edit unit, status, validation and request data. Its toString reduces it to a
 * short summary.
 */
package com.fenverex.timr.api.model

import java.math.BigDecimal
import java.util.Date

/**
 * Only recordId, start, workingTimeType, editUnit, validationResults, workingTimeDateSpan and
 * workingTimeRequest lack defaults; the last three are nullable yet must still be passed.
 * lastModified defaults to the moment of construction, and version defaults to -1.
 */
data class WorkingTime(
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
    val breakTimePaid: Int? = null,
    val workingTimeType: WorkingTimeType,
    val durationDays: BigDecimal? = null,
    val editUnit: DurationUnit,
    val status: WorkingTimeStatus? = null,
    val validationResults: List<RecordingValidationResult>?,
    val workingTimeDateSpan: WorkingTimeDateSpan?,
    val workingTimeRequest: WorkingTimeRequest?
) : Record {
    /**
     * Replaces the generated data-class toString so that only identifying fields appear. Start and
     * end are each formatted with their own time zone, and the type is reduced to its id.
     */
    override fun toString(): String {
        return "WorkingTime(recordId='$recordId', version=$version, start='${formatIsoDateTimeString(start, startTimeZone)}', end='${formatIsoDateTimeString(end, endTimeZone)}', editUnit=$editUnit, workingTimeTypeId='${workingTimeType.workingTimeTypeId}')"
    }
}
