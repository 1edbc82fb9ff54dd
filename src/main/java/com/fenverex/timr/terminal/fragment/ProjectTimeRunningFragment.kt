package com.fenverex.timr.terminal.fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.SpinnerAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.databinding.ProjectTimeRunningBinding
import com.fenverex.timr.terminal.extensions.addFragment
import com.fenverex.timr.terminal.extensions.getAddress
import com.fenverex.timr.terminal.extensions.locationRestrictionEnabled
import com.fenverex.timr.terminal.extensions.replaceFragmentAndStartActivity
import com.fenverex.timr.terminal.extensions.setPrimaryButtonLocationRequirementFulfilled
import com.fenverex.timr.terminal.extensions.setSwitchButtonLocationRequirementFulfilled
import com.fenverex.timr.terminal.extensions.showBaseFragment
import com.fenverex.timr.terminal.extensions.showFragment
import com.fenverex.timr.terminal.extensions.validateLocationRestrictionRadius
import com.fenverex.timr.terminal.extensions.view.showChangeButtonDisabled
import com.fenverex.timr.terminal.listener.TimeTickListener
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule
import com.fenverex.timr.terminal.location.LocationRequiredDialogFragment
import com.fenverex.timr.terminal.location.RecordingAction
import com.fenverex.timr.terminal.receiver.LocationReceiver
import com.fenverex.timr.terminal.service.AddressService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimePauseError
import com.fenverex.timr.terminal.service.ProjectTimePreSwitchError
import com.fenverex.timr.terminal.service.ProjectTimeResumeError
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.ProjectTimeStopError
import com.fenverex.timr.terminal.service.ProjectTimeSwitchError
import com.fenverex.timr.terminal.service.ProjectTimeUpdateError
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.TimrDateTimeButton
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder
import com.fenverex.timr.terminal.util.TaskAdapter
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils
import com.google.android.gms.common.GoogleApiAvailability
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import androidx.fragment.app.setFragmentResultListener
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel

/**
 * One logger for the file, shared by every instance of the fragment.
 */
private val logger: Logger = LoggerFactory.getLogger(ProjectTimeRunningFragment::class.java)

/**
 * Besides the running-recording base behaviour, it receives minute ticks, the stop and switch
 * callbacks of the location-required dialog, and the chosen task from TaskSelectionFragment.
 */
