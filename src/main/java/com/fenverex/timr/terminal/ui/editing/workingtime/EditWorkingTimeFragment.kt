/*
 * Edits one working time on screen and hands every check and save to EditWorkingTimeViewModel.
 * onViewCreated reads the WorkingTime and its type from the arguments, fills the date buttons,
 * break field, notes and custom fields, and hides or locks widgets based on PermissionService and
 * the edit unit. While the fragment is resumed, the date and break listeners call
 * validateDateTimeChangeable. LiveData observers redraw the type chips, progress indicator,
 * warning and error dialogs. The save menu item sets shouldConsumeSaveEvent before saving, so the
 * next Success publishes "requestKeyEditWorkingTime" and pops the back stack. The type and
 * recent-note dialogs report back through result listeners registered in onCreate.
 */
package com.fenverex.timr.terminal.ui.editing.workingtime

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.FragmentWorkingTimeEditBinding
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.extensions.view.setAppearance
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.WorkingTimeEditError
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.TimrDateTimeButton
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeAdapter
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils

import java.util.GregorianCalendar

import javax.inject.Inject
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(EditWorkingTimeFragment::class.java)

class EditWorkingTimeFragment : DaggerTimrBaseFragment() {

    companion object {
        /**
         * Stores both objects as Serializable under "workingTime" and "workingTimeType".
         * onViewCreated reads those same keys and throws if either is absent, so instances must be
         * built here.
         */
        fun newInstance(
            workingTime: WorkingTime,
            workingTimeType: WorkingTimeType,
        ): EditWorkingTimeFragment {
            return EditWorkingTimeFragment().apply {
                val args = Bundle()
                args.putSerializable("workingTime", workingTime)
                args.putSerializable("workingTimeType", workingTimeType)

                arguments = args
            }
        }
    }

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // The viewModels delegate reads viewModelFactory on first access. The view model must
    // therefore not be touched before injection has filled that field. The view model is scoped to
    // this fragment, so it outlives view recreation.
    private val viewModel: EditWorkingTimeViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var colorHelper: ColorHelper

    // Built lazily, so the injected colorHelper is read on first use rather than at construction.
    // One instance holds the type list and the selection for the fragment's whole life.
    private val workingTimeTypeAdapter by lazy {
        WorkingTimeTypeAdapter(
            colorHelper
        )
    }

    // Assigned in onCreateView. Every listener and observer below dereferences it, so none of them
    // may run before the view exists.
    lateinit var binding: FragmentWorkingTimeEditBinding

    // Set to true only by the save menu item and reset after the Success it waited for. Any other
    // Success, such as the last value LiveData replays to a new observer, is then ignored and does
    // not publish again.
    private var shouldConsumeSaveEvent = false

    // Validates from the widgets' current state, not from the changed value alone. Break text that
    // is empty or not a number, such as "" or "1a", counts as 0 minutes.
    private val onDateChangedListener = TimrDateTimeButton.OnDateChangedListener {
        val startDateTime = binding.buttonStartDate.calendar
        val endDateTime = binding.buttonEndDate.calendar
        val breakTime = binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0
        viewModel.validateDateTimeChangeable(startDateTime, endDateTime, breakTime)
    }

