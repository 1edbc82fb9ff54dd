/*
 * Lets the user type a search term and pick a task from the matches, handing the choice back to
 * the caller through fragment results. Arguments read in onCreate set the adapter mode and the
 * parent-selection flag. Each text change runs updateSearchTerm, which asks TaskService for
 * matches as of today and either fills the adapter or shows an empty-state message. A chosen task
 * is posted under "taskSelectedResult" and the fragment pops itself off the back stack; onDestroy
 * then posts "searchClosed" whether or not a task was chosen.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.FragmentTaskSearchBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.util.Preferences

import java.time.LocalDate

import javax.inject.Inject

class TaskSearchFragment : DaggerTimrBaseFragment() {

    companion object {}

    @Inject
    lateinit var taskDao: TaskDao

    @Inject
    lateinit var taskService: TaskService

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var preferences: Preferences

    private lateinit var viewBinding: FragmentTaskSearchBinding

    private lateinit var taskAdapter: TaskAdapter

    private lateinit var addTaskActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Read from the "isParentTaskSelection" argument; when true, updateSearchTerm passes true to
     * the adapter as allowSelectionOfNotBookableTask.
     */
    private var isParentTaskSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are optional: a missing mode leaves adapterMode null, and a missing flag
        // reads as false.
        val adapterMode = arguments?.getSerializable("taskAdapterMode") as TaskAdapterMode?
        isParentTaskSelection = arguments?.getBoolean("isParentTaskSelection", false) == true

        // Taps on list rows reach onTaskSelected with the tapped task and its index.
        taskAdapter = TaskAdapter(
            taskSelected = { task, index -> onTaskSelected(task, index) },
            taskHasSubtasks = null,
            showDistance = false,
            taskAdapterMode = adapterMode
        )

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started. On RESULT_OK, the returned "taskId" extra is looked up in taskDao
        // and posted like a list selection, but with index -1 since the task did not come from the
        // list.
        addTaskActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val task = taskDao.queryForId(data.getStringExtra("taskId"))
                    setFragmentResult("taskSelectedResult", Bundle().apply {
                        putSerializable("resultIntent", task)
                        putString("selectionSource", "search")
                        putInt("taskIndex", -1)
                    })
                }


                // The back stack is popped for any OK result, even when no data intent came back
                // and so nothing was posted.
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentTaskSearchBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onResume() {
        // Keeps the soft keyboard open while the search screen is in front. Focus is requested
        // before showKeyboard because showSoftInput acts on the view that has focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        viewBinding.searchTextInput.requestFocus()
        showKeyboard()
        super.onResume()
    }

    override fun onDestroy() {
        // Runs on every destroy, including after a selection, so a listener receives
        // "taskSelectedResult" first and "searchClosed" afterwards.
        setFragmentResult("searchClosed", Bundle())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = taskAdapter

        viewBinding.searchTextInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A full search runs on every keystroke. A null text becomes a null term,
                    // which updateSearchTerm treats as blank.
                    updateSearchTerm(s?.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        // Hide the keyboard when enter is pressed, without consuming the event
        viewBinding.searchTextInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER) {

                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(viewBinding.searchTextInput.windowToken, 0)
                return@setOnKeyListener false
            }
            false
        }

        viewBinding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        viewBinding.clearSearchButton.setOnClickListener {
            viewBinding.searchTextInput.setText("")
            viewBinding.searchTextInput.requestFocus()
            showKeyboard()
        }
    }

    private fun showKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(viewBinding.searchTextInput, 0)
    }

    private fun updateSearchTerm(searchTerm: String?) {
        // Input of only whitespace, such as "  ", counts as blank. The adapter keeps its old
        // items; only their visibility changes to show the prompt.
        if (searchTerm.isNullOrBlank()) {
            viewBinding.clearSearchButton.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.noContentView.visibility = View.VISIBLE
            viewBinding.noContentView.setDescriptionText(getString(R.string.text_description_type_something_to_search))
        } else {
            viewBinding.clearSearchButton.visibility = View.VISIBLE
            val tasks = taskService.getTasksBySearchValue(searchTerm, LocalDate.now())
            // True if any of three conditions holds: the hierarchical list style is set in
            // preferences, the adapter mode is TASKS_NOT_SELECTABLE, or a parent task is being
            // selected. The value is passed to the adapter as allowSelectionOfNotBookableTask.
            val disableItems = (preferences.allTasksListStyle == AllTasksFragment.ListStyle.HIERARCHICAL ||
                taskAdapter.taskAdapterMode == TaskAdapterMode.TASKS_NOT_SELECTABLE ||
                    isParentTaskSelection)
            taskAdapter.setItems(
                taskModels = tasks,
                allowSelectionOfNotBookableTask = disableItems
            )

            // The adapter already holds the empty list by this point, so swapping in the message
            // leaves no stale rows behind it.
            if (tasks.isEmpty()) {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.noContentView.visibility = View.VISIBLE
                viewBinding.noContentView.setDescriptionText(getString(R.string.text_description_no_tasks_were_found))
            } else {
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.noContentView.visibility = View.GONE
            }
        }
    }

    /**
     * taskIndex is the tapped row's position from the adapter, unlike the -1 sent for tasks coming
     * back through the activity result.
     */
    private fun onTaskSelected(task: Task, taskIndex: Int) {
        setFragmentResult("taskSelectedResult", Bundle().apply {
            putSerializable("resultIntent", task)
            putString("selectionSource", "search")
            putInt("taskIndex", taskIndex)
        })

        parentFragmentManager.popBackStack()
    }
}
