/*
 * Keeps the report filter being edited, exposes the chosen task and working time type as LiveData,
 * and writes the user's choices back into the filter. initViewModel and reportType must both be
 * set before resetFilter, updateFilter or the status getters run, since both are lateinit and
 * reading them before assignment throws. The filter object is mutated in place, so a caller
 * holding the instance passed to initViewModel sees every change.
 */
package com.fenverex.timr.terminal.ui.reporting.filter

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenverex.timr.api.model.ProjectTimeStatus
import com.fenverex.timr.api.model.WorkingTimeStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.util.TimrUtils

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class ReportFilterViewModel(
    private val context: Context,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val taskDao: TaskDao,
) : ViewModel() {

    /**
     * Assigned only through initViewModel; updateFilter returns this same instance.
     */
    lateinit var reportFilterInfo: ReportFilterInfo
        private set
    lateinit var reportType: ReportType

    private val selectedTaskLiveDataInternal = MutableLiveData<Task>()
    val selectedTaskLiveData: LiveData<Task> = selectedTaskLiveDataInternal

    private val selectedWorkingTimeTypeLiveDataInternal = MutableLiveData<WorkingTimeType>()
    val selectedWorkingTimeTypeLiveData: LiveData<WorkingTimeType> = selectedWorkingTimeTypeLiveDataInternal

    /**
     * Loaded once, on first access. A placeholder with id 0 is put first only when at least two
     * types are loaded: three loaded types give four entries, while a single type is returned
     * alone with no placeholder.
     */
    val workingTimeTypes: List<WorkingTimeType> by lazy {
        val result = workingTimeTypeDao.getWorkingTimeTypesForCategoriesAndOptions(
            WorkingTimeTypeCategory.entries,
            addHolidayType = true,
            requestRequired = false,
            fetchArchived = false,
        ).toMutableList()

        if (result.size > 1) {
            val emptyWorkingTimeType = WorkingTimeType().apply {
                id = 0L // placeholder entry for an empty selection
                name = context.getString(R.string.title_empty_selection)
            }
            result.add(0, emptyWorkingTimeType)
        }
        result.toList()
    }

    fun initViewModel(reportFilterInfo: ReportFilterInfo) {
        this.reportFilterInfo = reportFilterInfo
        // A missing id, or a lookup that yields null, falls back to a placeholder with id 0 and
        // the empty-selection name, so observers always receive a value.
        selectedTaskLiveDataInternal.value = reportFilterInfo.taskId
            ?.let { taskDao.queryForId(it) }
            ?: Task().apply {
            id = 0L
            name = context.getString(R.string.title_empty_selection)
        }

        selectedWorkingTimeTypeLiveDataInternal.value = reportFilterInfo.workingTimeTypeId
            ?.let { workingTimeTypeDao.queryForId(it) }
            ?: WorkingTimeType().apply {
            id = 0L
            name = context.getString(R.string.title_empty_selection)
        }
    }

    fun resetFilter() {
        // Only the fields of the current report type are cleared; the other type's settings stay
        // as they were. The placeholders set here carry id 0 but no name.
        when (reportType) {
            ReportType.WORKING_TIME -> {
                this.reportFilterInfo.workingTimeTypeId = null
                this.reportFilterInfo.workingTimeStatuses = emptyList()
                selectedWorkingTimeTypeLiveDataInternal.value = WorkingTimeType().apply {
                    id = 0L
                }
            }
            ReportType.PROJECT_TIME -> {
                this.reportFilterInfo.taskId = null
                this.reportFilterInfo.projectTimeStatuses = emptyList()
                this.reportFilterInfo.isBillable = null
                selectedTaskLiveDataInternal.value = Task().apply {
                    id = 0L
                }
            }
        }
        // For both report types the timespan goes back to WEEK and any free dates are dropped.
        with(reportFilterInfo) {
            timespan = Timespan.WEEK
            startDate = null
            endDate = null
        }
    }

    fun getEntryTaskId(task: Task): String? {
        return TimrUtils.getEntryTaskForTaskSelection(task, taskDao)
    }

    /**
     * Position i is true when the i-th entry of WorkingTimeStatus.entries is selected, the same
     * order updateFilter reads back.
     */
    fun getSelectedWorkingTimeStatuses(): BooleanArray {
        return BooleanArray(WorkingTimeStatus.entries.size) { index ->
            reportFilterInfo.workingTimeStatuses.contains(WorkingTimeStatus.entries[index])
        }
    }

    fun getSelectedProjectTimeStatuses(): BooleanArray {
        return BooleanArray(ProjectTimeStatus.entries.size) { index ->
            reportFilterInfo.projectTimeStatuses.contains(ProjectTimeStatus.entries[index])
        }
    }

    fun setSelectedWorkingTimeType(workingTimeType: WorkingTimeType) {
        selectedWorkingTimeTypeLiveDataInternal.value = workingTimeType
    }

    fun setSelectedTask(task: Task) {
        selectedTaskLiveDataInternal.value = task
    }

    fun updateFilter(
        serializable: Serializable?,
        checkedId: Int,
        selectedStatuses: BooleanArray,
        startDate: Date,
        endDate: Date,
        isBillableSelection: Boolean?,
    ): ReportFilterInfo {
        with(reportFilterInfo) {
            when (reportType) {
                ReportType.WORKING_TIME -> {
                    workingTimeTypeId = selectedWorkingTimeTypeLiveData.value?.workingTimeTypeId
                    // Statuses are matched to enum entries by index; a shorter array counts the
                    // missing positions as false and extra positions are ignored. With three
                    // entries and [true, false], only the first status is kept.
                    workingTimeStatuses = WorkingTimeStatus.entries.filterIndexed { index, _ ->
                        selectedStatuses.getOrNull(index) ?: false
                    }
                }
                ReportType.PROJECT_TIME -> {
                    taskId = selectedTaskLiveData.value?.taskId
                    projectTimeStatuses = ProjectTimeStatus.entries.filterIndexed { index, _ ->
                        selectedStatuses.getOrNull(index) ?: false
                    }
                    isBillable = isBillableSelection
                }
            }

            // this.startDate and this.endDate are needed because the parameters of the same names
            // shadow the properties inside with.
            if (checkedId == R.id.freely) {
                timespan = Timespan.FREE
                this.startDate = Calendar.getInstance().apply {
                    time = startDate
                }.localDate
                this.endDate = Calendar.getInstance().apply {
                    time = endDate
                }.localDate
            } else {
                // Any other choice clears the free dates; an id not matched below leaves the
                // timespan as it was.
                this.startDate = null
                this.endDate = null
                when (checkedId) {
                    R.id.day -> timespan = Timespan.DAY
                    R.id.week -> timespan = Timespan.WEEK
                    R.id.month -> timespan = Timespan.MONTH
                    R.id.year -> timespan = Timespan.YEAR
                }
            }
        }
        // The same mutated instance is returned, not a copy.
        return reportFilterInfo
    }
}
