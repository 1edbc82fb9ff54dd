/*
 * Shows a working time and a project time that are running together, lets the user edit their
 * shared end date, notes, breaks, task and type, and stops, pauses, resumes, switches to a break
 * or deletes both as one unit. The two cached records are read in onCreate from saved state or the
 * DAOs. onViewCreated fills the view from them and wires the listeners. onResume starts time
 * ticks, broadcasts and location updates, and onPause saves edits and removes them again. Every
 * action gathers the current view values and hands them to WorkingAndProjectTimeService, and each
 * typed error goes to a matching handleError overload that shows a dialog and may retry the action
 * with relaxed validation flags.
 */
package com.fenverex.timr.terminal.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.DatabaseManager;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode;
import com.fenverex.timr.terminal.data.model.DateTimeChangeable;
import com.fenverex.timr.terminal.data.model.LocationRequirement;
import com.fenverex.timr.terminal.data.model.ProjectTime;
import com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory;
import com.fenverex.timr.terminal.data.model.Record;
import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.data.model.TimrOptions;
import com.fenverex.timr.terminal.data.model.WorkingTime;
import com.fenverex.timr.terminal.data.model.WorkingTimeType;
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory;
import com.fenverex.timr.terminal.databinding.WorkingProjectRunningBinding;
import com.fenverex.timr.terminal.extensions.AddressServiceExKt;
import com.fenverex.timr.terminal.extensions.AndroidKt;
import com.fenverex.timr.terminal.extensions.ButtonExKt;
import com.fenverex.timr.terminal.extensions.TaskExKt;
import com.fenverex.timr.terminal.extensions.view.LayoutTaskDetailAndChangeBindingExKt;
import com.fenverex.timr.terminal.extensions.view.WorkingTimeInformationLayoutExKt;
import com.fenverex.timr.terminal.listener.TimeTickListener;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.location.LocationRequiredDialogFragment;
import com.fenverex.timr.terminal.location.RecordingAction;
import com.fenverex.timr.terminal.receiver.LocationReceiver;
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.BreakTimePreStartError;
import com.fenverex.timr.terminal.service.BreakTimeStartError;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimePauseError;
import com.fenverex.timr.terminal.service.ProjectTimeResumeError;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ProjectTimeStopError;
import com.fenverex.timr.terminal.service.ProjectTimeUpdateError;
import com.fenverex.timr.terminal.service.RecentNotes;
import com.fenverex.timr.terminal.service.RecordResult;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.TimeValidationState;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimePauseError;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeResult;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeResumeError;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeStopError;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeUpdateError;
import com.fenverex.timr.terminal.service.WorkingTimeBreakTimeStartError;
import com.fenverex.timr.terminal.service.WorkingTimePauseError;
import com.fenverex.timr.terminal.service.WorkingTimePreBreakTimeStartError;
import com.fenverex.timr.terminal.service.WorkingTimeResumeError;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeStopError;
import com.fenverex.timr.terminal.service.WorkingTimeUpdateError;
import com.fenverex.timr.terminal.ui.AppIntentHelper;
import com.fenverex.timr.terminal.ui.FloatingDialogFragment;
import com.fenverex.timr.terminal.ui.TimrDateTimeButton;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.ui.workingtimetypeselection.WorkingTimeTypeSelectionFragment;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.DurationAutoCorrectDialogBuilder;
import com.fenverex.timr.terminal.util.Preferences;
import com.fenverex.timr.terminal.util.TaskAdapter;
import com.fenverex.timr.terminal.util.TimeHelper;
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder;
import com.fenverex.timr.terminal.util.TimrUtils;
import com.fenverex.timr.terminal.util.WorkingTimeTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Screen for a running pair of working time and project time. It is also the TimeTickListener that
 * refreshes live break minutes, the location dialog's stop callback, and the listener that
 * receives a task picked in the selection dialog.
 */
public class WorkingAndProjectTimeRunningFragment extends DaggerTimrBaseFragment implements SaveableRecordingFragment, TimeTickListener, LocationRequiredDialogFragment.StopRecordingActionCallback, OnTaskSelectedListener {

    /**
     * Shared by every instance; messages tell which handler ran and which user action started it.
     */
    private static final Logger logger = LoggerFactory.getLogger(WorkingAndProjectTimeRunningFragment.class);

    @Inject
    protected ViewModelProvider.Factory viewModelFactory;

    @Inject
    protected WorkingTimeDao workingTimeDao;

    @Inject
    protected WorkingTimeTypeDao workingTimeTypeDao;

    @Inject
    protected ProjectTimeDao projectTimeDao;

    @Inject
    protected TaskDao taskDao;

    @Inject
    protected Preferences preferences;

    @Inject
    protected PermissionService permissionService;

    @Inject
    protected DatabaseManager databaseManager;

    @Inject
    protected AddressService addressService;

    @Inject
    protected LocalBroadcastManager localBroadcastManager;

    @Inject
    protected WorkingTimeService workingTimeService;

    @Inject
    protected ProjectTimeService projectTimeService;

    @Inject
    protected WorkingAndProjectTimeService workingAndProjectTimeService;

    @Inject
    protected TimeValidationService timeValidationService;

    @Inject
    protected LocationListener locationListener;

    @Inject
    protected LocationPermissionRequestModule locationPermissionRequestModule;

    @Inject
    protected AnalyticsService analyticsService;

    /**
     * Set in onCreateView and cleared in onDestroyView, so view code must only run while the view
     * exists.
     */
    private WorkingProjectRunningBinding binding;

    /**
     * Scoped to this fragment; it gets task and duration inputs and publishes a budget status that
     * the observer in onCreate writes into the budget view.
     */
    private TaskBudgetViewModel taskBudgetViewModel;

    /**
     * Created once in onViewCreated and kept across view recreation; it holds the selected task,
     * which onSaveInstanceState stores.
     */
    private TaskAdapter taskAdapter;
    private WorkingTimeTypeAdapter workingTimeTypeAdapter;

    /**
     * Resolved asynchronously from location; reset to null whenever a new accurate location
     * arrives, so it may be null when stopping.
     */
    private String address;
    /**
     * Snapshot of location taken when break-time pre-validation starts, so the switch uses the
     * same fix that was validated even if newer fixes arrive while a dialog is open.
     */
    private Location switchLocation;
    /**
     * Latest fix of any accuracy, used for geofence and task radius checks.
     */
    private Location locationForGeofence;
    /**
     * Latest fix that passed the accuracy check of locationRequirement; passed to the stop and
     * break services.
     */
    private Location location;

    /**
     * Working time as known when the screen was built or restored; compared with the DAO copy to
     * detect changes made in the background.
     */
    private WorkingTime runningWorkingTimeRecording;
    /**
     * Project time counterpart of runningWorkingTimeRecording, compared the same way.
     */
    private ProjectTime runningProjectTimeRecording;

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started.
     */
    private ActivityResultLauncher<String> requestLocationPermissionLauncher;

    /**
     * Kept so updateLocation can forward new fixes to an open location-required dialog.
     */
    private LocationRequiredDialogFragment locationRequiredDialogFragment;

    private LocationRequirement locationRequirement;

    /**
     * Set only by a user click on the checkbox; a later task change then asks before overwriting
     * the user's choice with the task's billable default.
     */
    private boolean billableChangedManually = false;

    /**
     * Flags set by the note TextWatchers and reported to analytics as changed items.
     */
    private boolean hasUserChangedWorkingTimeNotes = false;
    private boolean hasUserChangedProjectTimeNotes = false;

    /**
     * Added in onResume and removed in onPause on both the project start button and the shared end
     * button, so any date change refreshes the task budget.
     */
    private final TimrDateTimeButton.OnDateChangedListener projectTimeDateChangedListener = dateTime -> updateTaskBudget();

