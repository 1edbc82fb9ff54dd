/*
 * Parses a request's start and end strings as ISO dates; LocalDate.parse throws
 * DateTimeParseException otherwise.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.api.model.WorkingTimeRequest
import java.time.LocalDate

fun WorkingTimeRequest.getStartLocalDate(): LocalDate {
    return LocalDate.parse(this.start)
}

fun WorkingTimeRequest.getEndLocalDate(): LocalDate {
    return LocalDate.parse(this.end)
}
