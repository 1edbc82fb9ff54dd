/*
 * Shows the task picker as a tabbed ViewPager2 screen, with one child fragment for each
 * TaskSelectionMode that is enabled in preferences, and an optional search overlay. Child pages
 * report picks through the "taskSelectedResult" fragment result. onTaskSelected then filters each
 * pick by view-only mode, search redirection, bookability and geofence rules, using the launch
 * arguments. It forwards accepted picks through onTaskSelectedInternal to the listener set with
 * setTaskSelectedListener. onCreate must capture the last location and register the result
 * listeners and permission launcher before onViewCreated builds the adapter in setupView and fills
 * it with the visible modes.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.FragmentTaskSelectionBinding
import com.fenverex.timr.terminal.databinding.LayoutTextSizeAwareTabViewBinding
import com.fenverex.timr.terminal.extensions.getLocation
import com.fenverex.timr.terminal.extensions.locationRestrictionEnabled
import com.fenverex.timr.terminal.extensions.hideKeyboardAndClearFocus
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.ui.settings.TaskSelectionMode
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment
import com.fenverex.timr.terminal.ui.taskselection.scanner.ScannerTasksFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import java.util.Calendar
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A single logger at file level, shared by every instance of the fragment.
 */
private val logger: Logger = LoggerFactory.getLogger(TaskSelectionFragment::class.java)

class TaskSelectionFragment : DaggerTimrBaseFragment(), OnTaskSelectedListener {
    // Holds the view binding only between onCreateView and onDestroyView; reading binding outside
    // that window throws because of the !! below.
    private var _binding: FragmentTaskSelectionBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var locationPermissionRequestModule: LocationPermissionRequestModule

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var taskDao: TaskDao

    @Inject
    lateinit var taskService: TaskService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the hosting activity, so the instance is shared with other fragments of that
    // activity; viewModelFactory must already be injected when this is first read.
    private val viewModel: TaskSelectionViewModel by activityViewModels { viewModelFactory }

    // Assigned in onCreate, because an activity result registration has to happen before the
    // fragment is started.
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    // Set when code, not the user, switches to the ALL tab to show a task, so
    // updateMenuItemsAndSearch does not open search on that switch; cleared there, or at once when
    // no ALL tab exists.
    private var autoNavigationToAllTasksFragment = false
    // Set once a search hit has been redirected into the all-tasks tree; from then on, picks from
    // "all" are reported to analytics as "search_and_navigation". Nothing here sets it back to
    // false.
    private var usedSearch = false

