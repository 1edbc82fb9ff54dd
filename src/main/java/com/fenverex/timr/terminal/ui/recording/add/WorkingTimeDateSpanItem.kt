/*
 * Wraps an API date span as a record item; each call parses both ISO date strings again.
 */
package com.fenverex.timr.terminal.ui.recording.add

import com.fenverex.timr.api.model.WorkingTimeDateSpan
import java.time.LocalDate

class WorkingTimeDateSpanItem(val workingTimeDateSpan: WorkingTimeDateSpan): WorkingTimeRecordInterface {

    override fun getStartDate() = LocalDate.parse(workingTimeDateSpan.start)

    /**
     * Throws a parse exception if end is not an ISO local date.
     */
    fun getEndDate() = LocalDate.parse(workingTimeDateSpan.end)
}
