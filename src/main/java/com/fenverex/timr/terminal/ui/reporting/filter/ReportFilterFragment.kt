/*
 * Lets the user edit a report filter for either working-time or project-time reports and returns
 * the edited ReportFilterInfo under the fragment result key "reportFilterChanged". onViewCreated
 * loads the arguments into ReportFilterViewModel, and setupView then restores the timespan toggle
 * and branches on ReportType into a working-time or project-time layout. The chosen task or
 * working time type lives in view-model LiveData. Picker dialogs write to it through the
 * OnTaskSelectedListener callback or the "changeWorkingTimeType" fragment result, and observers
 * redraw the selection. An entry with id 0 means no restriction, shown as the "all" text. The
 * primary button reads the widgets, has the view model build the updated filter, logs it, sends
 * the result and pops the fragment.
 */
package com.fenverex.timr.terminal.ui.reporting.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.databinding.FragmentReportFilterBinding
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.extensions.getDrawableForLocation
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener
import com.fenverex.timr.terminal.ui.taskselection.TaskAdapterMode
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import android.widget.Spinner

/**
 * Implements OnTaskSelectedListener so the task picker it opens can call back into it directly,
 * while the working time type picker answers through a fragment result instead.
 */
class ReportFilterFragment : DaggerTimrBaseFragment(), OnTaskSelectedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Accessing binding
     * outside that window throws because of the !! in the getter.
     */
    private var _binding: FragmentReportFilterBinding? = null
    private val binding get() = _binding!!

    /**
     * The view model is created through the injected factory, so viewModelFactory must already be
     * injected before the first access.
     */
    private val viewModel: ReportFilterViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Gives the task picker its starting task. It yields null both when nothing is selected yet
     * and when the id 0 "all tasks" placeholder is selected, so the picker opens without a
     * preselection in either case.
     */
    private val entryTaskId: String?
        get() {
            val task = viewModel.selectedTaskLiveData.value
            return if (task == null || task.id == 0L) {
                null
            } else {
                viewModel.getEntryTaskId(task)
            }
        }

    companion object {

        /**
         * Both arguments are stored as Serializable under the keys "reportType" and
         * "reportFilterInfo", which onViewCreated reads back. A missing filter info makes
         * onViewCreated throw.
         */
        fun newInstance(reportType: ReportType,
                        reportFilterInfo: ReportFilterInfo): ReportFilterFragment {
            val fragment = ReportFilterFragment()
            val args = Bundle().apply {
                putSerializable("reportType", reportType)
                putSerializable("reportFilterInfo", reportFilterInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shows the task picker, the project-time status list and the billable spinner. Toolbar title,
     * spinner title and status items are overwritten here, so the layout holds whichever report
     * type was set up last.
     */
    private fun setupProjectTimeView(context: Context) {
        binding.appBar.toolbar.title = getString(R.string.project_time)
        binding.spinnerItems.visibility = View.GONE
        binding.taskContainer.visibility = View.VISIBLE
        binding.selectedTaskLayout.taskInfoIcon.visibility = View.GONE
        binding.selectedTaskLayout.root.setBackgroundResource(R.drawable.task_item_last_background)
        // setupView runs again after every reset, so the old observer is removed first. Otherwise
        // each reset would add another observer that redraws the same views.
        viewModel.selectedTaskLiveData.removeObservers(viewLifecycleOwner)
        viewModel.selectedTaskLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Id 0 is the placeholder posted by the clear button, so the selection row is
                // hidden and the "all tasks" text is shown instead.
                if (it.id == 0L) {
                    binding.clearSelectedTaskButton.visibility = View.GONE
                    binding.selectedTaskLayout.root.visibility = View.GONE
                    binding.taskDescription.root.visibility = View.GONE
                    binding.allTasksText.visibility = View.VISIBLE
                } else {
                    binding.allTasksText.visibility = View.GONE
                    binding.clearSelectedTaskButton.visibility = View.VISIBLE
                    binding.selectedTaskLayout.root.visibility = View.VISIBLE
                    // The shared task item layout is shown here with no padding and no minimum
                    // height.
                    binding.selectedTaskLayout.root.setPadding(0, 0, 0, 0)
                    binding.selectedTaskLayout.root.minHeight = 0
                    binding.selectedTaskLayout.textName.text = it.name
                    if (it.path.isNullOrBlank()) {
                        binding.selectedTaskLayout.textBreadcrumbs.visibility = View.GONE
                    } else {
                        binding.selectedTaskLayout.textBreadcrumbs.apply {
                            visibility = View.VISIBLE
                            text = it.path
                        }
                    }
                    if (it.description.isNullOrBlank()) {
                        binding.taskDescription.root.visibility = View.GONE
                    } else {
                        binding.taskDescription.root.apply {
                            visibility = View.VISIBLE
                            text = it.description
                        }
                    }
                }
                // The location icon is computed outside the id check, so it is also set on the
                // hidden row when the placeholder task is selected.
                val icon = it.getDrawableForLocation(context, null, TaskAdapterMode.GEOFENCE_DOES_NOT_MATTER)
                binding.selectedTaskLayout.textName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        icon,
                        null
                )
            }
        }
        // The picker dialog is added to the activity's back stack. onTaskSelected closes it again
        // by popping that same stack.
        binding.taskContainer.setOnClickListener {
            val taskSelectionFragment = TaskSelectionFragment.newInstance(
                    entryTaskId,
                    isParentTaskSelection = false,
                    rootTaskName = resources.getString(R.string.flextime_payout_selection)
            )
            taskSelectionFragment.setTaskSelectedListener(this)
            val dialog = FloatingDialogFragment()
            dialog.childFragment = taskSelectionFragment
            dialog.referenceView = binding.root
            dialog.positioning = FloatingDialogFragment.Positioning.CENTER
            dialog.showDialogAddToBackStack(
                requireActivity().supportFragmentManager,
                "floatingDialogFragment"
            )
        }
        // Clearing posts a fresh Task with id 0 rather than null, because the observer skips null
        // values and would leave the old selection on screen.
        binding.clearSelectedTaskButton.setOnClickListener {
            viewModel.setSelectedTask(Task().apply { id = 0L })
        }

        binding.textTitleSpinnerItems.text = getString(R.string.task_nature)
        // The third argument carries the statuses currently saved in the view model, so the list
        // reopens with the previous choice. The "all" string is passed as its label for the
        // unrestricted case.
        binding.spinnerStatuses.setItems(
                resources.getStringArray(R.array.project_time_statuses).toList(),
                getString(R.string.all),
                viewModel.getSelectedProjectTimeStatuses()
        )
        binding.groupBillable.visibility = View.VISIBLE
        // Positions in R.array.ternary_states must follow the 0/1/2 order used by
        // setSelectionFromBoolean and getTernaryBooleanValue.
        binding.spinnerBillable.adapter = ArrayAdapter.createFromResource(
                context,
                R.array.ternary_states,
                R.layout.spinner_item
        )
        // For example, a saved isBillable of false selects position 2, and getTernaryBooleanValue
        // later reads position 2 back as false.
        binding.spinnerBillable.setSelectionFromBoolean(viewModel.reportFilterInfo.isBillable)
    }

    /**
     * Registers the timespan listener before checking a button, so the check below already fires
     * it and fills the date buttons for fixed periods. The report-type-specific setup runs last.
     */
    private fun setupView(context: Context) {
        binding.toggleGroupTimespan.addOnButtonCheckedListener(object : MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(group: MaterialButtonToggleGroup,
                                         checkedId: Int,
                                         isChecked: Boolean) {
                if (isChecked) {
                    // Only the free timespan lets the user pick dates, so the date buttons are
                    // visible only for R.id.freely.
                    if (checkedId == R.id.freely) {
                        binding.dateTimeButtons.visibility = View.VISIBLE
                    } else {
                        binding.dateTimeButtons.visibility = View.GONE
                    }

                    // Fixed periods get their range from TimeHelper using the user's first day of
                    // the week. Any other id, such as freely, gets a null pair, so the date
                    // buttons keep their current values.
                    val startEndDates = when (checkedId) {
                        R.id.day -> TimeHelper.getReportDateStartEnd(
                                preferences.firstDayOfWeek,
                                TimeHelper.ReportPeriod.DAY
                        )
                        R.id.week -> TimeHelper.getReportDateStartEnd(
                                preferences.firstDayOfWeek,
                                TimeHelper.ReportPeriod.WEEK
                        )
                        R.id.month -> TimeHelper.getReportDateStartEnd(
                                preferences.firstDayOfWeek,
                                TimeHelper.ReportPeriod.MONTH
                        )
                        R.id.year -> TimeHelper.getReportDateStartEnd(
                                preferences.firstDayOfWeek,
                                TimeHelper.ReportPeriod.YEAR
                        )
                        else -> Pair<Calendar?, Calendar?>(null, null)
                    }
                    val startDate = startEndDates.first
                    val endDate = startEndDates.second

                    // The false argument is passed through unchanged to setDate on both buttons,
                    // whose meaning is not visible here.
                    startDate?.let { binding.buttonDateFrom.setDate(it, false) }
                    endDate?.let { binding.buttonDateTo.setDate(it, false) }
                }
            }
        })

        // Restores the toggle from the saved filter. For FREE the listener leaves the dates alone,
        // so the stored start and end dates are written right after the check.
        when (viewModel.reportFilterInfo.timespan) {
            Timespan.DAY -> {
                binding.toggleGroupTimespan.check(R.id.day)
            }
            Timespan.WEEK -> {
                binding.toggleGroupTimespan.check(R.id.week)
            }
            Timespan.MONTH -> {
                binding.toggleGroupTimespan.check(R.id.month)
            }
            Timespan.YEAR -> {
                binding.toggleGroupTimespan.check(R.id.year)
            }
            // Stored free dates are normalised to the start of their day before being shown.
            Timespan.FREE -> {
                binding.toggleGroupTimespan.check(R.id.freely)
                viewModel.reportFilterInfo.startDate?.let {
                    binding.buttonDateFrom.setDate(it.toCalendarStartOfDay, false)
                }
                viewModel.reportFilterInfo.endDate?.let {
                    binding.buttonDateTo.setDate(it.toCalendarStartOfDay, false)
                }
            }
        }

        // viewModel.reportType must be set before this runs. onViewCreated assigns it just before
        // calling setupView.
        when (viewModel.reportType) {
            ReportType.WORKING_TIME -> {
                setupWorkingTimeView()
            }
            ReportType.PROJECT_TIME -> {
                setupProjectTimeView(context)
            }
        }
    }

    /**
     * Shows the working time type picker and the working-time status list, and hides the billable
     * group, which applies only to project time.
     */
    private fun setupWorkingTimeView() {
        binding.appBar.toolbar.title = getString(R.string.working_times)
        binding.spinnerItems.visibility = View.GONE
        binding.workingTimeTypeContainer.visibility = View.VISIBLE
        binding.selectedWorkingTimeTypeLayout.imageViewCheckmark.visibility = View.GONE
        binding.selectedWorkingTimeTypeLayout.apply {
            divider.visibility = View.GONE
            root.setBackgroundResource(R.drawable.task_item_last_background)
        }
        // Same as the project-time branch: the previous observer is dropped because reset calls
        // setupView again.
        viewModel.selectedWorkingTimeTypeLiveData.removeObservers(viewLifecycleOwner)
        viewModel.selectedWorkingTimeTypeLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Id 0 is the placeholder posted by the clear button and shows the "all working
                // time types" text.
                if (it.id == 0L) {
                    binding.clearSelectedWorkingTimeTypeButton.visibility = View.GONE
                    binding.selectedWorkingTimeTypeLayout.root.visibility =
                            View.GONE
                    binding.allWorkingTimeTypeText.visibility = View.VISIBLE
                } else {
                    binding.allWorkingTimeTypeText.visibility = View.GONE
                    binding.clearSelectedWorkingTimeTypeButton.visibility = View.VISIBLE
                    binding.selectedWorkingTimeTypeLayout.root.visibility =
                            View.VISIBLE
                    binding.selectedWorkingTimeTypeLayout.root.setPadding(0, 0, 0, 0)
                    binding.selectedWorkingTimeTypeLayout.root.minHeight = 0
                    binding.selectedWorkingTimeTypeLayout.textViewName.text =
                            it.name
                    if (it.description.isNullOrBlank()) {
                        binding.selectedWorkingTimeTypeLayout.textViewDescription.visibility =
                                View.GONE
                    } else {
                        binding.selectedWorkingTimeTypeLayout.textViewDescription.visibility =
                                View.VISIBLE
                        binding.selectedWorkingTimeTypeLayout.textViewDescription.text =
                                it.description
                    }
                }
            }
        }
        // The dialog's result comes back through the "changeWorkingTimeType" listener registered
        // in onViewCreated.
        binding.workingTimeTypeContainer.setOnClickListener {
            // The first argument is the result key and must match the key passed to
            // setFragmentResultListener in onViewCreated, or the choice is never received. The
            // current selection is passed in so the picker can mark it.
            val workingTimeTypeSelectionFragment = WorkingTimeTypeSelectionFragment.newInstance(
                    "changeWorkingTimeType",
                    getString(R.string.select_working_time_type),
                    viewModel.workingTimeTypes,
                    viewModel.selectedWorkingTimeTypeLiveData.value,
                    ignoreWorkingTimeDuration = true,
                    ignoreProjectTimeDuration = true,
                    null
            )

            val dialog = FloatingDialogFragment()
            dialog.childFragment = workingTimeTypeSelectionFragment
            dialog.referenceView = binding.root
            dialog.positioning = FloatingDialogFragment.Positioning.CENTER
            dialog.showDialogAddToBackStack(
                    requireActivity().supportFragmentManager,
                    "floatingDialogFragment"
            )
        }

        // A WorkingTimeType with id 0 stands for no restriction, like the cleared task.
        binding.clearSelectedWorkingTimeTypeButton.setOnClickListener {
            viewModel.setSelectedWorkingTimeType(WorkingTimeType().apply { id = 0L })
        }

        binding.textTitleSpinnerItems.text = getString(R.string.select_working_time_type)
        binding.spinnerStatuses.setItems(
                resources.getStringArray(R.array.working_time_statuses).toList(),
                getString(R.string.all),
                viewModel.getSelectedWorkingTimeStatuses()
        )
        // Hidden here because the billable filter applies only to project-time reports.
        binding.groupBillable.visibility = View.GONE
    }

    /**
     * Inflates without attaching to the container, as the fragment manager adds the root view
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding so the fragment does not keep the destroyed view hierarchy while it sits
     * on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pops the activity back stack, which removes the floating dialog added there by the task
     * container click, and then stores the chosen task. tag, index and wantsGeoloc are ignored.
     */
    override fun onTaskSelected(selectedTask: Task, tag: String?, index: Int, wantsGeoloc: Boolean) {
        // Dialog schliessen
        requireActivity().supportFragmentManager.popBackStack()

        viewModel.setSelectedTask(selectedTask)
    }

    /**
     * Order matters here: the view model is initialised from the arguments before setupView reads
     * reportFilterInfo, and reportType is assigned before setupView branches on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or wrongly typed argument is a programming error, so the fragment fails at
        // once instead of showing an empty filter.
        val reportFilterInfo = arguments?.getSerializable("reportFilterInfo") as ReportFilterInfo?
                ?: throw IllegalArgumentException("No valid ReportFilterInfo passed to Fragment")

        // Passes a copy, so edits made in the view model are not applied to the ReportFilterInfo
        // object held in the arguments.
        viewModel.initViewModel(reportFilterInfo.copy())

        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.appBar.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Reads every widget, has the view model build the updated ReportFilterInfo, logs the
        // filter event, posts the result and leaves the screen.
        binding.buttonPrimaryAction.setOnClickListener {
            val analyticsEvent = when (viewModel.reportType) {
                ReportType.WORKING_TIME -> "wt_report_filter"
                ReportType.PROJECT_TIME -> "pt_report_filter"
            }
            val timespan = binding.spinnerItems.selectedItem as Serializable?
            val activeTimeSpanId = binding.toggleGroupTimespan.checkedButtonId
            val timeBookingStatuses = binding.spinnerStatuses.selected
            val startDate = binding.buttonDateFrom.calendar.time
            val endDate = binding.buttonDateTo.calendar.time
            // Yields null for the first spinner position, meaning billable and non-billable
            // entries are both included.
            val isBillable = binding.spinnerBillable.getTernaryBooleanValue()
            val updatedReportFilterInfo = viewModel.updateFilter(
                    timespan,
                    activeTimeSpanId,
                    timeBookingStatuses,
                    startDate,
                    endDate,
                    isBillable
            )

            // Analytics is logged only when options are available. A null timrOptions skips
            // logging but still applies the filter.
            preferences.timrOptions?.let {
                analyticsService.logReportFilter(
                    analyticsEvent,
                    it.teamLeader,
                    it.admin,
                    true,
                    updatedReportFilterInfo.timespan
                )
            }

            // The caller receives the filter under the same key that newInstance uses for its
            // argument.
            val bundle = Bundle()
            bundle.putSerializable("reportFilterInfo", updatedReportFilterInfo)

            // Sent on the parent fragment manager before popping, so the listener receives it once
            // it is active again.
            setFragmentResult("reportFilterChanged", bundle)
            parentFragmentManager.popBackStack()
        }
        binding.buttonDateFrom.hideTimeButton()
        binding.buttonDateTo.hideTimeButton()

        // Get the report type argument
        val reportType = arguments?.getSerializable("reportType") as ReportType?
        reportType?.let {
            // setupView runs only when a report type argument is present. Without one the toolbar
            // and filter sections are left as inflated.
            viewModel.reportType = it
            val context = requireContext()
            setupView(context)
        }

        // Resetting posts the reset filter at once without closing the screen, then rebuilds the
        // widgets from the reset view-model state.
        binding.resetFilter.setOnClickListener {
            viewModel.resetFilter()
            val bundle = Bundle()
            bundle.putSerializable("reportFilterInfo", viewModel.reportFilterInfo)
            setFragmentResult("reportFilterChanged", bundle)
            // Calling setupView again adds another timespan listener, and re-checking the toggle
            // refreshes the dates.
            setupView(view.context)
        }

        // Receives the working time type chosen in the picker opened by the container click. A
        // bundle without "extraWorkingTimeType" leaves the selection unchanged.
        setFragmentResultListener(
                "changeWorkingTimeType"
        ) { _, bundle ->
            val workingTimeType = BundleCompat.getSerializable(
                    bundle,
                    "extraWorkingTimeType",
                    WorkingTimeType::class.java
            )
            workingTimeType?.let {
                viewModel.setSelectedWorkingTimeType(it)
            }
        }
    }
}

/**
 * Maps spinner position 1 to true and 2 to false. Any other position, including 0 or no selection
 * (-1), yields null.
 */
private fun Spinner.getTernaryBooleanValue(): Boolean? =
    when (selectedItemPosition) {
        1 -> true
        2 -> false
        else -> null
    }

/**
 * Inverse of getTernaryBooleanValue: null selects position 0, true selects 1 and false selects 2.
 */
private fun Spinner.setSelectionFromBoolean(value: Boolean?) {
    setSelection(
        when (value) {
            null -> 0
            true -> 1
            false -> 2
        },
    )
}
