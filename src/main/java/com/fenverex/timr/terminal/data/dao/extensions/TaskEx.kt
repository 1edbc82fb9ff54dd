package com.fenverex.timr.terminal.data.dao.extensions

import com.j256.ormlite.stmt.Where
import com.fenverex.timr.terminal.data.model.Task
import java.time.LocalDate

/**
 * Both bounds are inclusive, and a missing start or end counts as open. The stored values are
 * compared as text against LocalDate's yyyy-MM-dd form.
 */
fun Where<Task, String>.isWithinTimeSpan(referenceDate: LocalDate) : Where<Task, String> {
    return this.and(
        // If task has no start date or start date is smaller than... => Fits
        this.or(this.isNull("start"), this.and(this.isNotNull("start"), this.le("start", referenceDate.toString()))),
        // If task has no end date or end date is bigger than... => Fits
        this.or(this.isNull("end"), this.and(this.isNotNull("end"),this.ge("end", referenceDate.toString())))
    )

}
