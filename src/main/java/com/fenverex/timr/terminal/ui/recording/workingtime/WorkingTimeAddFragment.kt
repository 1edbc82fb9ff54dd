/*
 * Lets the user create a working time, a date-span entry or a working-time request. The user picks
 * a type, start and end, half-day flags, break minutes, notes and custom fields. Arguments from
 * the newInstance factories prefill the form in onViewCreated. User edits go to
 * WorkingTimeAddViewModel, and the fragment observes it for the type list, the selected type,
 * validation hints, the vacation amount and a view state. The view state drives the loading
 * spinner, a success overlay that offers a follow-up entry, or error dialogs whose save and
 * auto-correct choices resubmit through addWorkingTime.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.WorkingTimeDateSpan
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.DurationUnit
import com.fenverex.timr.terminal.data.model.WorkingTime
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory.ATTENDANCE_TIME
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory.BREAK_TIME
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory.SUSPENSION
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory.VACATION
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.databinding.WorkingTimeAddBinding
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.localDate
import com.fenverex.timr.terminal.extensions.supportsCustomFields
import com.fenverex.timr.terminal.extensions.view.set
import com.fenverex.timr.terminal.extensions.view.setAppearance
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ValidationDialogFragment
import com.fenverex.timr.terminal.service.WorkingTimeAddError
import com.fenverex.timr.terminal.ui.ConfirmAnimationView
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.TimrDateTimeButton
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel.ErrorState
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddViewModel.ViewState
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeAdapter
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.WorkingTimeService
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * One logger for the file: the selected type is logged at info level, and the text of an inserted
 * recent note only at debug level.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeAddFragment::class.java)

class WorkingTimeAddFragment : DaggerTimrBaseFragment(), ValidationDialogFragment.RecordingTooLongCallback {

    // Set in onCreateView; the binding getter unwraps it with !!, so reading binding before the
    // view exists throws.
    private var _binding: WorkingTimeAddBinding? = null
    private val binding get() = _binding!!

    // Created in onCreate, so it already exists when the observers registered in onViewCreated
    // call updateWorkingTimeTypesLayout.
    private lateinit var workingTimeTypeAdapter: WorkingTimeTypeAdapter
    // Set by the notes TextWatcher on any text change after that watcher is registered. It is
    // saved under "notes changed" across recreation and sent to the view model as noteChanged.
    private var hasUserChangedNotes: Boolean = false

    // The viewModels delegate below is lazy and reads this factory on first access, which is in
    // onCreate, so injection has to be complete by then.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Scoped to this fragment as owner, so the same instance is returned after a configuration
    // change and keeps its categories and selection.
    private val viewModel: WorkingTimeAddViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var timeValidationService: TimeValidationService
    @Inject
    lateinit var workingTimeService: WorkingTimeService
    @Inject
    lateinit var colorHelper: ColorHelper
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var analyticsService: AnalyticsService

    companion object {
        /**
         * Leaves out the keys for a null start, end or type, so onViewCreated keeps its own
         * defaults for them. The categories are copied into an ArrayList because the Bundle stores
         * parcelable lists only in that form.
         */
        fun newInstance(
            workingTimeTypeCategories: List<WorkingTimeTypeCategory>,
            startDate: Calendar? = null,
            endDate: Calendar? = null,
            workingTimeType: WorkingTimeType? = null,
            eventSource: String?
        ): WorkingTimeAddFragment {
            val fragment = WorkingTimeAddFragment()

            val args = Bundle()
            args.putParcelableArrayList(
                "workingTimeTypeCategory", ArrayList(workingTimeTypeCategories)
            )
            if (startDate != null) {
                args.putSerializable("startDate", startDate)
            }
            if (endDate != null) {
                args.putSerializable("endDate", endDate)
            }
            if (workingTimeType != null) {
                args.putSerializable("workingTimeType", workingTimeType)
            }
            // Stored even when null; every submission and every follow-up fragment reads it back
            // from the arguments.
            args.putString("eventSource", eventSource)

            fragment.arguments = args

            return fragment
        }

        /**
         * Writes every key, including null values, and stores 0 when breakTime is null. The
         * description prefills the notes field, and the break value prefills the break field in
         * onViewCreated.
         */
        fun newInstance(
            workingTimeTypeCategories: ArrayList<WorkingTimeTypeCategory>?,
            startDate: Calendar?,
            endDate: Calendar?,
            workingTimeType: WorkingTimeType?,
            breakTime: Int?,
            description: String?,
            eventSource: String?
        ): WorkingTimeAddFragment {
            val fragment = WorkingTimeAddFragment()

            val args = Bundle()
            args.putParcelableArrayList("workingTimeTypeCategory", workingTimeTypeCategories)
            args.putSerializable("startDate", startDate)
            args.putSerializable("endDate", endDate)
            args.putSerializable("workingTimeType", workingTimeType)
            args.putInt("breakTime", breakTime ?: 0)
            args.putString("description", description)
            args.putString("eventSource", eventSource)

            fragment.arguments = args

            return fragment
        }

        /**
         * Prefills a full working day for the given date in the system time zone: date D becomes D
         * 08:00 to D 16:00. No type and no eventSource are stored, so later reads of eventSource
         * return null.
         */
        fun newInstanceForDateDefaultStartStopTime(
            workingTimeTypeCategories: List<WorkingTimeTypeCategory>,
            date: LocalDate,
        ): WorkingTimeAddFragment {
            val fragment = WorkingTimeAddFragment()

            val args = Bundle()
            args.putParcelableArrayList(
                "workingTimeTypeCategory", ArrayList(workingTimeTypeCategories)
            )
            val startDate = Calendar.getInstance()
            startDate.time = Date.from(date.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant())
            args.putSerializable("startDate", startDate)
            val endDate = Calendar.getInstance()
            endDate.time = Date.from(date.atTime(16, 0).atZone(ZoneId.systemDefault()).toInstant())
            args.putSerializable("endDate", endDate)

            fragment.arguments = args

            return fragment
        }
    }

    // Picks the toolbar title from the recording mode first and the category second. Any recording
    // mode other than ALLOWED or BY_REQUEST throws a RuntimeException, and because this runs from
    // the selected-type observer, the throw happens on the UI thread.
    private fun adaptToolbarTitle(workingTimeType: WorkingTimeType) {
        binding.appBar.toolbar.title = when (workingTimeType.recordingModeUser) {
            WorkingTimeTypeRecordingMode.ALLOWED -> {
                when (workingTimeType.category) {
                    ATTENDANCE_TIME -> getString(R.string.create_work_time_title_attendance)
                    BREAK_TIME -> getString(R.string.create_work_time_title_break)
                    VACATION -> getString(R.string.create_work_time_title_vacation)
                    WorkingTimeTypeCategory.PAID_TIME_OFF, WorkingTimeTypeCategory.UNPAID_TIME_OFF, SUSPENSION -> getString(
                        R.string.create_work_time_title_time_off
                    )
                    else -> getString(R.string.create_work_time_fragment_call_to_action)
                }
            }
            // Requests have no break-specific title, so BREAK_TIME and any unlisted category fall
            // through to the generic call-to-action text.
            WorkingTimeTypeRecordingMode.BY_REQUEST -> {
                when (workingTimeType.category) {
                    ATTENDANCE_TIME -> getString(R.string.create_work_time_title_request_attendance)
                    VACATION -> getString(R.string.create_work_time_title_request_vacation)
                    WorkingTimeTypeCategory.PAID_TIME_OFF, WorkingTimeTypeCategory.UNPAID_TIME_OFF, SUSPENSION -> getString(
                        R.string.create_work_time_title_request_time_off
                    )
                    else -> getString(R.string.create_work_time_fragment_call_to_action)
                }
            }
            else -> throw RuntimeException("User not allowed to add or request selected working time")
        }
    }

    // Sends the form to one of three view model calls, chosen by the currently selected type.
    // Request types go to addWorkingTimeRequest, minute types go to addWorkingTime, and every
    // other case goes to addWorkingTimeDateSpan. The outcome arrives later through the viewState
    // observer, not as a return value.
    internal fun addWorkingTime() {
        val workingTimeType = viewModel.workingTimeType.value
        // The request path sends only the dates, notes, half-day flags and event source; break
        // minutes, custom fields and the time-changed flags are not sent.
        if (workingTimeType?.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST) {
            viewModel.addWorkingTimeRequest(
                startDate = binding.buttonContainerStartDate.calendar,
                endDate = binding.buttonContainerEndDate.calendar,
                description = binding.layoutNotes.editTextNotes.text.toString(),
                startHalfDay = binding.checkboxStartHalfday.isChecked,
                endHalfDay = binding.checkboxEndHalfday.isChecked,
                eventSource = arguments?.getString("eventSource")
            )
        } else {
            // Break minutes come from the field only when minute-based break time is active,
            // otherwise 0 is sent. The isDateChanged flags report whether the user picked each
            // time.
            if (viewModel.workingTimeType.value?.editUnit == DurationUnit.MINUTES) {
                viewModel.addWorkingTime(
                    startDate = binding.buttonContainerStartDate.calendar,
                    startTimeChanged = binding.buttonContainerStartDate.isDateChanged,
                    endDate = binding.buttonContainerEndDate.calendar,
                    endTimeChanged = binding.buttonContainerEndDate.isDateChanged,
                    durationMinutes = if (viewModel.isMinuteBasedBreakTimeActive()) breakTime else 0,
                    description = binding.layoutNotes.editTextNotes.text.toString(),
                    breakRecorded = binding.checkboxStartHalfday.isChecked,
                    customFields = binding.customfieldsContainer.getCustomFieldValues(),
                    customFieldDefinitions = binding.customfieldsContainer.getCustomFieldDefinitionList(),
                    noteChanged = hasUserChangedNotes,
                    eventSource = arguments?.getString("eventSource")
                )
            } else {
                // Reached by half-day and day units, and also when no type is selected, because
                // the editUnit check above then compares null.
                viewModel.addWorkingTimeDateSpan(
                    startTime = binding.buttonContainerStartDate.calendar,
                    endTime = binding.buttonContainerEndDate.calendar,
                    description = binding.layoutNotes.editTextNotes.text.toString(),
                    startHalfDay = binding.checkboxStartHalfday.isChecked,
                    endHalfDay = binding.checkboxEndHalfday.isChecked,
                    eventSource = arguments?.getString("eventSource")
                )
            }
        }
    }

    // Runs after onViewCreated, so binding exists. The primary label set here is replaced by
    // selectedWorkTimeTypeChanged once the selected-type observer delivers a type.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.buttonDelete.setText(R.string.cancel)
        binding.buttonPrimaryAction.setText(R.string.create_work_time_fragment_call_to_action)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onViewStateRestored.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the root to the container.
        _binding = WorkingTimeAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opts into option menu callbacks so the toolbar home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        workingTimeTypeAdapter = WorkingTimeTypeAdapter(colorHelper)

        // Reads the categories from the arguments only while the view model has none, so a
        // retained view model keeps its list when the fragment is recreated.
        if (viewModel.getWorkingTimeTypeCategories() == null) {
            viewModel.setWorkingTimeTypeCategories(
                arguments?.getParcelableArrayList(
                    "workingTimeTypeCategory"
                )
            )
        }

        // Receives the pick from the type selection dialog opened by selectWorkingtimetypeText. A
        // payload that is not a WorkingTimeType, including a missing one, is ignored.
        setFragmentResultListener("requestKeySelectWorkingTimeType") { _, data ->
            val selectedType = data.getSerializable("extraWorkingTimeType")
            if (selectedType is WorkingTimeType) {
                viewModel.recalculateWorkingTimeTypes(selectedType)
            }
        }

        // Receives the note chosen in RecentNotesFragment, opened from buttonRecentNotes.
        setFragmentResultListener("requestKeyRecentNotes") { _, data ->
            val selectedRecentNote = data.getString("extraSelectedRecentNote")

            // A blank field gets the note alone; otherwise the note goes on a new line, so
            // "Meeting" plus "Call" becomes "Meeting\nCall". The append fires the notes watcher,
            // which sets hasUserChangedNotes.
            binding.layoutNotes.editTextNotes.append(
                when {
                    binding.layoutNotes.editTextNotes.text.isNullOrBlank() -> selectedRecentNote
                    else -> "\n$selectedRecentNote"
                }
            )
            analyticsService.recentNotesSelected("WorkingTime")
            logger.info("Recent note inserted")
            logger.debug("Recent note inserted: $selectedRecentNote")
        }
    }

    override fun onResume() {
        super.onResume()

        // Makes the activity rebuild its options menu for this fragment; onPause does the same on
        // the way out.
        activity?.invalidateOptionsMenu()

        // Date listeners exist only while the fragment is resumed, so the setDate calls in
        // onViewCreated run before any listener is attached.
        binding.buttonContainerStartDate.addOnDateChangedListener(startDateChangedListener)
        binding.buttonContainerEndDate.addOnDateChangedListener(endDateChangedListener)
    }

    // Keeps end at or after start. For example, moving the start to 10:00 while the end is 09:00
    // sets the end to 10:00 with notification. The end listener then sees end < start as false and
    // changes nothing more.
    private val startDateChangedListener = TimrDateTimeButton.OnDateChangedListener { calendar ->
        if (binding.buttonContainerEndDate.calendar < calendar) {
            binding.buttonContainerEndDate.setDate(calendar, true)
        }

        // Half-day controls depend on whether start and end fall on the same day, so they are
        // recomputed only for half-day types.
        if (viewModel.workingTimeType.value?.editUnit == DurationUnit.HALF_DAYS) {
            configureCheckBoxesVisibility(calendar.localDate == binding.buttonContainerEndDate.calendar.localDate)
        }

        // Every start change revalidates the editable range and recomputes the vacation amount
        // with the current checkbox states.
        viewModel.validateDateTimeChangeable(calendar, binding.buttonContainerEndDate.calendar,)
        viewModel.calculateVacationAmount(
            startTime = calendar,
            endTime = binding.buttonContainerEndDate.calendar,
            startHalfDay = binding.checkboxStartHalfday.isChecked,
            endHalfDay = binding.checkboxEndHalfday.isChecked
        )
    }

    // Mirror of the start listener. An end of 07:00 with a start of 08:00 pulls the start back to
    // 07:00, and the start listener then finds nothing to correct.
    private val endDateChangedListener = TimrDateTimeButton.OnDateChangedListener { calendar ->
        if (calendar < binding.buttonContainerStartDate.calendar) {
            binding.buttonContainerStartDate.setDate(calendar, true)
        }

        if (viewModel.workingTimeType.value?.editUnit == DurationUnit.HALF_DAYS) {
            configureCheckBoxesVisibility(calendar.localDate == binding.buttonContainerStartDate.calendar.localDate)
        }

        viewModel.validateDateTimeChangeable(binding.buttonContainerStartDate.calendar, calendar)
        viewModel.calculateVacationAmount(
            startTime = binding.buttonContainerStartDate.calendar,
            endTime = calendar,
            startHalfDay = binding.checkboxStartHalfday.isChecked,
            endHalfDay = binding.checkboxEndHalfday.isChecked
        )
    }

    // On a single day only one half-day choice makes sense, so the end checkbox is cleared and
    // hidden and the start checkbox is relabelled "full day". Across several days both checkboxes
    // show, and the start checkbox gets its half-day label.
    private fun configureCheckBoxesVisibility(sameDay: Boolean) {
        if (sameDay) {
            binding.checkboxEndHalfday.isChecked = false
            binding.durationEndHalfdayContainer.visibility = View.GONE
            binding.startWithHalfDayText.text = getString(R.string.full_day)
        } else {
            binding.durationEndHalfdayContainer.visibility = View.VISIBLE
            binding.startWithHalfDayText.text = getString(R.string.work_time_create_start_with_half_day)
        }
    }

    // Shared by buttonDelete, labelled "cancel" in onActivityCreated, and by
    // DeleteWorkingTimeClickListener.
    internal fun deleteButtonClicked() {
        // Close the fragment
        activity?.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home item closes the form the same way as the cancel button.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        activity?.invalidateOptionsMenu()
        // Removes the same listener instances added in onResume, which is why they are stored in
        // fields rather than created inline.
        binding.buttonContainerStartDate.removeDateChangedListener(startDateChangedListener)
        binding.buttonContainerEndDate.removeDateChangedListener(endDateChangedListener)
    }

    // The order matters here. Defaults are set first, then the arguments override them. The notes
    // prefill happens before the notes watcher is added, and the observers are registered after
    // the selection has been seeded.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default end is start plus the view model's default duration; a start of 09:00 with
        // 30 minutes gives 09:30. A "startDate" or "endDate" argument below overrides this.
        binding.buttonContainerEndDate.setDate(Calendar.getInstance().also {
            it.time = binding.buttonContainerStartDate.calendar.time
            it.add(Calendar.MINUTE, viewModel.defaultDurationMinutes)
        }, false)

        (arguments?.getSerializable("startDate") as Calendar?)?.let { startDate ->
            binding.buttonContainerStartDate.setDate(startDate, false)
        }
        (arguments?.getSerializable("endDate") as Calendar?)?.let { endDate ->
            binding.buttonContainerEndDate.setDate(endDate, false)
        }
        (arguments?.getSerializable("workingTimeType") as WorkingTimeType?)?.let { workingTimeType ->
            viewModel.recalculateWorkingTimeTypes(workingTimeType)
        }

        // Bundle.getInt yields 0 for a missing key, so an instance created without breakTime still
        // gets "0" in the break field.
        arguments?.getInt("breakTime")?.let { breakTime ->
            binding.editTextBreakTime.setText("$breakTime")
        }

        // Set before the notes watcher is registered further down, so a prefilled description does
        // not count as a user edit.
        arguments?.getString("description")?.let { description ->
            binding.layoutNotes.editTextNotes.setText(description)
        }

        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_close_24px)
        // The close icon pops the activity's back stack directly instead of going through
        // onBackPressed.
        binding.appBar.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Each new recent-type list replaces the adapter contents, and the row of type views is
        // rebuilt from them.
        viewModel.workingTimeTypes.observe(viewLifecycleOwner, { types ->
            types?.let {
                workingTimeTypeAdapter.updateWorkingTimeTypes(it)
                updateWorkingTimeTypesLayout()
            }

        })
        // Every selection change revalidates the date range, recomputes the vacation amount, moves
        // the adapter highlight and reconfigures the form through selectedWorkTimeTypeChanged.
        viewModel.workingTimeType.observe(viewLifecycleOwner, { workingTimeType ->
            viewModel.validateDateTimeChangeable(
                startTime = binding.buttonContainerStartDate.calendar,
                endTime = binding.buttonContainerEndDate.calendar,
            )
            viewModel.calculateVacationAmount(
                startTime = binding.buttonContainerStartDate.calendar,
                endTime = binding.buttonContainerEndDate.calendar,
                startHalfDay = binding.checkboxStartHalfday.isChecked,
                endHalfDay = binding.checkboxEndHalfday.isChecked
            )
            workingTimeTypeAdapter.setSelectedWorkingTimeType(workingTimeType)
            workingTimeType?.let {
                selectedWorkTimeTypeChanged(it)

                // Custom fields are shown only for types that support them; with no selected type,
                // the visibility is left unchanged.
                binding.customfieldsContainer.visibility = if (workingTimeType.supportsCustomFields) View.VISIBLE else View.GONE
            }

            // Runs after selectedWorkTimeTypeChanged and overrides the break visibility it set. A
            // minute-based BREAK_TIME type therefore hides the break field, while other minute
            // types show it only when minute-based break time is active.
            val isBreakTimeVisible = if (viewModel.isMinuteBasedBreakTimeActive() && workingTimeType.category != WorkingTimeTypeCategory.BREAK_TIME && workingTimeType.editUnit == DurationUnit.MINUTES)
                View.VISIBLE else View.GONE
            binding.breakTimeContainer.visibility = isBreakTimeVisible
            binding.breakTimeDivider.visibility = isBreakTimeVisible

            // Rebuilds the type row so that the new highlight from setSelectedWorkingTimeType
            // becomes visible.
            updateWorkingTimeTypesLayout()
        })
        // Opens a centred floating dialog listing getSameDayWorkingTimeTypes. It is added to the
        // activity's back stack, and the pick returns through the
        // "requestKeySelectWorkingTimeType" listener registered in onCreate.
        binding.selectWorkingtimetypeText.setOnClickListener {
            WorkingTimeTypeSelectionFragment.newInstance(
                requestKey = "requestKeySelectWorkingTimeType",
                title = getString(R.string.select_working_time_type),
                workingTimeTypes = viewModel.getSameDayWorkingTimeTypes(),
                selectedWorkingTimeType = viewModel.workingTimeType.value,
                ignoreWorkingTimeDuration = true,
                ignoreProjectTimeDuration = true,
                projectTimeValidationCategories = null
            ).also {
                FloatingDialogFragment().apply {
                    this.childFragment = it
                    this.referenceView = binding.root
                    this.positioning = FloatingDialogFragment.Positioning.CENTER
                }.showDialogAddToBackStack(
                    requireActivity().supportFragmentManager,
                    "floatingDialogFragment"
                )
            }
        }
        // Hides the "more types" entry when the view model reports true; a null value leaves it
        // unchanged.
        viewModel.moreWorkingTimeTypesButtonInvisible.observe(viewLifecycleOwner, { invisible ->
            invisible?.let {
                binding.selectWorkingtimetypeTextContainer.visibility = if (it) View.GONE else View.VISIBLE
            }
        })

        // Translates each view state into spinner visibility, a success overlay or an error
        // dialog.
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            state?.let {
                when (it) {
                    is ViewState.Loading -> showLoadingAnimation(true)
                    is ViewState.Editing -> showLoadingAnimation(false)
                    is ViewState.SuccessAddWorkingTime -> {
                        showLoadingAnimation(false)
                        displaySuccessMessageForWorkingTime(it.workingTime)
                    }
                    is ViewState.SuccessAddWorkingTimeDateSpan -> {
                        showLoadingAnimation(false)
                        displaySuccessMessageForWorkingTimeDateSpan(it.workingTimeDateSpan)
                    }
                    is ViewState.SuccessAddRequest -> {
                        showLoadingAnimation(false)
                        displaySuccessMessageForWorkingTimeRequest(it.workingTimeRequest)
                        // Only a successful request notifies the parent through
                        // "addWorkingTimeRequest", with an empty Bundle.
                        setFragmentResult("addWorkingTimeRequest", Bundle())
                    }
                    is ViewState.Error -> {
                        showLoadingAnimation(false)
                        handleError(it.error)
                        // Moves the state out of Error after the dialog is shown, so the following
                        // Editing emission hides the spinner again.
                        viewModel.returnToEditing()
                    }
                }

                // These click listeners are attached on every non-null state emission, so the
                // buttons react only after the first state has arrived.
                binding.buttonPrimaryAction.setOnClickListener {
                    addWorkingTime()
                }

                binding.buttonDelete.setOnClickListener {
                    deleteButtonClicked()
                }

                binding.textViewBreakTimeMinuteText.setOnClickListener {
                    workingTimeMinuteLabelClicked()
                }
            }
        })
        // The divider copies the layout's visibility, so set() has to run first for the divider to
        // match.
        viewModel.calculateVacationAmountState.observe(viewLifecycleOwner, { calculateVacationAmountState ->
            binding.requiredVacationAmountLayout.set(calculateVacationAmountState)
            binding.dividerAboveVacationAmount.visibility = binding.requiredVacationAmountLayout.root.visibility
        })
        // Null states are skipped, and the divider follows the warning's visibility after
        // setAppearance has applied it.
        viewModel.dateTimeChangeableValidationState.observe(viewLifecycleOwner, { state ->
            state?.let {
                binding.dateTimeChangeableWarning.setAppearance(it)
                binding.dividerAboveWarning.visibility = binding.dateTimeChangeableWarning.root.visibility
            }
        })

        if (savedInstanceState == null) {
            // custom fields are initialized from the view model only for a newly created view, not a restored one
            val initialState = viewModel.generateCustomFieldsInitialState()
            binding.customfieldsContainer.initializeContainer(
                initialState.first,
                initialState.second
            )
        }

        // Does nothing while no type is selected. Otherwise it shows the type-specific and general
        // recent notes under the type's name, and the chosen note returns through
        // "requestKeyRecentNotes".
        binding.layoutNotes.buttonRecentNotes.setOnClickListener {
            viewModel.workingTimeType.value?.let {
                val (preselectedNotes, recentNotes) = viewModel.getRecentNotes(it)
                RecentNotesFragment.newInstance(
                    specificNotes = preselectedNotes,
                    generalNotes = recentNotes,
                    headerText = it.name,
                ).also { childFragment ->
                    FloatingDialogFragment().apply {
                        this.childFragment = childFragment
                        this.referenceView = binding.root
                        this.positioning = FloatingDialogFragment.Positioning.CENTER
                    }.showDialogAddToBackStack(
                        requireActivity().supportFragmentManager,
                        "floatingDialogFragment"
                    )
                }
            }
        }

        // Registered after the description prefill, so only later changes set the flag, including
        // notes appended from the recent-notes dialog.
        binding.layoutNotes.editTextNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                hasUserChangedNotes = true
            }
        })

        // isChecked is the new state of this checkbox; it is combined with the other checkbox's
        // current state to recompute the vacation amount.
        binding.checkboxStartHalfday.setOnCheckedChangeListener { _, isChecked ->
            viewModel.calculateVacationAmount(
                startTime = binding.buttonContainerStartDate.calendar,
                endTime = binding.buttonContainerEndDate.calendar,
                startHalfDay = isChecked,
                endHalfDay = binding.checkboxEndHalfday.isChecked
            )
        }

        // Same as the start checkbox, with the roles of the two checkboxes swapped.
        binding.checkboxEndHalfday.setOnCheckedChangeListener { _, isChecked ->
            viewModel.calculateVacationAmount(
                startTime = binding.buttonContainerStartDate.calendar,
                endTime = binding.buttonContainerEndDate.calendar,
                startHalfDay = binding.checkboxStartHalfday.isChecked,
                endHalfDay = isChecked
            )
        }
    }

    // Adapts title, time pickers, break field, half-day controls and primary label to the selected
    // type; called from the selected-type observer.
    private fun selectedWorkTimeTypeChanged(workingTimeType: WorkingTimeType) {
        logger.info("Selected {}", workingTimeType)
        adaptToolbarTitle(workingTimeType)


        // Only minute types show the time of day; day and half-day types show the date alone and
        // have no break field.
        if (workingTimeType.editUnit == DurationUnit.MINUTES) {
            val visibility = if (viewModel.isMinuteBasedBreakTimeActive()) View.VISIBLE else View.GONE
            binding.breakTimeContainer.visibility = visibility
            binding.breakTimeDivider.visibility = visibility
            binding.buttonContainerStartDate.setTimeButtonVisibility(View.VISIBLE)
            binding.buttonContainerEndDate.setTimeButtonVisibility(View.VISIBLE)
        } else {
            binding.breakTimeContainer.visibility = View.GONE
            binding.breakTimeDivider.visibility = View.GONE
            binding.buttonContainerStartDate.setTimeButtonVisibility(View.GONE)
            binding.buttonContainerEndDate.setTimeButtonVisibility(View.GONE)
        }

        // For requests, end-checkbox visibility and the start label follow whether start and end
        // share a date, but the end checkbox keeps its checked state.
        // configureCheckBoxesVisibility, used in the branch below, clears the end checkbox on a
        // single day.
        if (workingTimeType.editUnit == DurationUnit.HALF_DAYS && workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST) {
            binding.durationStartHalfdayContainer.visibility = View.VISIBLE

            if (binding.buttonContainerStartDate.calendar.localDate != binding.buttonContainerEndDate.calendar.localDate) {
                binding.durationEndHalfdayContainer.visibility = View.VISIBLE
                binding.startWithHalfDayText.text = getString(R.string.work_time_create_start_with_half_day)
            } else {
                binding.durationEndHalfdayContainer.visibility = View.GONE
                binding.startWithHalfDayText.text = getString(R.string.full_day)
            }
        } else if (workingTimeType.editUnit == DurationUnit.HALF_DAYS) {
            // Recorded half-day types use the shared helper, so a single day clears and hides the
            // end checkbox.
            binding.durationStartHalfdayContainer.visibility = View.VISIBLE
            configureCheckBoxesVisibility(binding.buttonContainerStartDate.calendar.localDate == binding.buttonContainerEndDate.calendar.localDate)
        } else {
            // For other units both checkboxes are hidden and cleared, so no half-day flag from an
            // earlier type is left checked.
            binding.durationStartHalfdayContainer.visibility = View.GONE
            binding.durationEndHalfdayContainer.visibility = View.GONE
            binding.checkboxStartHalfday.isChecked = false
            binding.checkboxEndHalfday.isChecked = false
        }

        // The primary button label changes between creating a request and creating an entry.
        if (workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST) {
            binding.buttonPrimaryAction.setText(R.string.button_create_new_working_time_request)
        } else {
            binding.buttonPrimaryAction.setText(R.string.create_work_time_fragment_call_to_action)
        }
    }

    // Rebuilds the row from scratch each time, using a null convertView so that the adapter makes
    // fresh views.
    private fun updateWorkingTimeTypesLayout() {
        val workingtimetypes = binding.containerWorkingtimetypes
        workingtimetypes.removeAllViews()
        for (i in 0 until workingTimeTypeAdapter.count) {
            val view = workingTimeTypeAdapter.getView(i, null, workingtimetypes)
            // Each click captures its own position i and selects that adapter entry; the
            // selected-type observer then rebuilds the row.
            view.setOnClickListener {
                viewModel.setSelectedWorkingTimeType(
                    workingTimeType = workingTimeTypeAdapter.getWorkingTimeTypeByPosition(i)
                )
            }
            // Every child reuses the container's own layout params at index i, which keeps the
            // adapter order.
            workingtimetypes.addView(view, i, workingtimetypes.layoutParams)
        }
    }

    // The spinner takes the place of the primary button, and a GONE button receives no clicks, so
    // the form cannot be submitted again while loading.
    private fun showLoadingAnimation(show: Boolean) {
        if (show) {
            binding.buttonPrimaryAction.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.buttonPrimaryAction.visibility = View.VISIBLE
        }
    }

    // Shared part of every success overlay: it hides the keyboard and toolbar, picks the headline
    // by mode and category, tints the animation with the type's colour, and wires the follow-up
    // buttons. Callers fill in the detail lines afterwards.
    private fun displaySuccessMessage(workingTimeType: WorkingTimeType) {
        (activity as AppCompatActivity?)?.let { activity ->
            activity.currentFocus?.let { view ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard only when a view has focus, using that view's window
                // token.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        binding.appBar.toolbar.visibility = View.GONE
        binding.successMessageOverlay.successMessageTextView.text = when (workingTimeType.recordingModeUser) {
            WorkingTimeTypeRecordingMode.ALLOWED -> {
                when (workingTimeType.category) {
                    ATTENDANCE_TIME -> getString(R.string.work_time_added_success_toast_signature)
                    BREAK_TIME -> getString(R.string.break_time_added_success_message)
                    VACATION -> getString(R.string.work_day_signature_added_success_toast_vacation)
                    WorkingTimeTypeCategory.PAID_TIME_OFF, WorkingTimeTypeCategory.UNPAID_TIME_OFF, SUSPENSION -> getString(
                        R.string.work_day_signature_added_success_toast_time_off
                    )
                    else -> getString(R.string.create_work_time_fragment_call_to_action)
                }
            }
            WorkingTimeTypeRecordingMode.BY_REQUEST -> {
                when (workingTimeType.category) {
                    ATTENDANCE_TIME -> getString(R.string.work_time_request_added_success_toast_signature)
                    VACATION -> getString(R.string.work_day_request_added_success_toast_vacation)
                    WorkingTimeTypeCategory.PAID_TIME_OFF, WorkingTimeTypeCategory.UNPAID_TIME_OFF, SUSPENSION -> getString(
                        R.string.work_day_request_added_success_toast_time_off
                    )
                    BREAK_TIME -> getString(R.string.break_time_added_success_message)
                    else -> getString(R.string.create_work_time_fragment_call_to_action)
                }
            }
            else -> ""
        }

        // Tapping the overlay reports RESULT_OK with "reloadNecessary" to the activity and pops
        // the back stack.
        binding.successMessageOverlay.root.setOnClickListener {
            //finish current fragment
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("reloadNecessary", true)
            })
            // Close the fragment
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.successMessageOverlay.successAnimation.setColor(
            colorHelper.getColorForWorkingTimeType(workingTimeType)
        )
        binding.successMessageOverlay.root.visibility = View.VISIBLE

        // Day and half-day entries offer a single follow-up, which reopens the form with the same
        // dates and type and does not pop the back stack first.
        if (workingTimeType.editUnit == DurationUnit.HALF_DAYS || workingTimeType.editUnit == DurationUnit.DAYS) {
            binding.successMessageOverlay.buttonAddNextDay.visibility = View.GONE
            binding.successMessageOverlay.buttonAddSameDay.text = getString(R.string.signature_added_success_add_additional_signature)
            binding.successMessageOverlay.buttonAddSameDay.setOnClickListener {
                // Falls back to ATTENDANCE_TIME when the view model holds no categories.
                val workingTimeTypeCategories = viewModel.getWorkingTimeTypeCategories() ?: listOf(
                    ATTENDANCE_TIME
                )
                val workingTimeTypeCategoryList = ArrayList(workingTimeTypeCategories)
                showFragment(
                    newInstance(
                        workingTimeTypeCategoryList,
                        binding.buttonContainerStartDate.calendar,
                        binding.buttonContainerEndDate.calendar,
                        workingTimeType,
                        arguments?.getString("eventSource")
                    )
                )
            }
        } else {
            // Continues where the last entry ended. An end of 12:00 with a default duration of 60
            // opens a new form for 12:00 to 13:00 with the same type.
            binding.successMessageOverlay.buttonAddSameDay.setOnClickListener {
                val workingTimeTypeCategories = viewModel.getWorkingTimeTypeCategories() ?: listOf(
                    ATTENDANCE_TIME
                )
                val workingTimeTypeCategoryList = ArrayList(workingTimeTypeCategories)
                val startDate = binding.buttonContainerEndDate.calendar
                val endDate = java.util.Calendar.getInstance()
                val duration = viewModel.defaultDurationMinutes
                endDate.time = binding.buttonContainerEndDate.calendar.time
                endDate.add(java.util.Calendar.MINUTE, duration)

                val createWorkingTimeFragment = newInstance(
                    workingTimeTypeCategoryList,
                    startDate = startDate,
                    endDate = endDate,
                    workingTimeType = workingTimeType,
                    eventSource = arguments?.getString("eventSource")
                )
                // Pops this fragment before showing the follow-up, so the finished form does not
                // stay on the back stack.
                activity?.supportFragmentManager?.popBackStack()
                showFragment(createWorkingTimeFragment)
            }

            // Copies both times and shifts each by one calendar day, keeping the clock times:
            // 09:00–17:00 becomes the same span on the following day.
            binding.successMessageOverlay.buttonAddNextDay.setOnClickListener {
                val workingTimeTypeCategories = viewModel.getWorkingTimeTypeCategories() ?: listOf(
                    ATTENDANCE_TIME
                )
                val workingTimeTypeCategoryList = ArrayList(workingTimeTypeCategories)
                val startDate = java.util.Calendar.getInstance()
                startDate.time = binding.buttonContainerStartDate.calendar.time
                startDate.add(java.util.Calendar.DATE, 1)
                val endDate = java.util.Calendar.getInstance()
                endDate.time = binding.buttonContainerEndDate.calendar.time
                endDate.add(java.util.Calendar.DATE, 1)

                val createWorkingTimeFragment = newInstance(
                    workingTimeTypeCategoryList,
                    startDate = startDate,
                    endDate = endDate,
                    workingTimeType = workingTimeType,
                    eventSource = arguments?.getString("eventSource")
                )
                activity?.supportFragmentManager?.popBackStack()
                showFragment(createWorkingTimeFragment)
            }
        }
    }

    // Fills the overlay for a recorded working time; a missing start time leaves the detail line
    // empty.
    private fun displaySuccessMessageForWorkingTime(workingTime: WorkingTime) {
        val workingTimeType = workingTime.workingTimeType

        displaySuccessMessage(workingTimeType)

        workingTime.startTime?.let {
            binding.successMessageOverlay.successMessageDetailTextView.text = when (workingTime.workingTimeType.editUnit) {
                DurationUnit.HALF_DAYS, DurationUnit.DAYS -> {
                    // Day units are expected to have an end time; a null end throws here.
                    val endDate = workingTime.endTime!!
                    val timeStr = if (it.localDate == endDate.localDate) {
                        // On a single day the start checkbox carries the "full day" label, so when
                        // it is checked the date gets "(full day)" appended.
                        if (binding.checkboxStartHalfday.isChecked) {
                            TimeHelper.formatDate(requireContext(), it) + " (${getString(R.string.full_day)})"
                        } else {
                            TimeHelper.formatDate(requireContext(), it)
                        }
                    } else {
                        TimeHelper.formatDateRange(requireContext(), it, endDate)
                    }
                    getString(R.string.template_one_colon_one, workingTime.workingTimeType.name, timeStr)
                }
                DurationUnit.MINUTES -> {
                    val endTime = workingTime.endTime!!
                    // The break minutes are read from the field again at display time, not taken
                    // from the saved entry.
                    val durationStr = "${TimeHelper.formatDuration(it, endTime, breakTime)} ${workingTime.workingTimeType.name}"
                    val dateStr = TimeHelper.formatDate(requireContext(), it) ?: ""
                    getString(R.string.template_one_colon_one, durationStr, dateStr)
                }
                else -> ""
            }
        } ?: run {
            binding.successMessageOverlay.successMessageDetailTextView.text = ""
        }


        // The line inviting another recording depends only on the category.
        binding.successMessageOverlay.addAnotherRecordingTextView.text = when (workingTime.workingTimeType.category) {
            ATTENDANCE_TIME -> getString(R.string.work_time_success_toast_description)
            BREAK_TIME -> getString(R.string.break_time_success_toast_description)
            VACATION -> getString(R.string.work_time_success_toast_description_vacation)
            WorkingTimeTypeCategory.PAID_TIME_OFF, WorkingTimeTypeCategory.UNPAID_TIME_OFF, SUSPENSION -> getString(
                R.string.work_time_success_toast_description_time_off
            )
            else -> getString(R.string.create_work_time_fragment_call_to_action)
        }
    }

    // Fills the overlay for a request. With no selected type, only the bottom line is set.
    private fun displaySuccessMessageForWorkingTimeRequest(workingTimeRequest: WorkingTimeRequest) {
        viewModel.workingTimeType.value?.let { workingTimeType ->
            displaySuccessMessage(workingTimeType)

            // LocalDate.parse accepts only ISO yyyy-MM-dd, so a start or end in any other format
            // throws DateTimeParseException.
            val startLocalDate = LocalDate.parse(workingTimeRequest.start)
            val endLocalDate = LocalDate.parse(workingTimeRequest.end)
            // A single day shows one medium-style date; otherwise "start - end" is shown.
            val startEndString = if (startLocalDate == endLocalDate) {
                startLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            } else {
                "${(startLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))} - ${endLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))}"
            }

            binding.successMessageOverlay.successMessageDetailTextView.text = getString(
                R.string.template_one_colon_one,
                workingTimeType.name,
                startEndString
            )
        }
        binding.successMessageOverlay.addAnotherRecordingTextView.text = getString(R.string.work_time_success_toast_description_vacation_request)
    }

    // Fills the overlay for a date-span entry. Nothing is set when no type is selected.
    private fun displaySuccessMessageForWorkingTimeDateSpan(workingTimeDateSpan: WorkingTimeDateSpan) {
        viewModel.workingTimeType.value?.let { workingTimeType ->
            displaySuccessMessage(workingTimeType)

            val startLocalDate = LocalDate.parse(workingTimeDateSpan.start)
            val endLocalDate = LocalDate.parse(workingTimeDateSpan.end)
            // A single day is prefixed with the short weekday name in the default locale, for
            // example "Mon, ".
            val startEndString = if (startLocalDate == endLocalDate) {
                "${(startLocalDate.dayOfWeek.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                ))}, ${startLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))}"
            } else {
                "${(startLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))} - ${endLocalDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))}"
            }

            // The detail uses the type name returned in the saved span, while the line below uses
            // the category of the selected type.
            binding.successMessageOverlay.successMessageDetailTextView.text = getString(
                R.string.template_one_colon_one,
                workingTimeDateSpan.workingTimeType.name,
                startEndString
            )

            binding.successMessageOverlay.addAnotherRecordingTextView.text = when (workingTimeType.category) {
                ATTENDANCE_TIME -> getString(R.string.work_time_success_toast_description)
                BREAK_TIME -> getString(R.string.break_time_success_toast_description)
                VACATION -> getString(R.string.work_time_success_toast_description_vacation)
                WorkingTimeTypeCategory.PAID_TIME_OFF, WorkingTimeTypeCategory.UNPAID_TIME_OFF, SUSPENSION -> getString(
                    R.string.work_time_success_toast_description_time_off
                )
                else -> getString(R.string.create_work_time_fragment_call_to_action)
            }
        }
    }

    // Maps each ErrorState to its dialog. Only RecordingTimeTooLong offers a way to resubmit.
    private fun handleError(error: ErrorState) {
        when (error) {
            is ErrorState.Error -> {
                // Generic failure: a dialog with the localized title and message and a single OK
                // button that does nothing else.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(error.error.getLocalizedTitle(requireContext()))
                    .setMessage(error.error.getLocalizedMessage(requireContext()))
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show()
            }
            is ErrorState.NoWorkingTimeTypeAvailable -> {
                // Shows the validation dialog with a message that includes the configured timr
                // URL, attached to the activity's fragment manager.
                ValidationDialogFragment.newInstance(
                    23,
                    getString(R.string.work_time_type_connect_permission_denied_error, preferences.timrUrl),
                ).show(
                    requireActivity().supportFragmentManager, "dialog"
                )
            }
            is ErrorState.ValidationError -> {
                val displayableError = error.error
                // A WorkingTimeAddError missing from both branches below produces no dialog at
                // all.
                when (displayableError) {
                    WorkingTimeAddError.DescriptionTooLong,
                    WorkingTimeAddError.WorkingTimeAddNotAllowed,
                    WorkingTimeAddError.EndTimeIsNull,
                    WorkingTimeAddError.StartTimeIsNull,
                    WorkingTimeAddError.EndTimeBeforeStartTime,
                    WorkingTimeAddError.TimeValidationStateNotDetermined,
                    WorkingTimeAddError.DateTimeChangeableNotAllowedTimeInFuture,
                    WorkingTimeAddError.DateTimeChangeableNotAllowedTimeOutsideDayRange,
                    WorkingTimeAddError.BreakTimeLongerThanRecordingTime,
                    WorkingTimeAddError.TimeValidationStateManipulated,
                    WorkingTimeAddError.NoWorkingTimeTypeSelected,
                    is WorkingTimeAddError.CustomFieldInputInvalid,
                    is WorkingTimeAddError.CustomFieldInputTooLong,
                    is WorkingTimeAddError.CustomFieldIsMandatory,
                    WorkingTimeAddError.EditUnitMinuteRequired -> {
                        // All listed validation errors share the standard error dialog.
                        TimrErrorDialogBuilder(requireContext())
                            .getStandardErrorDialog(error.error)
                            .show()
                    }
                    WorkingTimeAddError.RecordingTimeTooLong -> {
                        // Offers save, ignore and auto-correct for an overlong recording; the
                        // ignore callback takes no action here.
                        DurationAutoCorrectDialogBuilder(
                            context = requireContext(),
                            error = error.error
                        )
                        .setSaveCallback {
                            it.dismiss()
                            // The ignore flag is set before addWorkingTime, so the resubmission
                            // sees it.
                            viewModel.setIgnoreDurationWarning(true)
                            addWorkingTime()
                        }
                        .setIgnoreCallback {
                        }
                        .setAutoCorrectCallback {
                            // Auto-correct also sets the flag, then replaces the end date with the
                            // corrected value and submits again.
                            it.dismiss()
                            viewModel.setIgnoreDurationWarning(true)
                            // Auto-correct here replaces the end button's date with the
                            // corrected value and notifies listeners, then submits again.
                            binding.buttonContainerEndDate.setDate(
                                TimeHelper.autoCorrectDate(
                                    startDate = binding.buttonContainerStartDate.calendar,
                                    endDate = binding.buttonContainerEndDate.calendar
                                ),
                                true
                            )
                            addWorkingTime()
                        }
                        .show()
                    }
                }
            }
        }
    }

    // Reads the break field on each access. Text that is not an integer, such as "" or "1.5",
    // yields 0, and "15" yields 15.
    private val breakTime get() = try {
        Integer.parseInt(binding.editTextBreakTime.text.toString())
    } catch (e: NumberFormatException) {
        0
    }

    // Shared by the break-time minute label and WorkingTimeMinuteLabelClickListener.
    internal fun workingTimeMinuteLabelClicked() {
        TimrUtils.focusEditText(binding.editTextBreakTime)
    }

    // Callback from ValidationDialogFragment. It does the same as the auto-correct dialog path and
    // ignores buttonType.
    override fun correctDuration(buttonType: ValidationDialogFragment.ButtonType) {
        viewModel.setIgnoreDurationWarning(true)
        binding.buttonContainerEndDate.setDate(
            TimeHelper.autoCorrectDate(
                startDate = binding.buttonContainerStartDate.calendar,
                endDate = binding.buttonContainerEndDate.calendar
            ),
            true
        )
        addWorkingTime()
    }

    // Callback from ValidationDialogFragment. It sets the ignore flag and resubmits, like the save
    // path, and ignores buttonType.
    override fun setIgnoreDurationWarning(buttonType: ValidationDialogFragment.ButtonType) {
        viewModel.setIgnoreDurationWarning(true)
        addWorkingTime()
    }
}
