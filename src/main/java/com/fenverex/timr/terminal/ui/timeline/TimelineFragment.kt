/*
 * Shows a day-by-day timeline of recordings and keeps it current. It picks one of two adapters
 * from the view model's showProjectTime flag: one that includes project times, or one for working
 * times only. Reloads go through the activity-scoped TimelineViewModel and are started by
 * creation, network availability, results from launched activities and dialog fragment results;
 * minute ticks only refresh while the state is Success. The viewState LiveData decides which layer
 * is visible and what progress flag goes to the parent. Clicks open detail or add screens chosen
 * by the attendance and absence permissions and the break-time recording mode.
 */
package com.fenverex.timr.terminal.ui.timeline

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.RecordingValidationResult
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeRequest
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.TimrOptions
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.FragmentTimelineBinding
import com.fenverex.timr.terminal.extensions.calendar
import com.fenverex.timr.terminal.extensions.getLocalizedMessage
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.fragment.AddWorkingTimeBottomSheetDialogFragment
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.fragment.ProjectTimeAddFragment
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeAddFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment
import com.fenverex.timr.terminal.ui.reporting.detail.ProjectTimeReportDetailFragment
import com.fenverex.timr.terminal.ui.timeline.TimelineViewModel.ViewState
import com.fenverex.timr.terminal.ui.validations.ValidationActionDialogFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.NetworkCallback
import com.fenverex.timr.terminal.util.Preferences
import java.time.LocalDate
import java.time.ZonedDateTime
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * One logger for the whole file, used by the callbacks and lifecycle methods below so every reload
 * trigger can be traced in the log.
 */
private val logger = LoggerFactory.getLogger(TimelineFragment::class.java)

