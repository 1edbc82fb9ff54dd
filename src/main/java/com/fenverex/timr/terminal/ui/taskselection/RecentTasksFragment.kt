/*
 * Shows two lists of tasks the user can pick from: recommended tasks first, then recently used
 * tasks, with any task already recommended left out of the recent list. The two lists are joined
 * into one list in TaskAdapter, and the section header adapter wraps it, getting one size for each
 * section. refreshTasks rebuilds the items and sections on every resume. A tap is reported to the
 * parent as a fragment result tagged with its section, using the position to tell which section
 * the row is in.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.LastUsedTasksFragmentBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.ui.MultiSectionCardRecyclerViewAdapter
import com.fenverex.timr.terminal.util.Preferences
import java.time.LocalDate
import javax.inject.Inject

/**
 * The adapters are built in onCreate and the binding in onCreateView, so the adapters outlive a
 * view rebuild while the binding does not.
 */
class RecentTasksFragment : DaggerTimrBaseFragment() {
    private var _binding: LastUsedTasksFragmentBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var taskService: TaskService

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var preferences: Preferences

    private lateinit var taskAdapter: TaskAdapter
    private lateinit var multiSectionRecyclerViewAdapter: MultiSectionCardRecyclerViewAdapter<TaskAdapter.ViewHolder>
    private lateinit var recyclerViewSections: List<MultiSectionCardRecyclerViewAdapter.SectionHeaderAndSize>

    /**
     * The position is an index into the joined list, so anything below the recommended count is in
     * the first section; with 3 recommended tasks, index 2 gives "suggested" and index 3 gives
     * "recent". It needs refreshTasks to have set recyclerViewSections first.
     */
    private fun getTaskSourceForPosition(position: Int) =
        if (position < recyclerViewSections[0].size) "suggested" else "recent"

    private fun refreshTasks() {
        val recommendedTasks = taskService.getRecommendedTasks(3, LocalDate.now())

        // recent tasks without the ones already shown as recommended
        val recentTasks = taskService.getRecentTasks(LocalDate.now()).filter {
            it.task.taskId !in recommendedTasks.map { x -> x.task.taskId }
        }

        // Items are set in the same order as the sections below, so section sizes add up to the
        // adapter's item count.
        taskAdapter.setItems(recommendedTasks + recentTasks)

        recyclerViewSections = listOf(
            MultiSectionCardRecyclerViewAdapter.SectionHeaderAndSize(getString(R.string.recommended_tasks), recommendedTasks.size),
            MultiSectionCardRecyclerViewAdapter.SectionHeaderAndSize(getString(R.string.last_used_tasks), recentTasks.size),
        )
        multiSectionRecyclerViewAdapter.setSections(recyclerViewSections)

        // When both lists are empty, the list is hidden and the empty message is shown instead.
        if (recentTasks.isEmpty() && recommendedTasks.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyListText.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyListText.visibility = View.GONE
        }
    }

    private fun taskSelected(task: Task, source: String, index: Int) {
        // The parent listens for "taskSelectedResult" and reads these three keys. The Task is
        // stored with putSerializable, which requires it to be Serializable.
        setFragmentResult(
            "taskSelectedResult",
            Bundle().apply {
                putSerializable("resultIntent", task)
                putString("selectionSource", source)
                putInt("taskIndex", index)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Arguments come from newInstance. If they are missing, the mode is null and the flag is
        // false.
        val taskAdapterMode = arguments?.getSerializable("taskAdapterMode") as TaskAdapterMode?
        val allowSelectionOfNotBookableTask = arguments?.getBoolean("allowSelectionOfNotBookableTask") ?: false
        taskAdapter = TaskAdapter(
            taskSelected = { task, index -> taskSelected(task, getTaskSourceForPosition(index), index) },
            allowSelectionOfNotBookableTask = allowSelectionOfNotBookableTask,
            taskAdapterMode = taskAdapterMode
        )

        multiSectionRecyclerViewAdapter = MultiSectionCardRecyclerViewAdapter(taskAdapter)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LastUsedTasksFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps views from being held after they are destroyed. After this,
        // binding throws until the view is created again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // It runs on every resume, so the lists follow changes made on other screens. It needs the
        // view to exist, because it changes visibility through binding.
        refreshTasks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            adapter = multiSectionRecyclerViewAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    companion object {
        fun newInstance(taskAdapterMode: TaskAdapterMode?, allowSelectionOfNotBookableTask: Boolean) = RecentTasksFragment().apply {
            arguments = Bundle().apply {
                putSerializable("taskAdapterMode", taskAdapterMode)
                putBoolean("allowSelectionOfNotBookableTask", allowSelectionOfNotBookableTask)
            }
        }
    }
}