    // Places a TaskSearchFragment over the pager and adds it to the back stack, so Back removes
    // the search before leaving this screen.
    private fun openSearch() {
        binding.searchFragmentContainer.visibility = View.VISIBLE
        // Parent-task selection is detected here by a non-null rootTaskName, not by the
        // isParentTaskSelection boolean argument.
        val isParentTaskSelection = requireArguments().getString("rootTaskName", null) != null
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.search_fragment_container,
                TaskSearchFragment().apply {
                    // taskAdapterMode may be null here; the search fragment receives it as is.
                    arguments = bundleOf(
                        "taskAdapterMode" to taskAdapterMode,
                        "isParentTaskSelection" to isParentTaskSelection
                    )
                },
                "taskSearchFragmentTag"
            )
            .addToBackStack(null)
            .commit()
    }

    // Switches the pager to the ALL tab and asks that page to show the given task; if the page
    // does not exist yet, the task id is handed to the adapter for createFragment to use.
    private fun navigateToTaskInAllTasksFragment(task: Task) {
        // Set before setCurrentItem, so the tab-selected callback that the page change triggers
        // already sees it.
        autoNavigationToAllTasksFragment = true
        // Is -1 when ALL is not among the visible tabs; in that case nothing happens.
        val positionToSwipeTo = sectionsPagerAdapter.getIndexForTaskSelectionMode(TaskSelectionMode.ALL)
        if (positionToSwipeTo < 0) {
            autoNavigationToAllTasksFragment = false
            return
        }
        // Jumps without smooth scrolling, so the pager does not pass through the tabs in between.
        binding.viewPager.setCurrentItem(positionToSwipeTo, false)
        // Looks the page up by the tag that FragmentStateAdapter gives it; the result is null if
        // that page has not been created.
        val allTasksFragment = sectionsPagerAdapter.getCurrentFragment(
            childFragmentManager,
            positionToSwipeTo
        ) as AllTasksFragment?
        if (allTasksFragment != null) {
            allTasksFragment.navigateToTask(task)
        } else {
            // The stored id is used once, by the next createFragment call for ALL.
            sectionsPagerAdapter.setNavigateToTaskId(task.taskId)
        }
    }

    // Handles every pick, from child pages and from search alike, and runs the checks in this
    // order: search redirect, view-only, parent-task flow, bookability, then geofence. The
    // switchToMode parameter is not read; the argument of the same name decides instead.
    override fun onTaskSelected(selectedTask: Task, selectionSource: String, index: Int, switchToMode: Boolean) {
        val viewOnlyMode = taskAdapterMode == TaskAdapterMode.TASKS_NOT_SELECTABLE
        // Example: in hierarchical style, a search hit with subtasks is opened in the tree instead
        // of being selected; in view-only mode, any search hit is opened in the tree.
        val isSubTaskSelectionInSearch =
            selectionSource == "search" &&
                preferences.allTasksListStyle == AllTasksFragment.ListStyle.HIERARCHICAL &&
                (selectedTask.subtasks.isNotEmpty() || viewOnlyMode)

        if (isSubTaskSelectionInSearch) {
            // Task seclected from search: navigate to task in AllTasksFragment
            usedSearch = true
            navigateToTaskInAllTasksFragment(selectedTask)
            return
        }

        if (viewOnlyMode) {
            // Don't select anything in view only mode
            return
        }

        // The parent-task flow skips the bookability and geofence checks below.
        val isParentTaskSelect = requireArguments().getString("rootTaskName", null) != null
        if (isParentTaskSelect) {
            // Task for parent task selection flow was selected
            onTaskSelectedInternal(selectionSource, selectedTask, index)
            return
        }

        // A task that cannot be booked but has subtasks is opened in the tree; one with neither is
        // ignored without feedback.
        if (selectedTask.isBookable) {
            // Task selection allowed, because task is bookable: continue handling below
        } else if (selectedTask.subtasks.isNotEmpty()) {
            // Task not bookable, but it has sub tasks: open sub tasks in AllTasks
            navigateToTaskInAllTasksFragment(selectedTask)
            return
        } else {
            // Task not bookable and no sub task: don't select
            return
        }

        // All values are read before the geofence branch. currentLocation is the snapshot taken in
        // onCreate and is not refreshed here.
        val geofence = selectedTask.locationRestrictionRadius
        val taskLocation = selectedTask.getLocation()
        val currentLocation = currentLocation
        val switchToMode = requireArguments().getBoolean("switchToMode", false)
        val recordingRunning = requireArguments().getBoolean("recordingRunning", false)
        val editMode = requireArguments().getBoolean("editMode", false)
        val addMode = requireArguments().getBoolean("addMode", false)

        // For geofenced tasks, editing, adding and a running recording each block selection with
        // their own dialog, checked in that order before switch mode is examined.
        if (!selectedTask.locationRestrictionEnabled) {
            // Tasks without Geofence can be selected without any restriction
            onTaskSelectedInternal(selectionSource, selectedTask, index)
            return
        }

        // ---------------------------------------------- //
        // ----------- Task has Geofence set ------------ //
        // ---------------------------------------------- //

        if (editMode) {
            // Cannot switch while editing: show dialog and finish.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error_switch_task_title)
                .setMessage(R.string.error_switch_task_during_edit_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }

        // Reached only when not in edit mode, because that case has already returned.
        if (addMode) {
            // Cannot switch while adding a time entry: show dialog and finish.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error_switch_task_title)
                .setMessage(R.string.error_switch_task_during_add_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }

        // Blocks a geofenced pick while a recording runs, even outside switch mode.
        if (recordingRunning) {
            // Cannot select a task with geofence while a recording is running: show dialog and finish.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error_switch_task_title)
                .setMessage(R.string.error_switch_task_during_time_recording_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }

        // Only switch mode compares the device position with the task's radius.
        if (switchToMode) {
            // Without the location permission, the pick is dropped and the permission flow starts;
            // the user has to pick the task again afterwards.
            if (!locationListener.checkLocationPermission()) {
                // Error cannot determine location, prompt for it and finish.
                requestLocationPermission()
                return
            }

            // distanceTo gives meters, and the test is strictly less than. Example: with a radius
            // of 100, a distance of 99.5 passes and 100 fails. If the task location, the current
            // location or the radius is missing, the wrong-location dialog is shown.
            if (taskLocation != null && currentLocation != null && geofence != null &&
                currentLocation.distanceTo(taskLocation) < geofence
            ) {
                // Geofence set and location matches. Task can be selected.
                onTaskSelectedInternal(selectionSource, selectedTask, index)
                return
            }

            // Geofence set and location NOT matching. Task cannot be selected.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_title_wrong_location)
                .setMessage(R.string.error_switch_task_geofence_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        } else {
            // If the task has a geofence set but no conditions that would prohibit its selection have them met,
            // the task can be selected.
            onTaskSelectedInternal(selectionSource, selectedTask, index)
            return
        }
    }

    // Logs the pick, records it in analytics and forwards it; when no listener is set, the pick is
    // logged and recorded but goes nowhere else.
    private fun onTaskSelectedInternal(source: String, task: Task, index: Int) {
        logger.info("task selected from $source taskId=${task.taskId}")
        // Example: source "all" after an earlier search redirect is recorded as
        // "search_and_navigation"; every other source is recorded unchanged.
        analyticsService.logTaskSelected(if (source == "all" && usedSearch) "search_and_navigation" else source, index)
        // Reads arguments without requiring them, so a missing bundle gives false here instead of
        // throwing.
        val switchToMode = arguments?.getBoolean("switchToMode", false) ?: false
        taskSelectedListener?.onTaskSelected(task, source, index, switchToMode)
    }

    fun setTaskSelectedListener(taskSelectedListener: OnTaskSelectedListener?) {
        this.taskSelectedListener = taskSelectedListener
    }

    // Recomputed from the arguments on every read. View-only wins over a running recording or add
    // mode; for example, viewOnlyMode together with recordingRunning gives TASKS_NOT_SELECTABLE.
    // It is null when no flag applies, because addTaskMenuItemVisible defaults to true.
    val taskAdapterMode: TaskAdapterMode?
        get() {
            val recordingRunning = requireArguments().getBoolean("recordingRunning", false)
            val addMode = requireArguments().getBoolean("addMode", false)
            val addTaskMenuItemVisible = requireArguments().getBoolean("addTaskMenuItemVisible", true)
            val viewOnlyMode = requireArguments().getBoolean("viewOnlyMode", false)
            return when {
                viewOnlyMode -> {
                    TaskAdapterMode.TASKS_NOT_SELECTABLE
                }

                recordingRunning || addMode -> {
                    TaskAdapterMode.GEOFENCE_TASKS_NOT_SELECTABLE
                }

                else -> {
                    if (!addTaskMenuItemVisible) {
                        TaskAdapterMode.GEOFENCE_DOES_NOT_MATTER
                    } else {
                        null
                    }
                }
            }
        }

    // On the ALL tab, this either opens search (when the preference asks for it, the screen is not
    // view-only and the switch was not automatic) or uses up the auto-navigation flag. The
    // list-style menu item is shown only on the ALL tab.
    private fun updateMenuItemsAndSearch(isAllTasksMode: Boolean) {
        if (isAllTasksMode) {
            if (preferences.taskSelectionOpenSearchInAll && taskAdapterMode != TaskAdapterMode.TASKS_NOT_SELECTABLE && !autoNavigationToAllTasksFragment) {
                // Open HierarchicalAllTasksSearch
                openSearch()
            } else {
                // We switched to all tasks because we automatically navigated to a task
                // and not because the user changed the tab, so reset the flag
                if (autoNavigationToAllTasksFragment) {
                    autoNavigationToAllTasksFragment = false
                }
            }
            binding.toolbar.menu.findItem(R.id.action_list_style).isVisible = true
        } else {
            binding.toolbar.menu.findItem(R.id.action_list_style).isVisible = false
        }
    }

    // Sets up the toolbar, its title and menu, builds the pager adapter, and links the tabs to the
    // pager. It must run before onViewCreated calls setTaskSelectionModes, because
    // sectionsPagerAdapter is lateinit.
    private fun setupView() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        // The default Back pops the activity's back stack, not this fragment's child stack.
        binding.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Returns true for every menu id, including unknown ones. A list-style change goes only to
        // preferences; the check marks follow through the LiveData observer in onViewCreated.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_search -> openSearch()
                R.id.action_sort_name -> {
                    preferences.allTasksListStyle = AllTasksFragment.ListStyle.LIST_BY_NAME
                    logger.info("AllTasks list style ${AllTasksFragment.ListStyle.LIST_BY_NAME} selected")
                }
                R.id.action_sort_path -> {
                    preferences.allTasksListStyle = AllTasksFragment.ListStyle.LIST_BY_PATH
                    logger.info("AllTasks list style ${AllTasksFragment.ListStyle.LIST_BY_PATH} selected")
                }
                R.id.action_sort_hierarchical -> {
                    preferences.allTasksListStyle = AllTasksFragment.ListStyle.HIERARCHICAL
                    logger.info("AllTasks list style ${AllTasksFragment.ListStyle.HIERARCHICAL} selected")
                }
            }
            return@setOnMenuItemClickListener true
        }

        val showNavigationIcon = requireArguments().getBoolean("showNavigationIcon", false)
        if (showNavigationIcon) {
            // Replaces the Back icon and handler set above with a close icon that posts resultCode
            // 0 under "taskSelectedResult". setFragmentResult sends it to the parent fragment
            // manager, so this fragment's own child listener does not receive it.
            binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close_24)
            binding.toolbar.setNavigationOnClickListener {
                setFragmentResult(
                    "taskSelectedResult",
                    Bundle().apply {
                        putInt("resultCode", 0)
                    }
                )
            }
            binding.toolbar.setTitleTextAppearance(requireContext(), R.style.ToolbarTitleTextAppearance)
        }

        val viewOnlyMode = requireArguments().getBoolean("viewOnlyMode", false)
        val isParentTaskSelection = requireArguments().getBoolean("isParentTaskSelection", false)
        val switchToMode = requireArguments().getBoolean("switchToMode", false)

        if (switchToMode) {
            // The cast is non-null, so switch mode requires that a switchTime was passed to
            // newInstance; otherwise this line throws.
            val switchTime = requireArguments().getSerializable("switchTime") as Calendar
            binding.toolbar.title = String.format(
                getString(R.string.timeentrymobile_switch_task_select_for_time),
                TimeHelper.formatTimeString(
                    switchTime,
                    requireContext()
                )
            )
        } else {
            // Title precedence: switch time, then parent-task selection (this boolean argument),
            // then view-only, then the default title.
            if (isParentTaskSelection) {
                binding.toolbar.setTitle(R.string.settings_parent_task_label)
            } else {
                if (viewOnlyMode) {
                    binding.toolbar.setTitle(R.string.taskselection_action_view_task)
                } else {
                    binding.toolbar.setTitle(R.string.taskselection_title)
                }
            }
        }

        val rootTaskName = requireArguments().getString("rootTaskName")
        val parentTaskId = requireArguments().getString("parentTaskId")
        val switchToModeArg = requireArguments().getBoolean("switchToMode", false)
        // View-only and parent-task selection both let pages offer tasks that cannot be booked.
        val allowSelectionOfNotBookableTask = viewOnlyMode || isParentTaskSelection
        // The adapter gets the location snapshot and mode as they are when the view is created; it
        // starts with no pages until setTaskSelectionModes runs.
        sectionsPagerAdapter = SectionsPagerAdapter(
            taskAdapterMode,
            currentLocation,
            rootTaskName,
            parentTaskId,
            switchToModeArg,
            allowSelectionOfNotBookableTask,
            childFragmentManager,
            lifecycle
        )
        binding.viewPager.adapter = sectionsPagerAdapter

        // Gives each tab an inflated custom label by its mode; a null mode leaves the label
        // without text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val taskSelectionMode = sectionsPagerAdapter.getTaskSelectionModeForPosition(position)

            val view = LayoutTextSizeAwareTabViewBinding.inflate(this.layoutInflater).root
            when (taskSelectionMode) {
                TaskSelectionMode.RECOMMENDED_AND_RECENT -> {
                    view.setText(R.string.timeentryrowedit_tab_recommended)
                }

                TaskSelectionMode.BARCODE -> {
                    view.setText(R.string.settings_tasks_scanner)
                }

                TaskSelectionMode.LOCATION -> {
                    view.setText(R.string.settings_tasks_location_based)
                }

                TaskSelectionMode.ALL -> {
                    view.setText(R.string.timeentrymobile_all_tasks)
                }

                else -> {}
            }

            tab.setCustomView(view)
        }.attach()
    }

    // Set by the host through setTaskSelectionModes' sibling setTaskSelectedListener; it is not
    // kept across recreation of the fragment.
    private var taskSelectedListener: OnTaskSelectedListener? = null
    // Holds the location captured once in onCreate; it may be null, and geofence picks in switch
    // mode are then rejected.
    private var currentLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a snapshot: later location updates do not change this field or the adapter built
        // from it.
        currentLocation = locationListener.lastBroadcastedLocation

        // Child pages post picks here under "taskSelectedResult". The source defaults to "all" and
        // the index to 0 when absent; a missing task is ignored.
        childFragmentManager.setFragmentResultListener(
            "taskSelectedResult",
            this
        ) { requestKey: String, bundle: Bundle ->
            val selectedTask = bundle.getSerializable("resultIntent") as Task?
            val selectionSource = bundle.getString("selectionSource", "all")
            val selectedTaskIndex = bundle.getInt("taskIndex")

            if (selectedTask != null) {
                onTaskSelected(selectedTask, selectionSource, selectedTaskIndex, switchToMode = false)
            }
        }

        // Hides the search overlay and the keyboard; the soft input mode is set on the activity
        // window, so it stays in force after this screen closes.
        childFragmentManager.setFragmentResultListener(
            "searchClosed",
            this
        ) { requestKey: String, bundle: Bundle ->
            binding.searchFragmentContainer.visibility = View.GONE
            binding.searchFragmentContainer.hideKeyboardAndClearFocus()
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        // When granted, location updates start, and in switch mode the screen closes, so the user
        // reopens it with a fresh location. When denied, the denial is recorded and the request is
        // handed back to the module.
        requestLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                logger.debug("location permission granted")
                locationListener.registerLocationUpdates()

                val switchToMode = arguments?.getBoolean("switchToMode") == true
                if (switchToMode) {
                    logger.info("Location permission has been granted in task selection in 'switch' mode. Finishing TaskSelectionActivity")
                    // If we're in switchToMode we finish when lcoation permission is granted
                    requireActivity().supportFragmentManager.popBackStack()
                }
            } else {
                // Set before requesting again, so the module's next request can see the earlier
                // denial.
                locationPermissionRequestModule.permissionWasDenied = true
                requestLocationPermission()
                logger.debug("location permission denied")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the container attaches the returned root.
        _binding = FragmentTaskSelectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    // Builds the view, loads the visible modes, wires tab callbacks, restores the last tab and
    // keeps the list-style check marks in sync.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        // Keeps the preference order and drops unselected or typeless entries. Example: ALL
        // selected, BARCODE unselected and LOCATION selected give [ALL, LOCATION].
        val visibleTabs = mutableListOf<TaskSelectionMode>()
        for (tabModel in preferences.taskSelectionModeModels) {
            if (tabModel.selected) {
                val mode = tabModel.type
                if (mode != null) {
                    visibleTabs.add(mode)
                }
            }
        }

        // Hide tab layout if there is only one tab
        binding.tabLayout.visibility = if (visibleTabs.size == 1) View.GONE else View.VISIBLE
        // This list also fixes the page positions used by restoring below.
        sectionsPagerAdapter.setTaskSelectionModes(visibleTabs)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Saves the mode on every selection, including automatic ones, so that mode opens
            // first next time.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val taskSelectionMode = sectionsPagerAdapter.getTaskSelectionModeForPosition(tab.position)

                updateMenuItemsAndSearch(isAllTasksMode = taskSelectionMode == TaskSelectionMode.ALL)
                preferences.lastSelectedTaskSelectionMode = taskSelectionMode
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Leaving a scanner tab stops its scanner; other page types need no action.
                val fragment = sectionsPagerAdapter.getCurrentFragment(childFragmentManager, tab.position)
                if (fragment is ScannerTasksFragment) {
                    fragment.stopScanner()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val lastSelectedTaskSelectionMode = preferences.lastSelectedTaskSelectionMode
        if (lastSelectedTaskSelectionMode != null) {
            // Since the adapter holds the same list, an index in visibleTabs is also a pager
            // position; a saved mode that is no longer visible is ignored.
            val positionToSwipeTo = visibleTabs.indexOf(lastSelectedTaskSelectionMode)
            if (positionToSwipeTo >= 0) {
                binding.viewPager.setCurrentItem(positionToSwipeTo, false)
            }
        }

        // Applies the menu and search state for the tab that is selected now, without relying on a
        // tab change.
        updateMenuItemsAndSearch(isAllTasksMode = sectionsPagerAdapter.getTaskSelectionModeForPosition(binding.tabLayout.selectedTabPosition) == TaskSelectionMode.ALL)

        logger.info("Current TaskSelection AllTasks list style is: ${preferences.allTasksListStyle}")
        // Keeps exactly one of the three list-style items checked, matching the stored style.
        preferences.allTasksListStyleLiveData.observe(viewLifecycleOwner) { listStyle ->
            if (listStyle != null) {
                when (listStyle) {
                    AllTasksFragment.ListStyle.LIST_BY_NAME -> {
                        binding.toolbar.menu.findItem(R.id.action_sort_hierarchical).isChecked = false
                        binding.toolbar.menu.findItem(R.id.action_sort_path).isChecked = false
                        binding.toolbar.menu.findItem(R.id.action_sort_name).isChecked = true
                    }
                    AllTasksFragment.ListStyle.LIST_BY_PATH -> {
                        binding.toolbar.menu.findItem(R.id.action_sort_hierarchical).isChecked = false
                        binding.toolbar.menu.findItem(R.id.action_sort_name).isChecked = false
                        binding.toolbar.menu.findItem(R.id.action_sort_path).isChecked = true
                    }
                    AllTasksFragment.ListStyle.HIERARCHICAL -> {
                        binding.toolbar.menu.findItem(R.id.action_sort_name).isChecked = false
                        binding.toolbar.menu.findItem(R.id.action_sort_path).isChecked = false
                        binding.toolbar.menu.findItem(R.id.action_sort_hierarchical).isChecked = true
                    }
                    else -> {}
                }
            }
        }
    }

    // Delegates the request to the module. Its final lambda, which the log text ties to the user
    // leaving for settings, closes the screen in switch mode.
    private fun requestLocationPermission() {
        locationPermissionRequestModule.requestLocationPermission(
            requireActivity(),
            requestLocationPermissionLauncher,
            null
        ) {
            val arguments = arguments
            if (arguments != null) {
                if (arguments.getBoolean("switchToMode")) {
                    logger.info("User navigated to settings from task selection in 'switch' mode (to grant location permission). Finishing TaskSelectionActivity")
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    // Maps the visible modes to pages. Item ids are the mode ordinals, so pages stay tied to their
    // mode when the list changes; containsItem must agree with getItemId for this to work.
    class SectionsPagerAdapter(
        private val taskAdapterMode: TaskAdapterMode?,
        private val currentLocation: Location?,
        private val rootTaskName: String?,
        private val parentTaskId: String?,
        private val switchTaskMode: Boolean,
        private val allowSelectionOfNotBookableTask: Boolean,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Filled only by setTaskSelectionModes; the position in this list is the page position.
         */
        private val taskSelectionModes = mutableListOf<TaskSelectionMode>()
        /**
         * A task id to open when the ALL page is next created; it is cleared after a single use.
         */
        private var navigateToTaskId: String? = null

        /**
         * Lets the adapter drop saved pages whose mode is no longer in the list.
         */
        override fun containsItem(itemId: Long): Boolean {
            return taskSelectionModes.any { it.ordinal.toLong() == itemId }
        }

        /**
         * Builds the page for a position and passes on the adapter mode and the not-bookable flag;
         * only LOCATION also gets the location snapshot and the switch flag.
         */
        override fun createFragment(position: Int): Fragment {
            val taskSelectionMode = taskSelectionModes[position]
            return when (taskSelectionMode) {
                TaskSelectionMode.RECOMMENDED_AND_RECENT -> {
                    RecentTasksFragment.newInstance(taskAdapterMode, allowSelectionOfNotBookableTask)
                }

                TaskSelectionMode.ALL -> {
                    // A pending navigation id wins; otherwise the launch argument parentTaskId is
                    // used as the initial target.
                    var navigateToTaskId = navigateToTaskId
                    if (navigateToTaskId == null) {
                        navigateToTaskId = parentTaskId
                    }

                    AllTasksFragment.newInstance(rootTaskName, navigateToTaskId, taskAdapterMode, allowSelectionOfNotBookableTask)
                        .also {
                            // Make sure this is reset
                            this.navigateToTaskId = null
                        }
                }

                TaskSelectionMode.BARCODE -> {
                    ScannerTasksFragment.newInstance(taskAdapterMode, allowSelectionOfNotBookableTask)
                }

                TaskSelectionMode.LOCATION -> {
                    LocationBasedTasksFragment.newInstance(currentLocation, taskAdapterMode, switchTaskMode, allowSelectionOfNotBookableTask)
                }
            }
        }

        /**
         * For example, [ALL, LOCATION] gives ids ALL.ordinal and LOCATION.ordinal, whatever their
         * positions are.
         */
        override fun getItemId(position: Int): Long {
            return taskSelectionModes[position].ordinal.toLong()
        }

        override fun getItemCount(): Int {
            return taskSelectionModes.size
        }

        /**
         * FragmentStateAdapter tags its pages "f" plus the item id; this returns null for pages
         * that are not created.
         */
        fun getCurrentFragment(fragmentManager: FragmentManager, position: Int): Fragment? {
            return fragmentManager.findFragmentByTag("f" + getItemId(position))
        }

        /**
         * Returns null for positions at or past the end of the list.
         */
        fun getTaskSelectionModeForPosition(position: Int): TaskSelectionMode? {
            if (position >= taskSelectionModes.size) {
                return null
            }

            return taskSelectionModes[position]
        }

        /**
         * Returns -1 when the mode is not shown.
         */
        fun getIndexForTaskSelectionMode(taskSelectionMode: TaskSelectionMode): Int {
            return taskSelectionModes.indexOf(taskSelectionMode)
        }

        fun setNavigateToTaskId(navigateToTaskId: String) {
            this.navigateToTaskId = navigateToTaskId
        }

        /**
         * Copies the list, so later changes to the caller's list have no effect, and then rebuilds
         * all pages.
         */
        fun setTaskSelectionModes(taskSelectionModes: List<TaskSelectionMode>) {
            this.taskSelectionModes.clear()
            this.taskSelectionModes.addAll(taskSelectionModes)

            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Builds the argument bundle read throughout this class. A non-null rootTaskName turns on
         * the parent-task flow in onTaskSelected and openSearch, while isParentTaskSelection
         * affects only the title and the not-bookable flag. switchTime is required when
         * switchToMode is true. viewOnlyMode, addTaskMenuItemVisible and showNavigationIcon are
         * not set here, so their defaults apply.
         */
        @JvmStatic
        fun newInstance(
            parentTaskId: String?,
            switchToMode: Boolean = false,
            recordingRunning: Boolean = false,
            addMode: Boolean = false,
            isParentTaskSelection: Boolean = false,
            switchTime: Calendar? = null,
            rootTaskName: String? = null,
            editMode: Boolean = false
        ): TaskSelectionFragment {
            val fragment = TaskSelectionFragment()

            fragment.arguments = Bundle().apply {
                putString("parentTaskId", parentTaskId)
                putBoolean("switchToMode", switchToMode)
                putBoolean("recordingRunning", recordingRunning)
                putBoolean("addMode", addMode)
                putBoolean("isParentTaskSelection", isParentTaskSelection)
                putSerializable("switchTime", switchTime)
                putString("rootTaskName", rootTaskName)
                putBoolean("editMode", editMode)
            }

            return fragment
        }
    }
}
