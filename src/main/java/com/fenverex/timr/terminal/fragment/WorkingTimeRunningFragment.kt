/*
 * A screen for a working-time recording that is still running: it shows and lets the user edit the
 * start and end times, break minutes, notes, custom fields and working-time type, and offers stop,
 * switch, pause or resume, save on back, and delete. Every action reads a snapshot of the current
 * view state from the binding, passes it to the view model and gets back a nullable error. Null
 * means success and leads to navigation; a non-null error goes to the matching handleError
 * overload, which shows a location-required dialog, a duration auto-correct dialog whose buttons
 * retry the same action, or a standard error dialog. Switching and starting a break take two
 * steps: validation first, then a type-selection dialog whose result comes back through the
 * fragment result listeners registered in onCreate. Receivers and time-tick listeners are
 * registered in onResume and removed in onPause, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.fenverex.timr.terminal.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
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
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.extensions.replaceFragmentAndStartActivity
import com.fenverex.timr.terminal.extensions.setPauseOrResumeButtonLocationRequirementFulFilled
import com.fenverex.timr.terminal.extensions.setPrimaryButtonLocationRequirementFulfilled
import com.fenverex.timr.terminal.extensions.setSwitchButtonLocationRequirementFulfilled
import com.fenverex.timr.terminal.extensions.showBaseFragment
import com.fenverex.timr.terminal.extensions.view.bind
import com.fenverex.timr.terminal.extensions.view.setAppearance
import com.fenverex.timr.terminal.databinding.ListItemWorkingtimetypeBinding
import com.fenverex.timr.terminal.databinding.WorkingTimeRunningBinding
import com.fenverex.timr.terminal.interfaces.DisplayableError
import com.fenverex.timr.terminal.listener.TimeTickListener
import com.fenverex.timr.terminal.location.LocationListener
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule
import com.fenverex.timr.terminal.location.LocationRequiredDialogFragment
import com.fenverex.timr.terminal.location.RecordingAction
import com.fenverex.timr.terminal.receiver.LocationReceiver
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.TimeValidationService
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.service.WorkingTimeBreakTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimePauseError
import com.fenverex.timr.terminal.service.WorkingTimePreBreakTimeStartError
import com.fenverex.timr.terminal.service.WorkingTimePreSwitchError
import com.fenverex.timr.terminal.service.WorkingTimeResumeError
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.service.WorkingTimeStopError
import com.fenverex.timr.terminal.service.WorkingTimeSwitchError
import com.fenverex.timr.terminal.service.WorkingTimeUpdateError
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.ui.FloatingDialogFragment
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment
import com.fenverex.timr.terminal.ui.recording.workingtime.WorkingTimeRunningViewModel
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.ColorHelper
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder
import com.fenverex.timr.terminal.util.TimrUtils
import org.slf4j.LoggerFactory
import java.util.Calendar
import javax.inject.Inject

/**
 * Logger shared by the fragment and its anonymous receivers and callbacks, so that all their
 * messages appear under this class's name.
 */
private val logger = LoggerFactory.getLogger(WorkingTimeRunningFragment::class.java)

/**
 * Besides showing the screen, the fragment acts as the callback target for
 * LocationRequiredDialogFragment. Its stopRecording, switchRecording and pauseRecording overrides
 * are the entry points that dialog uses to retry an action once the location is good enough. As a
 * TimeTickListener it also refreshes the displayed duration and paused break minutes on every
 * tick.
 */
