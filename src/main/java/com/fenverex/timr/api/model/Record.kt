package com.fenverex.timr.api.model

import com.fenverex.timr.api.JsonSubtype
import com.fenverex.timr.api.JsonType
import java.io.Serializable
import java.util.Date

/**
 * What working times, project times and drive logs have in common. In a list of records the JSON
 * property "type" names the kind, so PolymorphDeserializer can pick the class.
 */
@JsonType(
    property = "type",
    subtypes = [
        JsonSubtype(name = "WorkingTime", clazz = WorkingTime::class),
        JsonSubtype(name = "ProjectTime", clazz = ProjectTime::class),
        JsonSubtype(name = "DriveLog", clazz = DriveLog::class)
    ]
)
interface Record : Serializable {
    val recordId: String
    val breakTimeManual: Int
    val breakTimeAutomatic: Int

    val changed: Boolean
    val start: Date
    val startTimeZone: String
    val end: Date?
    val endTimeZone: String?
    val lastModified: Date
    val lastModifiedTimeZone: String?
    val pausedAt: Date?
    val pausedAtTimeZone: String?
    val description: String?
    val deleted: Boolean
    val duration: Long?
    val durationNet: Long?
    val durationNetRounded: Long?
    val user: User?
    val version: Int
    val startPosition: Position?
    val endPosition: Position?
    val customFields: List<CustomField>
    val startPlatform: Platform?
    val endPlatform: Platform?
}
