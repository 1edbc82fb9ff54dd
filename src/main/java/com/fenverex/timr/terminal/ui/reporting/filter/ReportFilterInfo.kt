/*
 * Describes the report filter a user has chosen and turns it into the API query objects for
 * working-time and project-time reports. Both criteria builders resolve the timespan and optional
 * free dates into a start and end date through toStartAndEndDate, then limit the query to the
 * single given user. The data class is mutable and Serializable, so one instance can be edited in
 * place and passed around whole.
 */
package com.fenverex.timr.terminal.ui.reporting.filter

import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.ProjectTimeStatus
import com.fenverex.timr.api.model.TaskIdWrapper
import com.fenverex.timr.api.model.UserIdWrapper
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.api.model.WorkingTimeStatus
import com.fenverex.timr.api.model.WorkingTimeTypeIdWrapper
import com.fenverex.timr.terminal.extensions.dateAtNoon
import com.fenverex.timr.terminal.extensions.toStartAndEndDate

import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDate

data class ReportFilterInfo(
    var timespan: Timespan = Timespan.WEEK,
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var workingTimeTypeId: String? = null,
    var taskId: String? = null,
    var isBillable: Boolean? = null,
    var workingTimeStatuses: List<WorkingTimeStatus> = emptyList(),
    var projectTimeStatuses: List<ProjectTimeStatus> = emptyList(),
) : Serializable {

    /**
     * A filter counts as active only through its type, task, billable or status fields; timespan
     * and dates never make it active. For example, a working-time filter with no type id and one
     * selected status is active, while one with only timespan MONTH is not.
     */
    fun isReportFilterActive(reportType: ReportType): Boolean =
        when (reportType) {
            ReportType.WORKING_TIME -> !(workingTimeTypeId == null && workingTimeStatuses.isEmpty())
            ReportType.PROJECT_TIME -> !(isBillable == null && taskId == null && projectTimeStatuses.isEmpty())
        }

    fun getWorkTimeCriteria(firstDayOfWeek: DayOfWeek, userId: Long): WorkingTimeCriteria {
        // The right-hand side still reads the properties, because the destructured locals are not
        // in scope until this declaration completes; after it, the locals shadow the properties
        // for the rest of the method.
        val (startDate, endDate) = timespan.toStartAndEndDate(firstDayOfWeek, startDate, endDate)
        val mappedUserIds = listOf(UserIdWrapper(userId))
        val mappedStartDate = startDate?.dateAtNoon
        val mappedEndDate = endDate?.dateAtNoon
        // An absent type id becomes an empty list rather than a list holding null.
        val mappedWorkingTimeTypeId = if (workingTimeTypeId == null) {
            emptyList()
        } else {
            listOf(WorkingTimeTypeIdWrapper(workingTimeTypeId!!))
        }

        return WorkingTimeCriteria(
            users = mappedUserIds,
            startDate = mappedStartDate,
            endDate = mappedEndDate,
            workingTimeTypes = mappedWorkingTimeTypeId,
            statuses = workingTimeStatuses,
        )
    }

    fun getProjectTimeCriteria(firstDayOfWeek: DayOfWeek, userId: Long): ProjectTimeCriteria {
        val (startDate, endDate) = timespan.toStartAndEndDate(firstDayOfWeek, startDate, endDate)
        val mappedUserIds = listOf(UserIdWrapper(userId))
        val mappedStartDate = startDate?.dateAtNoon
        val mappedEndDate = endDate?.dateAtNoon
        // A null task id gives a null task, and a null isBillable is passed through unchanged
        // below.
        val mappedTaskId = taskId?.let { TaskIdWrapper(it) }

        return ProjectTimeCriteria(
            users = mappedUserIds,
            start = mappedStartDate,
            end = mappedEndDate,
            task = mappedTaskId,
            statuses = projectTimeStatuses,
            billable = isBillable,
        )
    }

    /**
     * Timeline style is allowed only while no working-time filter is active, so any selected type
     * or status rules it out.
     */
    fun allowsWorkingTimeInTimelineStyle(): Boolean {
        return !isReportFilterActive(ReportType.WORKING_TIME)
    }

    fun allowsProjectTimeInTimelineStyle(): Boolean {
        return !isReportFilterActive(ReportType.PROJECT_TIME)
    }
}
