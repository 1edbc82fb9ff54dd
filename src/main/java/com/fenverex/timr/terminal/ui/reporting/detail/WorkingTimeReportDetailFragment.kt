/*
 * Shows one working time record read-only, with toolbar actions to delete, duplicate or edit it.
 * The record arrives as a Serializable argument. onViewCreated reads it and copies its validation
 * results into a mutable working list, and initViews renders it. initViews runs again whenever the
 * edit screen returns an updated record through the fragment result API. Deleting goes through the
 * view model, whose view state drives the progress bar, menu visibility, error dialogs and, after
 * a confirmed delete, closing the screen. The flags recordChanged, validationChanged and
 * shouldConsumeDeleteEvent record what happened, so finishFragment can report it under RESULT_KEY
 * before popping the back stack.
 */
package com.fenverex.timr.terminal.ui.reporting.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.timr.api.model.DurationUnit
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeStatus
import com.fenverex.timr.api.model.WorkingTimeTypeCategory
import com.fenverex.timr.api.model.WorkingTimeTypeRecordingMode
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.WorkingTimeReportDetailBinding
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.getDisplayName
import com.fenverex.timr.terminal.extensions.getEditable
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.getSortedBySeverityAndName
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.extensions.equalIdsIgnoreOrder
import com.fenverex.timr.terminal.extensions.isOnline
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.ui.customfields.CustomFieldsAdapter
import com.fenverex.timr.terminal.ui.editing.workingtime.EditWorkingTimeFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.reporting.list.RecordingValidationAdapter
import com.fenverex.timr.terminal.ui.reporting.list.RecordingValidationsAdapterMode
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment
import com.fenverex.timr.terminal.ui.viewelements.DividerItemDecorationBetween
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimeHelper
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeReportDetailFragment::class.java)

/**
 * Key under which finishFragment publishes its result bundle; the three constants below name the
 * entries of that bundle, and the receiving screen has to read them with the same strings.
 */
private const val RESULT_KEY = "workingTimeDetail"
private const val RESULT_KEY_EXTRA_RECORD_CHANGED = "extraRecordChanged"
private const val RESULT_KEY_EXTRA_WORKING_TIME = "extraWorkingTime"
private const val RESULT_KEY_VALIDATION_CHANGED = "extraValidationChanged"

/**
 * Argument keys written by newInstance; EXTRA_WORKING_TIME shares its string with
 * RESULT_KEY_EXTRA_WORKING_TIME, but the two live in different bundles and never meet.
 */
private const val EXTRA_WORKING_TIME = "extraWorkingTime"
private const val EXTRA_EVENT_SOURCE = "extraEventSource"

