/*
 * Shows one recorded project time in detail and lets the user delete it, copy it into a new
 * record, or edit it, then reports any change back to the fragment that opened it. The record
 * arrives serialized in the arguments, and its validation results are copied into a mutable list
 * that two fragment-result listeners keep in sync with the validation dialog and the edit screen.
 * Toolbar actions check connectivity and record status before calling the view model or pushing
 * another fragment. The view model's state drives the progress bar, menu visibility, error dialogs
 * and the close after a delete. The flags recordChanged and validationChanged collect what
 * happened, so that finishFragment sends at most one "projectTimeDetail" result when the screen is
 * left.
 */
package com.fenverex.timr.terminal.ui.reporting.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.ProjectTimeStatus
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.FragmentProjectTimeReportDetailBinding
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.equalIdsIgnoreOrder
import com.fenverex.timr.terminal.extensions.getDisplayName
import com.fenverex.timr.terminal.extensions.endTime
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.getLocalizedTitle
import com.fenverex.timr.terminal.extensions.getPath
import com.fenverex.timr.terminal.extensions.getSortedBySeverityAndName
import com.fenverex.timr.terminal.extensions.startTime
import com.fenverex.timr.terminal.extensions.isOnline
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment
import com.fenverex.timr.terminal.mapper.TaskMapper
import com.fenverex.timr.terminal.ui.customfields.CustomFieldsAdapter
import com.fenverex.timr.terminal.ui.editing.projecttime.EditProjectTimeFragment
import com.fenverex.timr.terminal.ui.reporting.list.RecordingValidationAdapter
import com.fenverex.timr.terminal.ui.reporting.list.RecordingValidationsAdapterMode
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment
import com.fenverex.timr.terminal.ui.viewelements.DividerItemDecorationBetween
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.TimeHelper
import java.time.LocalDate
import javax.inject.Inject

class ProjectTimeReportDetailFragment : DaggerTimrBaseFragment() {

    private var _binding: FragmentProjectTimeReportDetailBinding? = null
    /**
     * Throws while _binding is null, so it may only be read once onCreateView has stored the
     * inflated binding.
     */
    private val binding get() = _binding!!

    /**
     * The delegate is lazy, so viewModelFactory is only read the first time viewModel is accessed,
     * after injection has filled it.
     */
    private val viewModel: ProjectTimeReportDetailViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var taskMapper: TaskMapper
    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Set in onViewCreated from the arguments and replaced when an edit result arrives; reading it
     * before onViewCreated throws.
     */
    private lateinit var projectTime: ProjectTime

    /**
     * Set after an edit or a completed delete; finishFragment sends it back as
     * "extraRecordChanged".
     */
    private var recordChanged = false
    private var validationChanged = false
    /**
     * True from the moment a delete is confirmed until an Error state arrives; while it is true, a
     * Success state closes the screen and the result carries no project time.
     */
    private var shouldConsumeDeleteEvent = false

    /**
     * Working copy of the record's validation results; it is kept as a field and edited in place
     * by both result listeners rather than replaced.
     */
    private val validationResults: MutableList<RecordingValidationResult> = mutableListOf()

