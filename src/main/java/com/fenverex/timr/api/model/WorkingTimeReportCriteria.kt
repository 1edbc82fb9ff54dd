/*
 * Report filter whose first seven arguments go unchanged to the WorkingTimeCriteria constructor;
 * only uuids and the required timeZone become properties of this class.
 */
package com.fenverex.timr.api.model

import java.util.Date

class WorkingTimeReportCriteria(
    users: List<UserIdWrapper> = emptyList(),
    startDate: Date? = null,
    endDate: Date? = null,
    approved: Boolean? = null,
    workingTimeTypes: List<WorkingTimeTypeIdWrapper> = emptyList(),
    statuses: List<WorkingTimeStatus> = emptyList(),
    search: String? = null,
    val uuids: List<String>? = null,
    val timeZone: String
) : WorkingTimeCriteria(users, startDate, endDate, approved, workingTimeTypes, statuses, search)
