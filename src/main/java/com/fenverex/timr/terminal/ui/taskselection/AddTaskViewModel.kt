/*
 * ViewModel for a task-creation screen: it rejects a name already used by a sibling task, sends an
 * add request to the backend, saves the returned task in the local database and reports progress
 * through addTaskState. startDate and endDate are read when addTask builds the request, so they
 * must be set before addTask is called. The chosen parent task is published separately through
 * parentTaskLiveData.
 */
package com.fenverex.timr.terminal.ui.taskselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.TimrOfflineAPI
import com.fenverex.timr.api.model.AddTaskRequest
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.mapper.TaskMapper
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimrUtils
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(AddTaskViewModel::class.java)

class AddTaskViewModel(
    private val timrOfflineAPI: TimrOfflineAPI,
    private val taskMapper: TaskMapper,
    private val analyticsService: AnalyticsService,
    private val preferences: Preferences,
    private val taskDao: TaskDao,
) : ViewModel() {

    private val addTaskStateInternal = MutableLiveData<AddTaskState>()
    val addTaskState: LiveData<AddTaskState> = addTaskStateInternal

    private val parentTaskLiveDataInternal = MutableLiveData<Task>()
    val parentTaskLiveData: LiveData<Task> = parentTaskLiveDataInternal

    var startDate: LocalDate? = null
    var endDate: LocalDate? = null

    private fun getRootTasks(): List<Task> {
        return taskDao.getRootTasks(LocalDate.now())
    }

    // A null parent id means the new task sits at root level, so its siblings are the root tasks;
    // both queries are passed today's date.
    private fun getSubTasks(parentTaskId: String?): List<Task> {
        return if (parentTaskId == null) {
            getRootTasks()
        } else {
            taskDao.getSubTasks(parentTaskId, LocalDate.now())
        }
    }

    fun addTask(
        taskName: String,
        parentTask: Task?,
        billable: Boolean,
        withoutTime: Boolean,
        description: String,
        active: Boolean,
        customField1: String,
        customField2: String,
        customField3: String,
        creationSource: String?,
    ) {
        // The lookup runs on the caller's thread before any coroutine starts. Names are compared
        // case-insensitively, so "Design" blocks "design" under the same parent but not under a
        // different one.
        val tasksInSameHierarchy = getSubTasks(parentTask?.taskId)
        val exists = tasksInSameHierarchy.any { it.name.equals(taskName, ignoreCase = true) }

        if (exists) {
            // Returns before the Loading state is set and before any request is sent.
            addTaskStateInternal.postValue(AddTaskState.ErrorTaskExists(taskName))
            return
        }

        // The hierarchy check above uses taskId, but the request carries the parent's id.
        // LocalDate.toString gives ISO dates such as 2024-03-05, and an unset date is sent as
        // null.
        val payload = AddTaskRequest(
            taskName,
            parentTask?.id,
            billable,
            withoutTime,
            description,
            active,
            customField1,
            customField2,
            customField3,
            null,
            startDate?.toString(),
            endDate?.toString()
        )

        // Set with value rather than postValue, so Loading is visible at once; this requires
        // addTask to be called on the main thread.
        addTaskStateInternal.value = AddTaskState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = timrOfflineAPI.addTask(payload)) {
                is Result.Success -> {
                    val task = taskMapper.map(result.response)
                    // Sets the parent on the mapped task before saving, so the stored copy is
                    // linked under the chosen parent.
                    task.parentTask = parentTask
                    taskDao.createOrUpdate(task)

                    // postValue is needed because this code runs on the IO dispatcher.
                    addTaskStateInternal.postValue(AddTaskState.Success(task))

                    analyticsService.logEvent("task_created")
                    // A null creation source is logged as an empty string.
                    analyticsService.logTaskCreated(creationSource ?: "")
                }
                is Result.Error -> {
                    val error = result.error
                    logger.warn("Failed to add task with error: {}", error)
                    // Only JSON errors are also reported to analytics; every error ends in the
                    // Error state.
                    if (error is BackendError.JsonException) {
                        analyticsService.logJsonException(
                            error,
                            AnalyticsService.JsonExceptionContext.UI,
                            AnalyticsService.JsonExceptionEventSource.ADD_TASK
                        )
                    }
                    addTaskStateInternal.postValue(AddTaskState.Error(error))
                }
            }
        }
    }

    // Missing or empty labels are dropped, so a position in the result need not match a field
    // number: labels "", "Cost", "Ref" give ["Cost", "Ref"].
    fun getCustomFieldLabels(): List<String> {
        val customFields = mutableListOf<String>()

        customFields.add(preferences.timrOptions?.taskCustomFieldLabel1 ?: "")
        customFields.add(preferences.timrOptions?.taskCustomFieldLabel2 ?: "")
        customFields.add(preferences.timrOptions?.taskCustomFieldLabel3 ?: "")

        return customFields.filter { it.isNotEmpty() }
    }

    fun getEntryTaskForTaskSelection(task: Task?) = task?.let {
        // A task whose id is 0 gives null without consulting TimrUtils.
        if (it.id != 0L) TimrUtils.getEntryTaskForTaskSelection(it, taskDao) else null
    }

    fun setParentTask(task: Task) {
        // Uses value, so this must be called on the main thread.
        parentTaskLiveDataInternal.value = task
    }

    // Loading is a single shared object; the other states carry the created task, the duplicate
    // name or the backend error.
    sealed class AddTaskState {
        data class Success(val task: Task) : AddTaskState()
        data class ErrorTaskExists(val taskName: String) : AddTaskState()
        data class Error(val error: BackendError) : AddTaskState()
        object Loading : AddTaskState()
    }
}
