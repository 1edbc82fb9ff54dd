/*
 * How project-time report rows are grouped: none, task, user, or both.
 */
package com.fenverex.timr.api.model

enum class ProjectTimeReportGrouping {
    NONE,
    TASK,
    USER,
    USER_AND_TASK
}
