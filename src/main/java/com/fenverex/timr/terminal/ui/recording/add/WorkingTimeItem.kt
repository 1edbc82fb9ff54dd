/*
 * Wraps an API working time and gives its dates as LocalDate, converting each timestamp in its own
 * time zone.
 */
package com.fenverex.timr.terminal.ui.recording.add

import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.extensions.getCalendarForTimezone
import com.fenverex.timr.terminal.extensions.localDate
import java.time.LocalDate

class WorkingTimeItem(val workingTime: WorkingTime): WorkingTimeRecordInterface {

    override fun getStartDate(): LocalDate = getCalendarForTimezone(workingTime.start, workingTime.startTimeZone).localDate

    /**
     * The !! throws when the working time has no end yet.
     */
    fun getEndDate(): LocalDate = getCalendarForTimezone(workingTime.end!!, workingTime.endTimeZone).localDate
}