class ProjectTimeRunningFragment :
    RecordingRunningFragment(),
    TimeTickListener,
    LocationRequiredDialogFragment.StopRecordingActionCallback,
    LocationRequiredDialogFragment.SwitchRecordingActionCallback,
    OnTaskSelectedListener {

    // The @Inject fields are filled by injection; as lateinit properties they throw
    // UninitializedPropertyAccessException if read before that happens.
    @Inject
    lateinit var projectTimeService: ProjectTimeService

    @Inject
    lateinit var workingTimeService: WorkingTimeService

    @Inject
    lateinit var projectTimeDao: ProjectTimeDao

    @Inject
    lateinit var taskDao: TaskDao

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    internal lateinit var addressService: AddressService

    @Inject
    lateinit var locationPermissionRequestModule: LocationPermissionRequestModule

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var timeValidationService: TimeValidationService

    // Scoped to this fragment and created lazily through the injected factory on first access, so
    // viewModelFactory must already be injected by then.
    private val taskBudgetViewModel: TaskBudgetViewModel by viewModels { viewModelFactory }

    // Backing field for the view binding, set in onCreateView and cleared in onDestroyView; the
    // binding getter below throws a NullPointerException outside that window.
    private var _binding: ProjectTimeRunningBinding? = null
    private val binding get() = _binding!!
    // Read once in onCreate from preferences and used for every permission, accuracy and dialog
    // decision after that.
    private lateinit var locationRequirement: LocationRequirement

    // Last fix whose accuracy met locationRequirement; it is the location passed to stop and is
    // copied into switchLocation for a switch.
    private var location: Location? = null
    // Last fix received of any accuracy, used only for geofence and restriction-radius checks.
    private var locationForGeofence: Location? = null
    // Address resolved for location; reset to null whenever location changes and filled in later
    // by an asynchronous lookup, so it can still be null when stop or switch runs.
    private var address: String? = null
    // Kept so that fixes arriving while the dialog is open are passed on to it.
    private var locationRequiredDialogFragment: LocationRequiredDialogFragment? = null
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>
    // Copy of location taken during switch pre-validation, so the later switch reports the same
    // fix that was validated even if newer fixes arrive while the user picks a task.
    private var switchLocation: Location? = null
    // Categories that went into switch pre-validation, kept for the switch itself after task
    // selection and carried across recreation through instance state.
    private var switchProjectTimeValidationCategories: List<ProjectTimeValidationCategory>? = null
    // Reported as a changed note in analytics; set by the notes watcher and restored in
    // onViewStateRestored.
    private var hasUserChangedNotes = false
    // Set only by a user click on the checkbox, because programmatic setChecked does not fire an
    // OnClickListener; it decides whether a task change asks before overwriting the flag.
    private var billableChangedManually = false

    // Casts spinnerAdapter to TaskAdapter, matching what getSpinnerAdapter builds; any other
    // adapter type throws a ClassCastException.
    private val taskAdapter: TaskAdapter
        get() = spinnerAdapter as TaskAdapter

    companion object {
        /**
         * The flag is stored under "toolbar shown"; onViewCreated reads it with true as the
         * default, so only an explicit false hides the navigation icon.
         */
        fun newInstance(isToolbarShown: Boolean): ProjectTimeRunningFragment {
            return ProjectTimeRunningFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("toolbar shown", isToolbarShown)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed for this fragment instance; a changed preference takes effect only when the
        // fragment is created again.
        locationRequirement = preferences.locationRequirementProjectTime

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED; the result callback runs later, when the system permission
        // dialog closes.
        requestLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                logger.debug("permission granted")
                // With permission granted, location updates start and later arrive through
                // locationReceiver.
                locationListener.registerLocationUpdates()
            } else {
                // The denial is recorded on the module first, and the check that follows is made
                // after that state change.
                locationPermissionRequestModule.permissionWasDenied = true
                // A further request is started only when the module no longer reports a request as
                // necessary for this requirement, and that request passes null instead of the
                // requirement.
                if (!locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
                    locationPermissionRequestModule.requestLocationPermission(
                        requireActivity(),
                        requestLocationPermissionLauncher,
                        null
                    )
                }
                logger.debug("permission denied")
            }
        }

        // State saved on recreation takes priority over the database; otherwise the running row
        // from the DAO is used. The later casts to ProjectTime throw if no recording is found
        // here.
        runningRecording =
            if (savedInstanceState?.getSerializable("runningRecording") != null) {
                savedInstanceState.getSerializable("runningRecording") as ProjectTime
            } else {
                projectTimeDao.runningProjectTime
            }

        // Receives the note picked in RecentNotesFragment. The note is added on a new line if the
        // field already has text, for example "Meeting" plus "Call" gives "Meeting\nCall", and
        // used as is if the field is empty; the append also fires the notes watcher, marking the
        // notes as changed.
        setFragmentResultListener(
            "requestKeyRecentNotes"
        ) { _, bundle ->
            val selectedRecentNotes = bundle.getString("extraSelectedRecentNote")
            logger.info("Recent note inserted")
            logger.debug("Recent note inserted: {}", selectedRecentNotes)
            analyticsService.recentNotesSelected("ProjectTime")
            binding.layoutNotes.editTextNotes.append(
                if (binding.layoutNotes.editTextNotes.text.toString().isNotEmpty()) {
                    "\n$selectedRecentNotes"
                } else {
                    selectedRecentNotes
                }
            )
        }
    }

    // Builds a new TaskAdapter on every call; taskAdapter only casts whatever spinnerAdapter
    // holds.
    override fun getSpinnerAdapter(): SpinnerAdapter = TaskAdapter(activity)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = ProjectTimeRunningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is destroyed;
        // binding must not be used until onCreateView runs again.
        _binding = null
    }

    // Undoes every registration made in onResume, so ticks, date changes and broadcasts reach the
    // fragment only while it is resumed.
    override fun onPause() {
        super.onPause()
        application.unregisterFromTimeTick(this)
        startDate.removeDateChangedListener(startDateChangedListener)
        // The end button was given the same listener object as the start button, so that object is
        // removed here.
        endDate.removeDateChangedListener(startDateChangedListener)
        // LocalBroadcastManager ignores unregistering a receiver it does not hold, which covers
        // the case where onResume skipped registering locationReceiver.
        localBroadcastManager.unregisterReceiver(locationReceiver)
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Asks for location permission on every resume for which the module reports it necessary
        // for this requirement.
        if (locationPermissionRequestModule.isRequestLocationPermissionNecessary(
                locationRequirement
            )
        ) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                locationRequirement
            )
        }
        // From now until onPause, timeTick runs on every application time tick.
        application.registerForTimeTick(this)

        startDate.addOnDateChangedListener(startDateChangedListener)
        endDate.addOnDateChangedListener(startDateChangedListener)

        // Recomputes the displayed duration whenever the break field gains or loses focus, using
        // the break minutes as typed at that moment.
        binding.editTextBreakTime.setOnFocusChangeListener { _, _ ->
            binding.recordDuration.text =
                TimeHelper.formatDurationWithoutSuffix(
                    startDate.calendar,
                    endDate.calendar,
                    breakTime
                )
        }

        // Location is tracked only when the recording needs it or when some task has a location or
        // geohash restriction; otherwise location and locationForGeofence stay as they were.
        if (locationRequirement != LocationRequirement.OFF ||
            taskDao.hasTasksWithLocationOrGeohash()
        ) {
            localBroadcastManager.registerReceiver(
                locationReceiver,
                IntentFilter("LOCATION_CHANGED")
            )

            // Seeds the screen at once with the best known fix, or with the last broadcast fix if
            // there is none, instead of waiting for the next broadcast.
            val location = locationListener.bestLocation(locationRequirement)
            if (location != null) {
                updateLocation(location)
            } else {
                val broadcastedLocation = locationListener.lastBroadcastedLocation
                if (broadcastedLocation != null) {
                    updateLocation(broadcastedLocation)
                }
            }
        }

        localBroadcastManager.registerReceiver(uiUpdateReceiver, IntentFilter("UiUpdate"))
    }

    // Saves the manual-billable flag, the selected task, the notes flag and any pending switch
    // categories; the view hierarchy saves the widget texts itself.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a byte of 1 or 0 and read back in onActivityCreated by comparing against 0.
        outState.putByte("billableChangedManually", if (billableChangedManually) 1.toByte() else 0)
        outState.putSerializable("task", taskAdapter.task)
        outState.putBoolean("notes changed", hasUserChangedNotes)
        if (switchProjectTimeValidationCategories != null) {
            // The cast requires the runtime list to be Serializable and throws a
            // ClassCastException otherwise.
            outState.putSerializable(
                "switchProjectTimeValidationCategories",
                switchProjectTimeValidationCategories as Serializable
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On recreation the selected task is put back into the adapter with the user-action flag
        // false, and its radius colours and description are refreshed, because updateUI is skipped
        // in that case.
        if (savedInstanceState != null) {
            billableChangedManually =
                savedInstanceState.getByte("billableChangedManually").toInt() != 0
            // The cast to non-null Task throws if no task was saved.
            val task = savedInstanceState.getSerializable("task") as Task

            taskAdapter.setTask(task, spinnerItems, false)

            updateButtonTextColorForLocationRadius(task)
            TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.root, task.description)
            switchProjectTimeValidationCategories =
                savedInstanceState.getSerializable("switchProjectTimeValidationCategories") as List<ProjectTimeValidationCategory>?
        }
        // An error can arrive in the activity intent under "errorCode"; it is posted to the main
        // looper so the dialog is shown after the current lifecycle callbacks finish and the views
        // are ready.
        val serializableError = requireActivity().intent.getSerializableExtra("errorCode")
        if (serializableError != null) {
            Handler(Looper.getMainLooper()).post {
                onActivityCreatedErrorDispatch(serializableError)
            }
        }
    }

    // The notes field restores its text before this runs, which fires the notes watcher. The
    // saved flag is applied afterwards so only real edits are reported.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Defaults to false when the key is missing.
            hasUserChangedNotes = savedInstanceState.getBoolean("notes changed", false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the argument the navigation icon stays, since the default read here is true.
        toolbar.title = getString(R.string.tracked_project_time_heading)
        if (arguments?.getBoolean("toolbar shown", true) == false) {
            toolbar.navigationIcon = null
        }

        // The change button and a tap on the spinner both lead to startTaskSelectionActivity,
        // which refuses the change for location-restricted tasks.
        binding.taskDetailAndChangeButtonBar.buttonChangeTask.setOnClickListener {
            startTaskSelectionActivity()
        }

        binding.taskDetailAndChangeButtonBar.buttonTaskDetail.setOnClickListener {
            // The spinner's selected item is cast to Task, so a selection must exist before these
            // buttons are used.
            val selectedTask = spinnerItems.selectedItem as Task
            TaskDetailFragment.newInstance(selectedTask).let {
                addFragment(it)
            }
        }

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed and do not
        // reach a cleared binding.
        taskBudgetViewModel.taskBudgetStatus.observe(viewLifecycleOwner) {
            binding.taskBudget.updateValues(it)
        }

        // When location is mandatory, the location settings are checked and both buttons start in
        // the not-fulfilled state until updateLocation reports a fix that is accurate enough.
        if (!locationRequirement.isOptional()) {
            locationListener.testLocationSettings(requireActivity())

            buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(false)
            binding.buttonSwitch.setSwitchButtonLocationRequirementFulfilled(false)
        }

        // On a fresh view the widgets are filled from the recording. This runs before the notes
        // and break watchers are attached below, so the initial texts do not mark the notes as
        // changed or trigger a budget update.
        if (savedInstanceState == null) {
            updateUI()
        }

        binding.buttonPauseOrResume.setOnClickListener {
            logger.info("pauseOrResumeRecording button clicked")
            pauseOrResumeRecording()
        }

        binding.buttonPrimaryAction.setOnClickListener {
            logger.info("stop button clicked")
            stopRecording()
        }

        binding.buttonSwitch.setOnClickListener {
            logger.info("switch button clicked")
            switchRecording()
        }

        binding.layoutNotes.buttonRecentNotes.setOnClickListener {
            val selectedTask = spinnerItems.selectedItem as Task
            // getRecentNotes returns a pair of the most recently and the most frequently used
            // notes for the selected task, which is destructured here.
            val (mostRecentlyUsedNotes, mostFrequentlyUsedNotes) =
                projectTimeService.getRecentNotes(selectedTask.taskId)
            val taskSelectionFragment =
                RecentNotesFragment.newInstance(
                    mostRecentlyUsedNotes,
                    mostFrequentlyUsedNotes,
                    selectedTask.name
                )
            // Shown as a centred floating dialog on the back stack; the chosen note comes back
            // through the "requestKeyRecentNotes" result listener registered in onCreate.
            FloatingDialogFragment().apply {
                this.childFragment = taskSelectionFragment
                this.referenceView = binding.root
                positioning = FloatingDialogFragment.Positioning.CENTER
            }.showDialogAddToBackStack(
                requireActivity().supportFragmentManager,
                "floatingDialogFragment"
            )
        }

        // Any text change after this point counts as a user change, including notes inserted from
        // the recent notes list.
        binding.layoutNotes.editTextNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                hasUserChangedNotes = true
            }
        })

        // A click marks the flag as set by the user, while the checked-change listener below fires
        // for both user and programmatic changes to keep the budget current.
        binding.checkboxBillable.setOnClickListener {
            billableChangedManually = true
        }

        binding.checkboxBillable.setOnCheckedChangeListener { _, _ ->
            updateTaskBudget()
        }

        // The budget and billable logic runs only when the spinner reports a user action;
        // programmatic selections through setTask are ignored here.
        binding.layoutTaskInfo.spinnerItems.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                val task = spinnerItems.getItemAtPosition(position) as Task

                if (spinnerItems.isUserActionOnSpinner) {
                    // Moves the budget view model to the new task, using the current duration and
                    // billable state.
                    taskBudgetViewModel.updateTask(
                        task.taskId,
                        task.isBudgetSpecified,
                        getCurrentTaskBudgetRelevantDuration(),
                        binding.checkboxBillable.isChecked,
                        0,
                        false
                    )

                    // If the user changed billable by hand and the new task's default differs, the
                    // user is asked first. For example, with billable unchecked by hand and a
                    // billable task chosen, a dialog appears, and confirming checks the box and
                    // clears the manual flag; otherwise the task's default is applied directly.
                    if (billableChangedManually && binding.checkboxBillable.isChecked != task.isBillable) {
                        TimrUtils.createBillableFlagChangedDialog(
                            requireActivity()
                        ) { _, _ ->
                            binding.checkboxBillable.isChecked = task.isBillable
                            billableChangedManually = false
                        }.show()
                    } else {
                        binding.checkboxBillable.setChecked(task.isBillable)
                    }

                    TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.root, task.description)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                logger.warn("Nothing selected in spinner")
            }
        }

        // Returning true consumes every touch so the spinner never opens its own dropdown;
        // releasing a touch opens the task selection dialog instead.
        binding.layoutTaskInfo.spinnerItems.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                startTaskSelectionActivity()
            }
            true
        }

        // Every edit of the break minutes updates the budget, since the relevant duration depends
        // on them.
        binding.editTextBreakTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateTaskBudget()
            }
        })

        binding.textViewBreakTimeMinuteText.setOnClickListener {
            TimrUtils.focusEditText(binding.editTextBreakTime)
        }

        // Applied last so the widget states set above are not overwritten afterwards.
        setPermissionsForTimrOptions()
    }

    // Sets the end date to the auto-corrected value, sets ignoreDurationWarning so the duration
    // check is skipped, and repeats the action matching the button pressed in the validation
    // dialog.
    override fun correctDuration(buttonType: ValidationDialogFragment.ButtonType) {
        ignoreDurationWarning = true
        endDate.setDate(
            TimeHelper.autoCorrectDate(
                startDate.calendar,
                endDate.calendar
            ),
            true
        )
        if (buttonType === ValidationDialogFragment.ButtonType.BUTTON_SWITCH) {
            switchRecording()
        } else {
            stopRecording()
        }
    }

    override fun deleteRecording() {
        logger.info("delete button clicked")

        // The project time is deleted before analytics are logged; the analytics read the widget
        // state, which is still intact at that point.
        projectTimeService.deleteProjectTime(runningRecording as ProjectTime)
        analyticsService.logRecordingEvent(
            "recording_delete",
            "ProjectTime",
            ProjectTimeRunningFragment::class.java.simpleName,
            timeValidationService.checkTime(),
            generateChangedRecordingItems()
        )
        // After deletion the screen is replaced by the fragment the helper selects for the user's
        // current state.
        showBaseFragment(
            AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)
        )
    }

    // Builds the list of fields the user changed, in the fixed order task, start time, end time,
    // note; for example, a changed end date and edited notes give [END_TIME, PROJECT_TIME_NOTE],
    // and no changes give an empty list.
    private fun generateChangedRecordingItems(): List<AnalyticsService.ChangedRecordingItem> {
        val changedItems: MutableList<AnalyticsService.ChangedRecordingItem> = ArrayList()

        if (binding.layoutTaskInfo.spinnerItems.isUserChangedSelection) {
            changedItems.add(AnalyticsService.ChangedRecordingItem.TASK)
        }
        if (binding.buttonContainerStartDate.isDateChanged) {
            changedItems.add(AnalyticsService.ChangedRecordingItem.START_TIME)
        }
        if (binding.buttonContainerEndDate.isDateChanged) {
            changedItems.add(AnalyticsService.ChangedRecordingItem.END_TIME)
        }
        if (hasUserChangedNotes) {
            changedItems.add(AnalyticsService.ChangedRecordingItem.PROJECT_TIME_NOTE)
        }
        return changedItems
    }

    // Saves the current edits into the running recording without ending it; only the start
    // calendar is passed, plus flags for whether start and end were edited.
    override fun saveRecording() {
        val result = projectTimeService.updateProjectTime(
            runningRecording as ProjectTime,
            binding.layoutTaskInfo.spinnerItems.selectedItem as Task,
            binding.buttonContainerStartDate.calendar,
            binding.buttonContainerStartDate.isDateChanged,
            binding.buttonContainerEndDate.isDateChanged,
            binding.checkboxBillable.isChecked,
            breakTime,
            binding.layoutNotes.editTextNotes.text.toString(),
            customFieldContainer.customFieldValues,
            customFieldContainer.customFieldDefinitionList,
            timeValidationService.checkTime()
        )

        // On success the screen stays as it is; only an error leads to a dialog.
        if (result is RecordResult.Success<*, *>) {
            // do nothing
        } else if (result is RecordResult.Error) {
            val projectTimeUpdateError = result.error as ProjectTimeUpdateError
            handleError(projectTimeUpdateError)
        }
    }

    override fun stopRecording() {
        // A plain stop carries no validation categories; the geofence dialog calls the overload
        // with STOPPED_OUTSIDE_GEOFENCE after the user confirms.
        stopRecording(null)
    }

    private fun stopRecording(projectTimeValidationCategories: List<ProjectTimeValidationCategory>?) {
        // One validation state is taken and shared by the stop call and its analytics event, so
        // both see the same result.
        val timeValidationState = timeValidationService.checkTime()
        val task = binding.layoutTaskInfo.spinnerItems.selectedItem as Task

        // The current time goes in as a fresh Calendar next to the chosen end calendar, along with
        // both location copies: location for recording and locationForGeofence for geofence
        // checks.
        val stopResult = projectTimeService.stopProjectTime(
            runningRecording as ProjectTime,
            task,
            binding.buttonContainerStartDate.calendar,
            binding.buttonContainerEndDate.calendar,
            binding.buttonContainerStartDate.isDateChanged,
            binding.buttonContainerEndDate.isDateChanged,
            binding.checkboxBillable.isChecked,
            breakTime,
            binding.layoutNotes.editTextNotes.text.toString(),
            location,
            address,
            projectTimeValidationCategories,
            ignoreDurationWarning,
            Calendar.getInstance(),
            locationForGeofence,
            customFieldContainer.customFieldValues,
            customFieldContainer.customFieldDefinitionList,
            timeValidationState
        )

        if (stopResult is RecordResult.Error) {
            val errorCode = stopResult.error as ProjectTimeStopError
            handleError(errorCode)
        } else if (stopResult is RecordResult.Success<*, *>) {
            analyticsService.logRecordingEvent(
                "recording_stop",
                "ProjectTime",
                ProjectTimeRunningFragment::class.java.simpleName,
                timeValidationState,
                generateChangedRecordingItems()
            )

            // The confirmation shows the task name, the current time and the duration formatted
            // from the start and end calendars and the break minutes.
            val currentTime = Calendar.getInstance()
            val formattedCurrentTime = TimeHelper.formatTimeString(currentTime, requireContext())
            val formattedDuration =
                TimeHelper.formatDuration(startDate.calendar, endDate.calendar, breakTime)

            val stoppedProjectTimeIntent = AutoLogoutActivity.getIntent(
                requireContext(),
                getString(
                    R.string.stopped_project_time_short_info,
                    task.name,
                    formattedCurrentTime
                ),
                getString(
                    R.string.recording_saved_duration,
                    formattedDuration
                )
            )

            // Opens the auto-logout confirmation activity and replaces this screen with the next
            // user fragment.
            replaceFragmentAndStartActivity(
                stoppedProjectTimeIntent,
                AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)
            )
        }
    }

    // True when statsAreEqual reports that the in-memory recording differs from the running row
    // now in the database, for example when that row changed somewhere else.
    override fun isRecordingUpdated(): Boolean {
        val runningProjectTimeFromDatabase: ProjectTime? = projectTimeDao.runningProjectTime
        return !runningRecording.statsAreEqual(runningProjectTimeFromDatabase)
    }

    // While the recording is paused, the break field is refreshed on every tick from the manual
    // break and the pause start, so the minutes keep counting; the budget and the displayed
    // duration are refreshed in all cases.
    override fun timeTick() {
        if (runningRecording != null && runningRecording.pausedAtTime != null) {
            binding.editTextBreakTime.setText(
                TimeHelper.calculateBreakTime(runningRecording.breakTimeManual,
                    runningRecording.pausedAtTime, null).toString()
            )
        }
        updateTaskBudget()
        binding.recordDuration.text = TimeHelper.formatDurationWithoutSuffix(
            startDate.calendar,
            endDate.calendar,
            breakTime
        )
    }

    // Shared by the start and end buttons: any date change updates the budget and the displayed
    // duration.
    private val startDateChangedListener = TimrDateTimeButton.OnDateChangedListener {
        updateTaskBudget()
        binding.recordDuration.text = TimeHelper.formatDurationWithoutSuffix(
            startDate.calendar,
            endDate.calendar,
            breakTime
        )
    }

    // Break minutes parsed from the text field; empty or non-numeric text gives 0, as does a value
    // too large for Int, for example "12" gives 12 and "" or "abc" gives 0.
    private val breakTime: Int
        get() {
            return try {
                binding.editTextBreakTime.text.toString().toInt()
            } catch (exception: NumberFormatException) {
                0
            }
        }

    // Pushes the current duration and billable state to the budget view model without changing the
    // task.
    private fun updateTaskBudget() {
        taskBudgetViewModel.updateWithDuration(
            getCurrentTaskBudgetRelevantDuration(),
            binding.checkboxBillable.isChecked,
            0,
            false
        )
    }

    // Duration from the start and end milliseconds with the break minutes passed as the third
    // argument.
    private fun getCurrentTaskBudgetRelevantDuration(): Long {
        return TimeHelper.calculateDuration(
            startDate.calendar.timeInMillis,
            endDate.calendar.timeInMillis, breakTime)
    }

    override fun switchRecording() {
        // A plain switch carries no validation categories; the geofence dialog calls the overload
        // with STOPPED_OUTSIDE_GEOFENCE.
        switchRecording(null)
    }

    // First phase of a switch: pre-validates the current recording and, if nothing fails, opens
    // task selection in switch mode. The switch itself runs later in requireTaskSelection.
    private fun switchRecording(projectTimeValidationCategories: List<ProjectTimeValidationCategory>?) {
        val selectedTask = binding.layoutTaskInfo.spinnerItems.selectedItem as Task
        val timeValidationState = timeValidationService.checkTime()
        // The location is copied before validation so the same fix is used in the later switch
        // call.
        switchLocation = location
        val projectTimeSwitchResult: ProjectTimePreSwitchError? = projectTimeService.preValidateForSwitch(
            selectedTask,
            binding.buttonContainerStartDate.calendar,
            binding.buttonContainerEndDate.calendar,
            breakTime,
            binding.layoutNotes.editTextNotes.text.toString(),
            ignoreDurationWarning,
            Calendar.getInstance(),
            switchLocation,
            locationForGeofence,
            projectTimeValidationCategories,
            customFieldContainer.customFieldValues,
            customFieldContainer.customFieldDefinitionList,
            timeValidationState
        )

        // A null result means pre-validation passed; the categories are kept for the switch, and
        // the selection dialog gets the end calendar of the current recording.
        if (projectTimeSwitchResult == null) {
            switchProjectTimeValidationCategories = projectTimeValidationCategories
            val entryTask =
                TimrUtils.getEntryTaskForTaskSelection(selectedTask, taskDao)
            val taskSelectionFragment = TaskSelectionFragment.newInstance(
                entryTask,
                true,
                false,
                false,
                false,
                binding.buttonContainerEndDate.calendar
            )
            // The chosen task comes back through onTaskSelected with isSwitch set.
            taskSelectionFragment.setTaskSelectedListener(this)

            FloatingDialogFragment()
                .apply {
                    this.childFragment = taskSelectionFragment
                    this.referenceView = binding.root
                    positioning = FloatingDialogFragment.Positioning.CENTER
                }
                .showDialogAddToBackStack(
                    requireActivity().supportFragmentManager,
                    "floatingDialogFragment"
                )
        } else {
            handleError(projectTimeSwitchResult)
        }
    }

    // Handles pre-validation errors. Too old or inaccurate location opens the location-required
    // dialog for a switch, or a plain dialog when Play services are missing. Denied permission
    // asks again. A recording that is too long offers ignore, save, or auto-correct, the last two
    // retrying the switch. Outside the geofence the user may confirm and retry. The listed
    // validation errors show the standard error dialog, and any other value is only logged.
    @Suppress("detekt:ComplexMethod")
    private fun handleError(recordingError: ProjectTimePreSwitchError) {
        logger.info("handle ProjectTimePreSwitchError within ProjectTimeRunningFragment")
        if (recordingError == ProjectTimePreSwitchError.LocationAccuracyTooLow ||
            recordingError == ProjectTimePreSwitchError.LocationTooOld
        ) {
            // 0 means Google Play services are available
            val isPlayServicesAvailable: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
            if (isPlayServicesAvailable == 0) {
                locationRequiredDialogFragment =
                    LocationRequiredDialogFragment.showDialog(
                        RecordingAction.SWITCH,
                        locationRequirement,
                        this
                    )
                logger.info("Cancel switch: Current location not sufficient for location requirement")
            } else {
                // Use plain old dialog, because Google is not available.
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext())
                    .show()
                logger.info("Cancel switch: Location required but no google play services available")
            }
        } else if (recordingError == ProjectTimePreSwitchError.LocationPermissionDenied) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                null
            )
        } else if (recordingError == ProjectTimePreSwitchError.RecordingTimeTooLong) {
            DurationAutoCorrectDialogBuilder(requireContext(), recordingError)
                .setIgnoreCallback { dialog -> dialog.dismiss() }
                .setSaveCallback { dialog ->
                    dialog.dismiss()
                    ignoreDurationWarning = true
                    // Retries through switchRecording(), which validates again with no categories
                    // and ignoreDurationWarning now set.
                    switchRecording()
                }
                .setAutoCorrectCallback { dialog ->
                    dialog.dismiss()
                    ignoreDurationWarning = true
                    // Moves the end date to the auto-corrected value before the retry, so the
                    // retry validates the corrected duration.
                    binding.buttonContainerEndDate.setDate(
                        TimeHelper.autoCorrectDate(
                            binding.buttonContainerStartDate.calendar,
                            binding.buttonContainerEndDate.calendar
                        ),
                        true
                    )
                    switchRecording()
                }
                .show()
        } else if (recordingError == ProjectTimePreSwitchError.TaskNotInGeofence) {
            // Confirming reruns pre-validation with STOPPED_OUTSIDE_GEOFENCE, which is then kept
            // for the switch itself.
            TimrErrorDialogBuilder(requireContext())
                .getStopOutsideGeofenceDialog { _, _ ->
                    switchRecording(listOf(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE))
                }
                .show()
        } else if (recordingError == ProjectTimePreSwitchError.BreakTimeLongerThanRecordingTime ||
            recordingError is ProjectTimePreSwitchError.CustomFieldInputInvalid ||
            recordingError is ProjectTimePreSwitchError.CustomFieldIsMandatory ||
            recordingError is ProjectTimePreSwitchError.CustomFieldInputTooLong ||
            recordingError == ProjectTimePreSwitchError.DateTimeChangeableNotAllowedTimeInFuture ||
            recordingError == ProjectTimePreSwitchError.DateTimeChangeableNotAllowedTimeOutsideDayRange ||
            recordingError == ProjectTimePreSwitchError.DescriptionIsRequired ||
            recordingError == ProjectTimePreSwitchError.EndTimeBeforeStartTime ||
            recordingError == ProjectTimePreSwitchError.EndTimeIsNull ||
            recordingError == ProjectTimePreSwitchError.NoTaskSelected ||
            recordingError == ProjectTimePreSwitchError.ProjectTimeRecordingNotAllowed ||
            recordingError == ProjectTimePreSwitchError.StartTimeIsNull ||
            recordingError == ProjectTimePreSwitchError.TimeValidationStateManipulated ||
            recordingError == ProjectTimePreSwitchError.CombinedModeViolation ||
            recordingError == ProjectTimePreSwitchError.StrictModeViolation ||
            recordingError == ProjectTimePreSwitchError.TimeValidationStateNotDetermined ||
            recordingError == ProjectTimePreSwitchError.RunningWorkingTimeIsNoAttendanceTime ||
            recordingError == ProjectTimePreSwitchError.StartAfterTaskEndDate ||
            recordingError == ProjectTimePreSwitchError.StartBeforeTaskStartDate ||
            recordingError == ProjectTimePreSwitchError.StartBeforeLockedUntilDate
        ) {
            if (recordingError != ProjectTimePreSwitchError.DescriptionTooLong) {
                TimrErrorDialogBuilder(requireContext())
                    .getStandardErrorDialog(recordingError)
                    .show()
            }
        }
    }

    // Handles errors from the switch itself, after the task was chosen and the dialog closed.
    // Location, permission and duration errors are treated as in pre-validation.
    // TaskNotInGeofenceStop restarts from pre-validation with the geofence category, and
    // TaskNotInGeofenceStart goes with the listed errors to the standard error dialog; any other
    // value is only logged.
    private fun handleError(recordingError: ProjectTimeSwitchError) {
        logger.info("handle ProjectTimeSwitchError within ProjectTimeRunningFragment")
        if (recordingError == ProjectTimeSwitchError.LocationAccuracyTooLow ||
            recordingError == ProjectTimeSwitchError.LocationTooOld
        ) {
            // 0 means Google Play services are available
            val isPlayServicesAvailable: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
            if (isPlayServicesAvailable == 0) {
                locationRequiredDialogFragment = LocationRequiredDialogFragment
                    .showDialog(RecordingAction.SWITCH, locationRequirement, this)
                logger.info("Cancel switch: Current location not sufficient for location requirement")
            } else {
                // Use plain old dialog, because Google is not available.
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext())
                    .show()
                logger.info("Cancel switch: Location required but no google play services available")
            }
        } else if (recordingError == ProjectTimeSwitchError.LocationPermissionDenied) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                null
            )
        } else if (recordingError == ProjectTimeSwitchError.RecordingTimeTooLong) {
            DurationAutoCorrectDialogBuilder(requireContext(), recordingError)
                .setIgnoreCallback { dialog -> dialog.dismiss() }
                .setAutoCorrectCallback { dialog ->
                    dialog.dismiss()
                    ignoreDurationWarning = true
                    binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerStartDate.calendar, binding.buttonContainerEndDate.calendar), true)
                    // The retry starts over at pre-validation, so the user picks the new task
                    // again.
                    switchRecording()
                }
                .setSaveCallback { dialog ->
                    dialog.dismiss()
                    ignoreDurationWarning = true
                    switchRecording()
                }
                .show()
        } else if (recordingError == ProjectTimeSwitchError.TaskNotInGeofenceStop) {
            TimrErrorDialogBuilder(requireContext())
                .getStopOutsideGeofenceDialog { _, _ ->
                    switchRecording(listOf(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE))
                }
                .show()
        } else if (recordingError == ProjectTimeSwitchError.TaskNotInGeofenceStart ||
            recordingError == ProjectTimeSwitchError.BreakTimeLongerThanRecordingTime ||
            recordingError is ProjectTimeSwitchError.CustomFieldInputTooLong ||
            recordingError is ProjectTimeSwitchError.CustomFieldIsMandatory ||
            recordingError is ProjectTimeSwitchError.CustomFieldInputInvalid ||
            recordingError == ProjectTimeSwitchError.DateTimeChangeableNotAllowedTimeInFuture ||
            recordingError == ProjectTimeSwitchError.DateTimeChangeableNotAllowedTimeOutsideDayRange ||
            recordingError == ProjectTimeSwitchError.DescriptionIsRequired ||
            recordingError == ProjectTimeSwitchError.DescriptionTooLong ||
            recordingError == ProjectTimeSwitchError.EndTimeBeforeStartTime ||
            recordingError == ProjectTimeSwitchError.EndTimeIsNull ||
            recordingError == ProjectTimeSwitchError.NoTaskSelected ||
            recordingError == ProjectTimeSwitchError.ProjectTimeRecordingNotAllowed ||
            recordingError == ProjectTimeSwitchError.StartTimeIsNull ||
            recordingError == ProjectTimeSwitchError.TimeValidationStateManipulated ||
            recordingError == ProjectTimeSwitchError.StrictModeViolation ||
            recordingError == ProjectTimeSwitchError.CombinedModeViolation ||
            recordingError == ProjectTimeSwitchError.StartAfterTaskEndDate ||
            recordingError == ProjectTimeSwitchError.StartBeforeTaskStartDate ||
            recordingError == ProjectTimeSwitchError.StartBeforeLockedUntilDate
        ) {
            if (recordingError != ProjectTimeSwitchError.TimeValidationStateNotDetermined) {
                TimrErrorDialogBuilder(requireContext())
                    .getStandardErrorDialog(recordingError)
                    .show()
            }
        }
    }

    // Reads the running project time again from the service to choose between pause and resume,
    // and does nothing if none is running. Pause sends the break minutes; resume does not.
    private fun pauseOrResumeRecording() {
        val timeValidationState = timeValidationService.checkTime()
        val runningProjectTime = projectTimeService.getRunningProjectTime()
        if (runningProjectTime != null) {
            if (runningProjectTime.pausedAtTime == null) {
                val result = projectTimeService.pauseProjectTime(
                    runningRecording as ProjectTime,
                    binding.layoutTaskInfo.spinnerItems.selectedItem as Task,
                    binding.buttonContainerStartDate.calendar,
                    Calendar.getInstance(),
                    binding.buttonContainerStartDate.isDateChanged,
                    binding.checkboxBillable.isChecked,
                    breakTime,
                    binding.layoutNotes.editTextNotes.text.toString(),
                    customFieldContainer.customFieldValues,
                    customFieldContainer.customFieldDefinitionList,
                    timeValidationState
                )
                if (result is RecordResult.Error) {
                    val recordingError = result.error as ProjectTimePauseError
                    handleError(recordingError)
                } else if (result is RecordResult.Success<*, *>) {
                    // The pause event is logged without changed items, unlike the resume, stop and
                    // switch events.
                    analyticsService.logRecordingEvent(
                        "recording_pause",
                        "ProjectTime",
                        ProjectTimeRunningFragment::class.java.simpleName,
                        timeValidationState
                    )

                    // After a successful pause or resume the next user fragment is shown in the
                    // main container instead of updating this screen in place.
                    showFragment(
                        AppIntentHelper.getNextUserFragment(
                            permissionService,
                            workingTimeService,
                            projectTimeService
                        ),
                        R.id.fragment_container
                    )
                }
            } else {
                val result = projectTimeService.resumeProjectTime(
                    runningRecording as ProjectTime,
                    binding.layoutTaskInfo.spinnerItems.selectedItem as Task,
                    binding.buttonContainerStartDate.calendar,
                    Calendar.getInstance(),
                    binding.buttonContainerStartDate.isDateChanged,
                    binding.checkboxBillable.isChecked,
                    binding.layoutNotes.editTextNotes.text.toString(),
                    customFieldContainer.customFieldValues,
                    customFieldContainer.customFieldDefinitionList,
                    timeValidationState
                )

                if (result is RecordResult.Success<*, *>) {
                    analyticsService.logRecordingEvent(
                        "recording_resume",
                        "ProjectTime",
                        ProjectTimeRunningFragment::class.java.simpleName,
                        timeValidationState,
                        generateChangedRecordingItems()
                    )
                    showFragment(
                        AppIntentHelper.getNextUserFragment(
                            permissionService,
                            workingTimeService,
                            projectTimeService
                        ),
                        R.id.fragment_container
                    )
                } else if (result is RecordResult.Error) {
                    val recordingError = result.error as ProjectTimeResumeError
                    handleError(recordingError)
                }
            }
        }
    }

    // Handles stop errors the same way switch errors are handled, but the location-required dialog
    // is opened for a stop and every retry calls stopRecording; values not listed are only logged.
    @Suppress("detekt:ComplexMethod")
    private fun handleError(recordingError: ProjectTimeStopError) {
        logger.info("handle ProjectTimeStopError within ProjectTimeRunningFragment")
        if (recordingError == ProjectTimeStopError.LocationAccuracyTooLow ||
            recordingError == ProjectTimeStopError.LocationTooOld
        ) {
            // 0 means Google Play services are available
            val isPlayServicesAvailable: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
            if (isPlayServicesAvailable == 0) {
                locationRequiredDialogFragment = LocationRequiredDialogFragment
                    .showDialog(RecordingAction.STOP, locationRequirement, this)
                logger.info("Cancel stop: Current location not sufficient for location requirement")
            } else {
                // Use plain old dialog, because Google is not available.
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext())
                    .show()
                logger.info("Cancel stop: Location required but no google play services available")
            }
        } else if (recordingError == ProjectTimeStopError.LocationPermissionDenied) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                null
            )
        } else if (recordingError == ProjectTimeStopError.RecordingTimeTooLong) {
            DurationAutoCorrectDialogBuilder(requireContext(), recordingError)
                .setIgnoreCallback { dialog -> dialog.dismiss() }
                .setSaveCallback { dialog ->
                    dialog.dismiss()
                    ignoreDurationWarning = true
                    // The retry calls stopRecording() with no categories and ignoreDurationWarning
                    // now set.
                    stopRecording()
                }
                .setAutoCorrectCallback { dialog ->
                    dialog.dismiss()
                    ignoreDurationWarning = true
                    binding.buttonContainerEndDate.setDate(
                        TimeHelper.autoCorrectDate(
                            binding.buttonContainerStartDate.calendar,
                            binding.buttonContainerEndDate.calendar
                        ),
                        true
                    )
                    stopRecording()
                }
                .show()
        } else if (recordingError == ProjectTimeStopError.TaskNotInGeofence) {
            // Confirming stops again with STOPPED_OUTSIDE_GEOFENCE, accepting a stop outside the
            // task's geofence.
            TimrErrorDialogBuilder(requireContext())
                .getStopOutsideGeofenceDialog { _, _ ->
                    stopRecording(listOf(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE))
                }
                .show()
        } else if (recordingError == ProjectTimeStopError.BreakTimeLongerThanRecordingTime ||
            recordingError is ProjectTimeStopError.CustomFieldInputInvalid ||
            recordingError is ProjectTimeStopError.CustomFieldIsMandatory ||
            recordingError is ProjectTimeStopError.CustomFieldInputTooLong ||
            recordingError == ProjectTimeStopError.DateTimeChangeableNotAllowedTimeInFuture ||
            recordingError == ProjectTimeStopError.DateTimeChangeableNotAllowedTimeOutsideDayRange ||
            recordingError == ProjectTimeStopError.DescriptionIsRequired ||
            recordingError == ProjectTimeStopError.EndTimeBeforeStartTime ||
            recordingError == ProjectTimeStopError.EndTimeIsNull ||
            recordingError == ProjectTimeStopError.NoTaskSelected ||
            recordingError == ProjectTimeStopError.ProjectTimeRecordingNotAllowed ||
            recordingError == ProjectTimeStopError.StartTimeIsNull ||
            recordingError == ProjectTimeStopError.TimeValidationStateManipulated ||
            recordingError == ProjectTimeStopError.StrictModeViolation ||
            recordingError == ProjectTimeStopError.TimeValidationStateNotDetermined ||
            recordingError == ProjectTimeStopError.StartAfterTaskEndDate ||
            recordingError == ProjectTimeStopError.StartBeforeTaskStartDate ||
            recordingError == ProjectTimeStopError.StartBeforeLockedUntilDate
        ) {
            if (recordingError != ProjectTimeStopError.DescriptionTooLong) {
                TimrErrorDialogBuilder(requireContext())
                    .getStandardErrorDialog(recordingError)
                    .show()
            }
        }
    }

    // Only the listed pause errors open the standard error dialog; any other value is only logged.
    private fun handleError(recordingError: ProjectTimePauseError) {
        logger.info("handle ProjectTimePauseError within ProjectTimeRunningFragment")
        if (recordingError is ProjectTimePauseError.CustomFieldInputInvalid ||
            recordingError is ProjectTimePauseError.CustomFieldInputTooLong ||
            recordingError == ProjectTimePauseError.StartTimeIsNull ||
            recordingError == ProjectTimePauseError.DescriptionTooLong ||
            recordingError == ProjectTimePauseError.TimeValidationStateManipulated ||
            recordingError == ProjectTimePauseError.RunningWorkingTimeIsNoAttendanceTime
        ) {
            if (recordingError != ProjectTimePauseError.TimeValidationStateNotDetermined) {
                TimrErrorDialogBuilder(requireContext())
                    .getStandardErrorDialog(recordingError)
                    .show()
            }
        }
    }

    // Only the listed resume errors open the standard error dialog; any other value is only
    // logged.
    private fun handleError(recordingError: ProjectTimeResumeError) {
        logger.info("handle ProjectTimeResumeError within ProjectTimeRunningFragment")
        if (recordingError is ProjectTimeResumeError.CustomFieldInputInvalid ||
            recordingError is ProjectTimeResumeError.CustomFieldInputTooLong ||
            recordingError == ProjectTimeResumeError.DescriptionTooLong ||
            recordingError == ProjectTimeResumeError.StartTimeIsNull ||
            recordingError == ProjectTimeResumeError.TimeValidationStateManipulated
        ) {
            if (recordingError != ProjectTimeResumeError.TimeValidationStateNotDetermined) {
                TimrErrorDialogBuilder(requireContext())
                    .getStandardErrorDialog(recordingError)
                    .show()
            }
        }
    }

    // Only the listed update errors open the standard error dialog; any other value is only
    // logged.
    private fun handleError(recordingError: ProjectTimeUpdateError) {
        logger.info("handle ProjectTimeUpdateError within ProjectTimeRunningFragment")
        if (recordingError is ProjectTimeUpdateError.CustomFieldInputInvalid ||
            recordingError is ProjectTimeUpdateError.CustomFieldInputTooLong ||
            recordingError == ProjectTimeUpdateError.StartBeforeLockedUntilDate ||
            recordingError == ProjectTimeUpdateError.DescriptionTooLong ||
            recordingError == ProjectTimeUpdateError.TimeValidationStateManipulated
        ) {
            if (recordingError != ProjectTimeUpdateError.TimeValidationStateNotDetermined) {
                TimrErrorDialogBuilder(requireContext())
                    .getStandardErrorDialog(recordingError)
                    .show()
            }
        }
    }

    // Fills the widgets from the running recording. It runs only for a fresh view, before the
    // notes and break watchers exist.
    private fun updateUI() {
        val task = (runningRecording as ProjectTime).task

        taskAdapter.setTask(task, spinnerItems, false)
        updateButtonTextColorForLocationRadius(taskAdapter.task)

        binding.checkboxBillable.setChecked((runningRecording as ProjectTime).isBillable)

        // The task!! assertion throws if the recording has no task; for a location-restricted task
        // the change button is shown as disabled.
        binding.taskDetailAndChangeButtonBar.showChangeButtonDisabled(task!!.locationRestrictionEnabled)

        TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.root, task.description)

        // A paused recording shows resume, the break computed up to now, and a static icon with
        // the pulse stopped. A running one shows pause, the pulsing icon, and its manual break
        // minutes if above 0.
        if (runningRecording.pausedAtTime != null) {
            binding.buttonPauseOrResume.text = getString(R.string.resume)
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_play_arrow_24)
            val pauseTime: Int = TimeHelper.calculateBreakTime(runningRecording.breakTimeManual, runningRecording.pausedAtTime, null)
            // The break field is left empty when the computed pause is 0 minutes, so breakTime
            // reads it as 0 anyway.
            if (pauseTime > 0) {
                binding.editTextBreakTime.setText(pauseTime.toString())
            }
            binding.imageRecordingStatus.setImageResource(R.drawable.ic_pause_circle_24_cool_grey)
            binding.imageRecordingStatus.clearAnimation()
            binding.imageRecordingStatusBackground.clearAnimation()
            binding.imageRecordingStatusBackground.setImageDrawable(null)
        } else {
            binding.buttonPauseOrResume.text = getString(R.string.pause)
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_pause_24)
            binding.imageRecordingStatus.setImageResource(R.drawable.circle)
            binding.imageRecordingStatusBackground.setImageResource(R.drawable.circle)
            pulseAnimation(
                binding.imageRecordingStatus,
                binding.imageRecordingStatusBackground
            )
            if (runningRecording.breakTimeManual > 0) {
                binding.editTextBreakTime.setText(runningRecording.breakTimeManual.toString())
            }
        }

        // The start must be set before the budget and duration below are computed, since both read
        // startDate.calendar.
        startDate.setDate(runningRecording.startTime, false)

        taskBudgetViewModel.updateTask(task.taskId, task.isBudgetSpecified, getCurrentTaskBudgetRelevantDuration(), binding.checkboxBillable.isChecked, 0, false)

        binding.layoutNotes.editTextNotes.setText(runningRecording.description)
        binding.recordDuration.text = TimeHelper.formatDurationWithoutSuffix(
            startDate.calendar,
            endDate.calendar,
            breakTime
        )
    }

    // Starts each pulse animation only if that view has none attached, so repeated calls do not
    // restart it.
    private fun pulseAnimation(
        imageViewRecordingStatus: ImageView,
        imageViewRecordingStatusBackground: ImageView
    ) {
        if (imageViewRecordingStatus.animation == null) {
            imageViewRecordingStatus.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(), R.anim.pulse_animation
                )
            )
        }
        if (imageViewRecordingStatusBackground.animation == null) {
            imageViewRecordingStatusBackground.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(), R.anim.pulse_animation_background
                )
            )
        }
    }

    // A fix that is not accurate enough marks both buttons as not fulfilled. An accurate one is
    // then checked against the selected task's restriction radius, so an accurate fix outside the
    // radius still ends up not fulfilled.
    private fun updateButtonTextColor(hasLocation: Boolean) {
        buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(hasLocation)
        binding.buttonSwitch.setSwitchButtonLocationRequirementFulfilled(hasLocation)
        if (hasLocation) {
            updateButtonTextColorForLocationRadius(taskAdapter.task)
        }
    }

    // validateLocationRestrictionRadius returns a nullable Boolean, and the comparison with true
    // turns null into false, showing the buttons as not fulfilled.
    private fun updateButtonTextColorForLocationRadius(task: Task) {
        val validRadius = task.validateLocationRestrictionRadius(locationForGeofence)
        val locationWithinRestrictionRadius = validRadius == true
        buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(locationWithinRestrictionRadius)
        binding.buttonSwitch.setSwitchButtonLocationRequirementFulfilled(
            locationWithinRestrictionRadius
        )
    }

    // Each broadcast fix from the location service is handled by updateLocation.
    private val locationReceiver: LocationReceiver = LocationReceiver { location ->
        updateLocation(location)
    }

    // Every fix is kept for geofence checks, but only one whose accuracy check returns null
    // becomes the recording location. That fix is forwarded to an open location dialog and its
    // address is looked up again.
    private fun updateLocation(location: Location) {
        locationForGeofence = location
        if (locationRequirement.accuracyIsValid(location) == null) {
            this.location = location
            if (locationRequiredDialogFragment != null) {
                locationRequiredDialogFragment!!.updateLocation(location)
            }
            address = null
            // The lookup finishes later; its result is kept only if location is still the same
            // object. For example, if fix A is pending and fix B arrives, A's address is
            // discarded.
            addressService.getAddress(viewLifecycleOwner, location) { address ->
                logger.debug("Resolved address: $address")
                if (this.location === location) this.address = address
            }
        }
        // The adapter and the button colours get every fix, accurate or not.
        taskAdapter.updateLocation(location)
        updateButtonTextColor(locationRequirement.accuracyIsValid(location) == null)
    }

    // Opens task selection in normal mode unless the current task has a location restriction, in
    // which case only an explanatory dialog appears.
    private fun startTaskSelectionActivity() {
        val selectedTask = (spinnerItems.selectedItem as Task)
        if (selectedTask.locationRestrictionEnabled) {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.change_not_allowed)
                .setMessage(R.string.change_not_allowed_by_location_restriction_description)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            val entryTask =
                TimrUtils.getEntryTaskForTaskSelection(selectedTask, taskDao)
            val taskSelectionFragment =
                TaskSelectionFragment.newInstance(entryTask, false, true)
            // The chosen task comes back through onTaskSelected with isSwitch false.
            taskSelectionFragment.setTaskSelectedListener(this)

            FloatingDialogFragment()
                .apply {
                    this.childFragment = taskSelectionFragment
                    this.referenceView = binding.root
                    positioning = FloatingDialogFragment.Positioning.CENTER
                }
                .showDialogAddToBackStack(
                    requireActivity().supportFragmentManager,
                    "floatingDialogFragment"
                )
        }
    }

    // Routes an error from the activity intent to the handleError overload for its runtime type;
    // an unknown type is logged as an error and nothing is shown.
    private fun onActivityCreatedErrorDispatch(error: Serializable) {
        if (error is ProjectTimeStopError) {
            handleError(error)
        } else if (error is ProjectTimePauseError) {
            handleError(error)
        } else if (error is ProjectTimeResumeError) {
            handleError(error)
        } else if (error is ProjectTimeSwitchError) {
            handleError(error)
        } else if (error is ProjectTimeUpdateError) {
            handleError(error)
        } else if (error is ProjectTimePreSwitchError) {
            handleError(error)
        } else {
            logger.error(
                "invalid Error received in WorkingTimeRunningFragment, errorClass: {}", error.javaClass
            )
        }
    }

    // Pops the floating dialog from the back stack first, then either finishes a switch or just
    // changes the selected task of the running recording.
    override fun onTaskSelected(selectedTask: Task, text: String?, position: Int, isSwitch: Boolean) {
        // always close dialog
        requireActivity().supportFragmentManager.popBackStack()

        if (isSwitch) {
            requireTaskSelection(selectedTask)
        } else {
            logger.info("Selected: {}", selectedTask)
            // The true flag marks the selection as a user change, which analytics later report as
            // a changed task.
            taskAdapter.setTask(selectedTask, spinnerItems, true)

            binding.taskDetailAndChangeButtonBar.showChangeButtonDisabled(selectedTask.locationRestrictionEnabled)

            updateButtonTextColorForLocationRadius(selectedTask)
        }
    }

    // Second phase of a switch. If the database row changed in the meantime or the recording was
    // stopped, the switch is abandoned and the next user fragment is shown; otherwise the switch
    // runs with the categories and location stored during pre-validation.
    private fun requireTaskSelection(selectedTask: Task) {
        if (isRecordingUpdated() || isRecordingStopped) {
            logger.info("switching projectTime failed because isRecordingUpdated: " + isRecordingUpdated() + " and isRecordingStopped: " + isRecordingStopped)
            showBaseFragment(
                AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)
            )
        } else {
            val timeValidationState = timeValidationService.checkTime()
            // Passes both the task selected on this screen and the newly chosen task, the address
            // resolved so far, and both the filled and the empty custom field values.
            val switchRecordingResult = projectTimeService.switchProjectTime(
                runningRecording as ProjectTime,
                binding.layoutTaskInfo.spinnerItems.selectedItem as Task,
                selectedTask,
                binding.buttonContainerStartDate.calendar,
                binding.buttonContainerEndDate.calendar,
                binding.checkboxBillable.isChecked,
                switchProjectTimeValidationCategories,
                address,
                breakTime,
                binding.layoutNotes.editTextNotes.text.toString(),
                ignoreDurationWarning,
                Calendar.getInstance(),
                switchLocation,
                locationForGeofence,
                binding.buttonContainerStartDate.isDateChanged,
                binding.buttonContainerEndDate.isDateChanged,
                customFieldContainer.customFieldValues,
                customFieldContainer.emptyCustomFieldValues,
                customFieldContainer.customFieldDefinitionList,
                timeValidationState
            )
            if (switchRecordingResult is RecordResult.Error) {
                logger.info("switching projecttime failed!")
                val recordingError = switchRecordingResult.error as ProjectTimeSwitchError
                handleError(recordingError)
            } else if (switchRecordingResult is RecordResult.Success<*, *>) {
                analyticsService.logRecordingEvent(
                    "recording_switched",
                    "ProjectTime",
                    ProjectTimeRunningFragment::class.java.simpleName,
                    timeValidationState,
                    generateChangedRecordingItems()
                )
                // The confirmation shows the new task's name and leaves the second text empty.
                val switchedProjectTimeIntent = AutoLogoutActivity.getIntent(
                    requireContext(),
                    getString(R.string.switched_project_time_short_info, selectedTask.name),
                    ""
                )
                replaceFragmentAndStartActivity(
                    switchedProjectTimeIntent,
                    AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)
                )
            }
        }
    }

    // Any setting other than NOT_ALLOWED allows editing the times.
    override fun isEditTimeAllowed(): Boolean {
        return permissionService.projectTimeDateTimeChangeable !== DateTimeChangeable.NOT_ALLOWED
    }

    // Applies the account settings to the widgets, after the base class has applied its own.
    override fun setPermissionsForTimrOptions() {
        super.setPermissionsForTimrOptions()
        startDate.setEditAllowed(isEditTimeAllowed())
        endDate.setEditAllowed(isEditTimeAllowed())
        // The break field takes focus only while the recording runs and times may be edited,
        // because a paused recording keeps updating it on every tick.
        binding.editTextBreakTime.isFocusable = runningRecording.pausedAtTime == null && isEditTimeAllowed()
        // The break field is enabled only in RECORD_NO_POSITION mode.
        binding.editTextBreakTime.isEnabled =
            permissionService.breakTimeRecordingMode === BreakTimeRecordingMode.RECORD_NO_POSITION

        // The pause button is shown when break recording is enabled, and also whenever the
        // recording is already paused, so it can still be resumed.
        binding.buttonPauseOrResume.visibility =
            if (permissionService.breakTimeRecordingMode.isEnabled() || runningRecording.pausedAtTime != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The !! assertion throws if timrOptions is null.
        binding.checkboxBillable.isEnabled = preferences.timrOptions!!.billableChangeable
        // The break section is hidden when no break has accrued and the mode is not
        // RECORD_NO_POSITION; for example, a running recording with 0 manual minutes hides it,
        // while 10 manual minutes shows it.
        if (TimeHelper.calculateBreakTime(runningRecording.breakTimeManual, runningRecording.pausedAtTime, null) == 0 &&
            permissionService.breakTimeRecordingMode !== BreakTimeRecordingMode.RECORD_NO_POSITION
        ) {
            binding.breakTimeContainer.visibility = View.GONE
            binding.breakTimeDivider.visibility = View.GONE
        } else {
            binding.breakTimeContainer.visibility = View.VISIBLE
            binding.breakTimeDivider.visibility = View.VISIBLE
        }
    }

    // Like correctDuration but keeps the end date unchanged: only the duration warning is skipped
    // on the repeated action.
    override fun setIgnoreDurationWarning(buttonType: ValidationDialogFragment.ButtonType) {
        ignoreDurationWarning = true
        if (buttonType === ValidationDialogFragment.ButtonType.BUTTON_SWITCH) {
            switchRecording()
        } else {
            stopRecording()
        }
    }
}
