/*
 * Wraps a working time request and parses its start string as a LocalDate on each call.
 */
package com.fenverex.timr.terminal.ui.recording.add

import com.fenverex.timr.api.model.WorkingTimeRequest
import java.time.LocalDate

class WorkingTimeRequestItem(val workingTimeRequest: WorkingTimeRequest): WorkingTimeRecordInterface {
    override fun getStartDate(): LocalDate = LocalDate.parse(workingTimeRequest.start)
}
