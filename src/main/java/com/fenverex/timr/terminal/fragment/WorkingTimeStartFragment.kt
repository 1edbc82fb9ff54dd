/*
 * Shows the screen for starting a working-time recording. The user picks a working time type from
 * an inline list or a floating selection dialog, may edit the start time, notes and custom fields,
 * and presses the primary button to start. The fragment shows state from
 * WorkingTimeStartViewModel's LiveData and passes user input back to it. handleError turns start
 * errors into dialogs. While resumed, local broadcast receivers pass UI refreshes and location
 * fixes into the view model and any open location-required dialog. On a successful start,
 * analytics are logged and control moves to the auto-logout activity and the next user fragment.
 */
package com.fenverex.timr.terminal.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.WorkingTimeInformationLayoutBinding
import com.fenverex.timr.terminal.databinding.WorkingTimeStartBinding
import com.fenverex.timr.terminal.extensions.replaceFragmentAndStartActivity
import com.fenverex.timr.terminal.extensions.setPrimaryButtonLocationRequirementFulfilled
import com.fenverex.timr.terminal.extensions.view.setAppearance
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule
import com.fenverex.timr.terminal.location.LocationRequiredDialogFragment
import com.fenverex.timr.terminal.location.RecordingAction
import com.fenverex.timr.terminal.receiver.LocationReceiver
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.service.ReducedRecordsService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.WorkingTimeStartError
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeStartViewModel
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeAdapter
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils

import javax.inject.Inject

import org.slf4j.LoggerFactory

/**
 * File-level logger shared by all instances of the fragment.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeStartFragment::class.java)

/**
 * Implements StartRecordingActionCallback because handleError passes this fragment to
 * LocationRequiredDialogFragment.showDialog, which can then call back into startRecording.
 */
class WorkingTimeStartFragment : DaggerTimrBaseFragment(), LocationRequiredDialogFragment.StartRecordingActionCallback {
    // Non-null only between onCreateView and onDestroyView, so the fragment keeps no reference to
    // views after its view is destroyed.
    private var _binding: WorkingTimeStartBinding? = null

    // Throws if accessed before onCreateView or after _binding is cleared in onDestroyView.
    private val binding get() = _binding!!

    // Created in onCreate, before any view exists. It builds the item views that
    // updateWorkingTimeTypesLayout places into the inline container, and it tracks which type is
    // selected.
    private lateinit var workingTimeTypeAdapter: WorkingTimeTypeAdapter

    // Scoped to this fragment and created lazily through the injected factory, so it must not be
    // read before injection has filled viewModelFactory.
    private val viewModel: WorkingTimeStartViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var reducedRecordsService: ReducedRecordsService

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var timeValidationService: TimeValidationService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var locationPermissionRequestModule: LocationPermissionRequestModule

    // Set by the notes TextWatcher and reported as WORKING_TIME_NOTE in the analytics start event.
    // It survives recreation through onSaveInstanceState and onViewStateRestored.
    private var hasUserChangedNotes: Boolean = false

    // Assigned only in handleError. It is kept so that location fixes from the receiver or from
    // onResume can be forwarded to the dialog while the dialog is shown.
    private var locationRequiredDialogFragment: LocationRequiredDialogFragment? = null