    // Only afterTextChanged acts. By then the EditText holds the new text, so the re-read gives
    // the same break minutes the user sees.
    private val onBreakTimeTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            // We don't care about this callback
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // We don't care about this callback
        }

        override fun afterTextChanged(editable: Editable?) {
            val startDateTime = binding.buttonStartDate.calendar
            val endDateTime = binding.buttonEndDate.calendar
            val breakTime = binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0

            viewModel.validateDateTimeChangeable(startDateTime, endDateTime, breakTime)
        }
    }

    // Keeps the end time of day and moves it onto the start's calendar day. For example, start 3
    // May 08:00 and end 4 May 17:00 become start 3 May 08:00 and end 3 May 17:00. It is used only
    // by the auto-correct choice of the RecordingTimeTooLong dialog, which saves right after.
    private fun correctDuration() {
        logger.debug("correctDuration")

        val startDate = binding.buttonStartDate.calendar

        val endDate = binding.buttonEndDate.calendar
        endDate.set(GregorianCalendar.YEAR, startDate.get(GregorianCalendar.YEAR))
        endDate.set(GregorianCalendar.MONTH, startDate.get(GregorianCalendar.MONTH))
        endDate.set(GregorianCalendar.DAY_OF_MONTH, startDate.get(GregorianCalendar.DAY_OF_MONTH))
        binding.buttonEndDate.setDate(endDate, true)
    }

    // ignoreDurationWarning is true only from the "save anyway" choice of the duration dialog.
    // Notes are trimmed before sending. isTimeManipulated is true once either date button reports
    // a change.
    private fun saveWorkingTime(ignoreDurationWarning: Boolean = false) {
        logger.debug("saveWorkingTime(ignoreDurationWarning=$ignoreDurationWarning)")

        val breakTime = binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0
        val start = binding.buttonStartDate.calendar
        val end = binding.buttonEndDate.calendar
        val details = binding.notesTextInputLayout.editTextNotes.text.toString().trim()
        val customFieldValues = binding.customFieldContainer.getCustomFieldValues()
        val isTimeManipulated =
            binding.buttonStartDate.isDateChanged || binding.buttonEndDate.isDateChanged

        viewModel.saveWorkingTime(
            breakTime,
            start,
            end,
            details,
            customFieldValues,
            isTimeManipulated,
            ignoreDurationWarning
        )
    }

    // The save item is hidden for as long as the view state is Loading and shown for every other
    // state.
    private fun updateMenuItemVisibility() {
        val menuItem = binding.toolbar.menu.findItem(R.id.menu_item_save)
        menuItem.isVisible =
            viewModel.viewState.value != EditWorkingTimeViewModel.ViewState.Loading
    }

    // Rebuilds every chip from the adapter on each call. removeAllViews comes first so repeated
    // calls do not stack duplicates. A click only tells the view model the tapped type; the
    // highlight changes later, when the selectedWorkingTimeType observer runs.
    private fun updateWorkingTimeTypesLayout() {
        val containerWorkingTimeTypes = binding.containerWorkingTimeTypes
        containerWorkingTimeTypes.removeAllViews()
        for (position in 0 until workingTimeTypeAdapter.count) {
            val view = workingTimeTypeAdapter.getView(position, null, containerWorkingTimeTypes)
            view.setOnClickListener {
                viewModel.setSelectedWorkingTimeType(
                    workingTimeTypeAdapter.getWorkingTimeTypeByPosition(
                        position
                    )
                )
            }
            containerWorkingTimeTypes.addView(
                view,
                position,
                containerWorkingTimeTypes.layoutParams
            )
        }
    }

    // The listeners are registered in onCreate, so they exist before either child dialog can
    // return a result.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set the listener for results from the working time type selection fragment
        setFragmentResultListener("requestKeySelectWorkingTimeType") { _, result ->
            val workingTimeType =
                result.getSerializable(
                    "extraWorkingTimeType"
                ) as? WorkingTimeType
            // A result without a WorkingTimeType under "extraWorkingTimeType", or with another
            // type of value there, is ignored.
            workingTimeType?.let {
                logger.debug("Changed to $it")
                viewModel.recalculateWorkingTimeTypes(it)
            }
        }

        // set the listener for results from the recent notes fragment
        setFragmentResultListener("requestKeyRecentNotes") { _, result ->
            val recentNote = result.getString("extraSelectedRecentNote")
            // If the notes field already holds non-blank text, the note goes on a new line.
            // Otherwise it is appended as it is, so "Meeting" added to "Call" gives
            // "Call\nMeeting".
            binding.notesTextInputLayout.editTextNotes.append(
                if (!binding.notesTextInputLayout.editTextNotes.text.isNullOrBlank()) {
                    "\n$recentNote"
                } else {
                    recentNote
                }
            )
            analyticsService.recentNotesSelected("WorkingTime")
            logger.info("Recent note inserted")
            logger.debug("Recent note inserted: $recentNote")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkingTimeEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Removing the listeners here and re-adding them in onResume keeps exactly one of each
        // attached. The prefill done in onViewCreated runs before the first onResume, so it fires
        // no validation.
        binding.buttonStartDate.removeDateChangedListener(onDateChangedListener)
        binding.buttonEndDate.removeDateChangedListener(onDateChangedListener)
        binding.editTextBreakTime.removeTextChangedListener(onBreakTimeTextChangedListener)
    }

    override fun onResume() {
        super.onResume()

        binding.buttonStartDate.addOnDateChangedListener(onDateChangedListener)
        binding.buttonEndDate.addOnDateChangedListener(onDateChangedListener)
        binding.editTextBreakTime.addTextChangedListener(onBreakTimeTextChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument throws IllegalArgumentException, so the screen cannot open without
        // both values from newInstance.
        val workingTime =
            arguments?.getSerializable("workingTime") as WorkingTime?
                ?: throw IllegalArgumentException("No valid WorkingTime passed to Activity")

        val workingTimeType =
            arguments?.getSerializable("workingTimeType") as WorkingTimeType?
                ?: throw IllegalArgumentException("No valid WorkingTimeType passed to Activity")

        // Initialize toolbar
        if (workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            binding.toolbar.title = getString(R.string.working_time_details_title_break_times)
        } else {
            binding.toolbar.title = getString(R.string.working_time_details_title_work_times)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.toolbar.inflateMenu(R.menu.menu_save)
        // Returns true for every item, so every click is consumed. Only the save item acts, and it
        // raises the flag before starting the save.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_item_save) {
                logger.debug("save clicked")
                shouldConsumeSaveEvent = true
                saveWorkingTime()
            }
            true
        }

        binding.buttonStartDate.setDate(workingTime.startTime, false)

        binding.buttonEndDate.setDate(workingTime.endTime, false)

        binding.notesTextInputLayout.editTextNotes.setText(
            workingTime.description,
            TextView.BufferType.EDITABLE
        )

        // The break is prefilled only when positive. Zero leaves the field empty, which reads back
        // as 0.
        if (workingTime.breakTimeManual > 0) {
            binding.editTextBreakTime.setText(
                workingTime.breakTimeManual.toString(),
                TextView.BufferType.EDITABLE
            )
        }

        val dateTimeChangeable = permissionService.workingTimeDateTimeChangeable

        // With NOT_ALLOWED, both date buttons and the break field are locked. Otherwise, tapping
        // the minutes label moves focus into the break field.
        if (dateTimeChangeable != DateTimeChangeable.NOT_ALLOWED) {
            binding.textBreakTimeMinuteText.setOnClickListener {
                TimrUtils.focusEditText(binding.editTextBreakTime)
            }
        } else {
            binding.buttonStartDate.setEditAllowed(false)
            binding.buttonEndDate.setEditAllowed(false)
            binding.editTextBreakTime.isFocusable = false
        }

        // Any edit unit other than MINUTES gets a duration-only view: no break and no end date,
        // the duration in days (null counts as 0), and the start date locked even when changes are
        // allowed.
        if (DurationUnit.MINUTES != workingTime.editUnit) {
            binding.containerBreakTime.visibility = View.GONE
            binding.dividerBreakTime.visibility = View.GONE

            binding.labelEndDate.visibility = View.GONE
            binding.buttonEndDate.visibility = View.GONE
            binding.dividerEndDate.visibility = View.GONE

            binding.containerDuration.visibility = View.VISIBLE
            binding.textDuration.text = TimeHelper.formatDurationInDays(
                requireContext(),
                workingTime.durationDays?.toFloat() ?: 0f
            )

            // disable start date editing
            binding.buttonStartDate.setEditAllowed(false)
        }

        // The break field is shown only for non-break types edited in minutes, when the recording
        // mode is RECORD_NO_POSITION and date-time changes are allowed.
        val breakTimeRecordingMode = permissionService.breakTimeRecordingMode
        if (breakTimeRecordingMode == BreakTimeRecordingMode.RECORD_NO_POSITION &&
            DurationUnit.MINUTES == workingTime.editUnit &&
            workingTimeType.category != WorkingTimeTypeCategory.BREAK_TIME &&
            permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED
        ) {
            // This assignment is the last one for containerBreakTime, so it overrides the GONE set
            // above for non-minute units. That branch cannot show the field, because this
            // condition also requires MINUTES.
            binding.containerBreakTime.visibility = View.VISIBLE
        } else {
            binding.containerBreakTime.visibility = View.GONE
        }

        // Custom fields appear only for attendance types when the view model has definitions. Each
        // stored field is copied into a new CustomField with the same number and value.
        if (viewModel.customFieldDefinitions.isNotEmpty() &&
            workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME
        ) {
            binding.customFieldContainer.initializeContainer(
                workingTime.customFields.map { customField ->
                    CustomField(customField.fieldNumber).apply {
                        value = customField.value
                    }
                },
                viewModel.customFieldDefinitions
            )
        } else {
            binding.customFieldContainer.visibility = View.GONE
        }

        binding.textSelectWorkingTimeType.setOnClickListener {
            logger.debug("select working time type button clicked")
            // The request key equals the one the onCreate listener waits for. The dialog gets the
            // view model's sameWorkingTimeTypes and the current selection.
            val fragment = WorkingTimeTypeSelectionFragment.newInstance(
                "requestKeySelectWorkingTimeType",
                getString(R.string.attendance_details_select_working_time_type),
                viewModel.sameWorkingTimeTypes,
                viewModel.selectedWorkingTimeType.value,
                true,
                true,
                null
            )
            FloatingDialogFragment().apply {
                this.childFragment = fragment
                this.referenceView = binding.root
                this.positioning = FloatingDialogFragment.Positioning.CENTER
                showDialogAddToBackStack(
                    this@EditWorkingTimeFragment.requireActivity().supportFragmentManager,
                    "floatingDialogFragment"
                )
            }
        }

        binding.notesTextInputLayout.buttonRecentNotes.setOnClickListener {
            logger.debug("recent notes button clicked")
            // With no type selected, the button does nothing. The chosen note comes back through
            // the "requestKeyRecentNotes" listener in onCreate.
            viewModel.selectedWorkingTimeType.value?.let { selectedWorkingTimeType ->
                val (initialRecentNotes, dismissedRecentNotes) = viewModel
                    .getRecentNotes(selectedWorkingTimeType)
                val fragment = RecentNotesFragment.newInstance(
                    initialRecentNotes,
                    dismissedRecentNotes,
                    selectedWorkingTimeType.name
                )
                FloatingDialogFragment().apply {
                    this.childFragment = fragment
                    this.referenceView = binding.root
                    this.positioning = FloatingDialogFragment.Positioning.CENTER
                    showDialogAddToBackStack(
                        this@EditWorkingTimeFragment.requireActivity().supportFragmentManager,
                        "floatingDialogFragment"
                    )
                }
            }
        }

        viewModel.workingTimeTypes.observe(
            viewLifecycleOwner
        ) {
            // Null values are skipped. A new list replaces the adapter's data, and then the chips
            // are rebuilt.
            it?.let { workingTimeTypes ->
                workingTimeTypeAdapter.updateWorkingTimeTypes(workingTimeTypes)
                updateWorkingTimeTypesLayout()
            }
        }

        viewModel.selectedWorkingTimeType.observe(
            viewLifecycleOwner
        ) {
            it?.let { selectedWorkingTimeType ->
                // validate the state in case the WorkingTimeType was changed
                val startDateTime = binding.buttonStartDate.calendar
                val endDateTime = binding.buttonEndDate.calendar
                val breakTime = binding.editTextBreakTime.text.toString().toIntOrNull() ?: 0
                viewModel.validateDateTimeChangeable(startDateTime, endDateTime, breakTime)

                logger.info("Selected {}", selectedWorkingTimeType)
                // The adapter learns the selection before the rebuild, so the new chips show it.
                workingTimeTypeAdapter.setSelectedWorkingTimeType(selectedWorkingTimeType)
                updateWorkingTimeTypesLayout()
            }
        }

        viewModel.viewState.observe(
            viewLifecycleOwner
        ) {
            it?.let { viewState ->
                updateMenuItemVisibility()
                // The progress indicator is visible only in Loading, the same condition under
                // which the save item is hidden.
                binding.progressIndicator.visibility =
                    if (viewState == EditWorkingTimeViewModel.ViewState.Loading) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                when (viewState) {
                    EditWorkingTimeViewModel.ViewState.Loading -> {
                        // Do nothing here
                    }
                    is EditWorkingTimeViewModel.ViewState.Success -> {
                        // This application event must be consumed only once
                        if (shouldConsumeSaveEvent) {
                            // The result is set before popBackStack, and then the flag is cleared,
                            // so one save produces at most one result and one pop.
                            setFragmentResult(
                                "requestKeyEditWorkingTime",
                                bundleOf(
                                    "updatedWorkingTime" to viewState.updatedWorkingTime
                                )
                            )
                            requireActivity().supportFragmentManager.popBackStack()
                            shouldConsumeSaveEvent = false
                        }
                    }
                    is EditWorkingTimeViewModel.ViewState.BackendError -> {
                        // Backend errors show a plain dialog. No retry is started, and the screen
                        // stays open with its input.
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(
                                viewState.error.getLocalizedTitle(requireContext())
                            )
                            .setMessage(
                                viewState.error.getLocalizedMessage(requireContext())
                            )
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                    is EditWorkingTimeViewModel.ViewState.ValidationError -> {
                        when (viewState.validationError) {
                            WorkingTimeEditError.RecordingTimeTooLong -> {
                                // Offers three choices. Ignore just closes the dialog.
                                // Auto-correct moves the end onto the start's day and saves again
                                // with the normal checks. Save resends the same input with the
                                // duration warning ignored.
                                DurationAutoCorrectDialogBuilder(
                                    requireContext(),
                                    viewState.validationError
                                )
                                    .setIgnoreCallback {
                                        it.dismiss()
                                    }
                                    .setAutoCorrectCallback {
                                        it.dismiss()
                                        correctDuration()
                                        saveWorkingTime()
                                    }
                                    .setSaveCallback {
                                        it.dismiss()
                                        saveWorkingTime(ignoreDurationWarning = true)
                                    }
                                    .show()
                            }
                            WorkingTimeEditError.BreakTimeLongerThanRecordingTime,
                            is WorkingTimeEditError.CustomFieldInputInvalid,
                            is WorkingTimeEditError.CustomFieldIsMandatory,
                            is WorkingTimeEditError.CustomFieldInputTooLong,
                            WorkingTimeEditError.DateTimeChangeableNotAllowedTimeInFuture,
                            WorkingTimeEditError.DateTimeChangeableNotAllowedTimeOutsideDayRange,
                            WorkingTimeEditError.DescriptionTooLong,
                            WorkingTimeEditError.EndTimeBeforeStartTime,
                            WorkingTimeEditError.EndTimeIsNull,
                            WorkingTimeEditError.NoWorkingTimeTypeSelected,
                            WorkingTimeEditError.StartTimeIsNull,
                            WorkingTimeEditError.TimeValidationStateManipulated,
                            WorkingTimeEditError.TimeValidationStateNotDetermined,
                            WorkingTimeEditError.WorkingTimeRecordingNotAllowed -> {
                                // Every other listed validation error gets the standard dialog and
                                // leaves the input as it is.
                                TimrErrorDialogBuilder(requireContext())
                                    .getStandardErrorDialog(viewState.validationError)
                                    .show()
                            }
                        }
                    }
                }
            }
        }

        viewModel.moreWorkingTimeTypesButtonInvisible.observe(
            viewLifecycleOwner
        ) {
            // True hides the button that opens the full type selection; false shows it.
            it?.let { moreWorkingTimeTypesInvisible ->
                if (moreWorkingTimeTypesInvisible) {
                    binding.textSelectWorkingTimeType.visibility = View.GONE
                } else {
                    binding.textSelectWorkingTimeType.visibility = View.VISIBLE
                }
            }
        }

        viewModel.dateTimeChangeableValidationState.observe(
            viewLifecycleOwner
        ) {
            it?.let { validationState ->
                binding.dateTimeChangeableWarning.setAppearance(validationState)
                // The divider copies the warning's visibility after setAppearance has set it. A
                // hidden warning therefore also hides the divider.
                binding.dividerAboveWarning.visibility =
                    binding.dateTimeChangeableWarning.root.visibility
            }
        }

        // Runs after the widgets are prefilled and all observers are attached. Observers that read
        // the date buttons and break field therefore see this working time's values.
        viewModel.initialize(workingTime, workingTimeType)
    }
}