    /**
     * Listens for the local "UiUpdate" broadcast registered in onResume.
     */
    private final UIUpdateReceiver uiUpdateReceiver = new UIUpdateReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the recordings changed, the helper has already shown a warning and unregistered
            // this receiver, so only the unchanged case re-applies the permissions.
            if (!checkIfRecordingStoppedOrUpdated()) {
                // nothing new happened - update the screen
                setPermissionsForTimrOptions();
            }
        }
    };

    /**
     * Returns true if either {@link WorkingAndProjectTimeRunningFragment#isRecordingStopped()} or {@link
     * WorkingAndProjectTimeRunningFragment#isRecordingUpdated()} return true.
     */
    private boolean checkIfRecordingStoppedOrUpdated() {
        // Stop is checked first: isRecordingUpdated reads both DAO rows, and this order means it
        // only runs when both are still present.
        if (isRecordingStopped()) {
            // Unregistering means the warning dialog appears once instead of on every later
            // broadcast.
            localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
            // The id selects the warning text inside ValidationDialogFragment.
            showWarningDialog(20);
            logger.info("one of the running recordings has been stopped.");
            analyticsService.recordUpdatedInBackground("stopped");
            return true;
        } else if (isRecordingUpdated()) {
            localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
            showWarningDialog(27);
            logger.info("one of the running recordings has been updated in background.");
            analyticsService.recordUpdatedInBackground("updated");
            return true;
        }
        return false;
    }

    /**
     * True when the DAO no longer reports a running working time or a running project time.
     */
    private boolean isRecordingStopped() {
        // one of the recordings is no longer running
        return workingTimeDao.getRunningWorkingTime() == null || projectTimeDao.getRunningProjectTime() == null;
    }

    /**
     * Compares each cached record with the current DAO row through statsAreEqual; a difference in
     * either makes the result true.
     */
    private boolean isRecordingUpdated() {
        // one of the running recordings differs from the stored one
        return !runningWorkingTimeRecording.statsAreEqual(workingTimeDao.getRunningWorkingTime(), true) ||
               !runningProjectTimeRecording.statsAreEqual(projectTimeDao.getRunningProjectTime(), true);
    }

    /**
     * Adds the validation dialog as a tagged fragment on the activity's manager, not as a child of
     * this fragment.
     */
    private void showWarningDialog(int warningId) {
        ValidationDialogFragment dialog = ValidationDialogFragment.newInstance(warningId);
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "dialog");
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, where a plain commit would throw; the dialog is then lost if the state is
        // restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * The end date and break fields belong to both recordings, so editing is allowed only when
     * neither date-time permission is NOT_ALLOWED.
     */
    private boolean isEditTimeAllowed() {
        return permissionService.getWorkingTimeDateTimeChangeable() != DateTimeChangeable.NOT_ALLOWED && permissionService.getProjectTimeDateTimeChangeable() != DateTimeChangeable.NOT_ALLOWED;
    }

    /**
     * Loads the two running records, registers the permission launcher and the fragment result
     * listeners; all of this must happen before the view is created, which is where the records
     * are first read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskBudgetViewModel = new ViewModelProvider(this, viewModelFactory).get(TaskBudgetViewModel.class);
        // The observer writes into binding, which only exists between onCreateView and
        // onDestroyView.
        taskBudgetViewModel.getTaskBudgetStatus().observe(this, taskBudgetStatus -> binding.taskBudget.updateValues(taskBudgetStatus));

        // Saved copies win over the DAO so user edits kept across a configuration change are not
        // replaced by the stored row; a missing key falls back to the DAO.
        if (savedInstanceState == null || savedInstanceState.getSerializable("runningWorkingTime") == null) {
            runningWorkingTimeRecording = workingTimeDao.getRunningWorkingTime();
        } else {
            runningWorkingTimeRecording = (WorkingTime) savedInstanceState.getSerializable("runningWorkingTime");
        }
        if (savedInstanceState == null || savedInstanceState.getSerializable("runningProjectTime") == null) {
            runningProjectTimeRecording = projectTimeDao.getRunningProjectTime();
        } else {
            runningProjectTimeRecording = (ProjectTime) savedInstanceState.getSerializable("runningProjectTime");
        }

        // Read once per fragment instance; later settings changes take effect only on a new
        // instance.
        locationRequirement = preferences.getLocationRequirementForBothScreen();

        requestLocationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            // The result is a boxed Boolean, so Boolean.TRUE.equals treats a null result as a
            // denial.
            if (Boolean.TRUE.equals(result)) {
                logger.debug("permission granted");
                locationListener.registerLocationUpdates();
            } else {
                // Recording the denial in the module changes what
                // isRequestLocationPermissionNecessary reports afterwards.
                locationPermissionRequestModule.setPermissionWasDenied(true);

                if (!locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
                    locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);
                }

                logger.debug("permission denied");
            }
        });

        // Receives a note chosen in RecentNotesFragment opened by
        // buttonRecentNotesWorkingTimeClicked with the same request key.
        getParentFragmentManager().setFragmentResultListener("requestKeyRecentNotesWorkingTime", this, (requestKey, result) -> {
            String recentNote = result.getString("extraSelectedRecentNote");
            logger.info("Recent note for working time inserted:");
            logger.debug("Recent note for working time inserted: {}", recentNote);
            // A newline is inserted only when the field already has text: "Meeting" plus note
            // "Call" gives "Meeting\nCall", while an empty field simply becomes "Call".
            binding.editTextWorkingNotes.append(!binding.editTextWorkingNotes.getText().toString().isEmpty() ? "\n" + recentNote : recentNote);
        });

        // Project time counterpart, fed by buttonRecentNotesProjectTimeClicked.
        getParentFragmentManager().setFragmentResultListener("requestKeyRecentNotesProjectTime", this, (requestKey, result) -> {
            String recentNote = result.getString("extraSelectedRecentNote");
            logger.info("Recent note for project time inserted");
            logger.debug("Recent note for projectTime inserted: {}", recentNote);
            binding.editTextProjectNotes.append(!binding.editTextProjectNotes.getText().toString().isEmpty() ? "\n" + recentNote : recentNote);
        });

        // Receives the break type chosen in WorkingTimeTypeSelectionFragment, which
        // startBreakTimeRecording opened with this key and with the ignore flags and validation
        // categories read back here.
        getParentFragmentManager().setFragmentResultListener("startBreakTime", this, (requestKey, result) -> {
            WorkingTimeType workingTimeType = (WorkingTimeType) result.getSerializable("extraWorkingTimeType");
            // A result without a type starts nothing.
            if (workingTimeType != null) {
                boolean ignoreWorkingTimeDuration = result.getBoolean("ignoreWorkingTimeDuration", false);
                boolean ignoreProjectTimeDuration = result.getBoolean("ignoreProjectTimeDuration", false);
                //noinspection unchecked
                List<ProjectTimeValidationCategory> validationCategories = (List<ProjectTimeValidationCategory>) result.getSerializable("projectTimeValidationCategories");
                // The four-argument overload performs the switch directly; pre-validation already
                // ran before the selection dialog opened.
                startBreakTimeRecording(workingTimeType, ignoreWorkingTimeDuration, ignoreProjectTimeDuration, validationCategories);
                // Closes the floating selection dialog, which was shown on the back stack.
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WorkingProjectRunningBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Dropping the binding lets the view hierarchy be collected; later code must not touch binding
     * until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Undoes everything onResume set up, in the same pairs, so registrations never pile up across
     * resumes.
     */
    @Override
    public void onPause() {
        super.onPause();

        // keep the user's changes unless the running recordings were changed in the background
        if (runningWorkingTimeRecording != null && runningProjectTimeRecording != null && !isRecordingUpdated()) {
            saveRecording();
        }

        // Both registrations from onResume are removed: the fragment itself for break refresh and
        // the end date button.
        getApplication().unregisterFromTimeTick(this);
        getApplication().unregisterFromTimeTick(binding.buttonContainerEndDate);

        localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
        localBroadcastManager.unregisterReceiver(locationReceiver);

        binding.buttonContainerProjecttimeStartDate.removeDateChangedListener(projectTimeDateChangedListener);
        binding.buttonContainerEndDate.removeDateChangedListener(projectTimeDateChangedListener);
    }

    /**
     * Registers time ticks, broadcasts and location updates, and checks right away whether the
     * recordings changed while the screen was not visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        getApplication().registerForTimeTick(this);
        getApplication().registerForTimeTick(binding.buttonContainerEndDate);

        localBroadcastManager.registerReceiver(uiUpdateReceiver, new IntentFilter("UiUpdate"));
        // Catches stops or edits that happened while the fragment was paused and no receiver was
        // registered.
        checkIfRecordingStoppedOrUpdated();

        // Asks for the location permission with the screen's requirement when the module decides a
        // request is needed.
        if (locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
            locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, locationRequirement, null);
        }

        // Location is only followed when the screen requires it or some task has a location or
        // geohash that radius checks need.
        if (locationRequirement != LocationRequirement.OFF || taskDao.hasTasksWithLocationOrGeohash()) {
            localBroadcastManager.registerReceiver(locationReceiver, new IntentFilter("LOCATION_CHANGED"));

            // Uses the best known fix for the requirement and falls back to the last broadcast
            // fix, so buttons and the address reflect a location before the next broadcast
            // arrives.
            Location lastLocation = locationListener.bestLocation(locationRequirement);
            Location lastBroadcastedLocation = locationListener.getLastBroadcastedLocation();
            if (lastLocation != null) {
                updateLocation(lastLocation);
            } else if (lastBroadcastedLocation != null) {
                updateLocation(lastBroadcastedLocation);
            }
        }

        binding.buttonContainerProjecttimeStartDate.addOnDateChangedListener(projectTimeDateChangedListener);
        binding.buttonContainerEndDate.addOnDateChangedListener(projectTimeDateChangedListener);
    }

    /**
     * Keeps the in-progress edits across recreation; the records are read back in onCreate, the
     * billable flag and task in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a byte, 1 for true and 0 for false; onViewCreated maps any nonzero value back
        // to true.
        outState.putByte("billableChangedManually", (byte) (billableChangedManually ? 1 : 0));
        outState.putSerializable("task", taskAdapter.getTask());
        outState.putSerializable("runningWorkingTime", runningWorkingTimeRecording);
        outState.putSerializable("runningProjectTime", runningProjectTimeRecording);
    }

    /**
     * Persists the current view values into both running records without stopping them, called
     * from onPause.
     */
    @Override
    public void saveRecording() {

        // The state is always Valid here instead of a timeService.checkTime() result, and only
        // valid custom field values are passed, so a partial edit can still be kept; the break
        // fields pass through getBreakTime, turning unparsable text into 0.
        RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeUpdateError> result =
            workingAndProjectTimeService.updateWorkingAndProjectTime(TimeValidationState.Valid.INSTANCE, runningWorkingTimeRecording, (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem(),
                binding.buttonContainerWorkingtimeStartDate.getCalendar(), getBreakTime(binding.editTextWorkingBreakTime), binding.buttonContainerWorkingtimeStartDate.isDateChanged(),
                binding.editTextWorkingNotes.getText().toString(), binding.workingtimeCustomfieldsContainer.getValidCustomFieldValues(), workingTimeService.getCustomFieldDefinitions(),
                runningProjectTimeRecording, (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem(), binding.buttonContainerProjecttimeStartDate.getCalendar(),
                binding.buttonContainerProjecttimeStartDate.isDateChanged(), getBreakTime(binding.editTextProjectBreakTime), binding.editTextProjectNotes.getText().toString(),
                binding.checkboxBillable.isChecked(), binding.projecttimeCustomfieldsContainer.getValidCustomFieldValues(), projectTimeService.getCustomFieldDefinitions());

        // Success needs no UI reaction; errors go to the update dispatcher, which shows a standard
        // dialog per part.
        if (result instanceof RecordResult.Error) {
            handleError((WorkingAndProjectTimeUpdateError) ((RecordResult.Error) result).getError());
        }
    }

    /**
     * Callback of the TaskSelectionFragment opened by taskChangeSelected.
     */
    @Override
    public void onTaskSelected(Task task, String title, int requestCode, boolean multipleSelectionEnabled) {
        // The true flag marks this as a user selection on the spinner, unlike the false used when
        // filling the view from the record.
        taskAdapter.setTask(task, binding.layoutTaskInfo.spinnerItems, true);
        // A new task can have a different location radius, so the button colours are checked again
        // against locationForGeofence.
        updateButtonTextColorForLocationRadius(taskAdapter.getTask());
        // Closes the floating selection dialog from the activity's back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Re-applies settings that may change while the screen is open; the uiUpdateReceiver calls it
     * when a broadcast arrives and no recording changed.
     */
    protected void setPermissionsForTimrOptions() {
        // A paused record's break keeps growing from its pause time, so manual editing is possible
        // only when not paused and editing time is allowed.
        binding.editTextWorkingBreakTime.setFocusable(runningWorkingTimeRecording.getPausedAtTime() == null && isEditTimeAllowed());
        // Only RECORD_NO_POSITION allows typing breaks; the other modes derive breaks from pausing
        // or break-time switches.
        binding.editTextWorkingBreakTime.setEnabled(permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_NO_POSITION);
        binding.editTextProjectBreakTime.setFocusable(runningProjectTimeRecording.getPausedAtTime() == null && isEditTimeAllowed());
        binding.editTextProjectBreakTime.setEnabled(permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_NO_POSITION);
        // a paused recording keeps the pause or resume button visible even when break time recording is disabled
        binding.buttonPauseOrResume.setVisibility(!permissionService.getBreakTimeRecordingMode().isEnabled() && runningWorkingTimeRecording.getPausedAtTime() == null ? View.GONE : View.VISIBLE);
        // Billable is editable only when the timr options allow changing it.
        binding.checkboxBillable.setEnabled(preferences.getTimrOptions().getBillableChangeable());
    }

    @Override
    public void stopRecording() {
        stopRecordings(false, false, null);
    }

    /**
     * Called by the application on each time tick while the screen is resumed.
     */
    @Override
    public void timeTick() {
        Calendar currentTime = Calendar.getInstance();

        // For a paused record the field shows manual break plus the time elapsed since the pause,
        // computed by TimeHelper.calculateBreakTime, so it grows with each tick.
        if (runningWorkingTimeRecording != null && runningWorkingTimeRecording.getPausedAtTime() != null) {
            binding.editTextWorkingBreakTime.setText(
                Integer.toString(TimeHelper.calculateBreakTime(runningWorkingTimeRecording.getBreakTimeManual(), runningWorkingTimeRecording.getPausedAtTime(), currentTime))
            );
        }

        if (runningProjectTimeRecording != null && runningProjectTimeRecording.getPausedAtTime() != null) {
            binding.editTextProjectBreakTime.setText(
                Integer.toString(TimeHelper.calculateBreakTime(runningProjectTimeRecording.getBreakTimeManual(), runningProjectTimeRecording.getPausedAtTime(), currentTime)));

            // The project break counts toward the task budget, so the budget is refreshed along
            // with the project break.
            taskBudgetViewModel.updateWithDuration(currentTaskBudgetRelevantDuration(), binding.checkboxBillable.isChecked(), 0L, false);
        }
    }

    /**
     * Stops both recordings at the shared end date. The two ignore flags and the categories start
     * false and null and are switched on only by retries after the user confirmed a duration or
     * geofence dialog.
     */
    private void stopRecordings(final boolean ignoreWorkingTimeDuration, boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {

        // The device time is validated before each stop; the result goes to the service and to
        // analytics.
        TimeValidationState timeValidationState = timeValidationService.checkTime();
        Task task = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();

        // The shared end button serves as end for both records, and its changed flag is passed
        // once for each; the stop service gets the accurate location, the resolved address, which
        // may still be null, and the geofence location.
        RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeStopError> result =
            workingAndProjectTimeService.stopWorkingAndProjectTime(binding.buttonContainerEndDate.getCalendar(), Calendar.getInstance(), location, address, timeValidationState,
                runningWorkingTimeRecording, (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem(), binding.buttonContainerWorkingtimeStartDate.getCalendar(),
                binding.buttonContainerWorkingtimeStartDate.isDateChanged(),
                binding.buttonContainerEndDate.isDateChanged(), binding.editTextWorkingNotes.getText().toString(), getBreakTime(binding.editTextWorkingBreakTime), ignoreWorkingTimeDuration,
                binding.workingtimeCustomfieldsContainer.getCustomFieldValues(), workingTimeService.getCustomFieldDefinitions(), runningProjectTimeRecording, task,
                binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerProjecttimeStartDate.isDateChanged(),
                binding.buttonContainerEndDate.isDateChanged(), binding.checkboxBillable.isChecked(), getBreakTime(binding.editTextProjectBreakTime), binding.editTextProjectNotes.getText().toString(),
                ignoreProjectTimeDuration, locationForGeofence, validationCategories, binding.projecttimeCustomfieldsContainer.getCustomFieldValues(), projectTimeService.getCustomFieldDefinitions());

        // On success analytics records one stop for each record, then the auto-logout activity is
        // started with a summary.
        if (result instanceof RecordResult.Success) {
            analyticsService.logRecordingEvent("recording_stop", "WorkingTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
            analyticsService.logRecordingEvent("recording_stop", "ProjectTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateProjectTimeChangedRecordingItems());

            String stopTimeText = TimeHelper.formatTimeString(Calendar.getInstance(), requireContext());
            // Each duration spans its own start to the shared end minus its own break, so the two
            // can differ when the records started at different times or have different breaks.
            String durationWorking = TimeHelper.formatDuration(binding.buttonContainerWorkingtimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar(), getBreakTime(binding.editTextWorkingBreakTime));
            String durationProject = TimeHelper.formatDuration(binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar(), getBreakTime(binding.editTextProjectBreakTime));
            Context context = requireContext();
            // Replaces this screen with the fragment picked by AppIntentHelper for the next user
            // and starts AutoLogoutActivity with the stop message and both durations.
            AndroidKt.replaceFragmentAndStartActivity(this,
                AutoLogoutActivity.getIntent(context, getString(R.string.auto_logout_working_and_project_time_stop, ((WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem()).getName(), task.getName(), stopTimeText),
                    getString(R.string.auto_logout_stop_dialog_working_time, durationWorking) + "\n" + getString(R.string.auto_logout_stop_dialog_project_time, durationProject)),
                AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService));
        } else if (result instanceof RecordResult.Error) {
            // The flags are handed on so a retry from an error dialog keeps any check the user
            // already accepted.
            handleError((WorkingAndProjectTimeStopError) ((RecordResult.Error) result).getError(), ignoreWorkingTimeDuration, ignoreProjectTimeDuration, validationCategories);
        }
    }

    /**
     * Builds the project time list of changed fields for analytics; an empty list means nothing
     * was edited.
     */
    private List<AnalyticsService.ChangedRecordingItem> generateProjectTimeChangedRecordingItems() {
        List<AnalyticsService.ChangedRecordingItem> items = new ArrayList<>();

        if (binding.layoutTaskInfo.spinnerItems.isUserChangedSelection()) {
            items.add(AnalyticsService.ChangedRecordingItem.TASK);
        }

        if (binding.buttonContainerProjecttimeStartDate.isDateChanged()) {
            items.add(AnalyticsService.ChangedRecordingItem.START_TIME);
        }

        // The end button is shared, so an end change is reported for both the project and the
        // working record.
        if (binding.buttonContainerEndDate.isDateChanged()) {
            items.add(AnalyticsService.ChangedRecordingItem.END_TIME);
        }

        if (hasUserChangedProjectTimeNotes) {
            items.add(AnalyticsService.ChangedRecordingItem.PROJECT_TIME_NOTE);
        }

        return items;
    }

    /**
     * Working time counterpart of generateProjectTimeChangedRecordingItems, reporting type, start,
     * end and note changes.
     */
    private List<AnalyticsService.ChangedRecordingItem> generateWorkingTimeChangedRecordingItems() {
        List<AnalyticsService.ChangedRecordingItem> items = new ArrayList<>();

        if (binding.spinnerWorkingTimeTypes.isUserChangedSelection()) {
            items.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_TYPE);
        }

        if (binding.buttonContainerWorkingtimeStartDate.isDateChanged()) {
            items.add(AnalyticsService.ChangedRecordingItem.START_TIME);
        }

        if (binding.buttonContainerEndDate.isDateChanged()) {
            items.add(AnalyticsService.ChangedRecordingItem.END_TIME);
        }

        if (hasUserChangedWorkingTimeNotes) {
            items.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_NOTE);
        }

        return items;
    }

    /**
     * First step of a break: validates the stop of both records, then picks the break type and
     * calls the four-argument overload.
     */
    private void startBreakTimeRecording(boolean ignoreWorkingTimeDuration, boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {

        logger.info("start BreakTimeRecording");

        TimeValidationState timeValidationState = timeValidationService.checkTime();
        WorkingTimeType selectedWorkingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
        Task task = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();
        // The location is frozen here so validation and the later switch see the same fix.
        switchLocation = location;
        // Returns null when both records may be stopped at the shared end date with the given
        // notes, breaks, custom fields and task; the stored manual breaks are passed here, while
        // the switch itself passes the break fields.
        BreakTimePreStartError preStartError = workingAndProjectTimeService.preValidateForBreakTimeStart(Calendar.getInstance(), switchLocation, timeValidationState, selectedWorkingTimeType,
            binding.buttonContainerWorkingtimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar(), binding.editTextWorkingNotes.getText().toString(),
            runningWorkingTimeRecording.getBreakTimeManual(), ignoreWorkingTimeDuration, binding.workingtimeCustomfieldsContainer.getCustomFieldValues(),
            binding.workingtimeCustomfieldsContainer.getCustomFieldDefinitionList(), task, binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar(),
            runningProjectTimeRecording.getBreakTimeManual(), binding.editTextProjectNotes.getText().toString(), validationCategories, ignoreProjectTimeDuration, locationForGeofence, binding.projecttimeCustomfieldsContainer.getCustomFieldValues(),
            binding.projecttimeCustomfieldsContainer.getCustomFieldDefinitionList());

        if (preStartError == null) {
            // nested validation passed
            List<WorkingTimeType> breakTimeWorkingTimeTypes = workingTimeTypeDao.getBreakTimeTypes();
            // The number of break types chooses the path: one starts the break at once, more than
            // one lets the user choose, none shows an error dialog.
            int breakTimeTypeCount = breakTimeWorkingTimeTypes.size();

            if (breakTimeTypeCount == 1) {
                startBreakTimeRecording(breakTimeWorkingTimeTypes.get(0), ignoreWorkingTimeDuration, ignoreProjectTimeDuration, validationCategories);
                // Pops the back stack as the selection path does after a choice.
                getParentFragmentManager().popBackStack();
                // at least two possible break time working time types, the user has to select one in a dialog
            } else if (breakTimeTypeCount > 1) {
                // The request key "startBreakTime" routes the choice to the listener registered in
                // onCreate, together with the flags and categories given here.
                WorkingTimeTypeSelectionFragment workingTimeTypeSelectionFragment = WorkingTimeTypeSelectionFragment.newInstance("startBreakTime",
                    String.format(getString(R.string.working_time_select_break_hint), TimeHelper.formatTimeString(binding.buttonContainerEndDate.getCalendar(), requireActivity())),
                    breakTimeWorkingTimeTypes,
                    null,
                    ignoreWorkingTimeDuration, ignoreProjectTimeDuration, validationCategories);
                FloatingDialogFragment dialog = new FloatingDialogFragment();
                dialog.setChildFragment(workingTimeTypeSelectionFragment);
                dialog.setReferenceView(binding.getRoot());
                dialog.setPositioning(FloatingDialogFragment.Positioning.CENTER);
                dialog.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(), "floatingDialogFragment");
            } else {
                // No break type exists, so the break cannot start; the dialog stays open until OK
                // is pressed.
                Dialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.dialog_can_not_start_break_time_record_title)
                    .setMessage(R.string.dialog_can_not_start_break_time_record_message)
                    .setPositiveButton(getString(android.R.string.ok), null)
                    .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            // The pre-start error handler retries this method with relaxed flags when the user
            // agrees.
            handleError(preStartError, ignoreWorkingTimeDuration, ignoreProjectTimeDuration, validationCategories);
        }
    }

    /**
     * Performs the switch: stops both records and starts a break working time of the selected
     * type, with the old type still passed for the record being stopped.
     */
    private void startBreakTimeRecording(WorkingTimeType selectedWorkingTimeType, boolean ignoreWorkingTimeDuration, boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {
        TimeValidationState timeValidationState = timeValidationService.checkTime();
        WorkingTimeType oldWorkingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
        Task task = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();

        // Uses switchLocation from pre-validation, not the current location, so both steps judge
        // the same fix.
        RecordResult<WorkingAndProjectTimeResult, BreakTimeStartError> result =
            workingAndProjectTimeService.switchToBreakTime(Calendar.getInstance(), switchLocation, address, timeValidationState, runningWorkingTimeRecording, oldWorkingTimeType, binding.buttonContainerWorkingtimeStartDate.getCalendar(),
                binding.buttonContainerEndDate.getCalendar(), selectedWorkingTimeType, binding.buttonContainerWorkingtimeStartDate.isDateChanged(),
                binding.buttonContainerEndDate.isDateChanged(), binding.editTextWorkingNotes.getText().toString(),
                getBreakTime(binding.editTextWorkingBreakTime), ignoreWorkingTimeDuration, binding.workingtimeCustomfieldsContainer.getCustomFieldValues(), binding.workingtimeCustomfieldsContainer.getCustomFieldDefinitionList(),
                runningProjectTimeRecording, task, binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar(),
                binding.buttonContainerProjecttimeStartDate.isDateChanged(), binding.buttonContainerEndDate.isDateChanged(), binding.checkboxBillable.isChecked(), getBreakTime(binding.editTextProjectBreakTime),
                binding.editTextProjectNotes.getText().toString(), validationCategories, ignoreProjectTimeDuration,  locationForGeofence, binding.projecttimeCustomfieldsContainer.getCustomFieldValues(), binding.projecttimeCustomfieldsContainer.getCustomFieldDefinitionList());

        if (result instanceof RecordResult.Success) {
            // A successful switch counts as two stops and one working time start, and the start is
            // logged under the start screen's class name.
            analyticsService.logRecordingEvent("recording_stop", "WorkingTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
            analyticsService.logRecordingEvent("recording_stop", "ProjectTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateProjectTimeChangedRecordingItems());
            analyticsService.logRecordingEvent("recording_start", "WorkingTime", WorkingAndProjectTimeStartFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
        } else if (result instanceof RecordResult.Error) {
            handleError((BreakTimeStartError) ((RecordResult.Error) result).getError(), ignoreWorkingTimeDuration, ignoreProjectTimeDuration, validationCategories);
        }
    }

    /**
     * Recomputes the budget from the project start, shared end and project break; triggered by
     * date listeners, the project break field and the billable checkbox.
     */
    public void updateTaskBudget() {
        taskBudgetViewModel.updateWithDuration(currentTaskBudgetRelevantDuration(), binding.checkboxBillable.isChecked(), 0, false);
    }

    /**
     * Duration from project start to the shared end minus the project break, as computed by
     * TimeHelper.calculateDuration; an unparsable break counts as 0.
     */
    private long currentTaskBudgetRelevantDuration() {
        return TimeHelper.calculateDuration(
            binding.buttonContainerProjecttimeStartDate.getCalendar().getTimeInMillis(),
            binding.buttonContainerEndDate.getCalendar().getTimeInMillis(),
            getBreakTime(binding.editTextProjectBreakTime)
        );
    }

    /**
     * Handles errors of the break switch. Project stop errors may ask for a location, the
     * permission, a duration correction or a geofence confirmation; working stop errors may ask
     * for a location or a duration correction; anything else shows a standard dialog.
     */
    private void handleError(BreakTimeStartError error, boolean ignoreWorkingTimeDuration, boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {

        logger.info("handle BreakTimeStartError within WorkingAndProjectTimeRunningFragment");

        if (error instanceof BreakTimeStartError.ProjectTimeStopError) {
            BreakTimeStartError.ProjectTimeStopError projectTimePauseError = (BreakTimeStartError.ProjectTimeStopError) error;

            logger.info("handle ProjectTimeStopError within WorkingAndProjectTimeRunningFragment");

            if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.LocationAccuracyTooLow || projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.LocationTooOld) {

                // The location-required dialog needs Google Play services; without them only an
                // explanation dialog is shown.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                    // PAUSE is passed as the action for break errors; the dialog reference is kept
                    // so updateLocation can feed it new fixes.
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.PAUSE, locationRequirement, this);
                    logger.info("Cancel Start: Current location not sufficient for location requirement");
                } else {
                    TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                    logger.info("Cancel start: Location required but no google play services available");
                }

            } else if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.LocationPermissionDenied) {
                // A denied permission triggers a new request through the shared launcher.
                locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);

            } else if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.RecordingTimeTooLong) {
                // Offers three choices for a too-long project duration: auto-correct, ignore or
                // save as is.
                new DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback(
                        (dialog) -> {
                            dialog.dismiss();
                            // Auto-correct moves the shared end date to the value
                            // TimeHelper.autoCorrectDate derives from the project start, with the
                            // true flag marking it as changed, then retries with the project
                            // duration check skipped.
                            binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar()), true);
                            // The retry goes through the three-argument overload, so
                            // pre-validation runs again with the project duration accepted and the
                            // working flag kept.
                            startBreakTimeRecording(ignoreWorkingTimeDuration, true, validationCategories);
                            return null;
                        }
                    )
                    .setIgnoreCallback((dialog) -> {
                        dialog.dismiss();
                        return null;
                    })
                    .setSaveCallback((dialog) -> {
                        dialog.dismiss();
                        // Save keeps the dates as they are and retries with the project duration
                        // check skipped.
                        startBreakTimeRecording(ignoreWorkingTimeDuration, true, validationCategories);
                        return null;
                    })
                    .show();
            } else if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.TaskNotInGeofence) {
                // Confirming a stop outside the task geofence retries with the
                // STOPPED_OUTSIDE_GEOFENCE category, which replaces any earlier categories.
                new TimrErrorDialogBuilder(requireContext()).getStopOutsideGeofenceDialog(
                    (dialogInterface, i) -> startBreakTimeRecording(ignoreWorkingTimeDuration, ignoreProjectTimeDuration, List.of(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE))
                ).show();
            } else {
                new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
            }
        } else if (error instanceof BreakTimeStartError.WorkingTimeBreakTimeStartError) {
            BreakTimeStartError.WorkingTimeBreakTimeStartError workingTimeSwitchError = (BreakTimeStartError.WorkingTimeBreakTimeStartError) error;

            logger.info("handle WorkingTimeSwitch (from BreakTimeStart) within WorkingAndProjectTimeRunningFragment");

            if (workingTimeSwitchError.getWorkingTimeBreakTimeStartError() instanceof WorkingTimeBreakTimeStartError.LocationAccuracyTooLow || workingTimeSwitchError.getWorkingTimeBreakTimeStartError() instanceof WorkingTimeBreakTimeStartError.LocationTooOld) {

                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.PAUSE, locationRequirement, this);
                    logger.info("Cancel Start: Current location not sufficient for location requirement");
                } else {
                    TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                    logger.info("Cancel start: Location required but no google play services available");
                }

            } else if (workingTimeSwitchError.getWorkingTimeBreakTimeStartError() instanceof WorkingTimeBreakTimeStartError.RecordingTimeTooLong) {
                // Working time variant: the correction uses the working start date and the retry
                // skips the working duration check instead.
                new DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback(
                        (dialog) -> {
                            dialog.dismiss();
                            // Only the shared end date moves; since it also ends the project time,
                            // a correction changes both durations.
                            binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerWorkingtimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar()), true);
                            startBreakTimeRecording(true, ignoreProjectTimeDuration, validationCategories);
                            return null;
                        }
                    )
                    .setIgnoreCallback((dialog) -> {
                        dialog.dismiss();
                        return null;
                    })
                    .setSaveCallback((dialog) -> {
                        dialog.dismiss();
                        startBreakTimeRecording(true, ignoreProjectTimeDuration, validationCategories);
                        return null;
                    })
                    .show();
            } else {
                new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
            }
        } else {
            new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
        }
    }

    /**
     * Handles errors from preValidateForBreakTimeStart with the same dialogs and retries as the
     * switch handler, since both validate stopping both records; every retry re-enters the
     * three-argument overload.
     */
    private void handleError(BreakTimePreStartError error, final boolean ignoreWorkingTimeDuration, final boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {

        logger.info("handle BreakTimeStartError within WorkingAndProjectTimeRunningFragment");

        if (error instanceof BreakTimePreStartError.ProjectTimeStopError) {
            BreakTimePreStartError.ProjectTimeStopError projectTimePauseError = (BreakTimePreStartError.ProjectTimeStopError) error;

            logger.info("handle ProjectTimeStopError within WorkingAndProjectTimeRunningFragment");

            if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.LocationAccuracyTooLow || projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.LocationTooOld) {

                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.PAUSE, locationRequirement, this);
                    logger.info("Cancel Start: Current location not sufficient for location requirement");
                } else {
                    TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                    logger.info("Cancel start: Location required but no google play services available");
                }

            } else if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.LocationPermissionDenied) {
                locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);

            } else if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.RecordingTimeTooLong) {
                // Auto-correct, ignore and save behave as in the switch handler: correct or keep
                // the end date, then retry with the project duration accepted.
                new DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback(
                        (dialog) -> {
                            dialog.dismiss();
                            binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar()), true);
                            startBreakTimeRecording(ignoreWorkingTimeDuration, true, validationCategories);
                            return null;
                        }
                    )
                    .setIgnoreCallback((dialog) -> {
                        dialog.dismiss();
                        return null;
                    })
                    .setSaveCallback((dialog) -> {
                        dialog.dismiss();
                        startBreakTimeRecording(ignoreWorkingTimeDuration, true, validationCategories);
                        return null;
                    })
                    .show();
            } else if (projectTimePauseError.getProjectTimeStopError() instanceof ProjectTimeStopError.TaskNotInGeofence) {
                // Retrying with the geofence category lets pre-validation accept stopping outside
                // the task area.
                new TimrErrorDialogBuilder(requireContext()).getStopOutsideGeofenceDialog(
                    (dialogInterface, i) -> startBreakTimeRecording(ignoreWorkingTimeDuration, ignoreProjectTimeDuration, List.of(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE))
                ).show();
            } else {
                new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
            }
        } else if (error instanceof BreakTimePreStartError.WorkingTimePreBreakTimeStartError) {
            BreakTimePreStartError.WorkingTimePreBreakTimeStartError workingTimeSwitchError = (BreakTimePreStartError.WorkingTimePreBreakTimeStartError) error;

            logger.info("handle WorkingTimeSwitch (from BreakTimeStart) within WorkingAndProjectTimeRunningFragment");

            if (workingTimeSwitchError.getWorkingTimePreBreakTimeStartError() instanceof WorkingTimePreBreakTimeStartError.LocationAccuracyTooLow || workingTimeSwitchError.getWorkingTimePreBreakTimeStartError() instanceof WorkingTimePreBreakTimeStartError.LocationTooOld) {

                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                    locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.PAUSE, locationRequirement, this);
                    logger.info("Cancel Start: Current location not sufficient for location requirement");
                } else {
                    TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                    logger.info("Cancel start: Location required but no google play services available");
                }

            } else if (workingTimeSwitchError.getWorkingTimePreBreakTimeStartError() instanceof WorkingTimePreBreakTimeStartError.RecordingTimeTooLong) {
                // Working time variant: the correction uses the working start date and the working
                // duration check is skipped.
                new DurationAutoCorrectDialogBuilder(requireContext(), error)
                    .setAutoCorrectCallback(
                        (dialog) -> {
                            dialog.dismiss();
                            binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerWorkingtimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar()), true);
                            startBreakTimeRecording(true, ignoreProjectTimeDuration, validationCategories);
                            return null;
                        }
                    )
                    .setIgnoreCallback((dialog) -> {
                        dialog.dismiss();
                        return null;
                    })
                    .setSaveCallback((dialog) -> {
                        dialog.dismiss();
                        startBreakTimeRecording(true, ignoreProjectTimeDuration, validationCategories);
                        return null;
                    })
                    .show();
            } else {
                new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
            }
        } else {
            new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
        }
    }

    /**
     * Splits a combined stop error; the two checks are independent ifs, so an error matching both
     * types would reach both handlers.
     */
    private void handleError(WorkingAndProjectTimeStopError error, boolean ignoreWorkingTimeDuration, boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {
        if (error instanceof WorkingAndProjectTimeStopError.ProjectTimeStopError) {
            // The project handler gets the working flag so its retry keeps a working duration the
            // user already accepted.
            handleError(((WorkingAndProjectTimeStopError.ProjectTimeStopError) error).getProjectTimeStopError(), ignoreWorkingTimeDuration, validationCategories);
        }
        if (error instanceof WorkingAndProjectTimeStopError.WorkingTimeStopError) {
            // The working handler gets the project flag for the same reason.
            handleError(((WorkingAndProjectTimeStopError.WorkingTimeStopError) error).getWorkingTimeStopError(), ignoreProjectTimeDuration, validationCategories);
        }
    }

    /**
     * Handles a working time stop error; location and duration problems get special dialogs,
     * everything else a standard error dialog.
     */
    private void handleError(WorkingTimeStopError error, boolean ignoreProjectTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {
        logger.info("handle WorkingTimeStopError within WorkingAndProjectTimeRunningFragment");

        if (error instanceof WorkingTimeStopError.LocationAccuracyTooLow || error instanceof WorkingTimeStopError.LocationTooOld) {

            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                // STOP tells the location dialog which action to repeat; the fragment receives it
                // through the StopRecordingActionCallback interface.
                locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.STOP, locationRequirement, this);
                logger.info("Cancel Start: Current location not sufficient for location requirement");
            } else {
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                logger.info("Cancel start: Location required but no google play services available");
            }

        } else if (error instanceof WorkingTimeStopError.RecordingTimeTooLong) {
            new DurationAutoCorrectDialogBuilder(requireContext(), error)
                .setAutoCorrectCallback(
                    (dialog) -> {
                        dialog.dismiss();
                        // Auto-correct derives the shared end from the working start date, marks
                        // it changed, and retries the stop with the working duration check
                        // skipped.
                        binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerWorkingtimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar()), true);
                        stopRecordings(true, ignoreProjectTimeDuration, validationCategories);
                        return null;
                    }
                )
                .setIgnoreCallback((dialog) -> {
                    dialog.dismiss();
                    return null;
                })
                .setSaveCallback((dialog) -> {
                    dialog.dismiss();
                    // Save retries the stop with the current dates and the working duration check
                    // skipped.
                    stopRecordings(true, ignoreProjectTimeDuration, validationCategories);
                    return null;
                })
                .show();
        } else {
            new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
        }
    }

    /**
     * Handles a project time stop error; besides location and duration it handles a denied
     * permission and a stop outside the task geofence.
     */
    private void handleError(ProjectTimeStopError error, boolean ignoreWorkingTimeDuration, List<ProjectTimeValidationCategory> validationCategories) {
        logger.info("handle ProjectTimeStopError within WorkingAndProjectTimeRunningFragment");

        if (error instanceof ProjectTimeStopError.LocationAccuracyTooLow || error instanceof ProjectTimeStopError.LocationTooOld) {

            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.STOP, locationRequirement, this);
                logger.info("Cancel Start: Current location not sufficient for location requirement");
            } else {
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                logger.info("Cancel start: Location required but no google play services available");
            }

        } else if (error instanceof ProjectTimeStopError.LocationPermissionDenied) {
            locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);
        } else if (error instanceof ProjectTimeStopError.RecordingTimeTooLong) {
            new DurationAutoCorrectDialogBuilder(requireContext(), error)
                .setAutoCorrectCallback(
                    (dialog) -> {
                        dialog.dismiss();
                        // Auto-correct derives the shared end from the project start date and
                        // retries the stop with the project duration check skipped.
                        binding.buttonContainerEndDate.setDate(TimeHelper.autoCorrectDate(binding.buttonContainerProjecttimeStartDate.getCalendar(), binding.buttonContainerEndDate.getCalendar()), true);
                        stopRecordings(ignoreWorkingTimeDuration, true, validationCategories);
                        return null;
                    }
                )
                .setIgnoreCallback((dialog) -> {
                    dialog.dismiss();
                    return null;
                })
                .setSaveCallback((dialog) -> {
                    dialog.dismiss();
                    stopRecordings(ignoreWorkingTimeDuration, true, validationCategories);
                    return null;
                })
                .show();
        } else if (error instanceof ProjectTimeStopError.TaskNotInGeofence) {
            // Confirming the stop outside the geofence retries with the project duration check
            // skipped and the category list replaced by STOPPED_OUTSIDE_GEOFENCE.
            new TimrErrorDialogBuilder(requireContext()).getStopOutsideGeofenceDialog(
                (dialog, i) -> stopRecordings(ignoreWorkingTimeDuration, true, List.of(ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE))
            ).show();
        } else {
            new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
        }
    }

    /**
     * Entry point for each new fix, from onResume or the location receiver. Geofence checks always
     * get the newest fix; accuracy-dependent state changes only when the fix meets the
     * requirement.
     */
    private void updateLocation(Location location) {
        this.locationForGeofence = location;

        // accuracyIsValid() returns null when there is no accuracy issue
        if (locationRequirement.accuracyIsValid(location) == null) {
            // Only accurate fixes are kept for stopping and breaks, so a poor fix never replaces a
            // good one.
            this.location = location;

            if (locationRequiredDialogFragment != null) {
                locationRequiredDialogFragment.updateLocation(location);
            }

            // Cleared first so a stop before the lookup finishes sends no address instead of the
            // previous location's address.
            address = null;
            AddressServiceExKt.getAddress(addressService, getViewLifecycleOwner(), location, resolvedAddress -> {
                logger.debug("Resolved address: " + resolvedAddress);
                // The comparison is by reference: if a newer accurate fix arrived meanwhile, this
                // late result is dropped so address and location stay in step.
                if (this.location == location) {
                    address = resolvedAddress;
                }
                // The callback is a Kotlin function returning Unit, so the Java lambda returns
                // null.
                return null;
            });
        }

        // The adapter gets every fix, accurate or not, for its own location use.
        taskAdapter.updateLocation(location);
        // accuracyIsValid is asked again here; null still means the requirement is met.
        updateButtonTextColor(locationRequirement.accuracyIsValid(location) == null);
    }

    /**
     * Colours the primary button, and the pause button when breaks are recorded with position, by
     * whether the accuracy requirement is met.
     */
    public void updateButtonTextColor(boolean isLocationRequirementFulfilled) {
        ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(binding.buttonPrimaryAction, isLocationRequirementFulfilled);

        if (permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION) {
            ButtonExKt.setPauseOrResumeButtonLocationRequirementFulFilled(binding.buttonPauseOrResume, isLocationRequirementFulfilled);
        }

        // When accuracy is fine the task radius check runs and overrides these colours, so both
        // accuracy and radius must pass for the fulfilled look.
        if (isLocationRequirementFulfilled) {
            updateButtonTextColorForLocationRadius(taskAdapter.getTask());
        }
    }

    /**
     * validateLocationRestrictionRadius returns a boxed Boolean; Boolean.TRUE.equals turns null
     * into false, so an unknown result shows the not-fulfilled look.
     */
    private void updateButtonTextColorForLocationRadius(Task task) {
        Boolean locationRadiusFulfilled = TaskExKt.validateLocationRestrictionRadius(task, locationForGeofence);
        ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(binding.buttonPrimaryAction, Boolean.TRUE.equals(locationRadiusFulfilled));

        // The pause button is coloured only in RECORD_WITH_POSITION mode, where it starts a
        // location-checked break switch.
        if (permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION) {
            ButtonExKt.setPauseOrResumeButtonLocationRequirementFulFilled(binding.buttonPauseOrResume, Boolean.TRUE.equals(locationRadiusFulfilled));
        }
    }

    /**
     * Deletes both running records, logs one delete event for each with its changed fields, and
     * leaves the screen by popping the back stack; reached only from the confirmation dialog.
     */
    private void deleteRecording() {
        logger.info("delete recordings clicked");
        workingTimeService.deleteWorkingTime(runningWorkingTimeRecording);
        projectTimeService.deleteProjectTime(runningProjectTimeRecording);

        // checkTime is called for each event, so the two logs may carry separately computed
        // states.
        analyticsService.logRecordingEvent("recording_delete", "WorkingTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationService.checkTime(), generateWorkingTimeChangedRecordingItems());
        analyticsService.logRecordingEvent("recording_delete", "ProjectTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationService.checkTime(), generateProjectTimeChangedRecordingItems());

        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Pause or resume when breaks are recorded without a break-time switch. The running records
     * are read from the services, and if either is missing nothing happens.
     */
    private void pauseOrResumeRecording() {
        TimeValidationState timeValidationState = timeValidationService.checkTime();

        Record selectedWorkingTime = workingTimeService.getRunningWorkingTime();
        Record selectedProjectTime = projectTimeService.getRunningProjectTime();

        if (selectedWorkingTime == null || selectedProjectTime == null) {
            return;
        }

        // One instant is used as pause or resume time for both records so they stay aligned.
        Calendar now = Calendar.getInstance();

        // Resume only when both records are paused; if only one is paused the else branch pauses
        // both.
        if (selectedWorkingTime.getPausedAtTime() != null && selectedProjectTime.getPausedAtTime() != null) {
            logger.info("resume recordings");
            // Resume does not pass break fields; only valid custom field values are sent, as in
            // saveRecording.
            RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeResumeError> result =
                workingAndProjectTimeService.resumeWorkingAndProjectTime(timeValidationState, runningWorkingTimeRecording, (WorkingTimeType) binding
                    .spinnerWorkingTimeTypes.getSelectedItem(), binding.buttonContainerWorkingtimeStartDate.getCalendar(), now,
                binding.buttonContainerWorkingtimeStartDate.isDateChanged(), binding.editTextWorkingNotes.getText().toString(),
                binding.workingtimeCustomfieldsContainer.getValidCustomFieldValues(), workingTimeService.getCustomFieldDefinitions(), runningProjectTimeRecording,
                (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem(), binding.buttonContainerProjecttimeStartDate.getCalendar(),
                binding.buttonContainerProjecttimeStartDate.isDateChanged(), now, binding.editTextProjectNotes.getText().toString(),
                binding.checkboxBillable.isChecked(), binding.projecttimeCustomfieldsContainer.getValidCustomFieldValues(), projectTimeService.getCustomFieldDefinitions());

            if (result instanceof RecordResult.Success) {
                analyticsService.logRecordingEvent("recording_resume", "WorkingTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
                analyticsService.logRecordingEvent("recording_resume", "ProjectTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateProjectTimeChangedRecordingItems());
                // Success leaves the screen through the activity back stack.
                requireActivity().getSupportFragmentManager().popBackStack();
            } else if (result instanceof RecordResult.Error) {
                handleError((WorkingAndProjectTimeResumeError) ((RecordResult.Error) result).getError());
            }
        } else {
            logger.info("pause recordings");
            // Pause passes the break fields, parsed by getBreakTime with unparsable text as 0.
            RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimePauseError> result =
                workingAndProjectTimeService.pauseWorkingAndProjectTime(timeValidationState, runningWorkingTimeRecording, (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem(),
                    binding.buttonContainerWorkingtimeStartDate.getCalendar(), now, binding.buttonContainerWorkingtimeStartDate.isDateChanged(), binding.editTextWorkingNotes.getText().toString(),
                    getBreakTime(binding.editTextWorkingBreakTime), binding.workingtimeCustomfieldsContainer.getValidCustomFieldValues(), workingTimeService.getCustomFieldDefinitions(),
                    runningProjectTimeRecording, (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem(), binding.buttonContainerProjecttimeStartDate.getCalendar(),
                    binding.buttonContainerProjecttimeStartDate.isDateChanged(), now, getBreakTime(binding.editTextProjectBreakTime), binding.editTextProjectNotes.getText().toString(),
                    binding.checkboxBillable.isChecked(), binding.projecttimeCustomfieldsContainer.getValidCustomFieldValues(), projectTimeService.getCustomFieldDefinitions());

            if (result instanceof RecordResult.Success) {
                analyticsService.logRecordingEvent("recording_pause", "WorkingTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
                analyticsService.logRecordingEvent("recording_pause", "ProjectTime", WorkingAndProjectTimeRunningFragment.class.getSimpleName(), timeValidationState, generateProjectTimeChangedRecordingItems());
                requireActivity().getSupportFragmentManager().popBackStack();
            } else if (result instanceof RecordResult.Error) {
                handleError((WorkingAndProjectTimePauseError) ((RecordResult.Error) result).getError());
            }
        }
    }

    /**
     * Splits a combined pause error into its part errors; the two checks are independent ifs.
     */
    private void handleError(WorkingAndProjectTimePauseError error) {
        if (error instanceof WorkingAndProjectTimePauseError.ProjectTimePauseError) {
            handleError(((WorkingAndProjectTimePauseError.ProjectTimePauseError) error).getProjectTimePauseError());
        }
        if (error instanceof WorkingAndProjectTimePauseError.WorkingTimePauseError) {
            handleError(((WorkingAndProjectTimePauseError.WorkingTimePauseError) error).getProjectTimePauseError());
        }
    }

    /**
     * Splits a combined resume error into the project and working time parts, each shown with a
     * standard dialog.
     */
    private void handleError(WorkingAndProjectTimeResumeError error) {
        if (error instanceof WorkingAndProjectTimeResumeError.ProjectTimeResumeError) {
            handleError(((WorkingAndProjectTimeResumeError.ProjectTimeResumeError) error).getProjectTimeResumeError());
        }
        if (error instanceof WorkingAndProjectTimeResumeError.WorkingTimeResumeError) {
            handleError(((WorkingAndProjectTimeResumeError.WorkingTimeResumeError) error).getWorkingTimeResumeError());
        }
    }

    /**
     * Splits a combined update error from saveRecording into its two parts.
     */
    private void handleError(WorkingAndProjectTimeUpdateError error) {
        if (error instanceof WorkingAndProjectTimeUpdateError.ProjectTimeUpdateError) {
            handleError(((WorkingAndProjectTimeUpdateError.ProjectTimeUpdateError) error).getProjectTimeUpdateError());
        }
        if (error instanceof WorkingAndProjectTimeUpdateError.WorkingTimeUpdateError) {
            handleError(((WorkingAndProjectTimeUpdateError.WorkingTimeUpdateError) error).getWorkingTimeUpdateError());
        }
    }

    /**
     * Pause, resume and update part errors need no special handling here: each is logged and shown
     * with the standard error dialog.
     */
    private void handleError(ProjectTimeResumeError error) {
        logger.info("handle ProjectTimeResumeError within WorkingAndProjectTimeRunningFragment");
        new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
    }

    private void handleError(WorkingTimeResumeError error) {
        logger.info("handle WorkingTimeResumeError within WorkingAndProjectTimeRunningFragment");
        new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
    }

    private void handleError(ProjectTimePauseError error) {
        logger.info("handle ProjectTimePauseError within WorkingAndProjectTimeRunningFragment");
        new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
    }

    private void handleError(WorkingTimePauseError error) {
        logger.info("handle WorkingTimePauseError within WorkingAndProjectTimeRunningFragment");
        new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
    }

    private void handleError(WorkingTimeUpdateError error) {
        logger.info("handle WorkingTimeUpdateError within WorkingAndProjectTimeRunningFragment");
        new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
    }

    private void handleError(ProjectTimeUpdateError error) {
        logger.info("handle ProjectTimeUpdateError within WorkingAndProjectTimeRunningFragment");
        new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
    }

    /**
     * Only the positive button deletes; cancel closes the dialog with no action.
     */
    private void showDeleteConfirmationDialog() {
        new MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.dialog_delete_records_title)
            .setMessage(R.string.dialog_delete_records_message)
            .setPositiveButton(getString(R.string.dialog_delete), (dialog, which) -> deleteRecording())
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show();
    }

    /**
     * Opens recent notes for the selected working time type; the chosen note comes back through
     * the "requestKeyRecentNotesWorkingTime" listener in onCreate.
     */
    public void buttonRecentNotesWorkingTimeClicked() {
        WorkingTimeType workingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
        // Notes are looked up by the type id; RecentNotes holds specific and general note lists,
        // both handed to the fragment.
        RecentNotes recentNotes = workingTimeService.getRecentNotes(workingTimeType.getWorkingTimeTypeId());
        RecentNotesFragment recentNotesFragment = RecentNotesFragment.newInstance(recentNotes.getSpecific(), recentNotes.getGeneral(),
            workingTimeType.getName(), "requestKeyRecentNotesWorkingTime");
        FloatingDialogFragment dialog = new FloatingDialogFragment();
        dialog.setChildFragment(recentNotesFragment);
        dialog.setReferenceView(binding.getRoot());
        dialog.setPositioning(FloatingDialogFragment.Positioning.CENTER);
        dialog.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(), "floatingDialogFragment");
    }

    /**
     * Project time counterpart keyed by the selected task id; with no task selected nothing opens.
     */
    public void buttonRecentNotesProjectTimeClicked() {
        Task task = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();

        if (task != null) {
            RecentNotes recentNotes = projectTimeService.getRecentNotes(task.getTaskId());
            RecentNotesFragment recentNotesFragment = RecentNotesFragment.newInstance(recentNotes.getSpecific(), recentNotes.getGeneral(),
                task.getName(), "requestKeyRecentNotesProjectTime");
            FloatingDialogFragment dialog = new FloatingDialogFragment();
            dialog.setChildFragment(recentNotesFragment);
            dialog.setReferenceView(binding.getRoot());
            dialog.setPositioning(FloatingDialogFragment.Positioning.CENTER);
            dialog.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(), "floatingDialogFragment");
        }
    }

    /**
     * Reads a break field as an int, falling back to 0: "15" gives 15, while "", "abc" or
     * "99999999999", which overflows int, give 0. Integer.parseInt also accepts a sign, so "-5"
     * gives -5.
     */
    private int getBreakTime(EditText breakTimeEditText) {
        int breakTime = 0;
        try {
            breakTime = Integer.parseInt(breakTimeEditText.getText().toString());
        } catch (NumberFormatException ignore) {
        }
        return breakTime;
    }

    /**
     * Opens task selection unless the current task has a location restriction, in which case
     * changing it is refused with an explanation dialog.
     */
    private void taskChangeSelected() {

        Task selectedTask = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();

        if (TaskExKt.getLocationRestrictionEnabled(selectedTask)) {
            new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.task_location_change_error)
                .setMessage(R.string.task_location_change_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        } else {
            // Selection starts from the entry task TimrUtils derives from the current task; the
            // picked task returns through onTaskSelected because this fragment is set as listener.
            TaskSelectionFragment taskSelectionFragment = TaskSelectionFragment.newInstance(
                TimrUtils.getEntryTaskForTaskSelection(selectedTask, taskDao),
                false,
                true,
                false,
                false,
                null,
                null,
                false
            );
            taskSelectionFragment.setTaskSelectedListener(this);
            FloatingDialogFragment dialog = new FloatingDialogFragment();
            dialog.setChildFragment(taskSelectionFragment);
            dialog.setReferenceView(binding.getRoot());
            dialog.setPositioning(FloatingDialogFragment.Positioning.CENTER);
            dialog.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(), "floatingDialogFragment");
        }
    }

    /**
     * Feeds each LOCATION_CHANGED broadcast into updateLocation; registered only in onResume when
     * location matters. Being a field, it exists from construction, before onPause or onResume
     * first use it.
     */
    private final LocationReceiver locationReceiver = new LocationReceiver(receivedLocation -> {
        updateLocation(receivedLocation);

        // The receiver expects a Kotlin function returning Unit, hence null.
        return null;
    });

    /**
     * Builds the screen from the cached records on first creation or from saved values after
     * recreation, applies permission-based states, and wires every listener.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.appBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_back));
        binding.appBar.toolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());
        binding.appBar.toolbar.setTitle(getString(R.string.title_view_running_working_and_project_time));
        binding.appBar.toolbar.inflateMenu(R.menu.menu_fragment_working_and_project_time_running);
        // Every menu item opens the delete confirmation.
        binding.appBar.toolbar.setOnMenuItemClickListener(menuItem -> {
            showDeleteConfirmationDialog();
            return true;
        });

        // Without both running records the rest of the setup is skipped, leaving only the toolbar
        // set up.
        if (workingTimeService.getRunningWorkingTime() == null || projectTimeService.getRunningProjectTime() == null) {
            // no running recordings: nothing to set up
            return;
        }

        // Adapters survive view recreation because they are fields of the fragment, so they are
        // created only once.
        if (taskAdapter == null) {
            taskAdapter = new TaskAdapter(getActivity());
        }

        if (workingTimeTypeAdapter == null) {
            // The list of types offered is built by the service from the record's current type.
            workingTimeTypeAdapter = new WorkingTimeTypeAdapter(getActivity(), workingTimeService.getWorkingTimeTypes(runningWorkingTimeRecording.getWorkingTimeType()));
        }

        Calendar now = Calendar.getInstance();

        binding.spinnerWorkingTimeTypes.setAdapter(workingTimeTypeAdapter);
        binding.layoutTaskInfo.spinnerItems.setAdapter(taskAdapter);

        // Fresh start: fields are filled from the records. After recreation the views keep their
        // own restored state and only the task and billable flag are restored below.
        if (savedInstanceState == null) {
            // The false flag marks these dates as not changed by the user, so isDateChanged and
            // the analytics stay false until an edit.
            binding.buttonContainerProjecttimeStartDate.setDate(runningProjectTimeRecording.getStartTime(), false);
            binding.buttonContainerWorkingtimeStartDate.setDate(runningWorkingTimeRecording.getStartTime(), false);

            binding.workingtimeCustomfieldsContainer.initializeContainer(new ArrayList<>(runningWorkingTimeRecording.getCustomFields()), databaseManager.getCustomFieldDefinitionsByRecordType(runningWorkingTimeRecording.getClass()));
            binding.projecttimeCustomfieldsContainer.initializeContainer(new ArrayList<>(runningProjectTimeRecording.getCustomFields()), databaseManager.getCustomFieldDefinitionsByRecordType(runningProjectTimeRecording.getClass()));

            // For a paused record the shown break includes the time since pausing: a manual break
            // of 10 plus 5 minutes of pause gives 15; values of 0 leave the field empty.
            if (runningWorkingTimeRecording.getPausedAtTime() != null) {
                int workingTimeBreakTime = TimeHelper.calculateBreakTime(runningWorkingTimeRecording.getBreakTimeManual(), runningWorkingTimeRecording.getPausedAtTime(), now);
                if (workingTimeBreakTime > 0) {
                    binding.editTextWorkingBreakTime.setText(Integer.toString(workingTimeBreakTime));
                }
            } else if (runningWorkingTimeRecording.getBreakTimeManual() > 0) {
                binding.editTextWorkingBreakTime.setText(Integer.toString(runningWorkingTimeRecording.getBreakTimeManual()));
            }

            if (runningProjectTimeRecording.getPausedAtTime() != null) {
                int projectTimeBreakTime = TimeHelper.calculateBreakTime(runningProjectTimeRecording.getBreakTimeManual(), runningProjectTimeRecording.getPausedAtTime(), now);
                if (projectTimeBreakTime > 0) {
                    binding.editTextProjectBreakTime.setText(Integer.toString(projectTimeBreakTime));
                }
            } else if (runningProjectTimeRecording.getBreakTimeManual() > 0) {
                binding.editTextProjectBreakTime.setText(Integer.toString(runningProjectTimeRecording.getBreakTimeManual()));
            }

            binding.editTextWorkingNotes.setText(runningWorkingTimeRecording.getDescription());
            binding.editTextProjectNotes.setText(runningProjectTimeRecording.getDescription());

            // Watchers are added after setText, so filling the notes from the records does not
            // count as a user change for analytics.
            binding.editTextWorkingNotes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    hasUserChangedWorkingTimeNotes = true;
                }
            });

            binding.editTextProjectNotes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    hasUserChangedProjectTimeNotes = true;
                }
            });

            binding.spinnerWorkingTimeTypes.setSelection(workingTimeTypeAdapter.getItemPosition(runningWorkingTimeRecording.getWorkingTimeType()));
            // The false flag marks this as programmatic, unlike onTaskSelected.
            taskAdapter.setTask(runningProjectTimeRecording.getTask(), binding.layoutTaskInfo.spinnerItems, false);
            updateButtonTextColorForLocationRadius(taskAdapter.getTask());
            binding.checkboxBillable.setChecked(runningProjectTimeRecording.isBillable());

            // Starts the budget view for the record's task with the current project duration and
            // billable state.
            taskBudgetViewModel.updateTask(runningProjectTimeRecording.getTask().getTaskId(), runningProjectTimeRecording.getTask().isBudgetSpecified(), currentTaskBudgetRelevantDuration(), binding.checkboxBillable.isChecked(), 0, false);
            TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), runningProjectTimeRecording.getTask().getDescription());
        }
        // A location-restricted task shows the change button disabled, matching the refusal in
        // taskChangeSelected.
        LayoutTaskDetailAndChangeBindingExKt.showChangeButtonDisabled(binding.taskDetailAndChangeButtonBar, TaskExKt.getLocationRestrictionEnabled(runningProjectTimeRecording.getTask()));

        // The working break row is hidden when calculateBreakTime gives 0 and breaks cannot be
        // typed; in RECORD_NO_POSITION it always shows so a break can be entered.
        if (TimeHelper.calculateBreakTime(runningWorkingTimeRecording.getBreakTimeManual(), runningWorkingTimeRecording.getPausedAtTime(), now) == 0 &&
            permissionService.getBreakTimeRecordingMode() != BreakTimeRecordingMode.RECORD_NO_POSITION) {
            binding.workingtimeBreakContainer.setVisibility(View.GONE);
            binding.workingTimeDivider.setVisibility(View.GONE);
        } else {
            binding.workingtimeBreakContainer.setVisibility(View.VISIBLE);
            binding.workingTimeDivider.setVisibility(View.VISIBLE);
        }

        // Same rule for the project break row.
        if (TimeHelper.calculateBreakTime(runningProjectTimeRecording.getBreakTimeManual(), runningProjectTimeRecording.getPausedAtTime(), now) == 0 &&
            permissionService.getBreakTimeRecordingMode() != BreakTimeRecordingMode.RECORD_NO_POSITION) {
            binding.projecttimeBreakContainer.setVisibility(View.GONE);
            binding.projectTimeDivider.setVisibility(View.GONE);
        } else {
            binding.projecttimeBreakContainer.setVisibility(View.VISIBLE);
            binding.projectTimeDivider.setVisibility(View.VISIBLE);
        }

        // Three cases: breaks enabled and neither record paused shows Pause; both paused shows
        // Continue even if break recording is now disabled; any other mix, including one paused
        // record, hides the button.
        if (permissionService.getBreakTimeRecordingMode().isEnabled() && runningWorkingTimeRecording.getPausedAtTime() == null && runningProjectTimeRecording.getPausedAtTime() == null) {
            binding.buttonPauseOrResume.setVisibility(View.VISIBLE);
            binding.buttonPauseOrResume.setText(getString(R.string.record_button_running_pause));
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_pause);
        } else if (runningWorkingTimeRecording.getPausedAtTime() != null && runningProjectTimeRecording.getPausedAtTime() != null) {
            binding.buttonPauseOrResume.setVisibility(View.VISIBLE);
            binding.buttonPauseOrResume.setText(getString(R.string.record_button_running_continue));
            binding.buttonPauseOrResume.setIconResource(R.drawable.ic_play_arrow);
        } else {
            binding.buttonPauseOrResume.setVisibility(View.GONE);
        }

        // Same focusability and enabled rules as setPermissionsForTimrOptions, applied once when
        // the view is built.
        binding.editTextWorkingBreakTime.setFocusable(runningWorkingTimeRecording.getPausedAtTime() == null && isEditTimeAllowed());
        binding.editTextWorkingBreakTime.setEnabled(permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_NO_POSITION);
        binding.editTextProjectBreakTime.setFocusable(runningProjectTimeRecording.getPausedAtTime() == null && isEditTimeAllowed());
        binding.editTextProjectBreakTime.setEnabled(permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_NO_POSITION);
        TimrOptions timrOptions = preferences.getTimrOptions();
        binding.checkboxBillable.setEnabled(timrOptions.getBillableChangeable());
        // Each start button follows its own record's permission, while the shared end button needs
        // both, via isEditTimeAllowed.
        binding.buttonContainerWorkingtimeStartDate.setEditAllowed(permissionService.getWorkingTimeDateTimeChangeable() != DateTimeChangeable.NOT_ALLOWED);
        binding.buttonContainerProjecttimeStartDate.setEditAllowed(permissionService.getProjectTimeDateTimeChangeable() != DateTimeChangeable.NOT_ALLOWED);
        binding.buttonContainerEndDate.setEditAllowed(isEditTimeAllowed());

        if (savedInstanceState != null) {
            // Any nonzero byte restores true.
            billableChangedManually = savedInstanceState.getByte("billableChangedManually") == 0 ? false : true;
            Task task = (Task) savedInstanceState.getSerializable("task");
            // The task from saved state wins over the record's task, so a task picked before
            // recreation survives; it may be null, in which case the description is cleared.
            taskAdapter.setTask(task, binding.layoutTaskInfo.spinnerItems, false);
            updateButtonTextColorForLocationRadius(taskAdapter.getTask());
            TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), task != null ? task.getDescription() : null);
        }

        // For a mandatory requirement the buttons start in the not-fulfilled look until
        // updateLocation receives a fix that passes.
        if (!locationRequirement.isOptional()) {
            // location is not optional
            locationListener.testLocationSettings(getActivity());
            ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(binding.buttonPrimaryAction, false);

            if (permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION) {
                ButtonExKt.setPauseOrResumeButtonLocationRequirementFulFilled(binding.buttonPauseOrResume, false);
            }
        }

        binding.taskDetailAndChangeButtonBar.buttonChangeTask.setOnClickListener(v -> taskChangeSelected());
        binding.taskDetailAndChangeButtonBar.buttonTaskDetail.setOnClickListener(v -> AndroidKt.addFragment(this, TaskDetailFragment.newInstance((Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem()),
            R.id.fragment_container));

        binding.buttonPrimaryAction.setOnClickListener(v -> {
            logger.info("Stop button clicked");
            // A plain stop begins with no ignored checks and no categories.
            stopRecordings(false, false, null);
        });

        binding.buttonPauseOrResume.setOnClickListener(v -> {
            logger.info("Pause or resume button clicked");
            // With position the button switches to a break working time through location-checked
            // validation; otherwise it pauses or resumes both records in place.
            if (permissionService.getBreakTimeRecordingMode() == BreakTimeRecordingMode.RECORD_WITH_POSITION) {
                startBreakTimeRecording(false, false, null);
            } else {
                pauseOrResumeRecording();
            }
        });

        // A click listener reacts only to user taps, so the programmatic setChecked calls below do
        // not mark the flag.
        binding.checkboxBillable.setOnClickListener(v -> billableChangedManually = true);

        binding.layoutTaskInfo.spinnerItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Task task = (Task) binding.layoutTaskInfo.spinnerItems.getItemAtPosition(position);

                // Only user actions on the spinner change billable and budget, so the programmatic
                // selection during setup leaves the record's billable value in place.
                if (task != null && binding.layoutTaskInfo.spinnerItems.isUserActionOnSpinner()) {

                    // A manual billable choice that differs from the new task's default is
                    // overwritten only after the user confirms; confirming also clears the manual
                    // flag.
                    if (billableChangedManually && binding.checkboxBillable.isChecked() != task.isBillable()) {
                        TimrUtils.createBillableFlagChangedDialog(getActivity(), (alertDialog, which) -> {
                            binding.checkboxBillable.setChecked(task.isBillable());
                            billableChangedManually = false;
                        }).show();
                    } else {
                        binding.checkboxBillable.setChecked(task.isBillable());
                    }

                    TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), task.getDescription());
                    // The budget view switches to the new task with the current duration and
                    // billable state.
                    taskBudgetViewModel.updateTask(task.getTaskId(), task.isBudgetSpecified(), currentTaskBudgetRelevantDuration(), binding.checkboxBillable.isChecked(), 0, false);
                    logger.info("Selected: {}", task);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                logger.warn("No task selected");
            }
        });

        binding.spinnerWorkingTimeTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WorkingTimeType selectedWorkingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
                // Custom fields show only for ATTENDANCE_TIME types; other categories hide the
                // container.
                binding.workingtimeCustomfieldsContainer.setVisibility(selectedWorkingTimeType.getCategory() == WorkingTimeTypeCategory.ATTENDANCE_TIME ? View.VISIBLE : View.GONE);
                TimrUtils.toggleDescription(binding.workingTimeTypeDescription.getRoot(), selectedWorkingTimeType.getDescription());
                logger.info("Selected {}", selectedWorkingTimeType);
                WorkingTimeInformationLayoutExKt.setAppearance(binding.workingTimeTypeInformation, selectedWorkingTimeType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                logger.warn("No workingTimeType selected");
            }
        });

        // Returning true consumes every touch, so the spinner's own dropdown never opens; lifting
        // the finger opens the task selection dialog instead.
        binding.layoutTaskInfo.spinnerItems.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                taskChangeSelected();
            }
            return true;
        });

        binding.buttonRecentWorkingTimeNotes.setOnClickListener(v -> buttonRecentNotesWorkingTimeClicked());
        binding.buttonRecentProjectTimeNotes.setOnClickListener(v -> buttonRecentNotesProjectTimeClicked());

        // Every edit of the project break changes the budget-relevant duration, so the budget is
        // recomputed on each change.
        binding.editTextProjectBreakTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTaskBudget();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Billable state is part of the budget input, so toggling it in any way, by the user or in
        // code, refreshes the budget.
        binding.checkboxBillable.setOnCheckedChangeListener((compoundButton, checked) -> updateTaskBudget());

        // Tapping the text next to a break field moves the focus into that field.
        binding.textViewWorkingBreakTimeMinuteText.setOnClickListener(v -> TimrUtils.focusEditText(binding.editTextWorkingBreakTime));
        binding.textViewProjectBreakTimeMinuteText.setOnClickListener(v -> TimrUtils.focusEditText(binding.editTextProjectBreakTime));
    }
}
