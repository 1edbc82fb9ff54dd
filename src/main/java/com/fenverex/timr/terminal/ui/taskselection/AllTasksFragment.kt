/*
 * Shows a task picker in one of three styles: a flat list sorted by name, a flat list sorted by
 * path, or a hierarchy the user drills into level by level. The chosen task goes back to the host
 * as the fragment result "taskSelectedResult". onCreate reads the arguments, builds the adapter
 * with selectTask as its click callback and sets the starting level. onViewCreated wires the views
 * and observes the list-style preference, and each value it delivers rebuilds the list through
 * updateTaskList. The parentTask and taskToScrollTo fields carry the current level and the scroll
 * target between navigateToTask, updateTaskList and the breadcrumb builder.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.AllTasksFragmentBinding
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.util.Preferences

import java.time.LocalDate

import javax.inject.Inject

class AllTasksFragment : DaggerTimrBaseFragment() {

    private var _binding: AllTasksFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var taskService: TaskService

    @Inject
    lateinit var taskDao: TaskDao

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var preferences: Preferences

    private lateinit var taskAdapter: TaskAdapter

    /**
     * The level shown in hierarchical style, whose subtasks fill the list; null means the root
     * level. It is saved in onSaveInstanceState.
     */
    private var parentTask: Task? = null
    private var taskAdapterMode: TaskAdapterMode? = null
    private var rootTaskName: String? = null
    /**
     * Set only by getParentTaskIfNoSubtasks; it stays set until the next navigation, so every list
     * rebuild scrolls to it again.
     */
    private var taskToScrollTo: Task? = null

    /**
     * Builds the breadcrumb path root-first by recursing up the parent chain, and refreshes each
     * task from the DAO before reading its parent. For example, C under B under A gives [A, B, C].
     * The recursion depth equals the depth of the hierarchy.
     */
    private fun calculateParentTaskList(task: Task): List<Task> {
        taskDao.refresh(task)
        return if (task.parentTask == null) {
            listOf(task)
        } else {
            calculateParentTaskList(task.parentTask) + listOf(task)
        }
    }

    /**
     * Leaf tasks cannot be opened as a level, so a leaf returns its parent (re-queried by id) and
     * becomes the scroll target. For example, leaf L under P returns P and sets taskToScrollTo to
     * L, while a root-level leaf returns null, which is the root level. A task with subtasks, or
     * null, is returned as is and clears the scroll target.
     */
    private fun getParentTaskIfNoSubtasks(task: Task?): Task? {
        return if (task != null && task.subtasks.isEmpty()) {
            taskToScrollTo = task
            if (task.parentTask != null) {
                taskDao.queryForId(task.parentTask.taskId)
            } else {
                null
            }
        } else {
            taskToScrollTo = null
            task
        }
    }

    companion object {

        /**
         * These argument keys must match the ones onCreate reads back.
         */
        fun newInstance(
            rootTaskName: String?,
            parentTaskId: String?,
            taskAdapterMode: TaskAdapterMode?,
            allowSelectionOfNotBookableTasks: Boolean
        ): AllTasksFragment {
            return AllTasksFragment().apply {
                arguments = Bundle().apply {
                    putString("rootTaskName", rootTaskName)
                    putString("parentTaskId", parentTaskId)
                    putSerializable("taskAdapterMode", taskAdapterMode)
                    putBoolean("allowSelectionOfNotBookableTasks", allowSelectionOfNotBookableTasks)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootTaskName = arguments?.getString("rootTaskName")
        // A missing argument yields a null mode.
        taskAdapterMode = arguments?.getSerializable("taskAdapterMode") as TaskAdapterMode?

        taskAdapter =
            TaskAdapter(
                ::selectTask,
                { task -> taskDao.hasSubTasks(task, LocalDate.now()) },
                arguments?.getBoolean("allowSelectionOfNotBookableTasks") ?: false,
                false,
                taskAdapterMode
            )

        // A parentTaskId argument takes precedence, so on recreation it is resolved again and the
        // saved parentTask is ignored. Saved state is used only when no id was passed.
        parentTask = if (arguments?.getString("parentTaskId") != null) {
            val task = taskDao.queryForId(arguments?.getString("parentTaskId"))
            getParentTaskIfNoSubtasks(task)
        } else {
            if (savedInstanceState != null) {
                savedInstanceState.getSerializable("parentTask") as Task?
            } else {
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AllTasksFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Lets the current level survive recreation when the fragment was not opened with a
     * parentTaskId.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("parentTask", parentTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.taskRecyclerView.run {
            layoutManager =
                LinearLayoutManager(activity)
            adapter = taskAdapter
        }

        binding.rootTask.run {
            setOnClickListener {
                // The root breadcrumb returns to the top level.
                navigateToTask(null)
            }
        }

        binding.parentTaskLayout.run {
            // Tapping the header selects the current level itself. In selectable modes, the root
            // level with a rootTaskName sends a new Task with id 0 named rootTaskName, and a real
            // task is sent only if it is bookable or a rootTaskName exists. In
            // TASKS_NOT_SELECTABLE mode any non-null level is sent. At the root without a
            // rootTaskName nothing happens.
            setOnClickListener {
                val task = parentTask
                if (taskAdapterMode != TaskAdapterMode.TASKS_NOT_SELECTABLE) {
                    if (task == null && rootTaskName != null) {
                        sendSelectedResult(
                            Task().apply {
                                this.id = 0L
                                this.name = rootTaskName
                            }
                        )
                    } else if (task != null && (task.isBookable || rootTaskName != null)) {
                        sendSelectedResult(task)
                    }
                } else if (task != null) {
                    sendSelectedResult(task)
                }
            }
        }

        // The list is first drawn when this LiveData delivers a value, and null values are
        // skipped.
        preferences.allTasksListStyleLiveData.observe(viewLifecycleOwner) { listStyle ->
            listStyle?.let {
                updateTaskList(listStyle)
            }
        }
    }

    /**
     * Uses taskIndex -1 because the header is not a list position, unlike selectTask, which passes
     * the adapter index.
     */
    private fun sendSelectedResult(task: Task) {
        setFragmentResult(
            "taskSelectedResult",
            Bundle().apply {
                putSerializable("resultIntent", task)
                putString("selectionSource", "all")
                putInt("taskIndex", -1)
            }
        )
    }

    /**
     * In hierarchical style a task with subtasks opens as a new level instead of being chosen. In
     * the flat styles every tapped task is reported.
     */
    fun selectTask(task: Task, taskIndex: Int) {
        if (preferences.allTasksListStyle == ListStyle.HIERARCHICAL && task.subtasks.isNotEmpty()) {
            navigateToTask(task)
        } else {
            setFragmentResult(
                "taskSelectedResult",
                Bundle().apply {
                    putSerializable("resultIntent", task)
                    putString("selectionSource", "all")
                    putInt("taskIndex", taskIndex)
                }
            )
        }
    }

    /**
     * A leaf becomes the scroll target and its parent's level is shown, as decided by
     * getParentTaskIfNoSubtasks.
     */
    fun navigateToTask(task: Task?) {
        val nextParentTask = getParentTaskIfNoSubtasks(task)
        parentTask = nextParentTask

        updateTaskList(preferences.allTasksListStyle)
    }

    /**
     * Rebuilds the breadcrumb from scratch on each call. The last crumb is the current level: it
     * has no separator, uses the secondary text color and is not clickable. Earlier crumbs
     * navigate to their task.
     */
    private fun updateParentTaskList(parentTask: Task?) {
        binding.parentTaskContainer.run {
            removeAllViews()

            val parentTasks = parentTask?.let { calculateParentTaskList(it) } ?: emptyList()

            parentTasks.forEachIndexed { index, t ->
                val view = layoutInflater.inflate(R.layout.task_selection_parents_item, null)

                view.findViewById<TextView>(R.id.task_name).text = t.name

                if (index == parentTasks.lastIndex) {
                    view.findViewById<View>(R.id.separator_image_view).visibility = View.GONE
                    view.findViewById<TextView>(R.id.task_name).setTextColor(
                        requireContext().resolveColor(android.R.attr.textColorSecondary)
                    )
                    view.findViewById<TextView>(R.id.task_name)
                        .setBackgroundResource(android.R.color.transparent)
                } else {
                    view.setOnClickListener {
                        navigateToTask(t)
                    }
                }

                addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        // Posting defers the scroll until after layout, so the container's width is known;
        // scrolling to the right edge keeps the deepest crumb in view.
        binding.parentTasksScrollview.post {
            // Avoid crash if fragment is no longer attached or its view is gone
            val scrollView = _binding?.parentTasksScrollview
            if (isAdded && scrollView != null) {
                scrollView.scrollTo(scrollView.right, 0)
            }
        }
    }

    /**
     * The flat styles hide the header and breadcrumb and load all bookable tasks valid today; the
     * flag passed to setItems is true for them and false for the hierarchy.
     */
    private fun updateTaskList(listStyle: ListStyle) {
        // Copied into a local so the whole rebuild uses the level that was current when it
        // started.
        val nextParentTask = parentTask
        when (listStyle) {
            ListStyle.LIST_BY_NAME -> {
                binding.parentTaskLayoutContainer.visibility = View.GONE
                binding.taskRecyclerView.visibility = View.VISIBLE

                val items = taskService.getAllBookableTasksOrderedByName(LocalDate.now())
                taskAdapter.setItems(items, true)
            }
            ListStyle.LIST_BY_PATH -> {
                binding.parentTaskLayoutContainer.visibility = View.GONE
                binding.taskRecyclerView.visibility = View.VISIBLE

                val items = taskService.getAllBookableTasksOrderedByPath(LocalDate.now())
                taskAdapter.setItems(items, true)
            }
            ListStyle.HIERARCHICAL -> {
                binding.parentTaskLayoutContainer.visibility = View.VISIBLE
                binding.taskRecyclerView.visibility = View.VISIBLE

                val items = run {
                    if (nextParentTask != null) {
                        val subTasks = taskService.getSubTasks(nextParentTask.taskId, LocalDate.now())

                        binding.parentTaskText.text = nextParentTask.name

                        // The header looks enabled and is clickable under the same conditions that
                        // let its click handler send a result.
                        if (nextParentTask.isBookable || rootTaskName != null || taskAdapterMode == TaskAdapterMode.TASKS_NOT_SELECTABLE) {
                            binding.parentTaskText.setTextColor(
                                requireContext().resolveColor(android.R.attr.textColorPrimary)
                            )
                            binding.parentTaskLayout.isClickable = true
                        } else {
                            binding.parentTaskText.setTextColor(
                                requireContext().resolveColor(android.R.attr.textColorSecondary)
                            )
                            binding.parentTaskLayout.isClickable = false
                        }

                        binding.parentTaskLayout.visibility = View.VISIBLE

                        subTasks
                    } else {
                        // At the root level with a rootTaskName, that name is shown as the header
                        // in the accent color; without one, the header is hidden. Both cases list
                        // today's root tasks.
                        if (rootTaskName != null) {
                            binding.parentTaskText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.accent
                                )
                            )
                            binding.parentTaskText.text = rootTaskName
                            taskService.getRootTasks(LocalDate.now())
                        } else {
                            binding.parentTaskLayout.visibility = View.GONE
                            taskService.getRootTasks(LocalDate.now())
                        }
                    }
                }

                taskAdapter.setItems(items, false)
            }
        }

        // Scrolls only if the target is among the items just loaded. SNAP_TO_START brings it to
        // the top of the list instead of just into view.
        taskToScrollTo?.let { position ->
            val pos: Int = taskAdapter.getPositionOfTask(position)
            if (pos >= 0) {
                val smoothScroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(requireContext()) {
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                smoothScroller.targetPosition = pos
                binding.taskRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }

        // The breadcrumb is rebuilt in every style, although the flat styles keep its container
        // hidden.
        updateParentTaskList(nextParentTask)
    }

    /**
     * The values held by the allTasksListStyle preference, each selecting a branch in
     * updateTaskList.
     */
    enum class ListStyle {
        HIERARCHICAL, LIST_BY_NAME, LIST_BY_PATH
    }
}