    // Registered in onCreate because activity result launchers must be registered before the
    // fragment reaches STARTED. It is used from onResume.
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    // Registered for the "UiUpdate" action only while the fragment is resumed. Each broadcast
    // rechecks the running recording in the view model and rebuilds the options menu.
    private val uiUpdateReceiver = object: UIUpdateReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.checkRunningRecording()
            setPermissionsForTimrOptions()
        }
    }

    // Registered only while resumed, and only when the location requirement is not OFF. Each fix
    // updates both the view model and an open location-required dialog.
    private val locationReceiver = LocationReceiver { location ->
        logger.debug("location received: $location")
        viewModel.updateLocation(location)
        locationRequiredDialogFragment?.updateLocation(location)
    }

    companion object {
        private const val STATE_KEY_NOTES_CHANGED = "notes changed"

        /**
         * Stores the flag that onViewCreated reads to decide whether the toolbar keeps its back
         * icon. If the argument is missing, the icon is kept, because the read defaults to true.
         */
        fun newInstance(navigationItemShown: Boolean): WorkingTimeStartFragment {
            val fragment: WorkingTimeStartFragment = WorkingTimeStartFragment()
            val args = Bundle()
            args.putBoolean("navigation item shown", navigationItemShown)
            fragment.arguments = args
            return fragment
        }
    }

    // Colours the action bar with the given colour and the status bar with a darker shade of it.
    // Nothing happens when there is no activity or no support action bar.
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
    private fun adaptToolbarColor(color: Int) {
        val activity = activity as AppCompatActivity?
        val actionBar = activity?.supportActionBar
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(ColorDrawable(color))
            val window = activity!!.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = colorHelper.darkenColor(color)
        }
    }

    // Lists which inputs the user touched, for the analytics start event. An untouched form yields
    // an empty list. Example: if only the type and the notes were changed, the result is
    // [WORKING_TIME_TYPE, WORKING_TIME_NOTE].
    private fun generateChangedRecordingItems(): List<AnalyticsService.ChangedRecordingItem> {
        val changedRecordingItems = mutableListOf<AnalyticsService.ChangedRecordingItem>()
        if (viewModel.hasUserChangedWorkingTimeType) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_TYPE)
        }
        if (binding.buttonContainerStartDate.isDateChanged()) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.START_TIME)
        }
        if (binding.buttonContainerStartDate.isDateChanged()) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.END_TIME)
        }
        if (hasUserChangedNotes) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_NOTE)
        }
        return changedRecordingItems
    }

    // Reads an error passed under "errorCode" in the hosting activity's intent extras, not in this
    // fragment's arguments. Posting to the main looper runs handleError in a later main-thread
    // message instead of inside this lifecycle callback. A value of any other type is only logged.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = requireActivity().intent.extras
        if (arguments != null) {
            val error = arguments.getSerializable("errorCode")
            if (error != null) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    if (error is WorkingTimeStartError) {
                        handleError(error)
                    } else {
                        logger.error("invalid Error received in WorkingTimeRunningFragment, errorClass: {}", error.javaClass)
                    }
                }
            }
        }
    }

    // For a location that is too old or too inaccurate, shows the location-required dialog for the
    // START action and keeps a reference to it, if Google Play services are usable. Otherwise it
    // shows a dialog saying location is required but Play services are missing. The listed
    // validation errors get the standard error dialog. Any other error, including
    // CustomFieldInputTooLong, shows nothing here.
    private fun handleError(error: WorkingTimeStartError) {
        if (error == WorkingTimeStartError.LocationTooOld || error == WorkingTimeStartError.LocationAccuracyTooLow) {
            // isGooglePlayServicesAvailable returns SUCCESS only when the services are installed
            // and usable. Every other result code, such as SERVICE_MISSING, takes the else branch.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                logger.info("Cancel Start: Current location not sufficient for location requirement, showing LocationRequirementDialog")
                locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(
                    RecordingAction.START,
                    viewModel.locationRequirement,
                    this
                )
            } else {
                logger.info("Cancel start: Location required but no google play services available")
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show()
            }
        } else if ((error == WorkingTimeStartError.StrictModeViolation ||
            error is WorkingTimeStartError.NoWorkingTimeTypeAvailable ||
            error == WorkingTimeStartError.WorkingTimeTypeIsArchived ||
            error == WorkingTimeStartError.DescriptionTooLong ||
            error == WorkingTimeStartError.TimeValidationStateNotDetermined ||
            error == WorkingTimeStartError.TimeValidationStateManipulated ||
            error is WorkingTimeStartError.CustomFieldInputInvalid) && error !is WorkingTimeStartError.CustomFieldInputTooLong) {
            val dialogBuilder = TimrErrorDialogBuilder(requireContext())
            dialogBuilder.getStandardErrorDialog(error).show()
        }
    }

    // Sets up parts that must outlive any single view: the adapter, the permission launcher and
    // the result listeners for the two floating dialogs.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        workingTimeTypeAdapter = WorkingTimeTypeAdapter(colorHelper)

        // If permission is granted, location updates start at once. A denial is recorded on the
        // shared permission module instead.
        requestLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted ->
            if (isGranted) {
                logger.debug("permission granted")
                locationListener.registerLocationUpdates()
            } else {
                locationPermissionRequestModule.permissionWasDenied = true
                logger.debug("permission denied")
            }
        }

        // Receives the type chosen in WorkingTimeTypeSelectionFragment, which is launched with
        // this request key. A missing extra, or one of another type, is ignored.
        setFragmentResultListener("requestKeySelectWorkingTimeType") { _, bundle ->
            val selectedWorkingTimeType = bundle.getSerializable("extraWorkingTimeType") as? WorkingTimeType
            if (selectedWorkingTimeType != null) {
                viewModel.recalculateWorkingTimeTypes(selectedWorkingTimeType)
            }
        }

        // Appends a note picked in RecentNotesFragment, starting a new line when the field already
        // has text. Example: "Meeting" plus "Call" becomes "Meeting\nCall", and an empty field
        // becomes just "Call". The append fires the notes watcher, so hasUserChangedNotes becomes
        // true. Fragment results are delivered only while the fragment is at least STARTED, so
        // binding is available here.
        setFragmentResultListener("requestKeyRecentNotes") { _, bundle ->
            val selectedRecentNote = bundle.getString("extraSelectedRecentNote")
            analyticsService.recentNotesSelected("WorkingTime")
            logger.info("Recent note inserted")
            logger.debug("Recent note inserted: {}", selectedRecentNote)
            binding.layoutNotes.editTextNotes.append(
                if (binding.layoutNotes.editTextNotes.text.toString().isNotEmpty()) "\n$selectedRecentNote" else selectedRecentNote)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching. The container attaches the returned root itself.
        _binding = WorkingTimeStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so any binding access after this point throws.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_KEY_NOTES_CHANGED, hasUserChangedNotes)
    }

    // The notes field restores its text before this runs, which fires the notes watcher. The
    // saved flag is applied afterwards so only real edits are reported.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            hasUserChangedNotes = savedInstanceState.getBoolean(STATE_KEY_NOTES_CHANGED, false)
        }
    }

    // The home (up) item finishes the hosting activity instead of popping the fragment back stack.
    // All other items use the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        return if (id == android.R.id.home) {
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Reverses the registrations made in onResume. LocalBroadcastManager returns without effect
    // for a receiver that was never registered, which is the case for locationReceiver when the
    // requirement is OFF.
    override fun onPause() {
        super.onPause()
        application.unregisterFromTimeTick(binding.buttonContainerStartDate)
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
        localBroadcastManager.unregisterReceiver(locationReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Asks again on every resume, for as long as the module reports that permission is still
        // needed for the current requirement.
        if (locationPermissionRequestModule.isRequestLocationPermissionNecessary(viewModel.locationRequirement)) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                viewModel.locationRequirement
            )
        }

        // Time ticks keep the start date container current while the screen is visible.
        application.registerForTimeTick(binding.buttonContainerStartDate)
        localBroadcastManager.registerReceiver(uiUpdateReceiver, IntentFilter("UiUpdate"))
        // Checks right away, because UiUpdate broadcasts sent while paused were not received.
        viewModel.checkRunningRecording()

        // Gives the view model a location immediately instead of waiting for the next broadcast.
        // The listener's best location for the requirement is preferred, and the last broadcast
        // location is the fallback. If neither exists, only the receiver supplies fixes.
        if (viewModel.locationRequirement != LocationRequirement.OFF) {
            localBroadcastManager.registerReceiver(locationReceiver, IntentFilter("LOCATION_CHANGED"))

            var location: Location? = locationListener.bestLocation(viewModel.locationRequirement)
            if (location == null) {
                location = locationListener.lastBroadcastedLocation
            }

            if (location != null) {
                viewModel.updateLocation(location)
                locationRequiredDialogFragment?.updateLocation(location)
            }
        }
    }

    // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are attached
    // again when it is recreated.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the included layout that is already inflated, rather than inflating a new one.
        val workingTimeTypeInformationBinding =
            WorkingTimeInformationLayoutBinding.bind(binding.workingTimeTypeInformation.root)

        binding.appBar.toolbar.title = getString(R.string.timrtitle_attendance_starttime)
        binding.appBar.toolbar.navigationIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_timr_back)
        binding.appBar.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        arguments?.let { arguments ->
            if (!arguments.getBoolean("navigation item shown", true)) {
                binding.appBar.toolbar.navigationIcon = null
            }
        }

        // On NoRunningRecord, the UI update receiver is unregistered first, so later UiUpdate
        // broadcasts no longer trigger checkRunningRecording until onResume registers it again.
        // Then ValidationDialogFragment is added with code 26 and the name of the next user
        // fragment. A ValidationError is unwrapped and passed to handleError.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                if (error == WorkingTimeStartViewModel.Error.NoRunningRecord) {
                    localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
                    val dialogFragment = ValidationDialogFragment.newInstance(26, viewModel.nextUserFragmentEnum.name)
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(dialogFragment, "dialog")
                        .commit()
                } else if (error is WorkingTimeStartViewModel.Error.ValidationError) {
                    handleError(error.error)
                }
            }
        }

        // A new list replaces the adapter's data and rebuilds the inline views. A null list is
        // ignored.
        viewModel.workingTimeTypes.observe(viewLifecycleOwner) { workingTimeTypeList ->
            if (workingTimeTypeList != null) {
                workingTimeTypeAdapter.updateWorkingTimeTypes(workingTimeTypeList)
                updateWorkingTimeTypesLayout()
            }
        }

        // On each selection change, the type is marked as selected in the list and the inline
        // views are rebuilt. Custom fields are shown only for ATTENDANCE_TIME, so a null type
        // hides them. The information block and the toolbar colour are then updated.
        viewModel.workingTimeType.observe(viewLifecycleOwner) { workingTimeType ->
            workingTimeTypeAdapter.setSelectedWorkingTimeType(workingTimeType)
            updateWorkingTimeTypesLayout()

            binding.customfieldsContainer.visibility =
                if (workingTimeType?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME) View.VISIBLE else View.GONE

            workingTimeTypeInformationBinding.setAppearance(workingTimeType!!)
            adaptToolbarColor(colorHelper.getColorForWorkingTimeType(workingTimeType))
        }

        // For a requirement that is not optional, checks the device location settings and marks
        // the primary button as not fulfilled until the observer below reports otherwise.
        if (!viewModel.locationRequirement.isOptional()) {
            locationListener.testLocationSettings(requireActivity())
            binding.buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(false)
        }

        viewModel.locationRequirementFulfilled.observe(viewLifecycleOwner) { locationRequirementFulfilled ->
            if (locationRequirementFulfilled != null) {
                binding.buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(locationRequirementFulfilled)
            }
        }

        // Whether the start time may be edited is decided by the view model, not by this fragment.
        binding.buttonContainerStartDate.setEditAllowed(viewModel.editTimeAllowed)

        // Opens the selection dialog with the types available for recording and the current
        // selection. The choice comes back through the "requestKeySelectWorkingTimeType" listener
        // from onCreate. The dialog is centred over this fragment's root and added to the
        // activity's back stack.
        binding.selectWorkingtimetypeText.setOnClickListener {
            val title = getString(R.string.timrtitle_recording_choose_activity)
            val workingTimeTypeSelectionFragment = WorkingTimeTypeSelectionFragment.newInstance(
                "requestKeySelectWorkingTimeType",
                title,
                viewModel.workingTimeTypesForRecording,
                viewModel.workingTimeType.value,
                true,
                true,
                null
            )

            val floatingDialogFragment = FloatingDialogFragment()
            floatingDialogFragment.childFragment = workingTimeTypeSelectionFragment
            floatingDialogFragment.referenceView = binding.root
            floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
            floatingDialogFragment.showDialogAddToBackStack(requireActivity().supportFragmentManager, "floatingDialogFragment")
        }

        viewModel.moreWorkingTimeTypesButtonInvisible.observe(viewLifecycleOwner) { moreWorkingTimeTypesButtonInvisible ->
            if (moreWorkingTimeTypesButtonInvisible != null) {
                binding.selectWorkingtimetypeText.visibility = if (moreWorkingTimeTypesButtonInvisible) View.GONE else View.VISIBLE
            }
        }

        // Runs only on first creation. After recreation it is skipped, so the container is not
        // reset to its initial values.
        if (savedInstanceState == null) {
            val customFieldsState = viewModel.generateCustomFieldsInitialState()
            binding.customfieldsContainer.initializeContainer(
                customFieldsState.first,
                customFieldsState.second
            )
        }

        // Does nothing while no type is selected, because the recent notes are looked up for the
        // selected type.
        binding.layoutNotes.buttonRecentNotes.setOnClickListener {
            viewModel.workingTimeType.value?.let { workingTimeType ->
                val (lastUsedNotes, mostUsedNotes) = viewModel.getRecentNotes(workingTimeType)
                val recentNotesFragment = RecentNotesFragment.newInstance(
                    lastUsedNotes,
                    mostUsedNotes,
                    workingTimeType.name)
                val floatingDialogFragment = FloatingDialogFragment()
                floatingDialogFragment.childFragment = recentNotesFragment
                floatingDialogFragment.referenceView = binding.root
                floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
                floatingDialogFragment.showDialogAddToBackStack(requireActivity().supportFragmentManager, "floatingDialogFragment")
            }
        }

        // Any change sets the flag, including programmatic ones such as appended recent notes. The
        // flag is never set back to false here.
        binding.layoutNotes.editTextNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hasUserChangedNotes = true
            }
        })

        binding.buttonPrimaryAction.setOnClickListener {
            logger.info("start button clicked")
            startRecording()
        }
    }

    // Reached from the primary button and from the location-required dialog callback. Invalid
    // custom fields stop the start before the view model is involved, and ValidationDialogFragment
    // is shown with code 25 and the field error message. If startWorkingTime returns false,
    // nothing more happens here.
    override fun startRecording() {
        if (!binding.customfieldsContainer.isInputValid()) {
            val errorMessage = binding.customfieldsContainer.getErrorMessage(true)
            ValidationDialogFragment.newInstance(25, errorMessage)
                .show(requireActivity().supportFragmentManager, "dialog")
            logger.debug("Cancel Start: Custom fields are invalid: $errorMessage")
            return
        }

        // Read once, so the view model and analytics both receive the same state.
        val timeValidationState = timeValidationService.checkTime()

        if (viewModel.startWorkingTime(
                binding.buttonContainerStartDate.calendar,
                binding.buttonContainerStartDate.isDateChanged(),
                binding.layoutNotes.editTextNotes.text.toString(),
                binding.customfieldsContainer.getCustomFieldValues(),
                binding.customfieldsContainer.getCustomFieldDefinitionList(),
                timeValidationState)
        ) {
            // The event includes the start time in milliseconds and the end time of the last
            // working time, from reducedRecordsService.
            analyticsService.logRecordingStartEvent(
                "WorkingTime",
                WorkingTimeStartFragment::class.java.simpleName,
                timeValidationState,
                generateChangedRecordingItems(),
                binding.buttonContainerStartDate.calendar.timeInMillis,
                reducedRecordsService.getLastWorkingTimeEndTime()
            )
            // Starts the auto-logout activity with a message naming the selected type, together
            // with the next user fragment chosen by the view model.
            replaceFragmentAndStartActivity(
                AutoLogoutActivity.getIntent(
                   requireContext(),
                    getString(R.string.autologout_information, viewModel.workingTimeType.value?.name),
                    ""
                ),
                AppIntentHelper.getNextUserFragmentByEnum(viewModel.nextUserFragmentEnum)
            )
        }
    }

    // Rebuilds the whole inline list on every call: it clears the container, then adds one adapter
    // view per position in order, each selecting its own position when clicked. It is called after
    // both list and selection changes, so the views match the adapter's current state. Inside
    // apply, layoutParams refers to the container's own layout params, and these are passed to
    // each child.
    private fun updateWorkingTimeTypesLayout() {
        binding.containerWorkingtimetypes.apply {
            removeAllViews()
            for (i in 0 until workingTimeTypeAdapter.count) {
                val view = workingTimeTypeAdapter.getView(i, null, binding.containerWorkingtimetypes)
                binding.containerWorkingtimetypes.addView(view, i, layoutParams)
                val position = i

                view.setOnClickListener {
                    viewModel.setSelectedWorkingTimeType(workingTimeTypeAdapter.getWorkingTimeTypeByPosition(position))
                }
            }
        }
    }

    private fun setPermissionsForTimrOptions() {
        // The activity rebuilds its options menu on the next display, so menu items reflect the
        // state after the UI update.
        activity?.invalidateOptionsMenu()
    }
}
