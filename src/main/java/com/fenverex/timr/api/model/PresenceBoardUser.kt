/*
 * Presence-board users are read polymorphically: the JsonType annotation maps each of five values
 * of the JSON "type" property to its own class. Every such user offers a full name and a group
 * list that may be null.
 */
package com.fenverex.timr.api.model

import com.fenverex.timr.api.JsonSubtype
import com.fenverex.timr.api.JsonType

/**
 * A user on the presence board; the JSON property "type" names the kind.
 */
@JsonType(
    property = "type",
    subtypes = [
        JsonSubtype(name = "NowActive", clazz = PresenceBoardUserNowActive::class),
        JsonSubtype(name = "Absent", clazz = PresenceBoardUserAbsent::class),
        JsonSubtype(name = "Holiday", clazz = PresenceBoardUserHoliday::class),
        JsonSubtype(name = "Inactive", clazz = PresenceBoardUserInactive::class),
        JsonSubtype(name = "NoWorkDay", clazz = PresenceBoardUserNoWorkDay::class)
    ]
)
interface PresenceBoardUser {
    val fullName: String
    val groups: List<PresenceBoardGroup>?
}