class WorkingTimeReportDetailFragment : DaggerTimrBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Both are assigned in onCreateView and onViewCreated; the result listeners registered in
     * onCreate only fire once the fragment is started, which is after both are set.
     */
    private lateinit var binding: WorkingTimeReportDetailBinding
    private lateinit var workingTime: WorkingTime

    private val viewModel: WorkingTimeReportDetailViewModel by viewModels { viewModelFactory }
    /**
     * Working copy of the record's validation results, seeded in onViewCreated, patched by
     * validation dialog results and rebuilt from each edited record, so it can differ from
     * workingTime.validationResults.
     */
    private val validationResults = mutableListOf<RecordingValidationResult>()

    /**
     * The adapter is created with the fragment, not with the view, so the same instance is
     * reattached to each new RecyclerView in onViewCreated; item clicks go to onValidationClicked.
     */
    private val validationsAdapter = RecordingValidationAdapter(
        mode = RecordingValidationsAdapterMode.SIMPLE,
        this::onValidationClicked
    )

    /**
     * Set after a successful edit or delete; together with validationChanged it decides whether
     * finishFragment sends a result at all.
     */
    private var recordChanged = false
    /**
     * True from the moment the user confirms deletion until the delete fails; the observer uses it
     * to tell a delete Success apart from other Success states, and finishFragment uses it to send
     * a null record.
     */
    private var shouldConsumeDeleteEvent = false
    private var validationChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Result sent back after editing; a missing value or one of another type is dropped by the
        // safe cast, and nothing changes.
        setFragmentResultListener("requestKeyEditWorkingTime") { _, bundle ->
            val updatedWorkingTime = bundle.getSerializable(
                "updatedWorkingTime"
            ) as? WorkingTime

            if (updatedWorkingTime != null) {
                workingTime = updatedWorkingTime
                // Writing the edited record into the arguments makes onViewCreated load the edited
                // version, not the original, if the view is recreated while this fragment instance
                // lives on.
                requireArguments().putSerializable(EXTRA_WORKING_TIME, updatedWorkingTime)
                // validationChanged is only ever raised here, never cleared, so a change reported
                // earlier by the validation dialog stays reported even when this edit keeps the
                // same result ids.
                if (
                    !validationResults.equalIdsIgnoreOrder(
                        updatedWorkingTime.validationResults
                    )
                ) {
                    validationChanged = true
                }
                // The working list is rebuilt from the edited record, which replaces any earlier
                // dialog-level patches; a record with null results yields an empty list.
                validationResults.clear()
                validationResults.addAll(workingTime.validationResults ?: emptyList())
                // Re-renders every section, custom fields and validation list included, from the
                // new record.
                initViews()

                recordChanged = true
            }
        }

        // Result of ValidationActionDialogFragment. An updated result replaces the entry with the
        // same validationId in place, and a deleted id removes every entry with that id. Example:
        // with A, B and C and an update for B, the list becomes A, B' and C, then
        // showValidationResults re-sorts it for display.
        setFragmentResultListener("result_validation_changed") { _, bundle ->
            val updatedValidationResult: RecordingValidationResult? =
                bundle.getSerializable(
                    "updated_recording_validation_result"
                ) as RecordingValidationResult?

            val deletedValidationResultId =
                bundle.getString(
                    "deleted_recording_validation_result_id"
                )

            if (updatedValidationResult != null) {
                validationResults.replaceAll {
                    if (it.validationId != updatedValidationResult.validationId) {
                        it
                    } else {
                        updatedValidationResult
                    }
                }
                showValidationResults(validationResults)
            } else if (deletedValidationResultId != null) {
                validationResults.removeIf { it.validationId == deletedValidationResultId }
                showValidationResults(validationResults)
            }

            // Raised even when the bundle held neither value, so any delivery of this result makes
            // finishFragment report a validation change.
            validationChanged = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = WorkingTimeReportDetailBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.validationsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = validationsAdapter
            addItemDecoration(DividerItemDecorationBetween(requireContext()))
        }

        // The nullable cast lets a missing argument reach the elvis and fail with a clear message
        // instead of a ClassCastException; newInstance always writes this key.
        workingTime = arguments?.getSerializable(EXTRA_WORKING_TIME) as WorkingTime?
            ?: throw IllegalArgumentException("WorkingTime must not be null")

        // Seeds the working list from the record; a record without validation results leaves it
        // empty.
        validationResults.addAll(workingTime.validationResults ?: listOf())

        initViews()

        // Action bar
        binding.toolbar.inflateMenu(R.menu.workingtime_report_detail)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.ic_arrow_back_white_24dp
        )
        binding.toolbar.setNavigationOnClickListener {
            finishFragment()
        }

        // Every branch ends in a true return, so all menu clicks count as handled, including early
        // exits after an error dialog and unknown item ids.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->

            when (menuItem.itemId) {
                // Deletion is refused, each time with its own dialog, in this order: no network,
                // recording mode NOT_ALLOWED, recording mode BY_REQUEST, then any status other
                // than CHANGEABLE, a null status included. Only when all four pass is a
                // confirmation dialog shown.
                R.id.menu_delete -> {

                    logger.debug("Delete working time button clicked")

                    // Check preconditions
                    // ... network available
                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_network_recording_not_available_title)
                            .setMessage(R.string.alert_dialog_error_network_recording_not_available_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // ... recording mode
                    if (workingTime.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.NOT_ALLOWED) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_recording_task_title)
                            .setMessage(R.string.alert_dialog_error_recording_mode_not_allowed_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }
                    if (workingTime.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_recording_task_title)
                            .setMessage(R.string.alert_dialog_error_recording_mode_by_request_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // ... booking status
                    if (workingTime.status != WorkingTimeStatus.CHANGEABLE) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_recording_task_title)
                            .setMessage(
                                getString(
                                    R.string.alert_dialog_error_recording_status,
                                    workingTime.status?.getDisplayName(requireContext())
                                )
                            )
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // All clear, continue
                    val alertMessage = when (workingTime.workingTimeType.category) {
                        // Both time-off categories share one confirmation text, and break time has
                        // its own; every other category, ATTENDANCE_TIME included, gets the
                        // generic entry text.
                        WorkingTimeTypeCategory.PAID_TIME_OFF,
                        WorkingTimeTypeCategory.UNPAID_TIME_OFF -> {
                            getString(R.string.fragment_working_time_time_off_delete_confirm)
                        }
                        WorkingTimeTypeCategory.BREAK_TIME -> {
                            getString(R.string.fragment_working_time_break_delete_confirm)
                        }
                        else -> {
                            getString(R.string.fragment_working_time_entry_delete_confirm)
                        }
                    }

                    // Confirming sets shouldConsumeDeleteEvent before the delete call, so the
                    // Success state the observer sees next is recognised as the end of this
                    // delete; cancelling leaves the flag false.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(alertMessage)
                        .setPositiveButton(R.string.menu_option_delete_entry) { _, _ ->
                            shouldConsumeDeleteEvent = true
                            // The event source given to newInstance is forwarded unchanged and may
                            // be null.
                            viewModel.deleteWorkingTime(
                                workingTime.recordId,
                                eventSource = arguments?.getString(EXTRA_EVENT_SOURCE)
                            )
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
                // Duplicating checks only the network and whether getEditable accepts the
                // recording mode; status and archived flag are not checked here. The new entry is
                // prefilled with the original's category, start, end, manual break, description
                // and the looked-up type, which may be null; a null category gives an empty list.
                R.id.menu_duplicate -> {
                    logger.debug("Duplicate working time button clicked")

                    // Get WorkingTimeType instance
                    val workingTimeType =
                        viewModel.getWorkingTimeTypById(workingTime.workingTimeType.workingTimeTypeId)

                    // Check preconditions
                    // ... network available
                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_network_recording_not_available_title)
                            .setMessage(R.string.alert_dialog_error_network_recording_not_available_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // ... recording mode
                    if (getEditable(workingTime.workingTimeType.recordingModeUser)) {
                        // Show add working time fragment
                        addFragment(
                            WorkingTimeAddFragment.newInstance(
                                ArrayList(
                                    listOfNotNull(viewModel.getWorkingTimeTypeCategory(
                                        workingTime
                                    ))
                                ),
                                workingTime.startTime,
                                workingTime.endTime,
                                workingTimeType,
                                breakTime = workingTime.breakTimeManual,
                                description = workingTime.description,
                                eventSource = arguments?.getString(EXTRA_EVENT_SOURCE)
                            )
                        )
                    } else {
                        // Reached when getEditable rejects the record's recording mode.
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_duplicate_name)
                            .setMessage(R.string.alert_dialog_error_duplicate_mode)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }
                // Edit checks run in this order: network, a known and non-archived working time
                // type, the BY_REQUEST and NOT_ALLOWED modes when getEditable rejects them, then
                // CHANGEABLE status. The archived flag is read from the record's embedded type,
                // while the null check is on the instance looked up from the view model.
                R.id.menu_edit -> {
                    logger.debug("Edit working time button clicked")

                    // Get WorkingTimeType instance
                    val workingTimeType =
                        viewModel.getWorkingTimeTypById(workingTime.workingTimeType.workingTimeTypeId)

                    // Check preconditions
                    // ... network available
                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_network_recording_not_available_title)
                            .setMessage(R.string.alert_dialog_error_network_recording_not_available_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // ... working time type existing and not archived
                    if (workingTimeType == null || workingTime.workingTimeType.archived == true) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_recording_status_title)
                            .setMessage(R.string.alert_dialog_error_recording_status_archived_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // ... recording mode
                    if (!getEditable(workingTime.workingTimeType.recordingModeUser) && workingTime.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.BY_REQUEST) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_edit_name)
                            .setMessage(R.string.alert_dialog_error_edit_mode_by_request_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }
                    // If getEditable rejects a mode other than these two, no dialog is shown here
                    // and the status check still runs.
                    if (!getEditable(workingTime.workingTimeType.recordingModeUser) && workingTime.workingTimeType.recordingModeUser == WorkingTimeTypeRecordingMode.NOT_ALLOWED) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_edit_name)
                            .setMessage(R.string.alert_dialog_error_edit_mode_not_allowed_message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // ... booking status
                    if (workingTime.status != WorkingTimeStatus.CHANGEABLE) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.alert_dialog_error_recording_status_title)
                            .setMessage(
                                getString(
                                    R.string.alert_dialog_error_edit_status,
                                    workingTime.status?.getDisplayName(requireContext())
                                )
                            )
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                        return@setOnMenuItemClickListener true
                    }

                    // This fragment receives the edited record through the
                    // requestKeyEditWorkingTime listener registered in onCreate.
                    addFragment(EditWorkingTimeFragment.newInstance(workingTime, workingTimeType))
                }
            }

            return@setOnMenuItemClickListener true
        }
        // Applied once right away so the menu matches the current view state before the observer's
        // first delivery.
        updateMenuItemVisibility()

        // Observe view state
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            if (viewState == null) {
                // A null state carries nothing to show, so the menu and progress bar keep their
                // previous settings.
                return@observe
            }

            // Set menu item visibility
            updateMenuItemVisibility()

            // Show or hide progress bar
            binding.progressIndicator.visibility =
                if (viewState == WorkingTimeReportDetailViewModel.ViewState.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // While loading, nothing else happens, so a pending delete stays pending until Success
            // or Error arrives.
            if (viewState == WorkingTimeReportDetailViewModel.ViewState.Loading) {
                return@observe
            }

            // Inform parent about changes
            if (viewState == WorkingTimeReportDetailViewModel.ViewState.Success) {
                // Success from any other operation leaves the screen open; only a confirmed delete
                // closes it, with recordChanged set so that finishFragment reports the removal.
                if (shouldConsumeDeleteEvent) {
                    recordChanged = true

                    finishFragment()
                }
                return@observe
            }

            // Check error
            if (viewState is WorkingTimeReportDetailViewModel.ViewState.Error) {
                // Errors only show a dialog. The fragment stays open, and shouldConsumeDeleteEvent
                // is cleared because the record was not deleted.
                shouldConsumeDeleteEvent = false
                // The dialog title and message come from the error's own localized texts.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(viewState.error.getLocalizedTitle(requireContext()))
                    .setMessage(viewState.error.getLocalizedMessage(requireContext()))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Fills every field from workingTime and ends by rendering the validation list. It runs from
     * onViewCreated and again from the edit result listener, so most sections set their visibility
     * both ways rather than relying on layout defaults.
     */
    private fun initViews() {
        binding.user.text = workingTime.user?.fullname
        binding.start.text = formatDate(workingTime.startTime)
        // A record with no end time leaves the end field empty.
        binding.end.text = workingTime.endTime?.let { formatDate(it) }
        initDurationFields()

        // A null status, or one not listed here, leaves the status text empty.
        binding.recordingStatus.text = when (workingTime.status) {
            WorkingTimeStatus.CHANGEABLE -> getString(R.string.reports_status_changeable)
            WorkingTimeStatus.LOCKED -> getString(R.string.reports_status_locked)
            WorkingTimeStatus.APPROVED -> getString(R.string.reports_status_approved)
            WorkingTimeStatus.CLOSED -> getString(R.string.reports_status_closed)
            WorkingTimeStatus.ARCHIVED -> getString(R.string.reports_status_archived)
            else -> null
        }

        binding.changed.text = getString(
            if (workingTime.changed) {
                R.string.reports_changed_yes
            } else {
                R.string.reports_changed_no
            }
        )
        binding.workingTimeType.text = workingTime.workingTimeType.name

        // Records whose editUnit is not MINUTES lose the end time row; formatDate and
        // formatDuration switch their output for the same records.
        if (DurationUnit.MINUTES != workingTime.editUnit) {
            binding.dividerEndTime.root.visibility = View.GONE
            binding.containerEndTime.visibility = View.GONE
        }

        binding.notes.text = workingTime.description

        // Custom fields
        val customFieldDefinitions = viewModel.getCustomFieldDefinitions()
        // Custom fields appear only for ATTENDANCE_TIME records and only when the view model has
        // at least one definition; otherwise header and container are hidden.
        if (customFieldDefinitions.isNotEmpty() &&
            workingTime.workingTimeType.category == WorkingTimeTypeCategory.ATTENDANCE_TIME
        ) {
            binding.customFieldHeader.visibility = View.VISIBLE
            binding.customFieldsContainer.visibility = View.VISIBLE

            // Set adapter for custom fields view
            val adapter = CustomFieldsAdapter(
                customFieldDefinitions,
                workingTime.customFields
            )

            binding.recyclerViewCustomFields.apply {
                this.adapter = adapter
                // initViews can run again on the same RecyclerView after an edit, and this check
                // stops a second divider decoration from stacking on the first.
                if (itemDecorationCount == 0) {
                    addItemDecoration(DividerItemDecorationBetween(requireContext()))
                }
                layoutManager = LinearLayoutManager(requireContext())
            }
        } else {
            binding.customFieldHeader.visibility = View.GONE
            binding.customFieldsContainer.visibility = View.GONE
        }

        // Renders the working list, not workingTime.validationResults, so dialog-level changes
        // survive a re-render.
        showValidationResults(validationResults)
    }

    /**
     * For MINUTES records the given calendar is formatted with date and time; other edit units go
     * through TimeHelper.formatDateString.
     */
    private fun formatDate(calendar: Calendar): String {
        return if (DurationUnit.MINUTES != workingTime.editUnit) {
            TimeHelper.formatDateString(workingTime.startTime, requireContext())
        } else {
            TimeHelper.formatDateTime(calendar, requireContext())
        }
    }

    /**
     * Non-MINUTES records show durationDays as a day count, 0 when absent. MINUTES records show
     * durationNetRounded, 0 when absent, through the same formatDuration that receives
     * milliseconds elsewhere in this class.
     */
    private fun formatDuration(): String {
        return if (DurationUnit.MINUTES != workingTime.editUnit) {
            TimeHelper.formatDurationInDays(
                requireContext(),
                workingTime.durationDays?.toFloat() ?: 0.0f
            )
        } else {
            TimeHelper.formatDuration(workingTime.durationNetRounded ?: 0L)
        }
    }

    /**
     * Chooses between two layouts. A BREAK_TIME record shows only its own manual and paid break
     * lengths and hides gross, net and the pause section. Any other record shows net duration,
     * gross duration when it differs, and a pause section with each non-zero break kind. Break
     * minutes become milliseconds for TimeHelper.formatDuration, so 45 minutes becomes 45 × 60 000
     * = 2 700 000.
     */
    private fun initDurationFields() {
        // A missing paid break is displayed as 0 minutes, although the checks below still treat
        // null as a value to show.
        val paidBreakTime = workingTime.breakTimePaid ?: 0
        if (workingTime.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            binding.pauseHeader.visibility = View.GONE
            binding.pauseContainer.visibility = View.GONE
            binding.containerDurationNet.visibility = View.GONE
            binding.containerDurationGross.visibility = View.GONE
            binding.dividerDurationGross.root.visibility = View.GONE

            binding.containerBreakTimeWithPositionManual.visibility = View.VISIBLE
            // Only an explicit 0 hides the paid row; null shows it, with 0 from paidBreakTime.
            if (workingTime.breakTimePaid == null || workingTime.breakTimePaid != 0) {
                binding.dividerBreakTimeWithPosition.root.visibility = View.VISIBLE
                binding.containerBreakTimeWithPositionPaid.visibility = View.VISIBLE
            } else {
                binding.dividerBreakTimeWithPosition.root.visibility = View.GONE
                binding.containerBreakTimeWithPositionPaid.visibility = View.GONE
            }
            binding.breakTimeWithPositionManual.text =
                TimeHelper.formatDuration((workingTime.breakTimeManual * 60_000).toLong())
            binding.breakTimeWithPositionPaid.text =
                TimeHelper.formatDuration((paidBreakTime * 60_000).toLong())
        } else {
            // Everything is made visible first, and the checks below then hide what isn't needed,
            // so a re-render after an edit starts from a known state.
            binding.pauseHeader.visibility = View.VISIBLE
            binding.pauseContainer.visibility = View.VISIBLE
            binding.containerDurationNet.visibility = View.VISIBLE
            binding.containerDurationGross.visibility = View.VISIBLE
            binding.dividerDurationGross.root.visibility = View.VISIBLE
            binding.containerBreakTimeWithPositionManual.visibility = View.GONE
            binding.dividerBreakTimeWithPosition.root.visibility = View.GONE
            binding.containerBreakTimeWithPositionPaid.visibility = View.GONE

            // Show duration gross only if editUnit is MINUTES and gross duration is not equal
            // to net duration, otherwise hide the container for duration gross.
            if (workingTime.durationNet != workingTime.duration && DurationUnit.MINUTES == workingTime.editUnit) {
                // Example: MINUTES with duration 8 h and durationNet 7.5 h shows both rows; equal
                // values or another edit unit hide gross and clear its text.
                binding.containerDurationGross.visibility = View.VISIBLE
                binding.dividerDurationGross.root.visibility = View.VISIBLE
                binding.durationGross.text =
                    TimeHelper.formatDuration(workingTime.duration ?: 0L)
            } else {
                binding.containerDurationGross.visibility = View.GONE
                binding.dividerDurationGross.root.visibility = View.GONE
                binding.durationGross.text = ""
            }

            // hide the pause section if automatic, manual and paid break time are all 0
            if (workingTime.breakTimeAutomatic == 0 && workingTime.breakTimeManual == 0 &&
                workingTime.breakTimePaid == 0
            ) {
                // The section is hidden only when all three breaks are exactly 0; a null paid
                // break keeps it visible.
                binding.pauseContainer.visibility = View.GONE
                binding.pauseHeader.visibility = View.GONE
            } else {
                binding.pauseContainer.visibility = View.VISIBLE
                binding.pauseHeader.visibility = View.VISIBLE
            }

            // Hide air break field if it's 0
            if (workingTime.breakTimeAutomatic == 0) {
                binding.dividerBreakTimeAutomatic.root.visibility = View.GONE
                binding.containerBreakTimeAutomatic.visibility = View.GONE
                binding.breakTimeAutomatic.text = ""
            } else {
                binding.dividerBreakTimeAutomatic.root.visibility = View.VISIBLE
                binding.containerBreakTimeAutomatic.visibility = View.VISIBLE
                binding.breakTimeAutomatic.text =
                    TimeHelper.formatDuration((workingTime.breakTimeAutomatic * 60_000).toLong())
            }

            // Hide break time if it's 0
            if (workingTime.breakTimeManual == 0) {
                binding.dividerBreakTimeAutomatic.root.visibility = View.GONE
                binding.containerBreakTimeManual.visibility = View.GONE
                binding.breakTimeManual.text = ""
            } else {
                binding.containerBreakTimeManual.visibility = View.VISIBLE
                binding.breakTimeManual.text =
                    TimeHelper.formatDuration((workingTime.breakTimeManual * 60_000).toLong())
            }

            // As in the break-time branch, a null paid break still shows the row, formatted as 0.
            if (workingTime.breakTimePaid == null || workingTime.breakTimePaid != 0) {
                binding.dividerBreakTimeManual.root.visibility = View.VISIBLE
                binding.containerBreakTimePaid.visibility = View.VISIBLE
                binding.breakTimePaid.text =
                    TimeHelper.formatDuration((paidBreakTime * 60_000).toLong())
            } else {
                binding.dividerBreakTimeManual.root.visibility = View.GONE
                binding.containerBreakTimePaid.visibility = View.GONE
                binding.breakTimePaid.text = ""
            }

            // Net duration is always filled for non-break records, as days or as a time span
            // depending on editUnit.
            binding.durationNet.text = formatDuration()
        }
    }

    /**
     * Logs the click with the validation's message code and this screen's name, then opens the
     * action dialog on the parent fragment manager. That is the same manager the
     * result_validation_changed listener from onCreate is registered on.
     */
    private fun onValidationClicked(recordingValidationResult: RecordingValidationResult) {
        analyticsService.logValidationClicked(recordingValidationResult.messageCode, "workingTimeDetail")
        ValidationActionDialogFragment
            .newInstance(
                recordingValidationResult,
                workingTime.recordId
            )
            .show(parentFragmentManager, "show_validation_action_dialog_fragment")
    }

    /**
     * getSortedBySeverityAndName is applied on every call, so the caller's order doesn't matter;
     * an empty list hides the RecyclerView instead of leaving an empty area.
     */
    private fun showValidationResults(items: List<RecordingValidationResult>) {
        binding.validationsRecyclerView.visibility = View.GONE

        if (items.isEmpty()) {
            binding.validationsRecyclerView.visibility = View.GONE
        } else {
            binding.validationsRecyclerView.visibility = View.VISIBLE
            validationsAdapter.setData(items.getSortedBySeverityAndName())
        }
    }

    /**
     * While loading, all three actions are hidden so no second request can start. Afterwards edit
     * stays visible whatever getEditWorkingTimeAllowed returns, since its click handler reports
     * why editing is refused, while delete and duplicate follow the view model's permission.
     */
    private fun updateMenuItemVisibility() {
        val isLoading = viewModel.viewState.value == WorkingTimeReportDetailViewModel.ViewState.Loading
        if (isLoading) {
            binding.toolbar.menu.findItem(R.id.menu_delete).isVisible = false
            binding.toolbar.menu.findItem(R.id.menu_edit).isVisible = false
            binding.toolbar.menu.findItem(R.id.menu_duplicate).isVisible = false
        } else {
            binding.toolbar.menu.findItem(R.id.menu_delete).isVisible = viewModel.getEditWorkingTimeAllowed()
            binding.toolbar.menu.findItem(R.id.menu_edit).isVisible = true
            binding.toolbar.menu.findItem(R.id.menu_duplicate).isVisible = viewModel.getEditWorkingTimeAllowed()
        }
    }

    private fun finishFragment() {
        // Remove working time in case of deletion
        val workingTime = if (shouldConsumeDeleteEvent) {
            null
        } else {
            workingTime
        }

        // Leaving without any edit, delete or validation change sends no result; in every case the
        // back stack is popped on the activity's fragment manager.
        if (recordChanged || validationChanged) {
            setFragmentResult(
                RESULT_KEY, bundleOf(
                    RESULT_KEY_EXTRA_RECORD_CHANGED to recordChanged,
                    RESULT_KEY_EXTRA_WORKING_TIME to workingTime,
                    RESULT_KEY_VALIDATION_CHANGED to validationChanged
                )
            )
        }
        // Goto parent fragment
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {

        /**
         * Stores the record as a Serializable argument and the optional event source as a string;
         * onViewCreated requires the record, and the delete and duplicate actions forward the
         * event source.
         */
        fun newInstance(
            workingTime: WorkingTime,
            eventSource: String?
        ): WorkingTimeReportDetailFragment {
            val fragment = WorkingTimeReportDetailFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_WORKING_TIME, workingTime)
            args.putString(EXTRA_EVENT_SOURCE, eventSource)
            fragment.arguments = args
            return fragment
        }
    }
}