class WorkingTimeRunningFragment : DaggerTimrBaseFragment(), TimeTickListener,
    LocationRequiredDialogFragment.StopRecordingActionCallback,
    LocationRequiredDialogFragment.SwitchRecordingActionCallback,
    LocationRequiredDialogFragment.PauseRecordingActionCallback {
    // Holds the view binding only while a view exists. It is set in onCreateView and cleared in
    // onDestroyView so that the fragment does not keep a destroyed view hierarchy alive.
    private var _binding: WorkingTimeRunningBinding? = null
    // The non-null accessor throws NullPointerException whenever _binding is null. Every caller,
    // including receivers, fragment result listeners and dialog callbacks, must therefore run
    // while the view exists.
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Created lazily through the injected factory. The first access has to come after injection
    // has set viewModelFactory, otherwise reading the lateinit property throws
    // UninitializedPropertyAccessException.
    private val viewModel: WorkingTimeRunningViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var locationPermissionRequestModule: LocationPermissionRequestModule

    @Inject
    lateinit var colorHelper: ColorHelper

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var workingTimeService: WorkingTimeService

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var permissionService: PermissionService

    @Inject
    lateinit var projectTimeService: ProjectTimeService

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var timeValidationService: TimeValidationService

    // The most recent location dialog opened by any handleError overload. Both locationReceiver
    // and onResume forward fresh locations to it, so that it can re-evaluate the requirement while
    // it is open.
    private var locationRequiredDialogFragment: LocationRequiredDialogFragment? = null

    // Registered in the property initializer because the Activity Result API requires launchers to
    // be registered before the fragment is created. Granting the permission starts location
    // updates; denying it only records the denial on the permission module.
    private val requestLocationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(
            )
        ) { isGranted: Boolean ->
            if (isGranted) {
                logger.debug("permission granted")
                locationListener.registerLocationUpdates()
            } else {
                locationPermissionRequestModule.permissionWasDenied = true
                logger.debug("permission denied")
            }
        }

    // Handles "UiUpdate" broadcasts, which onResume registers. It first checks whether the
    // recording was stopped or changed in the background. Only when neither happened does it
    // re-apply the edit and visibility rules, because in both other cases a warning dialog has
    // already been opened.
    private val uiUpdateReceiver: UIUpdateReceiver = object : UIUpdateReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logger.debug("UI update received")
            val updated = checkIfRecordingStoppedOrUpdated()
            if (!updated) {
                setPermissionsForTimrOptions()
            }
        }
    }

    // Registered only when the view model reports that a location is required. Each received
    // location goes both to the view model, which re-evaluates locationRequirementFulfilled, and
    // to any open location dialog.
    private val locationReceiver = LocationReceiver { location: Location ->
        logger.debug("location received: {}", location)
        viewModel.updateLocation(location, viewLifecycleOwner)
        locationRequiredDialogFragment?.updateLocation(location)
    }

    // Set by the notes TextWatcher on any text change, and reported as WORKING_TIME_NOTE by
    // generateChangedRecordingItems. It survives recreation through onSaveInstanceState and
    // onViewStateRestored.
    private var hasUserChangedNotes = false

    // Handles the result of stopRecording. A low-accuracy or outdated location opens the location
    // dialog for STOP when Google Play services are available, and a plain explanatory dialog
    // otherwise. An over-long recording opens the auto-correct dialog. Every other stop error uses
    // the standard error dialog.
    private fun handleError(error: WorkingTimeStopError) {
        when (error) {
            is WorkingTimeStopError.LocationAccuracyTooLow, is WorkingTimeStopError.LocationTooOld -> {
                // LocationRequiredDialogFragment is only shown when isGooglePlayServicesAvailable
                // returns SUCCESS. Any other ConnectionResult falls through to the dialog saying
                // that Play services are missing, and in that case the recording stays running.
                if (
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireContext()
                    ) == ConnectionResult.SUCCESS
                ) {
                    // The fragment is passed in as the callback, so that the dialog can later call
                    // stopRecording again. The returned instance is kept so that location updates
                    // reach it.
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(
                        RecordingAction.STOP,
                        viewModel.locationRequirement,
                        this@WorkingTimeRunningFragment
                    )

                    logger.info("Cancel stop: Current location not sufficient for location requirement")
                } else {
                    val builder = TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(
                        requireContext()
                    )
                    builder.show()

                    logger.info("Cancel stop: Location required but no google play services available")
                }
            }
            is WorkingTimeStopError.RecordingTimeTooLong -> {
                // The dialog offers three choices. Auto-correct moves the start date to
                // TimeHelper.autoCorrectDate of the current start and end, then retries. Save
                // retries with the times unchanged. Ignore only dismisses, which leaves the
                // recording running.
                DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback {
                        it.dismiss()
                        // ignoreDurationWarning is called before the retry, so that the retried
                        // stopRecording runs with the view model's ignore state already set.
                        viewModel.ignoreDurationWarning()
                        // Set new Times in GUI
                        binding.buttonContainerStartDate.setDate(
                            TimeHelper.autoCorrectDate(
                                binding.buttonContainerStartDate.calendar,
                                binding.buttonContainerEndDate.calendar
                            ),
                            true
                        )
                        // The retry reads the start picker again, so it picks up the corrected
                        // date that setDate just applied.
                        stopRecording()
                    }
                    .setIgnoreCallback { it.dismiss() }
                    .setSaveCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        stopRecording()
                    }
                    .show()
            }
            else -> {
                TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
            }
        }
    }

    // Handles pre-validation errors for a switch, and also for a pause or resume. The button type
    // becomes the RecordingAction that the location dialog will retry: BUTTON_PAUSE maps to PAUSE,
    // so the dialog later calls pauseRecording. Button types outside the three mapped ones throw
    // IllegalArgumentException before any dialog is shown.
    private fun handleError(
        error: WorkingTimePreSwitchError,
        type: ValidationDialogFragment.ButtonType
    ) {
        val action: RecordingAction = when (type) {
            ValidationDialogFragment.ButtonType.BUTTON_PRIMARY -> RecordingAction.STOP
            ValidationDialogFragment.ButtonType.BUTTON_SWITCH -> RecordingAction.SWITCH
            ValidationDialogFragment.ButtonType.BUTTON_PAUSE -> RecordingAction.PAUSE
            else -> throw IllegalArgumentException("Unknown button type: $type")
        }

        // The error branches mirror the stop overload. The only difference is that the action
        // passed to the location dialog and written to the log is the one derived from type.
        when (error) {
            is WorkingTimePreSwitchError.LocationAccuracyTooLow, is WorkingTimePreSwitchError.LocationTooOld -> {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireContext()
                    ) == ConnectionResult.SUCCESS
                ) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(
                        action,
                        viewModel.locationRequirement,
                        this@WorkingTimeRunningFragment
                    )

                    logger.info("Cancel {}: Current location not sufficient for location requirement", action)
                } else {
                    val builder = TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(
                        requireContext()
                    )
                    builder.show()

                    logger.info("Cancel {}: Location required but no google play services available", action)
                }
            }
            is WorkingTimePreSwitchError.RecordingTimeTooLong -> {
                DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        // Set new Times in GUI
                        binding.buttonContainerStartDate.setDate(
                            TimeHelper.autoCorrectDate(
                                binding.buttonContainerStartDate.calendar,
                                binding.buttonContainerEndDate.calendar
                            ),
                            true
                        )
                        // With BUTTON_PAUSE the retry repeats the pause or resume. With any other
                        // type it reruns switchRecording, which validates again and then opens the
                        // type selection.
                        if (type == ValidationDialogFragment.ButtonType.BUTTON_PAUSE)
                            triggerPauseOrResumeRecording()
                        else
                            switchRecording()
                    }
                    .setIgnoreCallback { it.dismiss() }
                    .setSaveCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        if (type == ValidationDialogFragment.ButtonType.BUTTON_PAUSE)
                            triggerPauseOrResumeRecording()
                        else
                            switchRecording()
                    }
                    .show()
            }
            else -> {
                TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
            }
        }
    }

    // Handles pre-validation failures before a break starts. Location problems open the dialog for
    // PAUSE, so its callback reaches triggerPauseOrResumeRecording. Both duration choices that
    // retry go through that same method.
    private fun handleError(error: WorkingTimePreBreakTimeStartError) {
        when (error) {
            is WorkingTimePreBreakTimeStartError.LocationAccuracyTooLow, is WorkingTimePreBreakTimeStartError.LocationTooOld -> {
                if (
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireContext()
                    ) == ConnectionResult.SUCCESS
                ) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(
                        RecordingAction.PAUSE,
                        viewModel.locationRequirement,
                        this@WorkingTimeRunningFragment
                    )

                    logger.info("Cancel start: Current location not sufficient for location requirement")
                } else {
                    val builder = TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(
                        requireContext()
                    )
                    builder.show()

                    logger.info("Cancel start: Location required but no google play services available")
                }
            }
            is WorkingTimePreBreakTimeStartError.RecordingTimeTooLong -> {
                DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        binding.buttonContainerStartDate.setDate(
                            TimeHelper.autoCorrectDate(
                                binding.buttonContainerStartDate.calendar,
                                binding.buttonContainerEndDate.calendar
                            ),
                            true
                        )
                        triggerPauseOrResumeRecording()
                    }
                    .setIgnoreCallback { it.dismiss() }
                    .setSaveCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        triggerPauseOrResumeRecording()
                    }
                    .show()
            }
            else -> {
                TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
            }
        }
    }

    // Pause, resume and update errors have no location or duration branches; all of them go
    // straight to the standard error dialog.
    private fun handleError(error: WorkingTimePauseError) {
        TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
    }

    private fun handleError(error: WorkingTimeResumeError) {
        TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
    }

    private fun handleError(error: WorkingTimeUpdateError) {
        TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
    }

    // Handles errors from switchWorkingTimeRecording, which runs after a type has been chosen.
    // Both duration retries call switchRecording rather than switchWorkingTimeRecording. That path
    // runs pre-validation again and reopens the type selection, so the user chooses the new type
    // once more.
    private fun handleError(error: WorkingTimeSwitchError) {
        when (error) {
            is WorkingTimeSwitchError.LocationAccuracyTooLow, is WorkingTimeSwitchError.LocationTooOld -> {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireContext()
                    ) == ConnectionResult.SUCCESS
                ) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(
                        RecordingAction.SWITCH,
                        viewModel.locationRequirement,
                        this@WorkingTimeRunningFragment
                    )

                    logger.info("Cancel switch: Current location not sufficient for location requirement")
                } else {
                    val builder = TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(
                        requireContext()
                    )
                    builder.show()

                    logger.info("Cancel switch: Location required but no google play services available")
                }
            }
            is WorkingTimeSwitchError.RecordingTimeTooLong -> {
                DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setSaveCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        switchRecording()
                    }
                    .setIgnoreCallback { it.dismiss() }
                    .setAutoCorrectCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        binding.buttonContainerStartDate.setDate(
                            TimeHelper.autoCorrectDate(
                                binding.buttonContainerStartDate.calendar,
                                binding.buttonContainerEndDate.calendar
                            ),
                            true
                        )
                        switchRecording()
                    }
                    .show()
            }
            else -> {
                TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
            }
        }
    }

    // Handles errors from starting a break with an already chosen break type. Location problems
    // open the dialog for PAUSE, and duration retries go back through
    // triggerPauseOrResumeRecording, which may again ask for a break type.
    private fun handleError(error: WorkingTimeBreakTimeStartError) {
        when (error) {
            is WorkingTimeBreakTimeStartError.LocationAccuracyTooLow, is WorkingTimeBreakTimeStartError.LocationTooOld -> {
                if (
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        requireContext()
                    ) == ConnectionResult.SUCCESS
                ) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(
                        RecordingAction.PAUSE,
                        viewModel.locationRequirement,
                        this@WorkingTimeRunningFragment
                    )

                    logger.info("Cancel switch: Current location not sufficient for location requirement")
                } else {
                    val builder = TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(
                        requireContext()
                    )
                    builder.show()

                    logger.info("Cancel switch: Location required but no google play services available")
                }
            }
            is WorkingTimeBreakTimeStartError.RecordingTimeTooLong ->
                DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setSaveCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        triggerPauseOrResumeRecording()
                    }
                    .setIgnoreCallback { it.dismiss() }
                    .setAutoCorrectCallback {
                        it.dismiss()
                        viewModel.ignoreDurationWarning()
                        binding.buttonContainerStartDate.setDate(
                            TimeHelper.autoCorrectDate(
                                binding.buttonContainerStartDate.calendar,
                                binding.buttonContainerEndDate.calendar
                            ),
                            true
                        )
                        triggerPauseOrResumeRecording()
                    }
                    .show()
            else ->
                TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show()
        }
    }

    // The stopped state is checked before the updated state, so when both hold only the first
    // warning dialog is shown. The return value tells uiUpdateReceiver whether a dialog was shown;
    // onResume ignores it.
    private fun checkIfRecordingStoppedOrUpdated(): Boolean {
        if (viewModel.isRecordingStopped()) {
            showWarningDialog(20)
            logger.debug("running recording has been stopped in background")
            analyticsService.recordUpdatedInBackground("stopped")
            return true
        } else if (viewModel.isRecordingUpdated()) {
            showWarningDialog(27)
            logger.debug("running recording has been updated in background: ${viewModel.workingTime}")
            analyticsService.recordUpdatedInBackground("updated")
            return true
        }
        return false
    }

    // The analytics list of changes and the current time validation state are passed with the
    // delete request. Navigation to the next user fragment follows unconditionally, because no
    // result from deleteWorkingTime is used.
    private fun deleteRecording() {
        logger.info("delete button clicked")
        viewModel.deleteWorkingTime(
            generateChangedRecordingItems(),
            timeValidationService.checkTime()
        )
        showBaseFragment(
            AppIntentHelper.getNextUserFragment(
                permissionService,
                workingTimeService,
                projectTimeService
            )
        )
    }

    // Builds the list in a fixed order: type, start, end, note. For example, if only the end
    // picker and the notes were edited, the result is [END_TIME, WORKING_TIME_NOTE]; if nothing
    // was touched, it is empty.
    private fun generateChangedRecordingItems(): List<AnalyticsService.ChangedRecordingItem> {
        val changedRecordingItems = mutableListOf<AnalyticsService.ChangedRecordingItem>()
        if (viewModel.hasUserChangedWorkingTimeType) changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_TYPE)
        if (binding.buttonContainerStartDate.isDateChanged()) changedRecordingItems.add(
            AnalyticsService.ChangedRecordingItem.START_TIME
        )
        if (binding.buttonContainerEndDate.isDateChanged()) changedRecordingItems.add(
            AnalyticsService.ChangedRecordingItem.END_TIME
        )
        if (hasUserChangedNotes) changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_NOTE)
        return changedRecordingItems
    }

    // Parses the break-minutes field on each read. An empty field, text such as "1x", or a number
    // too large for Int (for example "99999999999") throws NumberFormatException and yields 0;
    // "15" yields 15.
    private val breakTime: Int
        get() = try {
            binding.editTextBreakTime.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

    // Reads a DisplayableError that the starting activity may have placed under the "error" extra.
    // It is handled through a post to the main looper, so the dialog opens after the current
    // lifecycle callback has returned. Only stop, pause, resume, update and switch errors are
    // dispatched; other DisplayableError types are logged. A missing extra, or one that is not a
    // DisplayableError, does nothing.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val error = requireActivity().intent.getSerializableExtra("error") as? DisplayableError
        if (error != null) {
            Handler(Looper.getMainLooper()).post {
                when (error) {
                    is WorkingTimeStopError -> handleError(error)
                    is WorkingTimePauseError -> handleError(error)
                    is WorkingTimeResumeError -> handleError(error)
                    is WorkingTimeUpdateError -> handleError(error)
                    is WorkingTimeSwitchError -> handleError(error)
                    else -> logger.error(
                        "invalid Error received in WorkingTimeRunningFragment, errorClass: {}",
                        error.javaClass
                    )
                }
            }
        }
    }

    // requestKey decides which result listener registered in onCreate receives the chosen type.
    // "changeWorkingTimeType" only reselects, "switchWorkingTimeType" performs a switch, and
    // "startBreakTime" starts a break.
    private fun launchWorkingTimeTypeSelection(
        title: String,
        types: List<WorkingTimeType>,
        requestKey: String
    ) {
        // The dialog is given the currently selected type and the view model's
        // ignoreDurationWarning value along with the list and the request key.
        val f: Fragment = WorkingTimeTypeSelectionFragment.newInstance(
            requestKey,
            title,
            types,
            viewModel.workingTimeType.value,
            viewModel.ignoreDurationWarning,
            true,
            null
        )
        // The selection fragment is wrapped in a floating dialog centred on this screen's root and
        // added to the back stack. The back-stack name is the same constant that the recent-notes
        // dialog uses.
        val floatingDialogFragment = FloatingDialogFragment()
        floatingDialogFragment.childFragment = f
        floatingDialogFragment.referenceView = binding.root

        floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
        floatingDialogFragment.showDialogAddToBackStack(
            requireActivity().supportFragmentManager,
            FLOATING_DIALOG_FRAGMENT_DIALOG_NAME
        )
    }

    // Opens a ValidationDialogFragment with the given message resource and the enum name of the
    // screen the user should go to next. It is added with the tag "dialog" through a plain
    // transaction on the activity's fragment manager.
    private fun showWarningDialog(messageId: Int) {
        val dialogFragment: DialogFragment = ValidationDialogFragment.newInstance(
            messageId,
            AppIntentHelper.getNextUserFragmentEnum(
                permissionService,
                workingTimeService,
                projectTimeService
            ).name
        )
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.add(dialogFragment, "dialog")
        ft.commit()
    }

    /**
     * Setup the recording status pulsating status indicator.
     */
    private fun pulseAnimation(statusView: ImageView, backgroundView: ImageView) {
        // A new animation starts only when none is attached, so repeated calls do not restart the
        // pulse. The break-time branch of updateUI clears both animations, which lets them start
        // again later.
        if (statusView.animation == null) {
            statusView.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.recording_indicator_pulse_small
                )
            )
        }
        if (backgroundView.animation == null) {
            backgroundView.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.recording_indicator_pulse_large
                )
            )
        }
    }

    // Re-applies the view model's current rules each time it runs. Those rules cover whether the
    // start and end times and the break minutes can be edited, and whether the pause button and
    // the minute-based break field are shown.
    private fun setPermissionsForTimrOptions() {
        val hasEditTimeAllowed = viewModel.isEditTimeAllowed()
        binding.buttonContainerStartDate.setEditAllowed(hasEditTimeAllowed)
        binding.buttonContainerEndDate.setEditAllowed(hasEditTimeAllowed)
        binding.editTextBreakTime.isEnabled = viewModel.isBreakTimeEditable()
        binding.buttonPauseOrResume.visibility =
            if ((viewModel.isBreakTimeEnabled())) View.VISIBLE else View.GONE
        binding.breakTimeContainer.visibility =
            if (viewModel.isMinuteBasedBreakTimeVisible()) View.VISIBLE else View.GONE
    }

    // Runs when the "startBreakTime" selection returns a break type. The time validation state is
    // captured first and the whole view state is snapshotted, then the view model is asked to
    // start the break. On success the AutoLogoutActivity shows a message naming the new type, with
    // an empty second line, and the next user fragment replaces this one.
    private fun startBreakTimeRecording(workingTimeType: WorkingTimeType) {
        logger.info("start break time recording")
        val preValidationState = timeValidationService.checkTime()
        val current = Calendar.getInstance()
        val newStartTime: Calendar = binding.buttonContainerStartDate.calendar
        val newEndTime: Calendar = binding.buttonContainerEndDate.calendar
        val startTimeHasChanged = binding.buttonContainerStartDate.isDateChanged()
        val endTimeHasChanged = binding.buttonContainerEndDate.isDateChanged()
        val notes: String = binding.layoutNotes.editTextNotes.text.toString()
        val breakTimeManual = breakTime
        val customFieldValues =
            binding.customfieldsContainer.getCustomFieldValues()
        val customFieldDefinitionList =
            binding.customfieldsContainer.getCustomFieldDefinitionList()

        val workingTimeBreakTimeStartError = viewModel.startBreakTimeRecording(
            current,
            preValidationState,
            newStartTime,
            newEndTime,
            workingTimeType,
            startTimeHasChanged,
            endTimeHasChanged,
            notes,
            breakTimeManual,
            customFieldValues,
            customFieldDefinitionList,
            generateChangedRecordingItems()
        )

        if (workingTimeBreakTimeStartError != null) {
            handleError(workingTimeBreakTimeStartError)
        } else {
            replaceFragmentAndStartActivity(
                AutoLogoutActivity.getIntent(
                    requireContext(),
                    getString(R.string.autologout_timr_state_text, workingTimeType.name),
                    ""
                ),
                AppIntentHelper.getNextUserFragment(
                    permissionService,
                    workingTimeService,
                    projectTimeService
                )
            )
        }
    }

    // Runs when the "switchWorkingTimeType" selection returns a type, and is the second step after
    // switchRecording has passed pre-validation. It sends the snapshot and the chosen type to the
    // view model; success leads to the same auto-logout screen that starting a break uses.
    private fun switchWorkingTimeRecording(workingTimeType: WorkingTimeType) {
        val preValidationState = timeValidationService.checkTime()
        logger.info("switching workingTime")
        val newStartTime: Calendar = binding.buttonContainerStartDate.calendar
        val endTime: Calendar = binding.buttonContainerEndDate.calendar
        val startTimeHasChanged = binding.buttonContainerStartDate.isDateChanged()
        val endTimeHasChanged = binding.buttonContainerEndDate.isDateChanged()
        val currentTime = Calendar.getInstance()
        val notes: String = binding.layoutNotes.editTextNotes.text.toString()
        val breakTimeManual = breakTime
        val customFieldValues =
            binding.customfieldsContainer.getCustomFieldValues()
        val customFieldDefinitionList = binding.customfieldsContainer.getCustomFieldDefinitionList()

        val switchError = viewModel.switchWorkingTimeRecording(
            newStartTime,
            endTime,
            workingTimeType,
            startTimeHasChanged,
            endTimeHasChanged,
            currentTime,
            notes,
            breakTimeManual,
            customFieldValues,
            customFieldDefinitionList,
            preValidationState,
            generateChangedRecordingItems()
        )
        if (switchError != null) {
            handleError(switchError)
        } else {
            replaceFragmentAndStartActivity(
                AutoLogoutActivity.getIntent(
                    requireContext(),
                    getString(R.string.autologout_timr_state_text, workingTimeType.name),
                    ""
                ),
                AppIntentHelper.getNextUserFragment(
                    permissionService,
                    workingTimeService,
                    projectTimeService
                )
            )
        }
    }

    // Shared entry point for the pause or resume button, the location dialog's pause callback and
    // every duration retry related to pausing. The view model decides whether this is a pause, a
    // resume or a break start. The result tells the fragment to handle a wrapped error, to ask for
    // a type, or, when null, to return to the next user fragment without the auto-logout screen.
    private fun triggerPauseOrResumeRecording() {
        val newStartCal = binding.buttonContainerStartDate.calendar
        val newEndCal = binding.buttonContainerEndDate.calendar
        val currentCal = Calendar.getInstance()
        val bStartHasChanged = binding.buttonContainerStartDate.isDateChanged()
        val bEndHasChanged = binding.buttonContainerEndDate.isDateChanged()
        val notesString = binding.layoutNotes.editTextNotes.text.toString()

        // The local value shadows the property: the right-hand side runs the parsing getter once,
        // so the same number is passed on even if the field changes later.
        val breakTime = breakTime
        val customFieldValues = binding.customfieldsContainer.getCustomFieldValues()
        val customFieldDefinitionList = binding.customfieldsContainer.getCustomFieldDefinitionList()

        val error = viewModel.pauseOrResumeRecording(
            newStartCal,
            newEndCal,
            currentCal,
            bStartHasChanged,
            bEndHasChanged,
            notesString,
            breakTime,
            customFieldValues,
            customFieldDefinitionList,
            timeValidationService.checkTime(),
            generateChangedRecordingItems()
        )

        when (error) {
            is WorkingTimeRunningViewModel.BreakTimeError.BreakTimeStartError -> {
                handleError(error.error)
            }

            is WorkingTimeRunningViewModel.BreakTimeError.PauseError -> {
                handleError(error.error)
            }

            is WorkingTimeRunningViewModel.BreakTimeError.PreBreakTimeStartError -> {
                handleError(error.error)
            }

            is WorkingTimeRunningViewModel.BreakTimeError.PreSwitchError -> {
                // Pre-switch errors reached from here carry BUTTON_PAUSE, so any retry and the
                // location dialog both return to this method rather than to switchRecording.
                handleError(error.error, ValidationDialogFragment.ButtonType.BUTTON_PAUSE)
            }

            is WorkingTimeRunningViewModel.BreakTimeError.ResumeError -> {
                handleError(error.error)
            }

            is WorkingTimeRunningViewModel.BreakTimeError.SwitchError -> {
                handleError(error.error)
            }

            is WorkingTimeRunningViewModel.BreakTimeError.BreakTimeTypeNecessary -> {
                // The title inserts the end picker's time, formatted by TimeHelper, into the
                // resource string. The list comes from the error itself, and "startBreakTime"
                // routes the choice to startBreakTimeRecording.
                val title =
                    String.format(
                        getString(R.string.working_time_type_new_work_time_after),
                        TimeHelper.formatTimeString(binding.buttonContainerEndDate.calendar, requireActivity())
                    )
                launchWorkingTimeTypeSelection(
                    title,
                    error.listOfBreakTimeTypes,
                    "startBreakTime"
                )
            }

            // Resuming needs a new working-time type. It uses the "switchWorkingTimeType" key, so
            // the choice is carried out by switchWorkingTimeRecording.
            WorkingTimeRunningViewModel.BreakTimeError.WorkingTimeTypeForResumeNecessary -> {
                val title =
                    String.format(
                        getString(R.string.working_time_type_new_work_time_after),
                        TimeHelper.formatTimeString(binding.buttonContainerEndDate.calendar, requireActivity())
                    )
                launchWorkingTimeTypeSelection(
                    title,
                    viewModel.workingTimeTypesForRecordingWithoutArchived,
                    "switchWorkingTimeType"
                )
            }

            null -> {
                showBaseFragment(
                    AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService)
                )
            }

        }
    }

    // Applies the view model's fulfilment state to the action buttons. The pause or resume button
    // is only touched when break-time recording is enabled, which matches how onViewCreated first
    // sets the buttons to unfulfilled.
    private fun updateButtonTextColor(fulfilled: Boolean) {
        binding.buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(
            fulfilled
        )
        binding.buttonSwitch.setSwitchButtonLocationRequirementFulfilled(
            fulfilled
        )
        if (viewModel.isBreakTimeRecordingEnabled()) {
            binding.buttonPauseOrResume.setPauseOrResumeButtonLocationRequirementFulFilled(
                fulfilled
            )
        }
    }

    // Re-validates the picker values against the current time on every date change and styles the
    // warning from the resulting state. The divider copies the warning's visibility, so a hidden
    // warning also hides its divider.
    private fun updateDateTimeChangeableWarningLayout() {
        val runningWarning = binding.dateTimeChangeableWarning
        val startCalendar = binding.buttonContainerStartDate.calendar
        val endCalendar = binding.buttonContainerEndDate.calendar
        val now = Calendar.getInstance()
        val state = viewModel.validateWorkingTimeDateTimeChangeable(startCalendar, endCalendar, now)
        runningWarning.setAppearance(state)
        binding.dividerAboveWarning.visibility = binding.dateTimeChangeableWarning.root.visibility
    }

    // Fills the views from the view model's recording in one of three states. A break type shows
    // resume controls, a static orange pause icon and no stop button. A paused recording shows
    // resume controls and the computed break minutes. A running recording shows pause controls and
    // the pulsing indicator. Only the start picker is set here.
    private fun updateUI() {
        val runningRecording = viewModel.workingTime
        logger.info("updateUI with {}", runningRecording)
        binding.buttonContainerStartDate.setDate(runningRecording.startTime, false)
        binding.customfieldsContainer.initializeContainer(
            runningRecording.customFields.toList(),
            viewModel.getCustomFieldDefinitions()
        )
        // The break-type check comes before the paused check, so a break-type recording with
        // pausedAtTime set still gets the break appearance.
        if (runningRecording.workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME) {
            binding.toolbar.title = getString(R.string.break_time_running_toolbar)
            binding.buttonPauseOrResume.text = getString(R.string.autologout_break_resume)
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_play)
            binding.imageRecordingStatus.setImageResource(R.drawable.ic_pause_recording)
            binding.imageRecordingStatus.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.orange))
            binding.imageRecordingStatus.clearAnimation()
            binding.imageRecordingStatusBackground.clearAnimation()
            binding.imageRecordingStatusBackground.setImageDrawable(null)
            binding.buttonPrimaryAction.visibility = View.GONE
        } else if (runningRecording.pausedAtTime != null) {
            binding.toolbar.title = getString(R.string.running_recording_toolbar_title)
            binding.buttonPauseOrResume.text =
                getString(R.string.switch_pause_resume)
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_play)
            // Only a positive result is written. A result of 0 leaves the field as it is, and the
            // break getter reads an empty field as 0.
            val breakTime: Int = TimeHelper.calculateBreakTime(
                runningRecording.breakTimeManual,
                runningRecording.pausedAtTime,
                null
            )
            if (breakTime > 0) {
                binding.editTextBreakTime.setText(breakTime.toString())
            }
            binding.imageRecordingStatus.setImageResource(R.drawable.ic_pause_recording)
            binding.imageRecordingStatus.clearAnimation()
            binding.imageRecordingStatusBackground.clearAnimation()
            binding.imageRecordingStatusBackground.setImageDrawable(null)
        } else {
            binding.toolbar.title = getString(R.string.running_recording_toolbar_title)
            binding.buttonPauseOrResume.text =
                getString(R.string.autologout_pause_action)
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_pause)
            // Any value of 0 or more is shown, so 0 appears as "0". A negative stored value leaves
            // the field unchanged.
            if (runningRecording.breakTimeManual >= 0) {
                binding.editTextBreakTime.setText(runningRecording.breakTimeManual.toString())
            }
            binding.imageRecordingStatus.setImageResource(R.drawable.ic_border_circle_green)
            binding.imageRecordingStatusBackground.setImageResource(R.drawable.ic_border_circle_green)
            pulseAnimation(
                binding.imageRecordingStatus,
                binding.imageRecordingStatusBackground
            )
        }
        binding.layoutNotes.editTextNotes.setText(runningRecording.description)
        binding.recordDuration.text =
            TimeHelper.formatDurationWithoutSuffix(runningRecording)
    }

    // Back-press path. It sends only the start time, break minutes, notes and custom fields, and
    // passes TimeValidationState.Valid instead of asking timeValidationService. The back callback
    // always consumes the press, so when an error dialog appears the user stays on this screen.
    private fun updateWorkingTime() {
        val preValidationState = TimeValidationState.Valid
        val newStartCal: Calendar = binding.buttonContainerStartDate.calendar
        val startTimeHasChanged = binding.buttonContainerStartDate.isDateChanged()
        val breakTimeManual = breakTime
        val notes = binding.layoutNotes.editTextNotes.text.toString()
        val customFieldValues = binding.customfieldsContainer.getCustomFieldValues()
        val customFieldDefinitionList = binding.customfieldsContainer.getCustomFieldDefinitionList()
        val updateError = viewModel.updateWorkingTime(
            newStartCal,
            startTimeHasChanged,
            breakTimeManual,
            notes,
            customFieldValues,
            customFieldDefinitionList,
            preValidationState
        )
        if (updateError != null) {
            handleError(updateError)
        } else {
            showBaseFragment(
                AppIntentHelper.getNextUserFragment(
                    permissionService,
                    workingTimeService,
                    projectTimeService
                )
            )
        }
    }

    // Rebuilds the type rows from scratch on each call. A null wrapper or a null list leaves the
    // container empty. A row is marked selected when its id equals the selected type's id. A row
    // click updates the selection, and the workingTimeType observer then calls this method again
    // to move the highlight.
    private fun updateWorkingTimeTypesLayout(workingTimeTypes: WorkingTimeRunningViewModel.WorkingTimeTypes?) {
        val switchWorkingTimeTypeLayout = binding.containerWorkingTimeTypes
        switchWorkingTimeTypeLayout.removeAllViews()
        if (workingTimeTypes != null) {
            val list = workingTimeTypes.list
            if (list != null) {
                for (i in list.indices) {
                    val workingTimeType = list[i]
                    val workingTimeTypeBinding: ListItemWorkingtimetypeBinding =
                        ListItemWorkingtimetypeBinding.inflate(
                            getLayoutInflater()
                        )
                    workingTimeTypeBinding.bind(
                        workingTimeType,
                        colorHelper,
                        workingTimeType.getWorkingTimeTypeId() ==
                            viewModel.workingTimeType.value?.getWorkingTimeTypeId(),
                        true
                    )
                    workingTimeTypeBinding.getRoot()
                        .setOnClickListener { viewModel.setSelectedWorkingTimeType(workingTimeType) }
                    // Each row is inserted at its list index using the container's own layout
                    // params, so the rows keep the order of the list.
                    switchWorkingTimeTypeLayout.addView(
                        workingTimeTypeBinding.getRoot(),
                        i,
                        switchWorkingTimeTypeLayout.getLayoutParams()
                    )
                }
            }
        }
    }

    // If the view model cannot initialize, a warning dialog is shown and none of the result
    // listeners below are registered. The four listeners are bound to this fragment's lifecycle on
    // the parent fragment manager, and each request key matches one selection or recent-notes
    // flow.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val initialized = viewModel.initialize()
        if (!initialized) {
            logger.error("runningRecording is null")
            showWarningDialog(20)
            return
        }

        parentFragmentManager.setFragmentResultListener(
            "requestKeyRecentNotes", this
        ) { _, bundle ->
            val selectedRecentNote = bundle.getString("extraSelectedRecentNote")
            logger.info("Recent note inserted")
            logger.debug("Recent note inserted: {}", selectedRecentNote)
            // A newline is added only when notes already exist. For example, existing "A" and
            // selected "B" give "A\nB", while an empty field gives just "B".
            binding.layoutNotes.editTextNotes.append(if (binding.layoutNotes.editTextNotes.text.toString().isNotEmpty()) "\n$selectedRecentNote" else selectedRecentNote)
        }

        parentFragmentManager.setFragmentResultListener(
            "changeWorkingTimeType",
            this
        ) { _, bundle ->
            val workingTimeType =
                BundleCompat.getSerializable(
                    bundle,
                    "extraWorkingTimeType",
                    WorkingTimeType::class.java
                )
            // A missing type is ignored. This key only changes the selection and does not switch
            // the recording.
            if (workingTimeType != null) {
                viewModel.setSelectedWorkingTimeType(workingTimeType)
            }
        }

        // A returned type immediately starts the second step of a switch. An absent extra does
        // nothing.
        parentFragmentManager.setFragmentResultListener(
            "switchWorkingTimeType", this
        ) { _, bundle ->
            val workingTimeType =
                bundle.getSerializable("extraWorkingTimeType") as WorkingTimeType?
            workingTimeType?.let { switchWorkingTimeRecording(it) }
        }

        // A returned break type immediately starts the break; an absent extra does nothing.
        parentFragmentManager.setFragmentResultListener(
            "startBreakTime", this
        ) { _, bundle ->
            val workingTimeType =
                bundle.getSerializable("extraWorkingTimeType") as WorkingTimeType?
            workingTimeType?.let { startBreakTimeRecording(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attached to the container only by the fragment system later, as attachToParent is false.
        _binding = WorkingTimeRunningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later binding access fail fast instead of touching a stale
        // view.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the notes flag is saved here; the text fields keep their contents through their own
        // saved view state.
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

    // Undoes each registration made in onResume. Unregistering locationReceiver when onResume
    // skipped it is harmless, because LocalBroadcastManager does nothing for a receiver it does
    // not know.
    override fun onPause() {
        super.onPause()
        application.unregisterFromTimeTick(this)
        application.unregisterFromTimeTick(binding.buttonContainerEndDate)
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver)
        localBroadcastManager.unregisterReceiver(locationReceiver)
    }

    // Requests the location permission when the permission module says it is needed, then
    // registers for time ticks and UI broadcasts and checks for background changes. When a
    // location is required it also listens for updates, and seeds the view model and any open
    // dialog immediately, preferring the best known location over the last broadcast one. With
    // both null, nothing is seeded until a broadcast arrives.
    override fun onResume() {
        super.onResume()
        val locationRequirement = viewModel.locationRequirement
        if (locationPermissionRequestModule
                .isRequestLocationPermissionNecessary(locationRequirement)
        ) {
            locationPermissionRequestModule.requestLocationPermission(
                requireActivity(),
                requestLocationPermissionLauncher,
                locationRequirement
            )
        }
        application.registerForTimeTick(this)
        application.registerForTimeTick(binding.buttonContainerEndDate)
        localBroadcastManager.registerReceiver(
            uiUpdateReceiver, IntentFilter("UiUpdate")
        )
        checkIfRecordingStoppedOrUpdated()
        if (viewModel.isLocationRequired()) {
            localBroadcastManager.registerReceiver(
                locationReceiver, IntentFilter("LOCATION_CHANGED")
            )
            val lastKnownLocation = locationListener.bestLocation(locationRequirement)

            val lastReceivedLocation = locationListener.lastBroadcastedLocation

            val location = lastKnownLocation ?: lastReceivedLocation

            if (location != null) {
                viewModel.updateLocation(location, viewLifecycleOwner)
                locationRequiredDialogFragment?.updateLocation(location)
            }
        }
    }

    // Sets up the toolbar, the action listeners and the observers. Any menu item opens the delete
    // confirmation, because the listener ignores which item was tapped.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.running_recording_toolbar_title)
        binding.toolbar.inflateMenu(R.menu.menu_running_recording)
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.autologout_delete_time_entry)
                .setMessage(R.string.autologout_really_delete_time_entry)
                .setPositiveButton(getString(R.string.common_delete)) { _: DialogInterface?, _: Int ->
                    deleteRecording()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create().show()
            true
        }
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back)
        // The navigation icon calls the activity's onBackPressed, which reaches the dispatcher
        // callback registered below and so saves through updateWorkingTime.
        binding.toolbar.setNavigationOnClickListener { view1: View? -> requireActivity().onBackPressed() }
        val args = arguments
        // The icon is removed only when arguments exist and explicitly hold false; missing
        // arguments or a missing key leave it shown.
        if (args != null && !args.getBoolean(ARGS_KEY_NAVIGATION_ITEM_SHOWN, true)) {
            binding.toolbar.setNavigationIcon(null)
        }
        // When the recording state has changed, everything below is skipped, so no buttons get
        // click handlers and no observers are attached.
        if (viewModel.hasRecordingStateChanged) {
            return
        }
        // With a non-optional requirement, location settings are tested and the action buttons
        // start in the unfulfilled style until the locationRequirementFulfilled observer reports
        // otherwise.
        if (!viewModel.locationRequirement.isOptional()) {
            locationListener.testLocationSettings(requireActivity())
            binding.buttonPrimaryAction.setPrimaryButtonLocationRequirementFulfilled(
                false
            )
            binding.buttonSwitch.setSwitchButtonLocationRequirementFulfilled(
                false
            )
            if (viewModel.isBreakTimeRecordingEnabled()) {
                binding.buttonPauseOrResume.setPauseOrResumeButtonLocationRequirementFulFilled(
                    false
                )
            }

        }
        // On recreation the views keep their restored state instead of being refilled from the
        // view model.
        if (savedInstanceState == null) {
            updateUI()
        }

        // Enabled for as long as the view lives. It replaces the default back behaviour with a
        // save attempt, and navigation happens only when the save succeeds.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    updateWorkingTime()
                }
            })
        setPermissionsForTimrOptions()
        binding.selectWorkingTimeTypeText.setOnClickListener {
            launchWorkingTimeTypeSelection(
                getString(R.string.select_working_time_type_title),
                viewModel.getWorkingTimeTypesForSelection(),
                "changeWorkingTimeType"
            )
        }

        // warning
        binding.buttonContainerEndDate
            .addOnDateChangedListener { updateDateTimeChangeableWarningLayout() }
        binding.buttonContainerStartDate
            .addOnDateChangedListener { updateDateTimeChangeableWarningLayout() }
        // Fires on both gaining and losing focus, recomputing the displayed duration from the two
        // pickers and the parsed break minutes.
        binding.editTextBreakTime.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            binding.recordDuration.text =
                TimeHelper.formatDurationWithoutSuffix(
                    binding.buttonContainerStartDate.calendar,
                    binding.buttonContainerEndDate.calendar,
                    breakTime
                )
        }
        // Added after updateUI has filled the notes, so the initial fill in onViewCreated does not
        // mark the notes as changed.
        binding.layoutNotes.editTextNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                hasUserChangedNotes = true
            }
        })
        binding.buttonPrimaryAction.setOnClickListener { view: View? ->
            logger.info("stop button clicked")
            stopRecording()
        }
        binding.buttonSwitch.setOnClickListener { view: View? ->
            logger.info("switch button clicked")
            switchRecording()
        }
        binding.buttonPauseOrResume.setOnClickListener { view: View? ->
            logger.info("pauseOrResumeRecording button clicked")
            triggerPauseOrResumeRecording()
        }
        // Does nothing while no type is selected. Otherwise it opens recent notes specific to the
        // selected type together with general ones, in the same kind of centred floating dialog as
        // the type selection.
        binding.layoutNotes.buttonRecentNotes.setOnClickListener { view: View? ->
            viewModel.workingTimeType.value?.let {
                val recentNotes = viewModel.getRecentNotes()
                val recentNotesFragment = RecentNotesFragment.newInstance(
                    recentNotes.specific,
                    recentNotes.general,
                    it.getName()
                )
                val floatingDialogFragment = FloatingDialogFragment()
                floatingDialogFragment.childFragment = recentNotesFragment
                floatingDialogFragment.referenceView = binding.root
                floatingDialogFragment.positioning = FloatingDialogFragment.Positioning.CENTER
                floatingDialogFragment.showDialogAddToBackStack(
                    requireActivity().supportFragmentManager,
                    FLOATING_DIALOG_FRAGMENT_DIALOG_NAME
                )
            }

        }
        // Tapping the minutes label focuses the break-time field.
        binding.textViewBreakTimeMinuteText.setOnClickListener { view: View? -> TimrUtils.focusEditText(binding.editTextBreakTime) }

        // Null values are skipped, so the buttons keep their last style until a real value
        // arrives.
        viewModel.locationRequirementFulfilled.observe(viewLifecycleOwner) { fulfilled: Boolean? ->
            if (fulfilled != null) {
                updateButtonTextColor(fulfilled)
            }
        }
        // Rebuilds the rows, and shows the "select type" link only when more types are available
        // than the rows list.
        viewModel.workingTimeTypes.observe(viewLifecycleOwner) { workingTimeTypes: WorkingTimeRunningViewModel.WorkingTimeTypes? ->
            if (workingTimeTypes != null) {
                updateWorkingTimeTypesLayout(workingTimeTypes)
                binding.selectWorkingTimeTypeText.visibility =
                    if (workingTimeTypes.moreWorkingTimeTypesAvailable) View.VISIBLE else View.GONE
            }
        }
        // Each new selection rebuilds the rows so that the highlight moves. Custom fields are
        // shown only for ATTENDANCE_TIME types, and the !! throws if a null type is ever emitted.
        viewModel.workingTimeType.observe(viewLifecycleOwner) { workingTimeType: WorkingTimeType? ->
            logger.info("Selected {}", workingTimeType)
            updateWorkingTimeTypesLayout(viewModel.workingTimeTypes.value)
            binding.customfieldsContainer.visibility =
                if ((workingTimeType?.category == WorkingTimeTypeCategory.ATTENDANCE_TIME)) View.VISIBLE else View.GONE
            binding.workingTimeTypeInformation.setAppearance(workingTimeType!!)
        }
        // Computes the warning once for the initial picker values; later updates come from the
        // date listeners.
        updateDateTimeChangeableWarningLayout()
    }

    // Callback from the location dialog when a pause was blocked; it reruns the full pause or
    // resume flow.
    override fun pauseRecording() {
        triggerPauseOrResumeRecording()
    }

    // Called by the stop button, by the location dialog and by duration retries. Each call takes a
    // fresh snapshot of the views, so retries see corrected dates. On success the summary uses the
    // current clock for the stop time, and the duration is computed from the pickers and a fresh
    // read of the break field.
    override fun stopRecording() {
        val preValidationState = timeValidationService.checkTime()
        val startTime = binding.buttonContainerStartDate.calendar
        val endTime = binding.buttonContainerEndDate.calendar
        val startTimeHasChanged = binding.buttonContainerStartDate.isDateChanged()
        val endTimeHasChanged = binding.buttonContainerEndDate.isDateChanged()
        val breakTimeManual = breakTime
        val notes = binding.layoutNotes.editTextNotes.text.toString()
        val currentTime = Calendar.getInstance()
        val customFieldValues = binding.customfieldsContainer.getCustomFieldValues()
        val customFieldDefinitionList = binding.customfieldsContainer.getCustomFieldDefinitionList()

        val stopError = viewModel
            .stopRecording(
                startTime,
                endTime,
                startTimeHasChanged,
                endTimeHasChanged,
                breakTimeManual,
                notes,
                currentTime,
                customFieldValues,
                customFieldDefinitionList,
                preValidationState,
                generateChangedRecordingItems()
            )
        if (stopError != null) {
            handleError(stopError)
        } else {
            val stopTime = Calendar.getInstance()
            val stopTimeString = TimeHelper.formatTimeString(stopTime, requireContext())
            val duration = TimeHelper.formatDuration(
                binding.buttonContainerStartDate.calendar,
                binding.buttonContainerEndDate.calendar,
                breakTime
            )
            val type = viewModel.workingTimeType.value
            replaceFragmentAndStartActivity(
                AutoLogoutActivity.getIntent(
                    requireContext(),
                    getString(R.string.autologout_timr_stop_text, type?.name, stopTimeString),
                    getString(R.string.autologout_total_working_time, duration)
                ),
                AppIntentHelper.getNextUserFragment(
                    permissionService,
                    workingTimeService,
                    projectTimeService
                )
            )
        }
    }

    // First step of a switch, reached from the switch button, the location dialog and duration
    // retries. It only validates and changes no data; on success it opens the type selection with
    // "switchWorkingTimeType", whose listener performs the actual switch.
    override fun switchRecording() {
        val preValidationState = timeValidationService.checkTime()
        val newStartTime: Calendar = binding.buttonContainerStartDate.calendar
        val newEndTime: Calendar = binding.buttonContainerEndDate.calendar
        val currentTime = Calendar.getInstance()
        val breakTime = breakTime
        val notes: String = binding.layoutNotes.editTextNotes.text.toString()
        val customFieldValues =
            binding.customfieldsContainer.getCustomFieldValues()
        val customFieldDefinitionList =
            binding.customfieldsContainer.getCustomFieldDefinitionList()

        val preSwitchError = viewModel.preValidateForSwitch(
            newStartTime,
            newEndTime,
            currentTime,
            breakTime,
            notes,
            customFieldValues,
            customFieldDefinitionList,
            preValidationState
        )
        if (preSwitchError != null) {
            handleError(preSwitchError, ValidationDialogFragment.ButtonType.BUTTON_SWITCH)
        } else {
            val title =
                String.format(
                    getString(R.string.working_time_type_new_work_time_after),
                    TimeHelper.formatTimeString(binding.buttonContainerEndDate.calendar, requireActivity())
                )
            launchWorkingTimeTypeSelection(
                title,
                viewModel.workingTimeTypesForRecordingWithoutArchived,
                "switchWorkingTimeType"
            )
        }
    }

    // Called on every time tick while the fragment is resumed. While paused, the break field is
    // overwritten with the view model's calculated break, replacing any manual entry. The duration
    // is always taken from the view model's recording rather than from the pickers.
    override fun timeTick() {
        if (viewModel.workingTime.pausedAtTime != null) {
            binding.editTextBreakTime.setText(viewModel.calculateBreakTime().toString())
        }

        binding.recordDuration.text =
            TimeHelper.formatDurationWithoutSuffix(viewModel.workingTime)
    }

    // Keys for the shared dialog back-stack name, the argument that controls the navigation icon,
    // and the saved notes flag.
    companion object {
        private const val FLOATING_DIALOG_FRAGMENT_DIALOG_NAME = "floatingDialogFragment"
        private const val ARGS_KEY_NAVIGATION_ITEM_SHOWN = "navigation item shown"
        private const val STATE_KEY_NOTES_CHANGED = "notes changed"
        /**
         * Passing false hides the toolbar's back arrow in onViewCreated; true keeps it.
         */
        fun newInstance(navigationItemShown: Boolean): WorkingTimeRunningFragment {
            val fragment = WorkingTimeRunningFragment()
            val args = Bundle()
            args.putBoolean(ARGS_KEY_NAVIGATION_ITEM_SHOWN, navigationItemShown)
            fragment.setArguments(args)
            return fragment
        }
    }
}
