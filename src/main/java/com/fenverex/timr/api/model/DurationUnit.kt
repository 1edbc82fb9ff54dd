/*
 * Unit a duration counts in: minutes, half days or whole days.
 */
package com.fenverex.timr.api.model

enum class DurationUnit {
    MINUTES,
    HALF_DAYS,
    DAYS
}