class TimelineFragment : DaggerTimrBaseFragment() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var colorHelper: ColorHelper

    // Backing field for the view binding; it is non-null only between onCreateView and
    // onDestroyView.
    private var _binding: FragmentTimelineBinding? = null
    // Non-null accessor over _binding; reading it before onCreateView or after onDestroyView
    // throws a NullPointerException from the !! operator.
    val binding: FragmentTimelineBinding get() = _binding!!

    // Scoped to the activity, so the same instance and its loaded state are shared with other
    // fragments of that activity and survive this fragment being recreated. The first access is in
    // onCreate, so viewModelFactory must already be injected by then.
    private val viewModel: TimelineViewModel by activityViewModels { viewModelFactory }

    // Registered in onResume and unregistered in onPause, so availability changes only trigger a
    // reload while the fragment is resumed.
    private val networkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            logger.info("received network availability changed - reloading timeline")
            viewModel.fetchData(false, false)
        }
    }

    // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime. The
    // Success guard keeps the minute refresh from running while the first load, a reload or an
    // error is showing.
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (viewModel.viewState.value is TimelineViewModel.ViewState.Success) {
                logger.info("received time tick - view state is Success - refreshing local records in timeline")
                viewModel.refreshData()
            }
        }
    }

    // Created in onCreate rather than onViewCreated, so it outlives view recreation and keeps its
    // items. updateTimelineAdapter may replace it later, and its concrete type decides which
    // setItems variant the viewState observer calls.
    private lateinit var timelineAdapter: TimelineAdapter

    // Registered as a property initializer because activity result launchers must be registered
    // before the fragment reaches STARTED. Only RESULT_OK reloads; a cancelled add screen leaves
    // the timeline unchanged.
    private val addRecordingActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                logger.info("received RESULT_OK from recording add activity - reloading timeline")
                viewModel.fetchData(false, false)
            }
        }

    // Same contract as addRecordingActivityLauncher, but for results returned by a recording
    // detail screen.
    private val displayRecordingActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                logger.info("received RESULT_OK from recording detail activity - reloading timeline")
                viewModel.fetchData(false, false)
            }
        }

    // Builds the adapter, subscribes to dialog results and starts the first load. All of this
    // happens once per fragment instance rather than once per view.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showProjectTime is read only here and in updateTimelineAdapter, so the adapter type is
        // fixed until the options LiveData fires.
        timelineAdapter = if (viewModel.showProjectTime) {
            getRecordingTimelineAdapter()
        } else {
            getWorkingTimeTimelineAdapter()
        }
        // Results are posted to parentFragmentManager by the dialogs this fragment shows there.
        // Passing this as lifecycle owner delivers them only once the fragment is STARTED and
        // removes the listener when it is destroyed.
        parentFragmentManager.setFragmentResultListener("result_validation_changed", this) { _, _ ->
            logger.info("received RESULT_VALIDATION_CHANGED from ValidationActionDialogFragment - reloading timeline")
            viewModel.fetchData(false, false)
        }
        parentFragmentManager.setFragmentResultListener("result_recording_added", this) { _, _ ->
            logger.info("received RESULT_RECORDING_ADDED from ValidationActionDialogFragment - reloading timeline")
            viewModel.fetchData(false, false)
        }
        parentFragmentManager.setFragmentResultListener("result_recording_added", this) { _, _ ->
            logger.info("received RESULT_RECORDING_ADDED from AddWorkingTimeBottomSheetDialogFragment - reloading timeline")
            viewModel.fetchData(false, false)
        }
        // The first load; the network callback swallows its first availability.
        viewModel.fetchData(false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view. Detaching it drops the link between the kept adapter and
        // the destroyed RecyclerView before the binding is released.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume, so each resume adds exactly one network registration and one receiver
        // registration, and each pause removes them.
        networkCallback.unregister(requireContext())
        requireActivity().unregisterReceiver(timeTickReceiver)
    }

    override fun onResume() {
        super.onResume()
        networkCallback.register(requireContext())
        // A time-tick receiver cannot be declared in the manifest, so it is registered at runtime
        // for the resumed period only.
        requireContext().registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            // Reattaches the existing adapter, so items loaded before a view recreation appear
            // without waiting for a new viewState emission.
            adapter = timelineAdapter
            layoutManager = LinearLayoutManager(view.context)
        }

        // Retry is the only trigger that passes true as the first fetchData argument; all other
        // reload paths pass false, false.
        binding.noContentView.setButtonText(getString(R.string.retry))
        binding.noContentView.setButtonClickListener {
            logger.info("no content view retry button clicked - reloading timeline")
            viewModel.fetchData(true, false)
            binding.noContentView.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_out))
        }

        // Null options are ignored. updateTimelineAdapter does nothing when the current adapter
        // already matches showProjectTime, so repeated emissions are cheap.
        preferences.timrOptionsLiveData.observe(viewLifecycleOwner) { timrOptions: TimrOptions? ->
            if (timrOptions != null) {
                updateTimelineAdapter()
            }
        }

        // InitialLoading, Success and Error each set all three layers explicitly. Loading only
        // turns the parent's progress bar on and leaves whichever layer was visible in place. For
        // example, Success then Loading then Success keeps the list on screen the whole time, with
        // the progress bar on in between.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState: ViewState? ->
            if (viewState != null) {
                val isInitialLoading = viewState is ViewState.InitialLoading
                if (isInitialLoading) {
                    logger.debug("timeline view state: initial loading")
                    binding.initialLoadingLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.noContentView.visibility = View.GONE
                    showProgressBar(false)
                } else if (viewState == ViewState.Loading) {
                    logger.debug("timeline view state: loading")
                    showProgressBar(true)
                } else if (viewState is ViewState.Success) {
                    logger.debug("timeline view state: success")

                    binding.initialLoadingLayout.visibility = View.GONE
                    binding.noContentView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    showProgressBar(false)

                    // The recording adapter also receives the project-time permission and whether
                    // breaks are recorded with a position. The working-time adapter always gets
                    // false for its third flag.
                    when (val adapter = timelineAdapter) {
                        is RecordingTimelineAdapter -> {
                            adapter.setItems(
                                viewState.timelineDays,
                                viewModel.addWorkingTimeAllowed,
                                viewModel.addProjectTimeAllowed,
                                viewModel.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION,
                            )
                        }

                        is WorkingTimeTimelineAdapter -> {
                            adapter.setItems(
                                viewState.timelineDays,
                                viewModel.addWorkingTimeAllowed,
                                false
                            )
                        }
                    }
                } else if (viewState is ViewState.Error) {
                    logger.debug("timeline view state: error")
                    // For a JsonException the retry button is hidden; other backend errors keep
                    // it, and the description text comes from the error's localized message.
                    binding.noContentView.hideButton(viewState.backendError is BackendError.JsonException)
                    binding.noContentView.setDescriptionText(
                        viewState.backendError.getLocalizedMessage(requireContext())
                    )
                    binding.noContentView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.initialLoadingLayout.visibility = View.GONE
                    showProgressBar(false)
                }
            }
        }
    }

    // Swaps the adapter only when its type no longer matches showProjectTime. If the current state
    // is Success, its days are copied into the new adapter before it is attached, so the list does
    // not go blank. In any other state the new adapter stays empty until the next Success emission
    // fills it through the observer.
    private fun updateTimelineAdapter() {
        if (viewModel.showProjectTime && timelineAdapter !is RecordingTimelineAdapter) {
            val newAdapter = getRecordingTimelineAdapter()
            when (val viewState = viewModel.viewState.value) {
                is ViewState.Success -> {
                    newAdapter.setItems(
                        viewState.timelineDays,
                        viewModel.addWorkingTimeAllowed,
                        viewModel.addProjectTimeAllowed,
                        viewModel.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION,
                    )
                }
                else -> {}
            }
            binding.recyclerView.adapter = newAdapter
            timelineAdapter = newAdapter
        } else if (!viewModel.showProjectTime && timelineAdapter !is WorkingTimeTimelineAdapter) {
            val newAdapter = getWorkingTimeTimelineAdapter()
            when (val viewState = viewModel.viewState.value) {
                is ViewState.Success -> {
                    newAdapter.setItems(
                        viewState.timelineDays,
                        viewModel.addWorkingTimeAllowed,
                        false,
                    )
                }
                else -> {}
            }
            binding.recyclerView.adapter = newAdapter
            timelineAdapter = newAdapter
        }
    }

    // The context and both custom field definition lists are read once, when the adapter is built.
    // Later changes to them only take effect when a new adapter is created.
    private fun getRecordingTimelineAdapter() = RecordingTimelineAdapter(
        workingTimeRequestClickListener = ::onWorkingTimeRequestClick,
        validationClickListener = ::onValidationClick,
        loadMoreClickListener = ::onLoadMoreClick,
        colorHelper = colorHelper,
        context = requireContext(),
        addWorkingTimeClickListener = ::addWorkingTime,
        addProjectTimeClickListener = ::addProjectTime,
        workingTimeClickListener = ::onWorkingTimeClick,
        projectTimeClickListener = ::onProjectTimeClick,
        dayClickListener = ::onDayClick,
        workingTimeCustomFieldDefinitions = viewModel.getWorkingTimeCustomFieldDefinitions(),
        projectTimeCustomFieldDefinitions = viewModel.getProjectTimeCustomFieldDefinitions()
    )

    // Same construction as getRecordingTimelineAdapter, but without the project-time and
    // add-project-time listeners and with only working-time custom field definitions.
    private fun getWorkingTimeTimelineAdapter() = WorkingTimeTimelineAdapter(
        workingTimeRequestClickListener = ::onWorkingTimeRequestClick,
        validationClickListener = ::onValidationClick,
        dayClickListener = ::onLoadMoreClick,
        colorHelper = colorHelper,
        context = requireContext(),
        addWorkingTimeClickListener = ::addWorkingTime,
        workingTimeClickListener = ::onWorkingTimeClick,
        workingTimeCustomFieldDefinitions = viewModel.getWorkingTimeCustomFieldDefinitions(),
    )

    // The progress bar belongs to whichever fragment listens on parentFragmentManager for this
    // key. Only the boolean extra is sent, and each viewState branch sends one.
    private fun showProgressBar(show: Boolean) {
        parentFragmentManager.setFragmentResult(
            "showTimelineProgressBar", Bundle().apply {
                putBoolean("extraShowTimelineProgressBar", show)
            }
        )
    }

    private fun onWorkingTimeRequestClick(request: WorkingTimeRequest) {
        logger.debug("working time request clicked: {}", request)
        // The event source "timeline" is passed here and to the other detail and add screens
        // opened from this fragment.
        showFragment(WorkingTimeRequestDetailFragment.newInstance(request, "timeline"))
    }

    private fun onLoadMoreClick() {
        logger.debug("load more clicked")
        // Extending the list is left to the view model; new days arrive through the viewState
        // observer like any other load.
        viewModel.loadMore()
    }

    private fun onValidationClick(result: RecordingValidationResult) {
        logger.debug("validation clicked: {}", result)
        // Analytics is logged before the dialog opens. The dialog is shown on
        // parentFragmentManager, the same manager whose "result_validation_changed" listener in
        // onCreate reloads the timeline.
        analyticsService.logValidationClicked(result.messageCode, "timeline")
        ValidationActionDialogFragment.newInstance(result, null)
            .show(
                parentFragmentManager,
                "show_validation_action_dialog_fragment"
            )
    }

    // Three branches depend on the two add permissions. With both, a bottom sheet lets the user
    // pick. With neither, an alert points to timrUrl. With exactly one, the add screen opens
    // directly, limited to that category; for example, attendance allowed and absence denied gives
    // attendanceCategories.
    private fun onDayClick(date: LocalDate) {
        // A null pair means the view model found no start and end for that day, so the date-only
        // factories are used below.
        val startAndEndTime: Pair<ZonedDateTime, ZonedDateTime>? =
            viewModel.getStartAndEndTimeForWorkingTimeAddOnDay(date)

        if (viewModel.addAttendanceTimeAllowed && viewModel.addAbsenceTimeAllowed) {
            val bottomSheetDialogFragment = if (startAndEndTime != null) {
                AddWorkingTimeBottomSheetDialogFragment.newInstance(
                    startAndEndTime.first,
                    startAndEndTime.second
                )
            } else {
                AddWorkingTimeBottomSheetDialogFragment.newInstance(date)
            }
            bottomSheetDialogFragment.show(
                parentFragmentManager, "add_working_time_bottom_sheet_dialog_fragment"
            )
        } else if (!viewModel.addAttendanceTimeAllowed && !viewModel.addAbsenceTimeAllowed) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.recording_inappropriate)
                .setMessage(getString(R.string.recording_inappropriate_message, viewModel.timrUrl))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            // the looked-up category title is not used
            val workingTimeTypeCategories = if (viewModel.addAttendanceTimeAllowed) {
                getString(R.string.attendance)
                WorkingTimeTypeCategory.attendanceCategories
            } else {
                getString(R.string.absence)
                WorkingTimeTypeCategory.absenceCategories
            }

            val addFragment = if (startAndEndTime != null) {
                WorkingTimeAddFragment.newInstance(
                    workingTimeTypeCategories = workingTimeTypeCategories,
                    startDate = startAndEndTime.first.calendar,
                    endDate = startAndEndTime.second.calendar,
                    eventSource = "timeline"
                )
            } else {
                // Without a computed start and end, the add screen is built from the date alone
                // and uses its default start and stop times.
                WorkingTimeAddFragment.newInstanceForDateDefaultStartStopTime(
                    workingTimeTypeCategories = workingTimeTypeCategories,
                    date = date
                )
            }

            showFragment(addFragment)
        }
    }

    // The permission check only applies in the RECORD_WITH_POSITION break mode. In every other
    // mode the attendance add screen opens directly for the given start and end, whatever the add
    // permissions are.
    private fun addWorkingTime(startTime: ZonedDateTime, endTime: ZonedDateTime) {
        logger.debug("addWorkingTime clicked for {} - {}", startTime, endTime)

        if (viewModel.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION) {
            if (viewModel.addAttendanceTimeAllowed && viewModel.addAbsenceTimeAllowed) {
                // This bottom sheet uses a different tag from the one opened in onDayClick, but it
                // is built from the same start and end factory.
                AddWorkingTimeBottomSheetDialogFragment.newInstance(startTime, endTime)
                    .show(
                        parentFragmentManager, "working_time_gap_bottom_sheet_dialog_fragment"
                    )
            } else if (!viewModel.addAttendanceTimeAllowed && !viewModel.addAbsenceTimeAllowed) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.recording_inappropriate)
                    .setMessage(
                        getString(
                            R.string.recording_inappropriate_message,
                            viewModel.timrUrl
                        )
                    )
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            } else {
                // Exactly one of the two permissions is true here, so the chosen category list
                // follows addAttendanceTimeAllowed alone.
                val addFragment = if (viewModel.addAttendanceTimeAllowed) {
                    WorkingTimeAddFragment.newInstance(
                        workingTimeTypeCategories = WorkingTimeTypeCategory.attendanceCategories,
                        startDate = startTime.calendar,
                        endDate = endTime.calendar,
                        eventSource = "timeline"
                    )

                } else {
                    WorkingTimeAddFragment.newInstance(
                        workingTimeTypeCategories = WorkingTimeTypeCategory.absenceCategories,
                        startDate = startTime.calendar,
                        endDate = endTime.calendar,
                        eventSource = "timeline"
                    )
                }
                showFragment(addFragment)
            }
        } else {
            showFragment(
                WorkingTimeAddFragment.newInstance(
                    workingTimeTypeCategories = WorkingTimeTypeCategory.attendanceCategories,
                    startDate = startTime.calendar,
                    endDate = endTime.calendar,
                    eventSource = "timeline"
                )
            )
        }
    }

    private fun addProjectTime(startTime: ZonedDateTime, endTime: ZonedDateTime) {
        logger.debug("addProjectTime clicked for {} - {}", startTime, endTime)
        // Opens the project time add screen for the clicked start and end, with null as the third
        // argument.
        showFragment(
            ProjectTimeAddFragment.newInstance(
                startTime.calendar,
                endTime.calendar,
                null
            )
        )
    }

    private fun onWorkingTimeClick(workingTime: WorkingTime) {
        logger.debug("working time clicked: {}", workingTime)
        // AppIntentHelper chooses the detail fragment for the working time; this fragment only
        // adds the "timeline" event source.
        showFragment(
            AppIntentHelper.getWorkingTimeDetailFragment(
                workingTime,
                "timeline",
            )
        )
    }

    private fun onProjectTimeClick(projectTime: ProjectTime) {
        logger.debug("project time clicked: {}", projectTime)
        // Named arguments pass the clicked project time and the "timeline" event source to the
        // report detail screen.
        showFragment(
            ProjectTimeReportDetailFragment.newInstance(
                projectTime = projectTime,
                eventSource = "timeline"
            )
        )
    }

    companion object
}
