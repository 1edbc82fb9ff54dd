/*
 * Provides a form screen for entering a project time record by hand, then saving it through
 * ProjectTimeService. Task, start, end, break, billable flag, notes and custom fields are filled
 * from saved state, from the fragment arguments built by newInstance, or from the last selected or
 * first bookable task. While the screen is resumed, the time tick, date changes, break edits and
 * billable toggles all feed the current duration into TaskBudgetViewModel, whose status is drawn
 * into the budget view. Saving runs addProjectTime, which either shows an error or duration dialog
 * or logs analytics and shows a success overlay. From that overlay the user can close the screen
 * or open a new instance for the same or the next day.
 */
package com.fenverex.timr.terminal.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.SpinnerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.ProjectTimeAddBinding
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.listener.TimeTickListener
import com.fenverex.timr.terminal.service.ProjectTimeAddError
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TaskService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.ui.ConfirmAnimationView
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.TimrDateTimeButton
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapterMode
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder
import com.fenverex.timr.terminal.util.TaskAdapter
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils
import org.slf4j.LoggerFactory
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject

/**
 * Shared file-level logger, used only when the task spinner reports that nothing is selected.
 */
private val logger = LoggerFactory.getLogger(ProjectTimeAddFragment::class.java)

/**
 * Add screen for project times, built on RecordingAddFragment, which supplies startDate, endDate,
 * spinnerItems, spinnerAdapter, customFieldContainer, preferences and the ignoreDurationWarning
 * flag used below. It also acts as the task selection callback and as a time tick listener.
 */
class ProjectTimeAddFragment : RecordingAddFragment(), OnTaskSelectedListener, TimeTickListener {

    // Created lazily through the injected factory, so it must not be touched before injection has
    // filled viewModelFactory.
    private val taskBudgetViewModel: TaskBudgetViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var taskDao: TaskDao
    @Inject lateinit var taskService: TaskService
    @Inject lateinit var projectTimeDao: ProjectTimeDao
    @Inject lateinit var projectTimeService: ProjectTimeService
    @Inject lateinit var timeValidationService: TimeValidationService
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var colorHelper: ColorHelper

    // Set once the user taps the billable checkbox. It decides whether a later task change asks
    // before overwriting the checkbox, and it survives recreation through the saved state.
    private var billableChangedManually: Boolean = false
    // Becomes true on any change to the notes text after its watcher is attached. It is reported
    // as PROJECT_TIME_NOTE in analytics and kept across recreation under the "notes changed" key.
    private var hasUserChangedNotes: Boolean = false

    // Parses the break field on each read. Text such as "15" gives 15, while an empty field,
    // non-digits or a number too large for Int all give 0. A leading minus is accepted, so "-5"
    // gives -5.
    private val breakTime: Int
        get() = try {
            binding.editTextBreakTime.text.toString().toInt()
        } catch (ex: NumberFormatException) {
            0
        }

    // Recomputed on each read from the two date buttons and the parsed break value, so it always
    // reflects the form as it is at that moment.
    private val currentTaskBudgetRelevantDuration: Long
        get() = TimeHelper.calculateDuration(startDate.calendar.timeInMillis, endDate.calendar.timeInMillis, breakTime)

    // Holds a value only between onCreateView and onDestroyView.
    private var _binding: ProjectTimeAddBinding? = null

    // Throws if read while _binding is null, so any callback that uses it must only run while the
    // view exists.
    private val binding get() = _binding!!

