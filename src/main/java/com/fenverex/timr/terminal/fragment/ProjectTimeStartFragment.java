/*
 * Screen for starting a project time recording. The user picks a task, can change the start date,
 * billable flag, notes and custom fields, and the start button sends all of these through
 * startRecording to projectTimeService.startProjectTime. Location fixes come from a local
 * broadcast receiver that is registered in onResume and removed in onPause. updateLocation turns
 * each fix into a geofence location, an accuracy-checked location and an address that is resolved
 * asynchronously; startRecording later passes all three on. Start errors, whether returned by the
 * service or passed in through the activity intent's "errorCode" extra, go through handleError.
 * Task changes open a floating task-selection dialog, which reports back through onTaskSelected.
 */
package com.fenverex.timr.terminal.fragment;

import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputEditText;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.model.DateTimeChangeable;
import com.fenverex.timr.terminal.data.model.LocationRequirement;
import com.fenverex.timr.terminal.data.model.ProjectTime;
import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.data.model.TimrOptions;
import com.fenverex.timr.terminal.databinding.ProjectTimeStartBinding;
import com.fenverex.timr.terminal.extensions.AddressServiceExKt;
import com.fenverex.timr.terminal.extensions.AndroidKt;
import com.fenverex.timr.terminal.extensions.ButtonExKt;
import com.fenverex.timr.terminal.extensions.TaskExKt;
import com.fenverex.timr.terminal.interfaces.DisplayableError;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.location.LocationRequiredDialogFragment;
import com.fenverex.timr.terminal.location.RecordingAction;
import com.fenverex.timr.terminal.receiver.LocationReceiver;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ProjectTimeStartError;
import com.fenverex.timr.terminal.service.RecentNotes;
import com.fenverex.timr.terminal.service.RecordResult;
import com.fenverex.timr.terminal.service.ReducedRecordsService;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.TimeValidationState;
import com.fenverex.timr.terminal.ui.AppIntentHelper;
import com.fenverex.timr.terminal.ui.FloatingDialogFragment;
import com.fenverex.timr.terminal.ui.recentnotes.RecentNotesFragment;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;
import com.fenverex.timr.terminal.util.TaskAdapter;
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder;
import com.fenverex.timr.terminal.util.TimrUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements OnTaskSelectedListener so the floating task-selection dialog can hand back the chosen
 * task. The location-required callback interface lets this fragment be passed to
 * LocationRequiredDialogFragment.showDialog in handleError.
 */
