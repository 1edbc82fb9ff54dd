/*
 * Shows one task and records project time on it. onCreate reads the TaskDetail argument, which all
 * later binding uses; onViewCreated binds the task, location, budget and action sections and
 * observes the view model's start and switch results, which handleRecordResult turns into the auto
 * logout screen or an error dialog. Location arrives through local broadcasts registered in
 * onResume and removed in onPause; updateLocation keeps a fix for the geofence, an accurate fix
 * and its address, which the action button hands to the view model. The MapView's lifecycle calls
 * are forwarded from the fragment's own.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.ColorUtils
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.TaskIdWrapper
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.FragmentTaskDetailBinding
import com.fenverex.timr.terminal.dependencyinjection.ViewModelFactory
import com.fenverex.timr.terminal.extensions.calcBoundsFromRadius
import com.fenverex.timr.terminal.extensions.getAddress
import com.fenverex.timr.terminal.extensions.replaceFragmentAndStartActivity
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.fragment.AutoLogoutActivity
import com.fenverex.timr.terminal.fragment.DaggerTimrBaseFragment
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule
import com.fenverex.timr.terminal.receiver.LocationReceiver
import com.fenverex.timr.terminal.service.AddressService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.reporting.list.StaticReportFragment
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.MapIconGenerator
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(TaskDetailFragment::class.java)

/**
 * Shows one task: its data, location, budget and the project time running now, and starts project
 * time on it, or switches the running project time to it.
 */
class TaskDetailFragment : DaggerTimrBaseFragment() {

    // viewModel is first touched in onCreate, so this factory has to be set by then.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var workingTimeService: WorkingTimeService

    @Inject
    lateinit var projectTimeService: ProjectTimeService

    @Inject
    lateinit var timeValidationService: TimeValidationService

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var locationPermissionRequestModule: LocationPermissionRequestModule

    @Inject
    internal lateinit var addressService: AddressService

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    lateinit var workingTimeDao: WorkingTimeDao

    // Both view models are built by the same injected factory and live as long as this fragment.
    private val viewModel: TaskDetailViewModel by viewModels { viewModelFactory }
    private val taskBudgetViewModel: TaskBudgetViewModel by viewModels { viewModelFactory }

    // Null outside the view's lifetime; binding throws there, which is why onSaveInstanceState and
    // onLowMemory use _binding.
    private var _binding: FragmentTaskDetailBinding? = null
    private val binding get() = _binding!!

    // Set once in onCreate from the arguments.
    private lateinit var taskDetail: TaskDetail
    // Read once in onCreate, so a later change in preferences is seen only by a new fragment.
    private lateinit var locationRequirement: LocationRequirement
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Last fix that meets the accuracy requirement; it is sent with the record.
     */
    private var location: Location? = null

    /**
     * Newest fix of any accuracy, for the geofence check.
     */
    private var locationForGeofence: Location? = null
    // Address of location, looked up asynchronously; null until the lookup for the current fix
    // returns.
    private var address: String? = null

    // Feeds every LOCATION_CHANGED broadcast into updateLocation while registered.
    private val locationReceiver = LocationReceiver { location ->
        updateLocation(location)
    }

