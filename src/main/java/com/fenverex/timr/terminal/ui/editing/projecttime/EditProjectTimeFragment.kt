/*
 * Edits an existing project time. The ProjectTime from the arguments fills the task, billable,
 * start and end, break, notes and custom field views, and the save menu action sends the current
 * view values to EditProjectTimeViewModel. The fragment observes the view model's selected task,
 * view state and date-time validation state. On Success it returns the updated ProjectTime under
 * "requestKeyEditProjectTime" and pops itself. TaskBudgetViewModel is refreshed with the duration
 * from the date buttons and break field whenever dates, break, billable, task or a time tick
 * change. Those listeners and the time tick are attached only between onResume and onPause.
 */
package com.fenverex.timr.terminal.ui.editing.projecttime

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplication
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.locationRestrictionEnabled
import com.fenverex.timr.terminal.extensions.view.setAppearance
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.databinding.FragmentProjectTimeEditBinding
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.listener.TimeTickListener
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeEditError
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.TimrDateTimeButton
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils
import java.util.Calendar
import javax.inject.Inject
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(EditProjectTimeFragment::class.java)

class EditProjectTimeFragment : DaggerTimrBaseFragment(), TimeTickListener,
    OnTaskSelectedListener {

    companion object {
        /**
         * Both values go into the arguments as serializables. onViewCreated throws if
         * "projectTime" is missing. saveProjectTime reads "eventSource" back with getString, which
         * works because a String is stored.
         */
        fun newInstance(projectTime: ProjectTime, eventSource: String?): EditProjectTimeFragment {
            val fragment = EditProjectTimeFragment()
            val bundle = Bundle()
            bundle.putSerializable("projectTime", projectTime)
            bundle.putSerializable("eventSource", eventSource)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var taskDao: TaskDao

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var preferences: Preferences

    private val viewModel: EditProjectTimeViewModel by viewModels { viewModelFactory }
    private val taskBudgetViewModel: TaskBudgetViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentProjectTimeEditBinding? = null
    // _binding is assigned in onCreateView, so reading binding before then throws a
    // NullPointerException.
    private val binding: FragmentProjectTimeEditBinding get() = _binding!!

    private var shouldConsumeSaveEvent: Boolean = false

    // Moves the end onto the start's calendar day and keeps the end's time of day. For example,
    // start 8 Mar 08:00 and end 9 Mar 17:00 give a new end of 8 Mar 17:00. The auto-correct action
    // of the too-long-duration dialog calls this before saving again.
    internal fun correctDuration() {
        logger.debug("correctDuration")
        val start = binding.buttonStartDate.calendar
        val end = binding.buttonEndDate.calendar

        end[Calendar.YEAR] = start[Calendar.YEAR]
        end[Calendar.MONTH] = start[Calendar.MONTH]
        end[Calendar.DAY_OF_MONTH] = start[Calendar.DAY_OF_MONTH]

        binding.buttonEndDate.setDate(end, true)
    }

    // Gathers the current form values for the view model. An empty or non-numeric break field
    // counts as 0 minutes, and notes are trimmed. The date-changed flag is true if either button
    // reports a change. The argument is passed through as ignoreDurationWarning; only the dialog's
    // save action passes true.
    internal fun saveProjectTime(ignoreDurationTooLongValidation: Boolean = false) {
        viewModel.saveProjectTime(
            binding.checkboxBillable.isChecked,
            binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0,
            binding.buttonStartDate.calendar,
            binding.buttonEndDate.calendar,
            binding.notesTextIput.editTextNotes.text.toString().trim(),
            binding.customFieldContainer.customFieldValues,
            binding.buttonStartDate.isDateChanged || binding.buttonEndDate.isDateChanged,
            ignoreDurationTooLongValidation,
            this.arguments?.getString("eventSource")
        )
    }

    // Gives the break in minutes from the text field, or 0 when the field is empty or not an
    // integer. This matches the toIntOrNull() ?: 0 pattern used in the other handlers.
    private val breakTime
        get(): Int {
            var value = 0
            try {
                value = binding.editTextBreakTime.text.toString().toInt()
            } catch (exception: NumberFormatException) {
                // ignore
            }

            return value
        }

    // A location-restricted current task cannot be swapped, so only an info dialog appears.
    // Otherwise TaskSelectionFragment opens centred in a floating dialog on the activity back
    // stack. It starts from the entry task TimrUtils derives from the current task and reports the
    // choice through onTaskSelected.
    private fun startTaskSelectionFragment() {
        val task = viewModel.selectedTask.value
        if (task != null && task.locationRestrictionEnabled) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.task_selection_info_not_allowed_to_modify_title)
                .setMessage(R.string.task_selection_info_not_allowed_to_modify_description)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            val theEntryTask = TimrUtils.getEntryTaskForTaskSelection(task, taskDao)
            val fragment = TaskSelectionFragment.newInstance(theEntryTask, false, true, editMode = true)
            fragment.setTaskSelectedListener(this)

            val floatingDialogFragment = FloatingDialogFragment()
            floatingDialogFragment.childFragment = fragment
            floatingDialogFragment.referenceView = binding.root
            floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
            floatingDialogFragment.showDialogAddToBackStack(
                requireActivity().supportFragmentManager,
                "floatingDialogFragment"
            )
        }
    }

    private fun updateMenuItemVisibility(viewState: EditProjectTimeViewModel.ViewState) {
        // The progress indicator shows and the save action hides only while Loading, so save
        // cannot be triggered again until a result arrives.
        val visibility = if (viewState == EditProjectTimeViewModel.ViewState.Loading) View.VISIBLE else View.GONE
        binding.progressIndicator.visibility = visibility
        binding.toolbar.menu.findItem(R.id.menu_action_save)?.isVisible = viewState != EditProjectTimeViewModel.ViewState.Loading
    }

    // Each change on either date button re-checks the date-time change rule and recomputes the
    // budget preview. The break field watcher below does the same for break edits.
    private val onDateChangedListener = TimrDateTimeButton.OnDateChangedListener {
        viewModel.validateDateTimeChangeable(
            binding.buttonStartDate.calendar,
            binding.buttonEndDate.calendar,
            binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0,
        )

        taskBudgetViewModel.updateWithDuration(
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            viewModel.getOriginalDurationRounded(),
            true,
        )
    }

    // Duration fed to the budget preview. TimeHelper computes it from the unsaved start and end
    // millis and the break minutes, so it follows edits rather than the stored project time.
    private val currentTaskBudgetRelevantDuration: Long
        get() = TimeHelper.calculateDuration(
            binding.buttonStartDate.calendar.timeInMillis,
            binding.buttonEndDate.calendar.timeInMillis,
            breakTime,
        )

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so a RecentNotesFragment result arrives once this fragment is
        // started and its binding exists. The chosen note is appended, on its own line when the
        // notes field already holds text.
        setFragmentResultListener("requestKeyRecentNotes") { _: String, bundle: Bundle ->
            val selectedRecentNoteText = bundle.getString("extraSelectedRecentNote")
            binding.notesTextIput.editTextNotes.append(
                if (binding.notesTextIput.editTextNotes.text.isNullOrEmpty()) selectedRecentNoteText else "\n" + selectedRecentNoteText,
            )
            analyticsService.recentNotesSelected("ProjectTime")
            logger.info("Recent note inserted")
            logger.debug("Recent note inserted: $selectedRecentNoteText")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProjectTimeEditBinding.inflate(inflater, container, false)

        return binding.root
    }

    // Only afterTextChanged acts, so the checks run once per edit with the field's final text.
    private val onBreakTimeTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            viewModel.validateDateTimeChangeable(
                binding.buttonStartDate.calendar,
                binding.buttonEndDate.calendar,
                binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0,
            )

            taskBudgetViewModel.updateWithDuration(
                currentTaskBudgetRelevantDuration,
                binding.checkboxBillable.isChecked,
                viewModel.getOriginalDurationRounded(),
                true,
            )
        }
    }

    // Undoes exactly what onResume adds. Both methods must stay paired, or the next resume would
    // attach a second copy of each listener and the date and break handlers would run twice.
    override fun onPause() {
        super.onPause()

        (application as TimrApplication).unregisterFromTimeTick(this)
        binding.buttonStartDate.removeDateChangedListener(onDateChangedListener)
        binding.buttonEndDate.removeDateChangedListener(onDateChangedListener)
        binding.editTextBreakTime.removeTextChangedListener(onBreakTimeTextChangedListener)
    }

    override fun onResume() {
        super.onResume()

        (application as TimrApplication).registerForTimeTick(this)
        binding.buttonStartDate.addOnDateChangedListener(onDateChangedListener)
        binding.buttonEndDate.addOnDateChangedListener(onDateChangedListener)
        binding.editTextBreakTime.addTextChangedListener(onBreakTimeTextChangedListener)
    }

    // Popping the activity back stack closes the floating selection dialog. Then the task is
    // stored and the budget reloads for the new task with the current unsaved duration.
    override fun onTaskSelected(task: Task, reason: String?, action: Int, enabled: Boolean) {
        requireActivity().supportFragmentManager.popBackStack()

        viewModel.setSelectedTask(task)

        taskBudgetViewModel.updateTask(
            task.taskId,
            task.isBudgetSpecified,
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            viewModel.getOriginalDurationRounded(),
            true,
        )

        logger.info("selected task changed to taskId= ${task.taskId}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu provider is bound to the view lifecycle and is active only while at least
        // RESUMED.
        binding.toolbar.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.toolbar.title = getString(R.string.projecttime_edit)

        // A missing or wrongly typed argument ends setup here with an exception.
        val projectTime = arguments?.getSerializable("projectTime") as ProjectTime?
            ?: throw IllegalArgumentException("No valid ProjectTime passed to Activity")
        binding.containerTask.setOnClickListener {
            startTaskSelectionFragment()
        }
        binding.taskDetailAndChangeButtonBar.buttonChangeTask.setOnClickListener {
            startTaskSelectionFragment()
        }
        binding.taskDetailAndChangeButtonBar.buttonTaskDetail.setOnClickListener {
            if (viewModel.selectedTask.value != null) {
                addFragment(TaskDetailFragment.newInstance(viewModel.selectedTask.value!!))
            }
        }

        // The checkbox is editable only when timrOptions explicitly allows it. Null options or a
        // false flag disable it.
        binding.checkboxBillable.isEnabled = preferences.timrOptions?.billableChangeable == true
        binding.checkboxBillable.isChecked = projectTime.billable
        binding.buttonStartDate.setDate(projectTime.startTime, false)
        binding.buttonEndDate.setDate(projectTime.endTime, false)

        binding.notesTextIput.editTextNotes.setText(
            projectTime.description,
            TextView.BufferType.EDITABLE,
        )

        // A break of 0 leaves the field empty, which reads back as 0 in saveProjectTime and
        // breakTime.
        if (projectTime.breakTimeTotal > 0) {
            binding.editTextBreakTime.setText(
                projectTime.breakTimeTotal.toString(),
                TextView.BufferType.EDITABLE,
            )
        }

        // When date-time changes are NOT_ALLOWED, both date buttons and the break field are
        // locked. Otherwise tapping the minutes label focuses the break field.
        if (permissionService.projectTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED) {
            binding.textBreakTimeMinuteText.setOnClickListener {
                TimrUtils.focusEditText(binding.editTextBreakTime)
            }
        } else {
            binding.buttonStartDate.setEditAllowed(false)
            binding.buttonEndDate.setEditAllowed(false)
            binding.editTextBreakTime.isFocusable = false
        }

        // The break container stays visible only in RECORD_NO_POSITION mode with date-time changes
        // allowed. Any other mode, or NOT_ALLOWED, hides it.
        if (permissionService.breakTimeRecordingMode != BreakTimeRecordingMode.RECORD_NO_POSITION
            || permissionService.projectTimeDateTimeChangeable == DateTimeChangeable.NOT_ALLOWED) {
            binding.containerBreakTime.visibility = View.GONE
        }

        // Stored values are converted from the API CustomField into the data-model CustomField
        // before they fill the container. With no definitions the whole container is hidden.
        if (viewModel.getCustomFieldDefinitions().isNotEmpty()) {
            binding.customFieldContainer.initializeContainer(
                projectTime.customFields.map {
                    CustomField(it.fieldNumber).apply {
                        value = it.value
                    }
                },
                viewModel.getCustomFieldDefinitions(),
            )
        } else {
            binding.customFieldContainer.visibility = View.GONE
        }

        // With no task selected the button does nothing. Otherwise that task's published and
        // unpublished recent notes open in a floating dialog, and the picked note comes back
        // through the listener set in onCreate.
        binding.notesTextIput.buttonRecentNotes.setOnClickListener {
            logger.debug("recent notes button clicked")
            viewModel.selectedTask.value?.let {
                viewModel.getRecentNotes(taskId = it.taskId).let { (published, unpublished) ->
                    val fragment = RecentNotesFragment.newInstance(
                        published,
                        unpublished,
                        it.name,
                    )
                    val floatingDialogFragment = FloatingDialogFragment()
                    floatingDialogFragment.childFragment = fragment
                    floatingDialogFragment.referenceView = binding.root
                    floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
                    floatingDialogFragment.showDialogAddToBackStack(
                        requireActivity().supportFragmentManager,
                        "floatingDialogFragment",
                    )
                }
            }
        }

        // The billable flag feeds the budget preview, so toggling it refreshes the preview with
        // the same duration.
        binding.checkboxBillable.setOnCheckedChangeListener { _, _ ->
            taskBudgetViewModel.updateWithDuration(
                currentTaskBudgetRelevantDuration,
                binding.checkboxBillable.isChecked,
                viewModel.getOriginalDurationRounded(),
                true,
            )
        }

        // This must run before getOriginalDurationRounded and any save. Until then the original
        // duration reads as 0 and saveProjectTime throws on the missing ProjectTime.
        viewModel.initialize(projectTime)

        taskBudgetViewModel.taskBudgetStatus.observe(viewLifecycleOwner) {
            binding.taskBudget.updateValues(it)
        }

        // The first budget load uses the project time's own task; onTaskSelected repeats this when
        // a different task is picked.
        taskBudgetViewModel.updateTask(
            projectTime.task.taskId,
            projectTime.task.budgetSpecified,
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            viewModel.getOriginalDurationRounded(),
            true,
        )

        // When billable is not user-changeable, picking a task resets the checkbox to that task's
        // default. That change also fires the billable listener above and refreshes the budget.
        viewModel.selectedTask.observe(viewLifecycleOwner) { task: Task? ->
            task?.let {
                if (preferences.timrOptions?.billableChangeable != true) {
                    binding.checkboxBillable.isChecked = task.isBillable
                }
                TimrUtils.toggleDescription(binding.textTaskDescription.root, task.description)
                binding.textTask.text = task.name

                // Breadcrumbs show only for tasks with a non-empty path.
                if (!task.path.isNullOrEmpty()) {
                    binding.textBreadcrumbs.text = task.breadCrumbs
                    binding.textBreadcrumbs.visibility = View.VISIBLE
                } else {
                    binding.textBreadcrumbs.visibility = View.GONE
                }

                if (!task.description.isNullOrEmpty() && task.description?.isNotEmpty() == true) {
                    binding.textTaskDescription.root.visibility = View.VISIBLE
                    binding.textTaskDescription.root.text = task.description
                } else {
                    binding.textTaskDescription.root.visibility = View.GONE
                }
            }
        }

        // A null state is skipped. Loading only switches the progress indicator and save action.
        viewModel.viewState.observe(viewLifecycleOwner) {
            if (it != null) {
                updateMenuItemVisibility(it)
            }
            when (it) {
                is EditProjectTimeViewModel.ViewState.Success -> {
                    // The caller receives the updated ProjectTime before this fragment leaves the
                    // back stack.
                    setFragmentResult(
                        "requestKeyEditProjectTime",
                        bundleOf("updatedProjectTime" to it.updatedProjectTime),
                    )
                    requireActivity().supportFragmentManager.popBackStack()
                    this.shouldConsumeSaveEvent = false
                }

                is EditProjectTimeViewModel.ViewState.BackendError -> {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(it.error.getLocalizedTitle(requireContext()))
                        .setMessage(it.error.getLocalizedMessage(requireContext()))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }

                EditProjectTimeViewModel.ViewState.Loading -> {}

                is EditProjectTimeViewModel.ViewState.ValidationError -> {
                    when (it.validationError) {
                        ProjectTimeEditError.BreakTimeLongerThanRecordingTime,
                        ProjectTimeEditError.EndTimeIsNull,
                        ProjectTimeEditError.StartTimeIsNull,
                        ProjectTimeEditError.NoTaskSelected,
                        ProjectTimeEditError.DescriptionIsRequired,
                        ProjectTimeEditError.DescriptionTooLong,
                        ProjectTimeEditError.DateTimeChangeableNotAllowedTimeInFuture,
                        ProjectTimeEditError.DateTimeChangeableNotAllowedTimeOutsideDayRange,
                        ProjectTimeEditError.ProjectTimeRecordingNotAllowed,
                        ProjectTimeEditError.EndTimeBeforeStartTime,
                        ProjectTimeEditError.StartBeforeTaskStartDate,
                        ProjectTimeEditError.StartAfterTaskEndDate,
                        ProjectTimeEditError.EndAfterTaskEndDate,
                        ProjectTimeEditError.TimeValidationStateManipulated,
                        ProjectTimeEditError.TimeValidationStateNotDetermined,
                        is ProjectTimeEditError.CustomFieldInputInvalid,
                        is ProjectTimeEditError.CustomFieldIsMandatory,
                        is ProjectTimeEditError.CustomFieldInputTooLong,
                        ProjectTimeEditError.LocationRestrictedTaskCannotBeEdited,
                        -> {
                            // Every listed error opens the standard error dialog except
                            // TimeValidationStateNotDetermined. For that one no dialog appears and
                            // the save simply does not happen.
                            if (it.validationError != ProjectTimeEditError.TimeValidationStateNotDetermined) {
                                TimrErrorDialogBuilder(requireContext())
                                    .getStandardErrorDialog(it.validationError)
                                    .show()
                            }
                        }

                        // A too-long recording offers three choices. Ignore only closes the
                        // dialog, and save retries with ignoreDurationWarning set. Auto-correct
                        // moves the end onto the start's day and saves again without that flag, so
                        // the duration is checked once more.
                        ProjectTimeEditError.RecordingTimeTooLong -> {
                            DurationAutoCorrectDialogBuilder(
                                requireContext(),
                                it.validationError,
                            )
                                .setIgnoreCallback { it.dismiss() }
                                .setSaveCallback {
                                    it.dismiss()
                                    saveProjectTime(true)
                                }
                                .setAutoCorrectCallback {
                                    it.dismiss()
                                    correctDuration()
                                    saveProjectTime()
                                }.show()
                        }
                    }
                }

                null -> {}
            }
        }

        // setAppearance sets the warning's look from the result, and the divider copies the
        // warning's visibility so both show or hide together.
        viewModel.dateTimeChangeableValidationState.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.dateTimeChangeableWarning.setAppearance(it)
                binding.dividerAboveWarning.visibility = binding.dateTimeChangeableWarning.root.visibility
            }
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_edit_entry, menu)
        }

        // Returning true marks the item handled; unknown ids return false so other providers can
        // act.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                R.id.menu_action_save -> {
                    logger.debug("save clicked")
                    // Save goes through the same validation path as the dialog retries, with
                    // ignoreDurationWarning false.
                    shouldConsumeSaveEvent = true
                    saveProjectTime()
                    true
                }

                android.R.id.home -> {
                    parentFragmentManager.popBackStack()
                    true
                }

                else -> false
            }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            // Re-applies the Loading rule whenever the menu is prepared, consistent with
            // updateMenuItemVisibility.
            menu.findItem(R.id.menu_action_save).isVisible = viewModel.viewState.value != EditProjectTimeViewModel.ViewState.Loading
        }
    }

    // Runs on each tick while resumed so the budget preview moves with the clock, using the same
    // inputs as the date and break listeners.
    override fun timeTick() {
        taskBudgetViewModel.updateWithDuration(
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            viewModel.getOriginalDurationRounded(),
            true,
        )
    }
}
