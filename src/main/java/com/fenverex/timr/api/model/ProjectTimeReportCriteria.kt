/*
 * Adds report options to the project time filters; the nine shared filters pass unchanged to
 * ProjectTimeCriteria.
 */
package com.fenverex.timr.api.model

import java.util.Date

/**
 * Only timeZone has no default, and includeChildTasks defaults to true.
 */
class ProjectTimeReportCriteria(
    users: List<UserIdWrapper> = emptyList(),
    dateFrom: Date? = null,
    dateTo: Date? = null,
    running: Boolean? = null,
    task: TaskIdWrapper? = null,
    status: List<ProjectTimeStatus> = emptyList(),
    description: String? = null,
    billable: Boolean? = null,
    includeChildTasks: Boolean = true,
    val uuids: List<String>? = null,
    val grouping: ProjectTimeReportGrouping? = null,
    val timeZone: String
) : ProjectTimeCriteria(users, dateFrom, dateTo, running, task, status, description, billable, includeChildTasks)
