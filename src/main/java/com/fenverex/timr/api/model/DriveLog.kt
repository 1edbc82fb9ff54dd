/*
 * Defines the drive-log record that the API model layer exchanges: on top of the timing, pause,
 * position, platform and custom-field data required by Record, it carries a car, odometer
 * readings, trip text, distance, category, status, venues and track data. Equality and hashing are
 * written out by hand over every constructor property in declaration order, so two logs match only
 * when all of those properties agree. toString prints only a short identifying summary rather than
 * every property.
 */
package com.fenverex.timr.api.model

import java.util.Date

/**
 * The parameters recordId, start, car, startMileage, endMileage, route, purpose, visited,
 * distance, business and category have no defaults, so every caller must supply them, even when
 * the nullable ones are passed as null. All other properties fall back to defaults such as 0,
 * false, null, an empty list, -1 for version and the construction time for lastModified.
 */
data class DriveLog(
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

        val car: Car,

        val startMileage: Long,
        val endMileage: Long?,

        val route: String?,
        val purpose: String?,
        val visited: String?,

        val distance: Long?,

        val business: Boolean,
        
        val category: DriveLogCategory?,

        val status: DriveLogStatus? = null,

        val startVenue: Venue? = null,
        val endVenue: Venue? = null,

        val hasTrack: Boolean? = null,
        val waypointsJson: String? = null,

        ) : Record {
    // Checks identity first, then the type, then each property in the order the constructor
    // declares it. It returns false at the first mismatch, so the remaining properties are never
    // read. Nullable properties compared with != treat two nulls as equal and a null against a
    // non-null value as unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriveLog) return false

        if (recordId != other.recordId) return false
        if (breakTimeManual != other.breakTimeManual) return false
        if (breakTimeAutomatic != other.breakTimeAutomatic) return false
        if (changed != other.changed) return false
        if (start != other.start) return false
        if (startTimeZone != other.startTimeZone) return false
        if (end != other.end) return false
        if (endTimeZone != other.endTimeZone) return false
        if (lastModified != other.lastModified) return false
        if (lastModifiedTimeZone != other.lastModifiedTimeZone) return false
        if (pausedAt != other.pausedAt) return false
        if (pausedAtTimeZone != other.pausedAtTimeZone) return false
        if (description != other.description) return false
        if (deleted != other.deleted) return false
        if (duration != other.duration) return false
        if (durationNet != other.durationNet) return false
        if (durationNetRounded != other.durationNetRounded) return false
        if (user != other.user) return false
        if (version != other.version) return false
        if (startPosition != other.startPosition) return false
        if (endPosition != other.endPosition) return false
        if (customFields != other.customFields) return false
        if (startPlatform !== other.startPlatform) return false
        if (endPlatform !== other.endPlatform) return false
        if (car != other.car) return false
        if (startMileage != other.startMileage) return false
        if (endMileage != other.endMileage) return false
        if (route != other.route) return false
        if (purpose != other.purpose) return false
        if (visited != other.visited) return false
        if (distance != other.distance) return false
        if (business != other.business) return false
        if (category != other.category) return false
        if (status != other.status) return false
        if (startVenue != other.startVenue) return false
        if (endVenue != other.endVenue) return false
        if (hasTrack != other.hasTrack) return false
        if (waypointsJson != other.waypointsJson) return false

        return true
    }

    // Folds the same properties, in the same order as equals, into one Int by multiplying the
    // running value by 31 and adding each property's hash. For example, if the recordId hash is 5
    // and breakTimeManual is 0, the value after the second step is 31*5 + 0 = 155. Int arithmetic
    // wraps silently on overflow.
    override fun hashCode(): Int {
        var result = recordId.hashCode()
        result = 31 * result + breakTimeManual.hashCode()
        result = 31 * result + breakTimeAutomatic.hashCode()
        // Booleans add 1 for true and 0 for false, so changed, deleted and business each move the
        // hash by a fixed step.
        result = 31 * result + (if (changed) 1 else 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + startTimeZone.hashCode()
        // Null optional properties add 0 at their position, so a log with end unset still hashes
        // without throwing.
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (endTimeZone?.hashCode() ?: 0)
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + (lastModifiedTimeZone?.hashCode() ?: 0)
        result = 31 * result + (pausedAt?.hashCode() ?: 0)
        result = 31 * result + (pausedAtTimeZone?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (if (deleted) 1 else 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (durationNet?.hashCode() ?: 0)
        result = 31 * result + (durationNetRounded?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        result = 31 * result + (startPosition?.hashCode() ?: 0)
        result = 31 * result + (endPosition?.hashCode() ?: 0)
        result = 31 * result + customFields.hashCode()
        result = 31 * result + (startPlatform?.hashCode() ?: 0)
        result = 31 * result + (endPlatform?.hashCode() ?: 0)
        result = 31 * result + car.hashCode()
        result = 31 * result + startMileage.hashCode()
        result = 31 * result + (endMileage?.hashCode() ?: 0)
        result = 31 * result + (route?.hashCode() ?: 0)
        result = 31 * result + (purpose?.hashCode() ?: 0)
        result = 31 * result + (visited?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (if (business) 1 else 0)
        // category and status are nullable but call hashCode directly. Kotlin's Any?.hashCode()
        // extension returns 0 for null, which gives the same result as the ?: 0 form used on the
        // other lines.
        result = 31 * result + category.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (startVenue?.hashCode() ?: 0)
        result = 31 * result + (endVenue?.hashCode() ?: 0)
        result = 31 * result + (hasTrack?.hashCode() ?: 0)
        result = 31 * result + (waypointsJson?.hashCode() ?: 0)
        return result
    }

    // Only recordId, version, the start and end times with their time zones, both mileages and the
    // car's carId appear here. User, description, custom fields, venues and waypointsJson are left
    // out, so two different logs can print identically. end and endTimeZone may be null and are
    // passed to formatIsoDateTimeString unchanged.
    override fun toString(): String {
        return "DriveLog(recordId='$recordId', version=$version, start='${formatIsoDateTimeString(start, startTimeZone)}', end='${formatIsoDateTimeString(end, endTimeZone)}', startMileage=$startMileage, endMileage=$endMileage, carId='${car.carId}')"
    }
}
