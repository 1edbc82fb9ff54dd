package com.fenverex.timr.api.model

import java.util.Date

/**
 * Criteria Model to search for WorkingTimes
 */
open class WorkingTimeCriteria(
    users: List<UserIdWrapper> = emptyList(),
    startDate: Date? = null,
    endDate: Date? = null,
    flag: Boolean? = null,
    val workingTimeTypes: List<WorkingTimeTypeIdWrapper> = emptyList(),
    val statuses: List<WorkingTimeStatus> = emptyList(),
    val description: String? = null
) : BaseCriteria(users, startDate, endDate, flag)