    // Any UiUpdate broadcast refreshes the running project time section.
    private val uiUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateRunningProjectTime()
        }
    }

    companion object {
        private const val ARG_TASK_DETAIL = "taskDetail"
        /**
         * Radius in metres for the map's circle and camera when the task has no restriction radius
         * above zero.
         */
        private const val MAP_RADIUS_WITHOUT_RESTRICTION = 100

        /**
         * Both task types become a TaskDetail, so the fragment has a single serializable argument.
         */
        @JvmStatic
        fun newInstance(task: Task): TaskDetailFragment = newInstance(TaskDetail(task))

        @JvmStatic
        fun newInstance(task: com.fenverex.timr.api.model.Task): TaskDetailFragment =
            newInstance(TaskDetail(task))

        private fun newInstance(taskDetail: TaskDetail): TaskDetailFragment {
            return TaskDetailFragment().apply {
                arguments = Bundle().apply {
                    // TaskDetail must stay Serializable for this to be stored.
                    putSerializable(ARG_TASK_DETAIL, taskDetail)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is always set by newInstance; a fragment created without it fails here.
        taskDetail = BundleCompat.getSerializable(requireArguments(), ARG_TASK_DETAIL, TaskDetail::class.java)!!
        viewModel.init(taskDetail)
        locationRequirement = preferences.locationRequirementProjectTime

        // Registered during creation, because a result launcher can't be registered once the
        // fragment is started.
        requestLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                logger.debug("permission granted")
                // Starts updates now, since registerLocationUpdates returned early while
                // permission was missing.
                locationListener.registerLocationUpdates()
            } else {
                // Stops isRequestLocationPermissionNecessary from asking again on every onResume.
                locationPermissionRequestModule.permissionWasDenied = true
                logger.debug("permission denied")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
        // The MapView needs each lifecycle call forwarded: onCreate here, then onResume, onPause,
        // onSaveInstanceState, onLowMemory and onDestroy below.
        binding.mapView.onCreate(savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.toolbar.title = getString(R.string.taskselection_action_view_task)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.back)
        binding.appBar.toolbar.setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // The sections depend only on taskDetail; the running project time is refreshed again in
        // onResume.
        bindTask()
        bindLocation()
        bindBudget()
        bindAction()
        updateRunningProjectTime()

        // Null values are skipped, so only a delivered result is handled.
        viewModel.viewStateProjectTimeStart.observe(viewLifecycleOwner) { result ->
            result?.let { handleRecordResult(it, getString(R.string.popup_message_logout, taskDetail.name)) }
        }
        viewModel.viewStateProjectTimeSwitch.observe(viewLifecycleOwner) { result ->
            result?.let { handleRecordResult(it, getString(R.string.switched_project_time_short_info, taskDetail.name)) }
        }

        // The reporting button appears only with that permission and opens a report filtered on
        // this task.
        binding.buttonShowReporting.isVisible = permissionService.showProjectTimeForReporting
        binding.buttonShowReporting.setOnClickListener {
            showFragment(
                StaticReportFragment.newInstance(
                    ProjectTimeCriteria(task = TaskIdWrapper(taskDetail.taskId)),
                    taskDetail.name
                )
            )
        }
    }

    private fun bindTask() {
        binding.typeIndicatorView.setBackgroundColor(colorHelper.getColorForBillable(taskDetail.isBillable))
        binding.textName.text = taskDetail.name
        binding.textPath.text = taskDetail.path
        binding.textPath.isVisible = taskDetail.path.isNotEmpty()
        binding.textBookable.text = getString(if (taskDetail.isBookable) R.string.reports_changed_yes else R.string.reports_changed_no)
        binding.textBillable.text = getString(if (taskDetail.isBillable) R.string.reports_changed_yes else R.string.reports_changed_no)

        binding.sectionDescription.isVisible = !taskDetail.description.isNullOrEmpty()
        binding.textDescription.text = taskDetail.description

        binding.sectionStartDate.isVisible = taskDetail.start != null
        // The divider between dates shows only when both a start and an end date exist.
        binding.dividerStartDate.isVisible = taskDetail.start != null && taskDetail.end != null
        binding.textStartDate.text = taskDetail.start?.let { formatDate(it) }
        binding.sectionEndDate.isVisible = taskDetail.end != null
        binding.textEndDate.text = taskDetail.end?.let { formatDate(it) }
        binding.sectionStartEndDate.isVisible = taskDetail.start != null || taskDetail.end != null
        // Follows the date section's visibility, which shows when either date exists.
        binding.dividerStartEndDate.isVisible = binding.sectionStartEndDate.isVisible

        binding.sectionLockedUntil.isVisible = taskDetail.lockDate != null
        binding.textLockedUntil.text = taskDetail.lockDate?.let { formatDate(it) }

        // Rows whose label is not configured or whose value is empty stay hidden.
        val options = preferences.timrOptions
        // Rows in order, so shown[i] tells whether custom field i+1 is visible.
        val shown = listOf(
            bindCustomField(binding.customField1, binding.customField1Label, binding.customField1Value, options?.taskCustomFieldLabel1, taskDetail.customField1),
            bindCustomField(binding.customField2, binding.customField2Label, binding.customField2Value, options?.taskCustomFieldLabel2, taskDetail.customField2),
            bindCustomField(binding.customField3, binding.customField3Label, binding.customField3Value, options?.taskCustomFieldLabel3, taskDetail.customField3),
        )
        // A divider shows only between two visible rows: rows one and three shown give true &&
        // (false || true), so divider one shows and divider two stays hidden.
        binding.dividerCustomField1.isVisible = shown[0] && (shown[1] || shown[2])
        binding.dividerCustomField2.isVisible = shown[1] && shown[2]
        binding.sectionCustomFields.isVisible = shown.any { it }
    }

    private fun bindCustomField(row: View, labelView: android.widget.TextView, valueView: android.widget.TextView, label: String?, value: String?): Boolean {
        // Needs both a non-empty label and a non-empty value.
        val visible = !label.isNullOrEmpty() && !value.isNullOrEmpty()
        row.isVisible = visible
        labelView.text = label
        valueView.text = value
        return visible
    }

    // LocalDate.parse expects an ISO date such as 2024-01-31; any other format throws.
    private fun formatDate(date: String): String =
        TimeHelper.formatDateString(LocalDate.parse(date).toCalendarStartOfDay, requireContext())

    private fun bindLocation() {
        val taskLocation = taskDetail.location
        // The section shows when the task has coordinates or a street, even if only one of them.
        binding.sectionLocation.isVisible = taskLocation != null || !taskDetail.address.isNullOrEmpty()
        binding.textAddressStreet.text = taskDetail.address
        binding.textAddressStreet.isVisible = !taskDetail.address.isNullOrEmpty()
        // A zip of 1010 and no city give "1010"; neither gives an empty string, which hides the
        // row.
        val zipCity = listOfNotNull(taskDetail.zipCode, taskDetail.city).joinToString(" ")
        binding.textAddressZipCity.text = zipCity
        binding.textAddressZipCity.isVisible = zipCity.isNotEmpty()
        binding.textAddressCountry.text = taskDetail.country
        binding.textAddressCountry.isVisible = !taskDetail.country.isNullOrEmpty()

        binding.textGeofenceRestriction.isVisible = taskDetail.locationRestrictionEnabled
        binding.dividerGeofenceRestrictionText.isVisible = taskDetail.locationRestrictionEnabled

        binding.mapView.isVisible = taskLocation != null
        if (taskLocation != null) {
            // A null or zero radius falls back to 100; a radius of 250 stays 250.
            val radius = taskDetail.locationRestrictionRadius?.takeIf { it > 0 } ?: MAP_RADIUS_WITHOUT_RESTRICTION
            binding.mapView.getMapAsync { map ->
                val center = LatLng(taskLocation.latitude, taskLocation.longitude)
                map.uiSettings.isMapToolbarEnabled = false
                map.addMarker(
                    MarkerOptions()
                        .position(center)
                        .icon(MapIconGenerator(requireContext()).getTaskMarkerIcon(isBorder = false))
                )
                // The circle appears only with the restriction on, while the radius still frames
                // the camera.
                if (taskDetail.locationRestrictionEnabled) {
                    val color = requireContext().getColor(R.color.markerColor)
                    map.addCircle(
                        CircleOptions()
                            .center(center)
                            .radius(radius.toDouble())
                            .strokeColor(color)
                            .fillColor(ColorUtils.setAlphaComponent(color, 60))
                    )
                }
                // Waiting for the loaded map lets newLatLngBounds use the map's laid out size;
                // padding is 0.
                map.setOnMapLoadedCallback {
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(taskLocation.calcBoundsFromRadius(radius), 0))
                }
            }
        }
    }

    private fun bindBudget() {
        // The budget view and its divider show only when the task has a budget.
        binding.taskBudgetView.isVisible = taskDetail.isBudgetSpecified
        binding.dividerTaskBudget.isVisible = taskDetail.isBudgetSpecified
        taskBudgetViewModel.taskBudgetStatus.observe(viewLifecycleOwner) {
            binding.taskBudgetView.updateValues(it)
        }
        // Only the consumed budget is shown here: no duration is selected, and a running project
        // time on this task is counted.
        taskBudgetViewModel.updateTask(taskDetail.taskId, taskDetail.isBudgetSpecified, 0L, false, 0L, true)
    }

    /**
     * The action starts project time when none runs and switches to this task otherwise. A task that
     * is archived, not bookable or outside its dates can't be recorded.
     */
    private fun bindAction() {
        binding.projectTimeActionContainer.isVisible = permissionService.recordProjectTimeAllowed
        // Recording needs the task object, the bookable flag and availability; a TaskDetail
        // without a task disables the button.
        val available = taskDetail.task != null && taskDetail.isBookable && !taskDetail.taskIsNotAvailable
        binding.buttonProjectTimeAction.isEnabled = available
        binding.textStartTaskNotAvailable.isVisible = !available
        binding.buttonProjectTimeAction.setOnClickListener {
            // Starting sends the accurate fix, the geofence fix and the address; switching passes
            // no address and fixed flags.
            if (viewModel.isRecordingStopped()) {
                viewModel.startRecording(location, locationForGeofence, address)
            } else {
                viewModel.switchRecording(null, location, locationForGeofence, null, false, true)
            }
        }
    }

    private fun updateRunningProjectTime() {
        // The same lookup drives the button label, the running section and the hint, so they stay
        // in step.
        val runningProjectTime = projectTimeService.getRunningProjectTime()
        binding.buttonProjectTimeAction.text =
            getString(if (runningProjectTime == null) R.string.common_start else R.string.common_switch)
        binding.recordingLayout.isVisible = runningProjectTime != null
        // The hint shows only when neither a project time nor a working time runs.
        binding.recordingHint.isVisible = runningProjectTime == null && workingTimeDao.runningWorkingTime == null
        if (runningProjectTime != null) {
            // Wrapped in TaskDetail to read the running task's name and path the same way as this
            // task's.
            val runningTask = TaskDetail(runningProjectTime.task)
            binding.headlineCurrentProjectTime.text = getString(R.string.tracked_project_time_heading)
            binding.taskNameRunning.text = runningTask.name
            binding.taskPathRunning.text = runningTask.path
            // Without a start time, the time and duration views keep their previous text.
            runningProjectTime.startTime?.let {
                binding.startTime.text = TimeHelper.formatTimeString(it, requireContext())
                // Duration runs from the start to now, with the manual break time passed in.
                binding.recordDuration.text =
                    TimeHelper.formatDurationWithoutSuffix(it, Calendar.getInstance(), runningProjectTime.breakTimeManual)
            }
        }
    }

    private fun handleRecordResult(result: RecordResult<*, *>, message: String) {
        when (result) {
            is RecordResult.Success -> {
                // Reset is called in both branches before acting on the result.
                viewModel.resetViewModel()
                // Success ends the user's turn: AutoLogoutActivity shows the message while the
                // next fragment is chosen from the permissions and running times.
                replaceFragmentAndStartActivity(
                    AutoLogoutActivity.getIntent(requireContext(), message, ""),
                    AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)
                )
            }

            is RecordResult.Error -> {
                viewModel.resetViewModel()
                // The error's toString is logged and also shown as the dialog text.
                logger.info("Recording on task failed: {}", result.error)
                com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.dialogStartProjectTimeErrorTitle)
                    .setMessage(result.error.toString())
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> DismissDialogListener(dialog) }
                    .show()
            }
        }
    }

    private fun updateLocation(location: Location) {
        // The geofence fix is replaced on every update, whatever its accuracy.
        locationForGeofence = location
        // accuracyIsValid returns null for an accurate enough fix; only then does it become the
        // recorded location.
        if (locationRequirement.accuracyIsValid(location) == null) {
            this.location = location
            // Cleared so an address of an older fix is never sent with the new one.
            address = null
            // The identity check drops a late address for a fix that has since been replaced.
            addressService.getAddress(viewLifecycleOwner, location) { address ->
                if (this.location === location) this.address = address
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Asks only when the requirement is not optional, permission is missing and it was not
        // denied before.
        if (locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                locationRequirement
            )
        }
        // Registered here and removed in onPause, so broadcasts arrive only while the fragment is
        // resumed.
        localBroadcastManager.registerReceiver(locationReceiver, IntentFilter("LOCATION_CHANGED"))
        localBroadcastManager.registerReceiver(uiUpdateReceiver, IntentFilter("UiUpdate"))
        (locationListener.bestLocation(locationRequirement) ?: locationListener.lastBroadcastedLocation)?.let {
            // Seeds the location from stored fixes so it is set without waiting for the next
            // update.
            updateLocation(it)
        }
        // The running project time may have changed while the fragment was paused.
        updateRunningProjectTime()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        localBroadcastManager.unregisterReceiver(locationReceiver)
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // _binding may already be null here, so the map's state is saved only while a view exists.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        _binding?.mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The map is destroyed while the binding still exists, before it is dropped below.
        binding.mapView.onDestroy()
        super.onDestroyView()
        _binding = null
    }
}