public class ProjectTimeStartFragment extends RecordingStartFragment
    implements OnTaskSelectedListener, LocationRequiredDialogFragment.StartRecordingActionCallback {

  private static final Logger logger = LoggerFactory.getLogger(ProjectTimeStartFragment.class);

  /**
   * Set when the user clicks the billable checkbox. If a later task selection has a different
   * billable default, a confirmation dialog is shown instead of overwriting the flag. Saved as a
   * byte across recreation.
   */
  boolean billableChangedManually = false;
  /**
   * Reset to null for every accurate fix and filled asynchronously only if that fix is still
   * current, so it may still be null when startRecording runs.
   */
  private String address;
  private ActivityResultLauncher<String> requestLocationPermissionLauncher;
  /**
   * Set by any text change in the notes field, including recent notes appended by the result
   * listener; it is reported to analytics as PROJECT_TIME_NOTE.
   */
  private boolean hasUserChangedNotes = false;
  /**
   * Forwards each location broadcast to updateLocation while the receiver is registered, which is
   * between onResume and onPause.
   */
  private final LocationReceiver locationReceiver = new LocationReceiver(location -> {
    updateLocation(location);
    return null;
  });
  /**
   * Kept so updateLocation can pass new fixes into the location-required dialog while it is open.
   */
  private LocationRequiredDialogFragment locationRequiredDialogFragment;
  private TimrOptions timrOptions;
  private LocationRequirement locationRequirement;

  private TaskBudgetViewModel taskBudgetViewModel;

  protected TaskDao taskDao;
  protected TimeValidationService timeValidationService;
  public Preferences preferences;
  protected ProjectTimeService projectTimeService;
  protected LocationPermissionRequestModule locationPermissionRequestModule;
  protected AnalyticsService analyticsService;
  protected ReducedRecordsService reducedRecordsService;
  protected ProjectTimeDao projectTimeDao;
  protected TaskService taskService;
  protected LocationListener locationListener;
  protected AddressService addressService;

  /**
   * Last fix whose accuracy met the location requirement; this is the location sent when starting
   * a recording.
   */
  private Location location;

  /**
   * Every received fix, whatever its accuracy; used for the task radius check and passed to the
   * service separately from location.
   */
  private Location locationForGeofence;

  protected ViewModelProvider.Factory viewModelFactory;

  private ProjectTimeStartBinding binding;

  /**
   * The "toolbar shown" flag is read in onViewCreated. When it is false the navigation icon is
   * removed; when it is absent it defaults to true.
   */
  public static ProjectTimeStartFragment newInstance(Boolean toolbarShown) {
    ProjectTimeStartFragment fragment = new ProjectTimeStartFragment();

    Bundle bundle = new Bundle();
    bundle.putBoolean("toolbar shown", toolbarShown);
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * When the DAO reports a running project time, UI update broadcasts are unregistered and a
   * warning dialog is shown. The background start is logged to analytics, and the method returns
   * true to signal that a recording already exists.
   */
  @Override
  boolean checkIfRecordingRunning() {
    ProjectTime runningProjectTime = projectTimeDao.getRunningProjectTime();
    if (runningProjectTime != null) {
      localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
      showWarningDialog(26);
      logger.debug("another recording has been started: " + runningProjectTime);
      analyticsService.recordUpdatedInBackground("started");
      return true;
    }
    return false;
  }

  /**
   * Collects the inputs the user altered (task, start time, notes) for the start analytics event.
   * The list is empty when nothing was changed.
   */
  private List<AnalyticsService.ChangedRecordingItem> generateChangedRecordingItems() {
    List<AnalyticsService.ChangedRecordingItem> changedRecordingItems = new ArrayList<>();

    if (binding.layoutTaskInfo.spinnerItems.isUserChangedSelection()) {
      changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.TASK);
    }

    if (binding.buttonContainerStartDate.isDateChanged()) {
      changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.START_TIME);
    }

    if (hasUserChangedNotes) {
      changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.PROJECT_TIME_NOTE);
    }

    return changedRecordingItems;
  }

  @NonNull
  @Override
  protected String getNoItemsDialogText() {
    return getString(R.string.assigned_tasks_empty_information);
  }

  @NonNull
  @Override
  protected SpinnerAdapter getSpinnerAdapter() {
    return new TaskAdapter(getActivity());
  }

  @Override
  protected boolean isNoRecordingItemAvailable() {
    // Checks the task list for today's date only.
    return taskDao.isTaskListEmpty(LocalDate.now());
  }

  private TaskAdapter getTaskAdapter() {
    return (TaskAdapter) spinnerAdapter;
  }

  /**
   * Chooses one of three reactions. Accuracy-too-low or too-old errors open the location-required
   * dialog for the START action when Google Play services report SUCCESS, and otherwise show a
   * dialog saying location is required. A denied permission triggers a new permission request.
   * Every other error gets the standard error dialog.
   */
  private void handleError(ProjectTimeStartError projectTimeStartError) {
    if ((projectTimeStartError instanceof ProjectTimeStartError.LocationAccuracyTooLow) ||
        (projectTimeStartError instanceof ProjectTimeStartError.LocationTooOld)) {

      if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
        locationRequiredDialogFragment =
            LocationRequiredDialogFragment.showDialog(RecordingAction.START, locationRequirement,
                this);
        logger.info(
            "Cancel Start: Current location not sufficient for location requirement");
      } else {
        TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
        logger.info(
            "Cancel start: Location required but no google play services available");
      }
      return;
    }

    if (projectTimeStartError instanceof ProjectTimeStartError.LocationPermissionDenied) {
      locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);
      return;
    }

    new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(projectTimeStartError)
        .show();
  }

  /**
   * Does nothing when no task is selected. Otherwise it loads the task-specific and general recent
   * notes and shows them in a centered floating dialog. The chosen note comes back through the
   * "requestKeyRecentNotes" result listener registered in onCreate.
   */
  public void buttonRecentNotesClicked() {
    final Task task = (Task) spinnerItems.getSelectedItem();

    if(task == null){
      return;
    }

    RecentNotes recentNotes = projectTimeService.getRecentNotes(task.getTaskId());
    RecentNotesFragment recentNotesFragment =
        RecentNotesFragment.newInstance(recentNotes.getSpecific(), recentNotes.getGeneral(),
            task.getName());

    FloatingDialogFragment dialogFragment = new FloatingDialogFragment();
    dialogFragment.setChildFragment(recentNotesFragment);
    dialogFragment.setReferenceView(binding.getRoot());
    dialogFragment.setPositioning(FloatingDialogFragment.Positioning.CENTER);
    dialogFragment.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(),
        "floatingDialogFragment");
  }

  /**
   * An error may be passed in by the launching activity's intent. Handling is posted to the main
   * looper so the dialog appears after the current lifecycle callback finishes. Any error that is
   * not a ProjectTimeStartError is only logged.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    DisplayableError projectTimeStartError =
        (DisplayableError) requireActivity().getIntent().getSerializableExtra("errorCode");
    if (projectTimeStartError != null) {
      new Handler(Looper.getMainLooper()).post(() -> {
        if (projectTimeStartError instanceof ProjectTimeStartError) {
          handleError((ProjectTimeStartError) projectTimeStartError);
        } else {
          logger.error(
              "invalid Error received in ProjectTimeStartFragment, errorClass: {}",
              projectTimeStartError.getClass());
        }
      });
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    logger.debug("onCreate");

    // Read here because onViewCreated, onResume and updateLocation all depend on the requirement.
    locationRequirement = preferences.getLocationRequirementProjectTime();

    taskBudgetViewModel = new ViewModelProvider(this, viewModelFactory).get(TaskBudgetViewModel.class);
    taskBudgetViewModel.getTaskBudgetStatus().observe(this, taskBudgetStatus -> {
      binding.taskBudget.updateValues(taskBudgetStatus);
    });

    // If permission is granted, location updates start. If it is denied, the denial is recorded in
    // the module, and the permission is requested again only when
    // isRequestLocationPermissionNecessary returns false for the current requirement.
    requestLocationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
        isGranted -> {
          if (Boolean.TRUE.equals(isGranted)) {
            logger.debug("permission granted");
            locationListener.registerLocationUpdates();
          } else {
            locationPermissionRequestModule.setPermissionWasDenied(true);
            if (!locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
              locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);
            }
            logger.debug("permission denied");
          }
        });

    // Adds the selected recent note to the notes field, with a newline only when the field already
    // has text. For example, "Call" plus the note "Meeting" becomes "Call\nMeeting", while an
    // empty field just becomes "Meeting".
    getParentFragmentManager().setFragmentResultListener("requestKeyRecentNotes", this, (requestKey, bundle) -> {
      final String extraSelectedRecentNote = bundle.getString("extraSelectedRecentNote");
      logger.info("Recent note inserted");
      logger.debug("Recent note inserted: {}", extraSelectedRecentNote);

      TextInputEditText editTextNotes = binding.layoutNotes.editTextNotes;

      String noteToAppend =
          editTextNotes.getText().toString().isEmpty() ? extraSelectedRecentNote : "\n"
              + extraSelectedRecentNote;

      editTextNotes.append(noteToAppend);
    });
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    logger.debug("onCreateView");

    binding = ProjectTimeStartBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the destroyed view hierarchy is not kept; binding must not be used again until
    // onCreateView runs.
    binding = null;
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pairs with the registration in onResume so no location broadcasts reach the fragment while
    // it is paused.
    localBroadcastManager.unregisterReceiver(locationReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Permission is requested on every resume for as long as the module still says it is necessary
    // for this requirement.
    if (locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
      locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, locationRequirement, null);
    }
    // Locations are needed when the requirement is not OFF, or when some task has a location or
    // geohash, because the radius check needs a fix.
    boolean isLocationCheckNecessary = locationRequirement != LocationRequirement.OFF || taskDao.hasTasksWithLocationOrGeohash();

    if (isLocationCheckNecessary) {
      localBroadcastManager.registerReceiver(locationReceiver,
          new IntentFilter("LOCATION_CHANGED"));

      // Applies a known fix immediately, preferring the best fix for the requirement over the last
      // broadcast one, so the button state is right before the next broadcast arrives.
      Location bestLocation = locationListener.bestLocation(locationRequirement);
      Location lastBroadcastedLocation = locationListener.getLastBroadcastedLocation();

      if (bestLocation != null) {
        updateLocation(bestLocation);
      } else if (lastBroadcastedLocation != null) {
        updateLocation(lastBroadcastedLocation);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The boolean is stored as byte 1 or 0 and read back in onViewCreated with a != 0 check.
    outState.putByte("billableChangedManually", (byte) (billableChangedManually ? 1 : 0));
    outState.putSerializable("task", ((TaskAdapter) spinnerAdapter).getTask());
  }

  /**
   * Shows the chosen task, recomputes the button state for the task's location radius, then pops
   * the back-stack entry that the floating selection dialog added.
   */
  @Override
  public void onTaskSelected(Task task, String taskName, int assignmentId, boolean isTaskValid) {
    logger.info("Selected {}", task);
    ((TaskAdapter) spinnerAdapter).setTask(task, spinnerItems, true);
    updateButtonTextColorForLocationRadius(task);

    requireActivity().getSupportFragmentManager().popBackStack();
  }

  private void updateButtonTextColorForLocationRadius(Task task) {
    // The result may be null; Boolean.TRUE.equals counts null as not fulfilled.
    Boolean validRadius = TaskExKt.validateLocationRestrictionRadius(task, locationForGeofence);
    ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(buttonPrimaryAction, Boolean.TRUE.equals(validRadius));
  }

  protected boolean isEditTimeAllowed() {
    // Any value other than NOT_ALLOWED allows editing.
    return permissionService.getProjectTimeDateTimeChangeable() != DateTimeChangeable.NOT_ALLOWED;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    toolbar.setTitle(getString(R.string.title_activity_project_time_start));

    if (getArguments() != null && !getArguments().getBoolean("toolbar shown", true)) {
      toolbar.setNavigationIcon(null);
    }

    timrOptions = preferences.getTimrOptions();
    binding.checkboxBillable.setEnabled(timrOptions.getBillableChangeable());

    startDate.setEditAllowed(isEditTimeAllowed());

    binding.taskDetailAndChangeButtonBar.buttonChangeTask.setOnClickListener(v -> taskChangeSelected());

    binding.taskDetailAndChangeButtonBar.buttonTaskDetail.setOnClickListener(v -> {
      Task selectedTask = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();
      AndroidKt.showFragment(this, TaskDetailFragment.newInstance(selectedTask), R.id.fragment_container);
    });

    // On a first start, today's last selected or first bookable task is preselected, the billable
    // flag comes from that task and the budget is loaded. Without a task the budget is reset.
    // Custom fields are only created on this branch.
    if (savedInstanceState == null) {
      Task task = taskService.getLastSelectedOrFirstBookableTask(LocalDate.now());
      if (task != null) {
        ((TaskAdapter)spinnerAdapter).setTask(task, spinnerItems, false);
        binding.checkboxBillable.setChecked(task.isBillable());
        taskBudgetViewModel.updateTask(task.getTaskId(), task.isBudgetSpecified(), 0L, binding.checkboxBillable.isChecked(), 0L, false);
        TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), task.getDescription());
      } else {
        taskBudgetViewModel.resetTaskBudget();
      }

      customFieldContainer.initializeContainer(new ArrayList<>(projectTimeService.generateCustomFields()),
          projectTimeService.getCustomFieldDefinitions());
    } else {
      // After recreation the manual-billable flag and the saved task are restored, and the task
      // may be null. The checkbox state and custom field values are not set here.
      billableChangedManually = savedInstanceState.getByte("billableChangedManually") != 0;
      Task task = (Task) savedInstanceState.getSerializable("task");
      ((TaskAdapter)spinnerAdapter).setTask(task, spinnerItems, false);
      TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), task != null ? task.getDescription() : null);
    }

    if (preferences.getTaskSelectionOpenAutomatically()) {
      startTaskSelectionActivity();
    }

    // Any click counts as a manual change, even one that restores the task's default value.
    binding.checkboxBillable.setOnClickListener(v ->
      billableChangedManually = true
    );

    binding.layoutTaskInfo.spinnerItems.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> onIteamSelectedParent, View selectedView, int position, long id) {
            Task task = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();

            // Reacts only to user-driven selections, so setting the task from code does not reset
            // the billable flag or auto-start.
            if (task != null && spinnerItems.isUserActionOnSpinner()) {
              // A manually changed flag that differs from the new task's default triggers a
              // confirmation dialog, whose button resets the flag to the task default. Otherwise
              // the default is applied directly, and if the start-on-selection preference is set,
              // recording starts at once.
              if (billableChangedManually &&
                (binding.checkboxBillable.isChecked() != task.isBillable())) {
                TimrUtils.createBillableFlagChangedDialog(getActivity(),
                  (dialog, which) -> {
                    binding.checkboxBillable.setChecked(task.isBillable());
                    billableChangedManually = false;
                  }).show();
              } else {
                binding.checkboxBillable.setChecked(task.isBillable());
                if (preferences.getTaskSelectionStartOnSelection()) {
                  buttonPrimaryAction.callOnClick();
                }
              }
              TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), task.getDescription());
              // When the dialog is shown, the budget is computed with the checkbox value it has at
              // that moment, which is the manually set one.
              taskBudgetViewModel.updateTask(task.getTaskId(), task.isBudgetSpecified(), 0L, binding.checkboxBillable.isChecked(), 0L, false);
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
            logger.warn("Nothing selected in spinner");
          }
        });

    binding.layoutNotes.editTextNotes.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        hasUserChangedNotes = true;
      }
    });

    binding.buttonPrimaryAction.setOnClickListener(view2 -> {
      logger.info("Start button clicked");
      startRecording();
    });

    binding.layoutNotes.buttonRecentNotes.setOnClickListener(view2 ->
      buttonRecentNotesClicked()
    );

    // A mandatory requirement checks the device location settings and shows the start button as
    // unfulfilled until updateLocation receives an accurate fix.
    if (!locationRequirement.isOptional()) {
      locationListener.testLocationSettings(requireActivity());
      ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(buttonPrimaryAction, false);
    }

    // Consumes every touch by returning true, so the spinner's own dropdown never opens; lifting
    // the finger opens the task-selection dialog instead.
    binding.layoutTaskInfo.spinnerItems.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        taskChangeSelected();
      }
      return true;
    });
  }

  /**
   * Opens the floating task-selection dialog, starting from the entry task derived from the
   * current selection; results arrive in onTaskSelected.
   */
  private void taskChangeSelected() {
    Task task = (Task) spinnerItems.getSelectedItem();
    String entryTask = TimrUtils.getEntryTaskForTaskSelection(task, taskDao);

    TaskSelectionFragment taskSelection = TaskSelectionFragment.newInstance(entryTask, false, false, false, false,
        null, null, false);
    taskSelection.setTaskSelectedListener(this);

    FloatingDialogFragment dialogFragment = new FloatingDialogFragment();
    dialogFragment.setChildFragment(taskSelection);
    dialogFragment.setReferenceView(binding.getRoot());
    dialogFragment.setPositioning(FloatingDialogFragment.Positioning.CENTER);
    dialogFragment.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(),
        "floatingDialogFragment");
  }

  private void updateLocation(Location currentBestLocation) {
    // The geofence location is updated for every fix, accurate or not.
    locationForGeofence = currentBestLocation;
    // accuracyIsValid returns null when the fix meets the requirement; a non-null result means it
    // does not.
    if (locationRequirement.accuracyIsValid(currentBestLocation) == null) {
      location = currentBestLocation;

      if (locationRequiredDialogFragment != null) {
        locationRequiredDialogFragment.updateLocation(currentBestLocation);
      }

      // Cleared first so an address belonging to the previous fix is never sent together with the
      // new location.
      address = null;

      AddressServiceExKt.getAddress(
          addressService,
          getViewLifecycleOwner(),
          currentBestLocation,
          detectedAddress -> {
            logger.debug("Resolved address: " + detectedAddress);
            // The check compares references. If fix A is replaced by fix B before A's address
            // resolves, A's address is dropped and address stays null until B's resolves.
            if (location == currentBestLocation) {
              address = detectedAddress;
            }
            return null;
          });
    }

    ((TaskAdapter) spinnerAdapter).updateLocation(currentBestLocation);
    // An inaccurate fix marks the button unfulfilled but keeps the previous accurate location for
    // startRecording.
    updateButtonTextColor(locationRequirement.accuracyIsValid(currentBestLocation) == null);
  }

  /**
   * Builds the same dialog as taskChangeSelected; onViewCreated calls it when the preference to
   * open task selection automatically is set.
   */
  private void startTaskSelectionActivity() {
    Task task = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();
    String entryTask = TimrUtils.getEntryTaskForTaskSelection(task, taskDao);

    TaskSelectionFragment taskSelection =
        TaskSelectionFragment.newInstance(entryTask, false, false, false, false, null, null, false);
    taskSelection.setTaskSelectedListener(this);

    FloatingDialogFragment dialogFragment = new FloatingDialogFragment();
    dialogFragment.setChildFragment(taskSelection);
    dialogFragment.setReferenceView(binding.getRoot());
    dialogFragment.setPositioning(FloatingDialogFragment.Positioning.CENTER);
    dialogFragment.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(),
        "floatingDialogFragment");
  }

  @Override
  public void startRecording() {
    // The time validation state goes both to the service and to the analytics event.
    TimeValidationState timeValidationState = timeValidationService.checkTime();

    Task selectedTask = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();

    RecordResult<ProjectTime, ProjectTimeStartError> recordResult =
        projectTimeService.startProjectTime(selectedTask,
            startDate.getCalendar(),
            startDate.isDateChanged(),
            binding.checkboxBillable.isChecked(),
            binding.layoutNotes.editTextNotes.getText().toString(),
            location,
            address,
            locationForGeofence,
            customFieldContainer.getCustomFieldValues(),
            customFieldContainer.getCustomFieldDefinitionList(),
            timeValidationState
        );

    // On success, the start event is logged with the changed inputs, the start time in
    // milliseconds and the last project time end. Then the next user fragment replaces this one
    // and the auto-logout activity starts with a message naming the task.
    if (recordResult instanceof RecordResult.Success) {
      analyticsService.logRecordingStartEvent("ProjectTime",
          ProjectTimeStartFragment.class.getSimpleName(), timeValidationState,
          generateChangedRecordingItems(),
          startDate.getCalendar().getTimeInMillis(),
          reducedRecordsService.getLastProjectTimeEndTime());
      AndroidKt.replaceFragmentAndStartActivity(this, AutoLogoutActivity.getIntent(requireContext(),
              getString(R.string.popup_message_logout, selectedTask.getName()), ""),
          AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService));
    } else if (recordResult instanceof RecordResult.Error) {
      // The service reports ProjectTimeStartError values, which handleError turns into dialogs or
      // a permission request.
      ProjectTimeStartError error = (ProjectTimeStartError) ((RecordResult.Error) recordResult).getError();

      handleError(error);
    }
  }

  /**
   * An unfulfilled accuracy requirement marks the button as unfulfilled and skips the radius
   * check. When accuracy is fulfilled, the task radius check runs and can still mark the button
   * unfulfilled.
   */
  public void updateButtonTextColor(boolean fulfilled) {
    ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(buttonPrimaryAction, fulfilled);
    if (fulfilled) {
      updateButtonTextColorForLocationRadius(getTaskAdapter().getTask());
    }
  }
}