    // Reads the time validation state first and then snapshots the form, so the service receives
    // one consistent set of values. ignoreDurationWarning is passed as stopDateTimeChanged, which
    // is how a retry from the duration dialog differs from the first attempt.
    private fun addProjectTime() {
        val timeValidationState = timeValidationService.checkTime()
        val task = binding.layoutTaskInfo.spinnerItems.selectedItem as Task
        val startDate = binding.buttonContainerStartDate.calendar
        val endDate = binding.buttonContainerEndDate.calendar
        val billable = binding.checkboxBillable.isChecked
        val breakTime = breakTime
        val description = binding.editTextNotes.text.toString()

        val result = projectTimeService.addProjectTime(
            projectTimeTask = task,
            startTime = startDate,
            endTime = endDate,
            billable = billable,
            breakTime = breakTime,
            description = description,
            stopDateTimeChanged = ignoreDurationWarning,
            currentDate = Calendar.getInstance(),
            customFields = customFieldContainer.getCustomFieldValues(),
            customFieldDefinitions = customFieldContainer.getCustomFieldDefinitionList(),
            timeValidationState = timeValidationState
        )

        // An error branches on its type, a success logs analytics and then shows the success
        // overlay. Any other result type has no visible effect.
        if (result is RecordResult.Error) {
            when (result.error) {
                // Offers three choices. Ignore only closes the dialog. Save sets
                // ignoreDurationWarning and retries with the same times. Auto-correct replaces the
                // end date with TimeHelper.autoCorrectDate of the current start and end, then
                // retries with the flag set. The flag is set before each retry so that the
                // recursive call passes true to the service.
                ProjectTimeAddError.RecordingTimeTooLong -> {
                    DurationAutoCorrectDialogBuilder(requireContext(), result.error)
                        .setIgnoreCallback {
                            it.dismiss()
                        }
                        .setSaveCallback {
                            it.dismiss()
                            ignoreDurationWarning = true
                            addProjectTime()
                        }
                        .setAutoCorrectCallback {
                            it.dismiss()
                            ignoreDurationWarning = true
                            binding.buttonContainerEndDate.setDate(
                                TimeHelper.autoCorrectDate(
                                    binding.buttonContainerStartDate.calendar,
                                    binding.buttonContainerEndDate.calendar
                                ),
                                true
                            )
                            addProjectTime()
                        }
                        .show()
                }
                // No dialog is shown for this error, and the form stays as it is.
                ProjectTimeAddError.AddNotAllowed -> {
                    // Do nothing
                }
                // Each of these errors gets the same standard error dialog, chosen by the error
                // value, and the form stays open for correction.
                ProjectTimeAddError.BreakTimeLongerThanRecordingTime,
                is ProjectTimeAddError.CustomFieldInputInvalid,
                is ProjectTimeAddError.CustomFieldIsMandatory,
                is ProjectTimeAddError.CustomFieldInputTooLong,
                ProjectTimeAddError.DateTimeChangeableNotAllowedTimeInFuture,
                ProjectTimeAddError.DateTimeChangeableNotAllowedTimeOutsideDayRange,
                ProjectTimeAddError.DescriptionIsRequired,
                ProjectTimeAddError.DescriptionTooLong,
                ProjectTimeAddError.EndAfterTaskEndDate,
                ProjectTimeAddError.StartAfterTaskEndDate,
                ProjectTimeAddError.StartBeforeTaskStartDate,
                ProjectTimeAddError.EndTimeBeforeStartTime,
                ProjectTimeAddError.StartBeforeLockedUntilDate,
                ProjectTimeAddError.EndTimeIsNull,
                ProjectTimeAddError.LocationRestrictedTaskCannotBeAdded,
                ProjectTimeAddError.NoTaskSelected,
                ProjectTimeAddError.StartTimeIsNull,
                ProjectTimeAddError.TimeValidationStateManipulated,
                ProjectTimeAddError.TimeValidationStateNotDetermined -> {
                    TimrErrorDialogBuilder(requireContext())
                        .getStandardErrorDialog(result.error).show()
                }
            }
        } else if (result is RecordResult.Success) {
            // The changed-items list is built at success time, so it holds every field the user
            // touched since the screen opened, not only those touched just before this save.
            analyticsService.logRecordingEvent(
                "recording_add",
                "ProjectTime",
                ProjectTimeAddFragment::class.java.simpleName,
                timeValidationState,
                generateChangedRecordingItems()
            )

            displaySuccessMessage(result.record)
        }
    }

