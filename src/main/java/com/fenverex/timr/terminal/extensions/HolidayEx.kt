/*
 * Parses the holiday's date string as an ISO local date.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.terminal.data.model.Holiday
import java.time.LocalDate

val Holiday.localDate: LocalDate
    get() = LocalDate.parse(date)
