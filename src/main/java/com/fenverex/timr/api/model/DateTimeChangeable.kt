/*
 * Whether times may be changed freely, within a day range, or not.
 */
package com.fenverex.timr.api.model

enum class DateTimeChangeable {
    ALLOWED,
    ALLOWED_DAY_RANGE,
    ALLOWED_DAY_RANGE_WITH_WARNING,
    NOT_ALLOWED
}