    // Switches the screen into its success state instead of closing it. The keyboard is hidden and
    // the toolbar removed, and then the overlay is filled and shown.
    private fun displaySuccessMessage(record: ProjectTime) {
        // Hide soft keyboard
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            val view = activity.getCurrentFocus()
            if (view != null) {
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Update the views needed
        binding.appBar.toolbar.visibility = View.GONE

        binding.successMessageOverlay.successMessageTextView.text = getString(R.string.project_time_add_success)
        // The duration text uses the break value still shown in the form, not a value read from
        // the record. If the record has no start time, both the duration and date text are empty,
        // so the detail line holds only a space and the task name.
        val duration = if (record.startTime != null) TimeHelper.formatDuration(
            record.startTime!!, record.endTime, breakTime) ?: "" else ""
        val durationString = duration + " " + record.task.name
        val dateString = if (record.startTime != null) TimeHelper.formatDate(requireContext(), record.startTime!!) ?: "" else ""
        binding.successMessageOverlay.successMessageDetailTextView.text = getString(R.string.success_message, durationString, dateString)

        // Tapping the overlay body sets RESULT_OK with "reloadNecessary" true on the hosting
        // activity and pops this fragment off the back stack.
        binding.successMessageOverlay.root.setOnClickListener {
            this@ProjectTimeAddFragment.activity?.let {
                val intent = Intent()
                intent.putExtra("reloadNecessary", true)
                it.setResult(Activity.RESULT_OK, intent)
            }
            this@ProjectTimeAddFragment.activity?.supportFragmentManager?.popBackStack()
        }

        val confirmAnim = binding.successMessageOverlay.successAnimation
        // Colours the confirmation animation by the saved record's billable flag, not by the
        // checkbox.
        confirmAnim.setColor(colorHelper.getColorForBillable(record.isBillable))

        binding.successMessageOverlay.root.visibility = View.VISIBLE
        binding.successMessageOverlay.addAnotherRecordingTextView.text = getString(R.string.add_another_recording)
        // Chains a follow-up record: the new start is the current end, and the new end is a copy
        // of the current end plus the default duration. With an end of 10:30 and a default of 60
        // minutes, the next form opens at 10:30 to 11:30 with the same task. This screen is popped
        // before the new one is shown.
        binding.successMessageOverlay.buttonAddSameDay.setOnClickListener {
            val startDate = binding.buttonContainerEndDate.calendar
            val endDate = Calendar.getInstance()
            endDate.time = binding.buttonContainerEndDate.calendar.time
            endDate.add(Calendar.MINUTE, getDefaultDurationInMinutes())
            val task = binding.layoutTaskInfo.spinnerItems.selectedItem as Task
            val fragment = newInstance(startDate, endDate, task)
            this@ProjectTimeAddFragment.activity?.supportFragmentManager?.popBackStack()
            showFragment(fragment)
        }
        // Copies both times and moves each forward by one calendar day, so 08:00 to 12:00 on one
        // day becomes 08:00 to 12:00 on the next, with the same task.
        binding.successMessageOverlay.buttonAddNextDay.setOnClickListener {
            val startDate = Calendar.getInstance()
            startDate.time = binding.buttonContainerStartDate.calendar.time
            startDate.add(Calendar.DAY_OF_MONTH, 1)
            val endDate = Calendar.getInstance()
            endDate.time = binding.buttonContainerEndDate.calendar.time
            endDate.add(Calendar.DAY_OF_MONTH, 1)
            val task = binding.layoutTaskInfo.spinnerItems.selectedItem as Task
            val fragment = newInstance(startDate, endDate, task)
            this@ProjectTimeAddFragment.activity?.supportFragmentManager?.popBackStack()
            showFragment(fragment)
        }
    }

    // Collects the changed fields in a fixed order: task, start, end, notes. It returns an empty
    // list when the user changed none of them.
    private fun generateChangedRecordingItems(): List<AnalyticsService.ChangedRecordingItem> {
        val changedRecordingItems = mutableListOf<AnalyticsService.ChangedRecordingItem>()

        if (binding.layoutTaskInfo.spinnerItems.isUserChangedSelection) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.TASK)
        }
        if (binding.buttonContainerStartDate.isDateChanged) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.START_TIME)
        }
        if (binding.buttonContainerEndDate.isDateChanged) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.END_TIME)
        }

        if (hasUserChangedNotes) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.PROJECT_TIME_NOTE)
        }

        return changedRecordingItems
    }

    // Refreshes the budget view with the current duration and billable state. It passes the same
    // fixed trailing arguments as the other budget updates in this class.
    private fun updateTaskBudget() {
        taskBudgetViewModel.updateWithDuration(
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            0L,
            true
        )
    }

    // Opens task selection inside a FloatingDialogFragment on the activity's back stack. The entry
    // point comes from the currently selected task, and this fragment is registered as the
    // listener, so the result arrives in onTaskSelected.
    private fun startTaskSelectionActivity() {
        // Start task selection in a dialog
        val task = spinnerItems.selectedItem as Task

        val taskSelectionFragment = TaskSelectionFragment.newInstance(
            TimrUtils.getEntryTaskForTaskSelection(task, taskDao),
            addMode = true
        )
        taskSelectionFragment.setTaskSelectedListener(this)

        val floatingDialogFragment = FloatingDialogFragment()
        floatingDialogFragment.childFragment = taskSelectionFragment
        floatingDialogFragment.referenceView = binding.root
        floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
        floatingDialogFragment.showDialogAddToBackStack(requireActivity().supportFragmentManager, "floatingDialogFragment")
    }

    // Called from the validation dialog to auto-correct. It uses the inherited startDate and
    // endDate buttons, sets the ignore flag before adjusting the end and saving again.
    override fun correctDuration(type: ValidationDialogFragment.ButtonType) {
        ignoreDurationWarning = true
        endDate.setDate(
            TimeHelper.autoCorrectDate(
                startDate.calendar,
                endDate.calendar
            ),
            true
        )
        addProjectTime()
    }

    override fun getDefaultDurationInMinutes(): Int {
        return resources.getInteger(R.integer.default_project_time_duration)
    }

    // The adapter is created in a mode that does not let geofence tasks be selected.
    override fun getSpinnerAdapter(): SpinnerAdapter {
        return TaskAdapter(activity, TaskAdapterMode.GEOFENCE_TASKS_NOT_SELECTABLE)
    }

    // Restores what onSaveInstanceState wrote. The task is put back into the adapter without the
    // user-change flag, and its description panel is shown or hidden to match.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity as AppCompatActivity
        val supportActionBar = activity.supportActionBar

        supportActionBar?.setTitle(R.string.menu_add_project_time_record)

        savedInstanceState?.let {
            billableChangedManually = savedInstanceState.getBoolean("billableChangedManually")
            val task = savedInstanceState.getSerializable("task") as Task
            (this.spinnerAdapter as TaskAdapter).setTask(task, this.spinnerItems, false)
            TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.root, task.description)
        }
    }

    // Observes the budget status with the fragment as owner, pushing each update into the
    // taskBudget view through the binding.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val budgetLiveData = taskBudgetViewModel.taskBudgetStatus
        budgetLiveData.observe(this) { updateValues ->
            binding.taskBudget.updateValues(updateValues)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProjectTimeAddBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Stops time ticks and date listeners while the screen is not in the foreground. These must
    // stay paired with the registrations in onResume, so that each resume adds exactly one of
    // each.
    override fun onPause() {
        super.onPause()
        application.unregisterFromTimeTick(this)
        startDate.removeDateChangedListener(dateChangedListener)
        endDate.removeDateChangedListener(dateChangedListener)
    }

    override fun onResume() {
        super.onResume()
        application.registerForTimeTick(this)
        startDate.addOnDateChangedListener(dateChangedListener)
        endDate.addOnDateChangedListener(dateChangedListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onActivityCreated and onViewStateRestored.
        outState.putBoolean("billableChangedManually", billableChangedManually)
        // The adapter's current task is stored so that onActivityCreated can restore the selection
        // after recreation.
        val task = (this.spinnerAdapter as TaskAdapter).task
        outState.putSerializable("task", task)
        outState.putBoolean("notes changed", hasUserChangedNotes)
    }

    // The notes field restores its text before this runs, which fires the notes watcher. The
    // saved flag is applied afterwards so only real edits are reported.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            hasUserChangedNotes = savedInstanceState.getBoolean("notes changed", false)
        }
    }

    // Applies the picked task with the user-change flag, points the budget at the new task, and
    // pops the back stack to close the floating dialog opened in startTaskSelectionActivity.
    override fun onTaskSelected(selectedTask: Task, searchString: String?, count: Int, isSuggestion: Boolean) {
        (this.spinnerAdapter as TaskAdapter).setTask(selectedTask, this.spinnerItems, true)
        taskBudgetViewModel.updateTask(selectedTask.taskId, selectedTask.isBudgetSpecified, currentTaskBudgetRelevantDuration, binding.checkboxBillable.isChecked, 0L, true)
        // Close the floatingDialogFragment
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the toolbar title
        toolbar.title = getString(R.string.menu_add_project_time_record)

        // On a fresh start only, the last selected or first bookable task for today is preselected
        // with its billable flag and budget. Custom fields are set up only inside this branch, so
        // they stay uninitialised when no such task exists.
        if (savedInstanceState == null) {
            val selectedRecordingDate = LocalDate.now()
            taskService.getLastSelectedOrFirstBookableTask(selectedRecordingDate)?.let { lastOrFirstBookableTask ->
                (this.spinnerAdapter as TaskAdapter).setTask(lastOrFirstBookableTask, this.spinnerItems, false)
                binding.checkboxBillable.isChecked = lastOrFirstBookableTask.isBillable
                taskBudgetViewModel.updateTask(lastOrFirstBookableTask.taskId, lastOrFirstBookableTask.isBudgetSpecified, currentTaskBudgetRelevantDuration, binding.checkboxBillable.isChecked, 0L, true)

                customFieldContainer.initializeContainer(
                    projectTimeService.generateCustomFields(),
                    projectTimeService.getCustomFieldDefinitions()
                )

                // check whether there is a description of the first task and set the visibility
                TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.root, lastOrFirstBookableTask.description)
            }
        }

        // The checkbox can only be edited when the options allow it. This throws if the options
        // are not loaded.
        binding.checkboxBillable.isEnabled = preferences.timrOptions!!.billableChangeable

        (arguments?.getSerializable("startDate") as Calendar?)?.let { startTime ->
            binding.buttonContainerStartDate.setDate(startTime, false)
        }

        (arguments?.getSerializable("endDate") as Calendar?)?.let { endTime ->
            binding.buttonContainerEndDate.setDate(endTime, false)
        }

        (arguments?.getSerializable("task") as Task?)?.let {
            // A task argument that is not bookable or no longer in the database is replaced by the
            // default task, and a dialog tells the user why. If there is no default either, the
            // task, budget and billable flag keep the values set above.
            val task = if (!it.isBookable || taskDao.queryForId(it.taskId) == null) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.task_invalid_title)
                    .setMessage(getString(R.string.task_invalid_message, it.name))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()

                taskService.getLastSelectedOrFirstBookableTask(LocalDate.now())
            } else {
                it
            }

            if (task != null) {
                (this.spinnerAdapter as TaskAdapter).setTask(task, binding.layoutTaskInfo.spinnerItems, true)
                taskBudgetViewModel.updateTask(task.taskId, task.isBudgetSpecified, currentTaskBudgetRelevantDuration, binding.checkboxBillable.isChecked, 0L, true)
                // When billable is changeable, a passed "billable" argument wins and the checkbox
                // is otherwise left alone. When it is not changeable, the task's own flag is
                // always applied.
                val timrOptions = preferences.timrOptions
                if (timrOptions != null && timrOptions.billableChangeable) {
                    arguments?.getSerializable("billable").let { billable ->
                        if (billable != null) binding.checkboxBillable.isChecked = billable as Boolean
                    }
                } else {
                    binding.checkboxBillable.isChecked = task.isBillable
                }
            }
        }

        // These fields are filled before their watchers are attached further down, so prefilled
        // text neither triggers a budget update nor marks the notes as changed.
        arguments?.getSerializable("breakTime").let {
            if (it != null) binding.editTextBreakTime.setText((it as Int).toString())
        }

        arguments?.getSerializable("description").let {
            if (it != null) binding.editTextNotes.setText(it as String)
        }

        // The break time is only shown when it is recorded without a position
        val recordingModeVisibility = if (permissionService.breakTimeRecordingMode == BreakTimeRecordingMode.RECORD_NO_POSITION) View.VISIBLE else View.GONE

        binding.breakTimeContainer.visibility = recordingModeVisibility
        binding.breakTimeDivider.visibility = recordingModeVisibility

        binding.taskDetailAndChangeButtonBar.buttonChangeTask.setOnClickListener {
            startTaskSelectionActivity()
        }

        binding.taskDetailAndChangeButtonBar.buttonTaskDetail.setOnClickListener {
            val task = spinnerItems.selectedItem as Task
            addFragment(TaskDetailFragment.newInstance(task))
        }

        binding.editTextBreakTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateTaskBudget()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

        })

        binding.checkboxBillable.setOnCheckedChangeListener { _, _ ->
            updateTaskBudget()
        }

        binding.checkboxBillable.setOnClickListener {
            billableChangedManually = true
        }

        // Reset the selection to the first item before adding the listener
        binding.layoutTaskInfo.spinnerItems.setSelection(0, false, false)

        // Acts only on selections the user made on the spinner. If the user had set billable by
        // hand and it differs from the new task's flag, a dialog asks before the task's flag is
        // applied and the manual mark cleared. Otherwise the checkbox simply follows the new task.
        binding.layoutTaskInfo.spinnerItems.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val task = spinnerItems.getItemAtPosition(position) as Task
                if (spinnerItems.isUserActionOnSpinner) {
                    if (billableChangedManually && binding.checkboxBillable.isChecked != task.isBillable) {
                        TimrUtils.createBillableFlagChangedDialog(requireActivity()) { _, _ ->
                            binding.checkboxBillable.isChecked = task.isBillable
                            billableChangedManually = false
                        }
                            .show()
                    } else if (!spinnerItems.isUserActionOnSpinner) {
                        val timrOptions = preferences.timrOptions
                        if (timrOptions != null && timrOptions.billableChangeable) {
                            arguments?.getSerializable("billable")?.let { billable ->
                                binding.checkboxBillable.isChecked = billable as Boolean
                            }
                        } else {
                            binding.checkboxBillable.isChecked = task.isBillable
                        }
                    } else {
                        binding.checkboxBillable.isChecked = task.isBillable
                    }

                    // check whether there is a description of the selected task and set the visibility
                    TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.root, task.description)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                logger.warn("Nothing selected in spinner")
            }
        }

        // Consumes every touch, so the spinner's own dropdown never opens. Only the release of a
        // touch opens the task selection dialog.
        binding.layoutTaskInfo.spinnerItems.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // If the spinner is clicked, start task selection dialog
                startTaskSelectionActivity()
            }
            true
        }

        binding.editTextNotes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hasUserChangedNotes = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

        })

        binding.buttonPrimaryAction.setOnClickListener {
            addProjectTime()
        }

        binding.textViewBreakTimeMinuteText.setOnClickListener {
            TimrUtils.focusEditText(binding.editTextBreakTime)
        }
    }

    // Called from the validation dialog to save anyway: the flag is set, then the same times are
    // submitted again.
    override fun setIgnoreDurationWarning(type: ValidationDialogFragment.ButtonType) {
        ignoreDurationWarning = true
        addProjectTime()
    }

    // Recomputes the budget on each tick from the current form values, while the screen is
    // resumed.
    override fun timeTick() {
        taskBudgetViewModel.updateWithDuration(
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            0L,
            true
        )
    }

    // Declared after the other members, but as a property it is initialised with the instance,
    // before onResume first adds it to the date buttons.
    private val dateChangedListener = TimrDateTimeButton.OnDateChangedListener {
        taskBudgetViewModel.updateWithDuration(
            currentTaskBudgetRelevantDuration,
            binding.checkboxBillable.isChecked,
            0L,
            true
        )
    }

    companion object {
        /**
         * Puts only the non-null values into the arguments, so missing keys leave the defaults
         * from onViewCreated in place.
         */
        fun newInstance(startTime: Calendar?, endTime: Calendar?, task: Task?): ProjectTimeAddFragment {
            val projectTimeAddFragment = ProjectTimeAddFragment()

            val args = Bundle()
            if (startTime != null) args.putSerializable("startDate", startTime)
            if (endTime != null) args.putSerializable("endDate", endTime)
            if (task != null) args.putSerializable("task", task)
            projectTimeAddFragment.arguments = args

            return projectTimeAddFragment
        }

        /**
         * Writes every key even when a value is null. Because a "billable" argument is then always
         * present, it replaces the task's flag whenever billable is changeable.
         */
        fun newInstance(startTime: Calendar?, endTime: Calendar?, task: Task?, isBillable: Boolean, breakTime: Int, description: String?, eventSource: String?): ProjectTimeAddFragment {
            val projectTimeAddFragment = ProjectTimeAddFragment()

            val args = Bundle()
            args.putSerializable("startDate", startTime)
            args.putSerializable("endDate", endTime)
            args.putSerializable("task", task)
            args.putBoolean("billable", isBillable)
            args.putInt("breakTime", breakTime)
            args.putString("description", description)
            args.putString("eventSource", eventSource)
            projectTimeAddFragment.arguments = args

            return projectTimeAddFragment
        }
    }
}