    /**
     * SIMPLE mode; a tap on a row goes to onValidationClicked.
     */
    private val validationsAdapter =
        RecordingValidationAdapter(
            mode = RecordingValidationsAdapterMode.SIMPLE,
            onClickListener = ::onValidationClicked,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handles results from the validation action dialog: the bundle carries either an updated
        // result or the id of a deleted one. For example, with results A and B, an update for B
        // swaps B in place and keeps its position, while a deletion of A leaves only B.
        setFragmentResultListener("result_validation_changed") { _, bundle ->
            val changedRecordingValidationResult =
                bundle.getSerializable("updated_recording_validation_result") as RecordingValidationResult?
            val deletedRecordingValidationResultId =
                bundle.getString("deleted_recording_validation_result_id")

            if (changedRecordingValidationResult != null) {
                // Every entry whose validationId matches is replaced; if none matches, the list
                // stays unchanged, yet validationChanged is still set below.
                validationResults.replaceAll {
                    if (it.validationId == changedRecordingValidationResult.validationId) {
                        changedRecordingValidationResult
                    } else {
                        it
                    }
                }
                showValidationResults(validationResults)
            } else if (deletedRecordingValidationResultId != null) {
                validationResults.removeIf { it.validationId == deletedRecordingValidationResultId }
                showValidationResults(validationResults)
            }
            // Set even when the bundle holds neither key, so any dialog result makes
            // finishFragment report a validation change.
            validationChanged = true
        }

        // setFragmentResultListener delivers only once the fragment is at least STARTED, so the
        // view exists when initViews runs below.
        setFragmentResultListener("requestKeyEditProjectTime") { _, bundle ->
            projectTime = bundle.getSerializable("updatedProjectTime") as ProjectTime
            // Written back so that a later onViewCreated reads the edited record instead of the
            // one this fragment was created with.
            requireArguments().putSerializable("projectTime", projectTime)
            // This must run before the list is cleared and refilled on the next lines, because it
            // compares the old validation results with the new ones.
            if (!validationResults.equalIdsIgnoreOrder(projectTime.validationResults)) {
                // If validations changed, set result for parent fragment
                validationChanged = true
            }
            validationResults.clear()
            // A record whose validationResults is null leaves the list empty.
            validationResults.addAll(projectTime.validationResults ?: emptyList())
            initViews()
            recordChanged = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentProjectTimeReportDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            finishFragment()
        }
        binding.toolbar.title = getString(R.string.timerecord)
        binding.toolbar.inflateMenu(R.menu.project_time_detail)

        // Every action first checks connectivity and shows the same no-network dialog when
        // offline; the listener returns true for any item id.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_delete -> {
                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.no_network_headline)
                            .setMessage(R.string.no_network)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else if (projectTime.status == ProjectTimeStatus.CHANGEABLE) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.delete_timerecord_title)
                            .setPositiveButton(R.string.warning_delete_ok) { _, _ ->
                                shouldConsumeDeleteEvent = true
                                viewModel.deleteProjectTime(
                                    projectTime.recordId, arguments?.getString("eventSource")
                                )
                            }
                            .setNegativeButton(R.string.warning_delete_abort, null)
                            .show()
                    } else {
                        // Any other status, including null, gets an explanation that names the
                        // status; a null status is passed to the format string as null.
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.delete_timerecord_cannot_delete)
                            .setMessage(
                                getString(
                                    R.string.delete_timerecord_cannot_delete_message,
                                    projectTime.status?.getDisplayName(requireContext())
                                )
                            )
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                }

                R.id.menu_add -> {
                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.no_network_headline)
                            .setMessage(R.string.no_network)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else if (
                        viewModel.noBookableTasksAvailable(
                            LocalDate.now()
                        )
                    ) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.time_dialog_no_timerecord_title)
                            .setMessage(
                                R.string.time_dialog_no_timerecord_message
                            )
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else {
                        // Opens the add screen prefilled with this record's times, task, billable
                        // flag, break and description.
                        addFragment(
                            ProjectTimeAddFragment.newInstance(
                                startTime = projectTime.startTime,
                                endTime = projectTime.endTime,
                                task = taskMapper.map(projectTime.task),
                                isBillable = projectTime.billable,
                                breakTime = projectTime.breakTimeTotal,
                                description = projectTime.description,
                                eventSource = arguments?.getString("eventSource"),
                            )
                        )
                    }
                }

                R.id.menu_edit -> {
                    if (!requireContext().isOnline()) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.no_network_headline)
                            .setMessage(R.string.no_network)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else if (projectTime.status != ProjectTimeStatus.CHANGEABLE) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.edit_timerecord_cannot_edit)
                            .setMessage(
                                getString(
                                    R.string.edit_timerecord_cannot_edit_message,
                                    projectTime.status?.getDisplayName(requireContext())
                                )
                            )
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else {
                        addFragment(
                            EditProjectTimeFragment.newInstance(
                                projectTime,
                                arguments?.getString("eventSource"),
                            )
                        )
                    }
                }
            }
            true
        }

        // Applied once before the observer is attached, using whatever viewState value the view
        // model already holds.
        updateMenuItemVisibility()

        val recyclerView = binding.validationsRecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = validationsAdapter
        recyclerView.addItemDecoration(DividerItemDecorationBetween(requireContext()))

        // Missing arguments are fatal; the validation list is filled before initViews, which
        // displays it.
        projectTime = arguments?.getSerializable("projectTime") as ProjectTime?
            ?: throw IllegalArgumentException("ProjectTime must not be null")
        // If the view is created again, these results are added to the list that the field still
        // holds.
        projectTime.validationResults?.let { validationResults.addAll(it) }
        initViews()

        viewModel.viewState.observe(viewLifecycleOwner) {
            updateMenuItemVisibility()
            // Every state change re-evaluates menu visibility, so all three actions are hidden for
            // as long as the state is Loading.
            binding.progressIndicator.isVisible = it == ProjectTimeReportDetailViewModel.ViewState.Loading

            when (it) {
                ProjectTimeReportDetailViewModel.ViewState.Loading -> {
                }

                is ProjectTimeReportDetailViewModel.ViewState.Error -> {
                    // Cleared so that a Success arriving later is not taken for a completed
                    // delete.
                    shouldConsumeDeleteEvent = false
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(it.error.getLocalizedTitle(requireContext()))
                        .setMessage(it.error.getLocalizedMessage(requireContext()))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }

                ProjectTimeReportDetailViewModel.ViewState.Success -> {
                    // A Success without a confirmed delete changes nothing here apart from the
                    // menu and the progress bar.
                    if (shouldConsumeDeleteEvent) {
                        recordChanged = true
                        finishFragment()
                    }
                }
            }
        }
    }

    /**
     * When neither flag is set, no result is sent at all. After a delete, for example, the bundle
     * holds extraRecordChanged=true, projectTime=null and extraValidationChanged as it stood at
     * that moment.
     */
    private fun finishFragment() {
        // A deleted project time is not handed back to the caller
        val result = if (shouldConsumeDeleteEvent) {
            null
        } else {
            projectTime
        }
        if (recordChanged || validationChanged) {
            setFragmentResult(
                "projectTimeDetail",
                bundleOf(
                    "extraRecordChanged" to recordChanged,
                    "projectTime" to result,
                    "extraValidationChanged" to validationChanged
                ),
            )
        }
        // Pops the top entry of the activity's support fragment manager back stack, whichever
        // transaction that is.
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Runs at view creation and again after every edit, so each step must be safe to repeat; the
     * decoration check below is one such step.
     */
    private fun initViews() {
        binding.user.text = projectTime.user?.fullname
        binding.start.text = TimeHelper.formatDateTime(projectTime.startTime, requireContext())
        binding.end.text =
            projectTime.endTime?.let { TimeHelper.formatDateTime(it, requireContext()) }
        // A null net duration is shown as zero.
        binding.duration.text = TimeHelper.formatDuration(projectTime.durationNetRounded ?: 0)
        // A null status, or one without a branch here, leaves the field with null text.
        binding.recordingStatus.text = when (projectTime.status) {
            ProjectTimeStatus.CHANGEABLE -> getString(R.string.text_record_status_changeable)
            ProjectTimeStatus.LOCKED -> getString(R.string.text_record_status_locked)
            ProjectTimeStatus.APPROVED -> getString(R.string.text_record_status_approved)
            ProjectTimeStatus.CLEARED -> getString(R.string.text_record_status_cleared)
            ProjectTimeStatus.CLOSED -> getString(R.string.text_record_status_closed)
            ProjectTimeStatus.ARCHIVED -> getString(R.string.text_record_status_archived)
            else -> null
        }
        binding.changed.text =
            if (projectTime.changed) getString(R.string.yes) else getString(R.string.no)
        binding.billable.text =
            if (projectTime.billable) getString(R.string.yes) else getString(R.string.no)
        // breakTimeTotal is scaled by 60,000 before formatting, unlike durationNetRounded above;
        // for example, 30 becomes 1,800,000.
        binding.pause.text = TimeHelper.formatDuration(projectTime.breakTimeTotal * 60_000L)
        binding.notes.text = projectTime.description
        binding.task.text = projectTime.task.name

        // A blank task path hides the row instead of showing empty text.
        if (projectTime.task.getPath().isBlank()) {
            binding.path.isVisible = false
        } else {
            binding.path.isVisible = true
            binding.path.text = projectTime.task.getPath()
        }
        binding.notes.text = projectTime.description

        // The custom-field section appears only when definitions exist, and each call builds a new
        // adapter from them and the record's values.
        val customFieldDefinitions = viewModel.getCustomFieldDefinitions()
        if (customFieldDefinitions.isNotEmpty()) {
            binding.customFieldHeader.isVisible = true
            binding.customFieldsContainer.isVisible = true
            val customFieldEntities = projectTime.customFields
            val customFieldsAdapter =
                CustomFieldsAdapter(customFieldDefinitions, customFieldEntities)
            binding.recyclerViewCustomFields.adapter = customFieldsAdapter
            // Guards against stacking another divider each time initViews runs again.
            if (binding.recyclerViewCustomFields.itemDecorationCount == 0) {
                binding.recyclerViewCustomFields.addItemDecoration(
                    DividerItemDecorationBetween(requireContext())
                )
            }
            binding.recyclerViewCustomFields.layoutManager =
                LinearLayoutManager(requireContext())
        } else {
            binding.customFieldHeader.isVisible = false
            binding.customFieldsContainer.isVisible = false
        }

        // Prefers the task the view model finds for this record's task and falls back to the task
        // embedded in the record when it finds none.
        binding.buttonInfo.setOnClickListener {
            val databaseTask = viewModel.getDatabaseTask(projectTime.task)
            if (databaseTask != null) {
                showFragment(TaskDetailFragment.newInstance(databaseTask))
            } else {
                showFragment(TaskDetailFragment.newInstance(projectTime.task))
            }
        }

        showValidationResults(validationResults)
    }

    private fun onValidationClicked(recordingValidationResult: RecordingValidationResult) {
        analyticsService.logValidationClicked(recordingValidationResult.messageCode, "projectTimeDetail")
        // Shown on parentFragmentManager, the same manager the onCreate listeners register with,
        // because setFragmentResultListener in a fragment uses parentFragmentManager.
        ValidationActionDialogFragment
            .newInstance(
                recordingValidationResult = recordingValidationResult,
                projectTimeId = projectTime.recordId,
            )
            .show(parentFragmentManager, "show_validation_action_dialog_fragment")
    }

    /**
     * The parameter shadows the field; an empty list only hides the list, and a non-empty one is
     * passed to the adapter sorted by severity and name.
     */
    private fun showValidationResults(validationResults: List<RecordingValidationResult>) {
        binding.validationsRecyclerView.isVisible = false
        if (validationResults.isEmpty()) {
            binding.validationsRecyclerView.isVisible = false
        } else {
            binding.validationsRecyclerView.isVisible = true
            validationsAdapter.setData(validationResults.getSortedBySeverityAndName())
        }
    }

    /**
     * While Loading, all three actions are hidden. Otherwise, including when viewState has no
     * value yet, delete and add follow getEditProjectTimeAllowed, and edit is always shown; its
     * status check happens on tap.
     */
    private fun updateMenuItemVisibility() {
        if (viewModel.viewState.value == ProjectTimeReportDetailViewModel.ViewState.Loading) {
            binding.toolbar.menu.findItem(R.id.menu_delete).isVisible = false
            binding.toolbar.menu.findItem(R.id.menu_add).isVisible = false
            binding.toolbar.menu.findItem(R.id.menu_edit).isVisible = false
        } else {
            binding.toolbar.menu
                .findItem(R.id.menu_delete)
                .isVisible = viewModel.getEditProjectTimeAllowed()
            binding.toolbar.menu.findItem(R.id.menu_edit).isVisible = true
            binding.toolbar.menu
                .findItem(R.id.menu_add)
                .isVisible = viewModel.getEditProjectTimeAllowed()
        }
    }

    companion object {
        /**
         * The argument keys "projectTime" and "eventSource" must match the reads in this class;
         * "eventSource" is read back with getString for the delete, add and edit actions.
         */
        fun newInstance(
            projectTime: ProjectTime,
            eventSource: String?,
        ): ProjectTimeReportDetailFragment =
            ProjectTimeReportDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("projectTime", projectTime)
                        putSerializable("eventSource", eventSource)
                    }
            }
    }
}
