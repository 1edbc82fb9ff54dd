/*
 * Shows a form for creating a new task under a chosen parent task, with billable, bookable and
 * description-required flags, optional start and end dates and up to three custom fields. The
 * current parent lives in the view model's parentTaskLiveData, and an observer copies it into the
 * form. It can be set from saved state, the fragment arguments, an activity result, a
 * TaskSelectionFragment opened in a floating dialog (reported back through onTaskSelected) or the
 * clear button. The add button collects the form into viewModel.addTask, and the addTaskState
 * observer switches between a progress bar, a success panel and error dialogs. While the fragment
 * is resumed, a local "UiUpdate" broadcast re-reads the preferences and can lock the screen behind
 * an error overlay.
 */
package com.fenverex.timr.terminal.ui.taskselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.AddTaskFragmentBinding
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.getDrawableForLocation
import com.fenverex.timr.terminal.extensions.setSelection
import com.fenverex.timr.terminal.extensions.addOnPositiveButtonClickListener
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.ui.ConfirmAnimationView
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrUtils
import java.time.LocalDate
import javax.inject.Inject
import org.slf4j.LoggerFactory
import dagger.android.support.DaggerFragment

class AddTaskFragment : DaggerFragment(), OnTaskSelectedListener {
    /**
     * Created lazily with the injected factory. DaggerFragment injects in onAttach, so the factory
     * is set before onCreate first touches viewModel.
     */
    private val viewModel: AddTaskViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private var _binding: AddTaskFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView..onDestroyView window, so view-touching callbacks
     * must run while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Every "UiUpdate" broadcast re-runs checkAvailability, so a preferences change can lock or
     * unlock the form while it is open.
     */
    private val uiUpdateReceiver = object : UIUpdateReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkAvailability()
        }
    }

    /**
     * The form is locked only when options exist and forbid adding tasks. Null options leave it
     * usable. bringToFront lets the overlay cover the form, and its empty click listener swallows
     * touches.
     */
    private fun checkAvailability() {
        val timrOptions = preferences.timrOptions
        if (timrOptions != null && !timrOptions.addTaskAllowed) {
            binding.errorMessageLayout.errorMessage.text = getString(R.string.error_message_action_locked)
            binding.errorMessageLayout.root.visibility = View.VISIBLE
            binding.errorMessageLayout.root.bringToFront()
        } else {
            binding.errorMessageLayout.root.visibility = View.GONE
        }
    }

    private fun dismissProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        _binding = AddTaskFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parent priority is saved state, then the argument, then the root sentinel. After a
        // rotation, a parent picked in the dialog wins over the one first passed in, and with
        // neither, rootTask (id 0) is used.
        val arg = arguments?.getSerializable("parentTask") as Task?
        val savedStateParentTask = savedInstanceState?.getSerializable("savedStateParentTask") as Task?
        val parentTask = savedStateParentTask ?: arg ?: rootTask
        viewModel.setParentTask(parentTask)
        // Accepts the result only when it is RESULT_OK and carries data. The "taskId" extra is
        // read as a whole Task and becomes the new parent.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedParentTask = data.getSerializableExtra("taskId") as Task
                viewModel.setParentTask(selectedParentTask)
            }
        }
    }

    override fun onPause() {
        // Unregisters here to pair with the registration in onResume, so broadcasts are only
        // handled while the view is in the foreground.
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager.registerReceiver(uiUpdateReceiver, IntentFilter("UiUpdate"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current parent so onCreate can restore it ahead of the original argument.
        outState.putSerializable("savedStateParentTask", viewModel.parentTaskLiveData.value)
    }

    /**
     * Called by the TaskSelectionFragment that the parent container opened. Popping the back stack
     * closes the floating dialog, which was added with showDialogAddToBackStack.
     */
    override fun onTaskSelected(selectedTask: Task, source: String?, position: Int, filterEnabled: Boolean) {
        logger.info("selected task changed to taskId= " + selectedTask.taskId)
        viewModel.setParentTask(selectedTask)
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.toolbar.title = getString(R.string.task_add)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24)
        binding.appBar.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }

        // Pre-fills the name field when the caller passed one through newInstance.
        arguments?.getString("taskName")?.let { binding.editTextName.setText(it) }

        // Runs once right away because the receiver reacts only to later broadcasts.
        checkAvailability()

        // Null states are ignored. Every branch except Loading hides the progress bar before
        // showing its result.
        viewModel.addTaskState.observe(viewLifecycleOwner) { addTaskState ->
            if (addTaskState === null) {
                return@observe
            }
            when (addTaskState) {
                is AddTaskViewModel.AddTaskState.Loading -> {
                    showProgressBar()
                }
                is AddTaskViewModel.AddTaskState.Success -> {
                    dismissProgressBar()
                    displaySuccessMessage(addTaskState.task)
                }
                is AddTaskViewModel.AddTaskState.ErrorTaskExists -> {
                    dismissProgressBar()
                    // A duplicate name reuses the network-error title and formats the task name
                    // into the "already exists" message.
                    val title = getString(R.string.global_toast_network_error)
                    val message = String.format(
                        getString(R.string.global_toast_task_already_exists),
                        addTaskState.taskName
                    )
                    showAlertDialog(title, message)
                }
                is AddTaskViewModel.AddTaskState.Error -> {
                    dismissProgressBar()
                    var title: String
                    var message: String
                    // An unreachable server gets the generic network texts. Any other backend
                    // error supplies its own localized title and message.
                    if (addTaskState.error is BackendError.ServerNotReachable) {
                        title = requireContext().getString(R.string.global_toast_network_error)
                        message = requireContext().getString(R.string.global_toast_network_error_message)
                    } else {
                        title = addTaskState.error.getLocalizedTitle(requireContext())
                        message = addTaskState.error.getLocalizedMessage(requireContext())
                    }
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .create()
                        .show()
                }
            }
        }

        binding.parentTaskLayout.root.setBackgroundResource(R.drawable.task_selection_list_item)
        setUpCustomFieldsView()

        binding.startDateButton.setOnClickListener { onStartDateButtonClick() }

        binding.endDateButton.setOnClickListener { onEndDateButtonClick() }

        // Opens task selection in parent-selection mode, starting from the entry task the view
        // model derives from the current parent. The choice returns through onTaskSelected.
        binding.parentTaskContainer.setOnClickListener {
            val taskSelectionFragment = TaskSelectionFragment.newInstance(
                viewModel.getEntryTaskForTaskSelection(viewModel.parentTaskLiveData.value),
                switchToMode = false,
                recordingRunning = false,
                addMode = false,
                isParentTaskSelection = true,
                switchTime = null,
                rootTaskName = resources.getString(R.string.tasks)
            )
            taskSelectionFragment.setTaskSelectedListener(this)
            val dialog = FloatingDialogFragment()

            dialog.apply {
                childFragment = taskSelectionFragment
                referenceView = binding.root
                positioning = FloatingDialogFragment.Positioning.CENTER
            }.showDialogAddToBackStack(
                requireActivity().supportFragmentManager,
                "floatingDialogFragment"
            )
        }

        // The description-required option and its divider are shown only while the task is
        // bookable.
        binding.checkboxBookable.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.dividerDescriptionRequired.visibility = View.VISIBLE
                binding.containerDescriptionRequired.visibility = View.VISIBLE
            } else {
                binding.dividerDescriptionRequired.visibility = View.GONE
                binding.containerDescriptionRequired.visibility = View.GONE
            }
        }

        viewModel.parentTaskLiveData.observe(
            viewLifecycleOwner
        ) { selectedTask ->
            if (selectedTask == null) {
                return@observe
            }
            // Id 0 marks the root sentinel from rootTask. In that case the parent row is hidden
            // and billable is forced on, while bookable and description-required keep whatever
            // state they had.
            if (selectedTask.id == 0L) {
                logger.info("No parent task selected")
                binding.clearParentTaskButton.visibility = View.GONE
                binding.parentTaskLayout.root.visibility = View.GONE
                binding.taskDescription.root.visibility = View.GONE
                binding.noTaskText.visibility = View.VISIBLE
                binding.checkboxBillable.setChecked(true)
            } else {
                binding.noTaskText.visibility = View.GONE
                binding.clearParentTaskButton.visibility = View.VISIBLE
                binding.parentTaskLayout.root.visibility = View.VISIBLE
                // The flags are copied from the parent, so a new child starts with its parent's
                // billable, bookable and description-required settings.
                binding.checkboxBillable.setChecked(selectedTask.isBillable)
                binding.checkboxBookable.setChecked(selectedTask.isBookable)
                binding.checkboxDescriptionRequired.setChecked(selectedTask.isDescriptionRequired)
                binding.parentTaskLayout.root.primaryText.text = selectedTask.name
                if (!selectedTask.path.isNullOrBlank()) {
                    binding.parentTaskLayout.root.secondaryText.visibility = View.VISIBLE
                    binding.parentTaskLayout.root.secondaryText.text = selectedTask.path
                } else {
                    binding.parentTaskLayout.root.secondaryText.visibility = View.GONE
                }
                if (!selectedTask.description.isNullOrBlank()) {
                    binding.taskDescription.root.visibility = View.VISIBLE
                    binding.taskDescription.root.text = selectedTask.description
                } else {
                    binding.taskDescription.root.visibility = View.GONE
                }
            }
            // The end icon is set for both the root and real parents, with geofence state ignored.
            val childTaskDrawable = selectedTask.getDrawableForLocation(
                requireContext(),
                null,
                TaskAdapterMode.GEOFENCE_DOES_NOT_MATTER
            )
            binding.parentTaskLayout.root.primaryText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                childTaskDrawable,
                null
            )
        }

        // Clearing does not set null. It sets a fresh root sentinel, which the observer renders as
        // "no parent".
        binding.clearParentTaskButton.setOnClickListener {
            viewModel.setParentTask(rootTask)
        }

        // Clearing a date sets the view model value back to null and restores the placeholder
        // text.
        binding.clearSelectedStartDateButton.setOnClickListener {
            viewModel.startDate = null
            binding.startDateButton.text = getString(R.string.global_select_date)
            binding.clearSelectedStartDateButton.visibility = View.GONE
        }

        binding.clearSelectedEndDateButton.setOnClickListener {
            viewModel.endDate = null
            binding.endDateButton.text = getString(R.string.global_select_date)
            binding.clearSelectedEndDateButton.visibility = View.GONE
        }

        binding.errorMessageLayout.root.setOnClickListener { } // consume touch events

        binding.buttonAddTask.setOnClickListener {
            // An empty name shows an inline error and stops, so addTask is never called without a
            // name.
            if (TimrUtils.isBlank(binding.editTextName)) {
                binding.editTextName.error = getString(R.string.global_enter_task_name_alert_toast)
                return@setOnClickListener
            }
            val name = binding.editTextName.text.toString()
            // This can be the root sentinel with id 0. It is passed through unchanged, and the
            // view model decides how to treat it.
            val parentTask = viewModel.parentTaskLiveData.value
            val isBillable = binding.checkboxBillable.isChecked
            val isBookable = binding.checkboxBookable.isChecked
            val description = binding.editTextDescription.text.toString()
            val isDescriptionRequired = binding.checkboxDescriptionRequired.isChecked
            val customField1text = binding.editTextCustomField1.text.toString()
            val customField2text = binding.editTextCustomField2.text.toString()
            val customField3text = binding.editTextCustomField3.text.toString()
            viewModel.addTask(
                name,
                parentTask,
                isBillable,
                isBookable,
                description,
                isDescriptionRequired,
                customField1text,
                customField2text,
                customField3text,
                arguments?.getString("source")
            )
        }
    }

    /**
     * Builds a new Task on every access with id 0 and the localized "tasks" name. It needs
     * resources, so it can only be read once the fragment is attached.
     */
    private val rootTask: Task
        get() {
            val task = Task()
            task.id = 0L
            task.name = resources.getString(R.string.tasks)
            return task
        }

    private fun onEndDateButtonClick() {
        // The picker opens on the chosen start date, or on today when none is set. The picked
        // value is stored as endDate.
        val selectedDate = viewModel.startDate ?: LocalDate.now()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(selectedDate)
            .build()
        picker.addOnPositiveButtonClickListener { newDate: LocalDate ->
            viewModel.endDate = newDate
            binding.endDateButton.text = viewModel.endDate?.let {
                TimeHelper.formatLocalDateString(
                    it,
                    requireContext()
                )
            }
            binding.clearSelectedEndDateButton.visibility = View.VISIBLE
        }
        // Both pickers use the same "datePicker" tag on the parent fragment manager.
        picker.show(parentFragmentManager, "datePicker")
    }

    private fun onStartDateButtonClick() {
        // Opens on the current start date or today. Confirming stores the date, formats it onto
        // the button and reveals the clear button.
        val selectedDate = viewModel.startDate ?: LocalDate.now()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(selectedDate)
            .build()
        picker.addOnPositiveButtonClickListener { newDate: LocalDate ->
            viewModel.startDate = newDate
            binding.startDateButton.text = viewModel.startDate?.let {
                TimeHelper.formatLocalDateString(
                    it,
                    requireContext()
                )
            }
            binding.clearSelectedStartDateButton.visibility = View.VISIBLE
        }
        picker.show(parentFragmentManager, "datePicker")
    }

    /**
     * Hides the keyboard, then replaces the toolbar and button bar with the success panel. The
     * panel offers adding another task, adding a sub-task and, optionally, selecting the new task.
     */
    private fun displaySuccessMessage(task: Task) {
        // Hide keyboard if shown
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        binding.appBar.toolbar.visibility = View.GONE
        binding.containerTaskAddSuccessfully.visibility = View.VISIBLE
        binding.buttonBar.visibility = View.GONE
        binding.dividerButtonBar.visibility = View.GONE

        // Tapping anywhere on the panel behaves like the select button and returns the new task to
        // the host.
        binding.layoutTaskAddSuccessfully.root.setOnClickListener { finalizeTaskAdd(task) }
        binding.layoutTaskAddSuccessfully.root.findViewById<ConfirmAnimationView>(R.id.success_animation)
            .setColor(colorHelper.getColorForBillable(task.isBillable))

        // The name shown comes from the edit text, not from the returned task.
        binding.layoutTaskAddSuccessfully.textTaskName.text = binding.editTextName.text.toString()

        if (!task.path.isNullOrEmpty()) {
            binding.layoutTaskAddSuccessfully.textTaskPath.visibility = View.VISIBLE
            binding.layoutTaskAddSuccessfully.textTaskPath.text = task.path
        } else {
            binding.layoutTaskAddSuccessfully.textTaskPath.visibility = View.GONE
        }

        binding.layoutTaskAddSuccessfully.buttonAddAdditionalTask.setOnClickListener { resetUI(null) }
        binding.layoutTaskAddSuccessfully.buttonAddSubTask.setOnClickListener { resetUI(task) }
        // A missing "taskSelectable" argument counts as true here, so the select button is shown
        // by default.
        if (arguments?.getBoolean("taskSelectable", true) == true) {
            binding.layoutTaskAddSuccessfully.buttonSelectTask.visibility = View.VISIBLE
            binding.layoutTaskAddSuccessfully.buttonSelectTask.setOnClickListener {
                finalizeTaskAdd(
                    task
                )
            }
        } else {
            binding.layoutTaskAddSuccessfully.buttonSelectTask.visibility = View.GONE
            binding.layoutTaskAddSuccessfully.buttonSelectTask.setOnClickListener(null)
        }
    }

    /**
     * Puts the new task's taskId into the hosting activity's result as RESULT_OK, then pops this
     * fragment.
     */
    private fun finalizeTaskAdd(task: Task) {
        val data = Intent()
        data.putExtra("taskId", task.taskId)
        requireActivity().setResult(Activity.RESULT_OK, data)
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Pops this fragment and shows a fresh instance with the same source and an empty name. A null
     * task means a root parent, while the new task makes it the parent of a sub-task. Here a
     * missing "taskSelectable" argument becomes false.
     */
    private fun resetUI(task: Task?) {
        activity?.supportFragmentManager?.popBackStack()
        val fragment = newInstance(
            arguments?.getString("source"),
            task,
            null,
            arguments?.getBoolean("taskSelectable") ?: false
        )
        showFragment(fragment)
    }

    /**
     * There are three custom field slots, and labels beyond the third are ignored. With two
     * labels, fields 1 and 2 get them as hints and field 3 is hidden. With no labels, the whole
     * section is hidden.
     */
    private fun setUpCustomFieldsView() {
        val labels = viewModel.getCustomFieldLabels()
        if (labels.isNotEmpty()) {
            binding.customFieldsSectionHeader.visibility = View.VISIBLE
            binding.customFieldsSectionContainer.visibility = View.VISIBLE

            val textViewsTextInputLayout: List<TextInputLayout> = listOf(
                binding.textInputLayoutCustomField1,
                binding.textInputLayoutCustomField2,
                binding.textInputLayoutCustomField3
            )
            val textViewsTextInputEditText: List<TextInputEditText> = listOf(
                binding.editTextCustomField1,
                binding.editTextCustomField2,
                binding.editTextCustomField3
            )

            textViewsTextInputLayout.forEachIndexed { index, _ ->
                if (index < labels.size) {
                    textViewsTextInputLayout[index].visibility = View.VISIBLE
                    textViewsTextInputEditText[index].hint = labels[index]
                } else {
                    textViewsTextInputLayout[index].visibility = View.GONE
                }
            }

            val horizontalDividers: List<View> = listOf(
                binding.dividerCustomField2,
                binding.dividerCustomField3
            )

            // Divider n sits above field n+2, so it is shown only when that field exists. With two
            // labels, labels.size - 1 = 1, so divider2 (index 0) shows and divider3 (index 1) is
            // hidden.
            horizontalDividers.forEachIndexed { index, divider ->
                divider.visibility = if (index < labels.size - 1) View.VISIBLE else View.GONE
            }
        } else {
            binding.customFieldsSectionHeader.visibility = View.GONE
            binding.customFieldsSectionContainer.visibility = View.GONE
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.bringToFront()
    }

    private fun showAlertDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    companion object {
        /**
         * Every argument is stored under the keys that onCreate, onViewCreated,
         * displaySuccessMessage and resetUI read back: "source", "parentTask", "taskName" and
         * "taskSelectable".
         */
        fun newInstance(source: String?, parentTask: Task?, taskName: String?, isSelectable: Boolean): AddTaskFragment {
            return AddTaskFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putSerializable("parentTask", parentTask)
                    putString("taskName", taskName)
                    putBoolean("taskSelectable", isSelectable)
                }
            }
        }
    }
}

/**
 * A single file-level logger that every instance of the fragment shares.
 */
private val logger = LoggerFactory.getLogger("AddTaskFragment")
