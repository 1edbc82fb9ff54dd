/*
 * Project time query filters: users, time range and running state go to BaseCriteria, while task,
 * statuses, description, billable and child-task inclusion are added here.
 */
package com.fenverex.timr.api.model

import java.util.Date

open class ProjectTimeCriteria(
    users: List<UserIdWrapper> = emptyList(),
    start: Date? = null,
    end: Date? = null,
    running: Boolean? = null,
    val task: TaskIdWrapper? = null,
    val statuses: List<ProjectTimeStatus> = emptyList(),
    val description: String? = null,
    val billable: Boolean? = null,
    val includeChildTasks: Boolean = true
) : BaseCriteria(users, start, end, running)
