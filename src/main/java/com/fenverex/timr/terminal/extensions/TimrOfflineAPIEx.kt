/*
 * Two suspend extensions on TimrOfflineAPI turn a LocalDateTime range into a criteria object, pass
 * from.date and to.date as its bounds, and return the API's own Result unchanged.
 */
package com.fenverex.timr.terminal.extensions

import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeCriteria
import java.time.LocalDateTime

/**
 * Range filters that set only from and to; every other criterion keeps its default.
 */
suspend fun TimrOfflineAPI.filterProjectTimes(from: LocalDateTime, to: LocalDateTime): Result<List<ProjectTime>> =
    filterProjectTimes(ProjectTimeCriteria(start = from.date, end = to.date))

/**
 * Same shape as the project time variant, except that WorkingTimeCriteria names its bounds
 * startDate and endDate.
 */
suspend fun TimrOfflineAPI.filterWorkingTimes(from: LocalDateTime, to: LocalDateTime): Result<List<WorkingTime>> =
    filterWorkingTimes(WorkingTimeCriteria(startDate = from.date, endDate = to.date))
