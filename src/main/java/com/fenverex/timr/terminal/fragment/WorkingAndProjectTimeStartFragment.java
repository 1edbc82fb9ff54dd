/*
 * Shows the start screen for a recording. The user picks a working time type and, for attendance
 * types, a task, then starts either a working time alone or a working time and a project time
 * together. onCreate reads the location requirement, registers the permission launcher and
 * observes the task budget. onViewCreated fills the two spinners, restores state or picks
 * defaults, and wires the listeners. onResume registers the receivers and seeds a location.
 * Location broadcasts update the shared location, address and locationForGeofence fields through
 * updateLocation, and startRecording later hands these to the services. Any RecordResult.Error
 * from a service goes to the handleError overloads, which show a location dialog, a permission
 * request or a standard error dialog.
 */
package com.fenverex.timr.terminal.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao;
import com.fenverex.timr.terminal.data.dao.TaskDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao;
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao;
import com.fenverex.timr.terminal.data.model.DateTimeChangeable;
import com.fenverex.timr.terminal.data.model.LocationRequirement;
import com.fenverex.timr.terminal.data.model.ProjectTime;
import com.fenverex.timr.terminal.data.model.Task;
import com.fenverex.timr.terminal.data.model.WorkingTime;
import com.fenverex.timr.terminal.data.model.WorkingTimeType;
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory;
import com.fenverex.timr.terminal.databinding.WorkingProjectStartBinding;
import com.fenverex.timr.terminal.extensions.AddressServiceExKt;
import com.fenverex.timr.terminal.extensions.AndroidKt;
import com.fenverex.timr.terminal.extensions.ButtonExKt;
import com.fenverex.timr.terminal.extensions.TaskExKt;
import com.fenverex.timr.terminal.extensions.view.WorkingTimeInformationLayoutExKt;
import com.fenverex.timr.terminal.interfaces.DisplayableError;
import com.fenverex.timr.terminal.location.LocationListener;
import com.fenverex.timr.terminal.location.LocationPermissionRequestModule;
import com.fenverex.timr.terminal.location.LocationRequiredDialogFragment;
import com.fenverex.timr.terminal.location.RecordingAction;
import com.fenverex.timr.terminal.receiver.LocationReceiver;
import com.fenverex.timr.terminal.receiver.UIUpdateReceiver;
import com.fenverex.timr.terminal.service.AddressService;
import com.fenverex.timr.terminal.service.PermissionService;
import com.fenverex.timr.terminal.service.ProjectTimeService;
import com.fenverex.timr.terminal.service.ProjectTimeStartError;
import com.fenverex.timr.terminal.service.RecordResult;
import com.fenverex.timr.terminal.service.TaskService;
import com.fenverex.timr.terminal.service.TimeValidationService;
import com.fenverex.timr.terminal.service.TimeValidationState;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeService;
import com.fenverex.timr.terminal.service.WorkingAndProjectTimeStartError;
import com.fenverex.timr.terminal.service.WorkingTimeService;
import com.fenverex.timr.terminal.service.WorkingTimeStartError;
import com.fenverex.timr.terminal.service.WorkingTimeTypeService;
import com.fenverex.timr.terminal.ui.AppIntentHelper;
import com.fenverex.timr.terminal.ui.FloatingDialogFragment;
import com.fenverex.timr.terminal.ui.taskbudget.TaskBudgetViewModel;
import com.fenverex.timr.terminal.ui.taskdetail.TaskDetailFragment;
import com.fenverex.timr.terminal.ui.taskselection.OnTaskSelectedListener;
import com.fenverex.timr.terminal.ui.taskselection.TaskSelectionFragment;
import com.fenverex.timr.terminal.ui.viewelements.SelectionSourceAwareSpinner;
import com.fenverex.timr.terminal.util.AnalyticsService;
import com.fenverex.timr.terminal.util.Preferences;
import com.fenverex.timr.terminal.util.TaskAdapter;
import com.fenverex.timr.terminal.util.TimrErrorDialogBuilder;
import com.fenverex.timr.terminal.util.TimrUtils;
import com.fenverex.timr.terminal.util.WorkingTimeTypeAdapter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkingAndProjectTimeStartFragment extends DaggerTimrBaseFragment
        implements LocationRequiredDialogFragment.StartRecordingActionCallback, OnTaskSelectedListener {

    private static final Logger logger = LoggerFactory.getLogger(WorkingAndProjectTimeStartFragment.class);
    /**
     * Registers uiUpdateReceiver and locationReceiver in onResume and unregisters them in onPause;
     * checkIfRecordingRunning also unregisters uiUpdateReceiver once a running recording is found.
     */
    protected LocalBroadcastManager localBroadcastManager;

    protected TaskDao taskDao;
    protected WorkingTimeTypeDao workingTimeTypeDao;
    protected WorkingTimeDao workingTimeDao;
    protected ProjectTimeDao projectTimeDao;

    protected Preferences preferences;
    protected PermissionService permissionService;
    /**
     * Supplies the best and the last broadcast location in onResume, and starts location updates
     * once the permission is granted.
     */
    protected LocationListener locationListener;
    protected LocationPermissionRequestModule locationPermissionRequestModule;

    protected ViewModelProvider.Factory viewModelFactory;

    /**
     * Created only when null in onViewCreated, so the adapter and its selected task outlive a
     * recreated view; onSaveInstanceState stores its current task.
     */
    private TaskAdapter taskAdapter;
    private WorkingTimeTypeAdapter workingTimeTypeAdapter;
    private WorkingProjectStartBinding binding;

    /**
     * Changes only when the location passes the accuracy check of the current locationRequirement;
     * it is the location passed to both start services.
     */
    private Location location;
    /**
     * Takes every location update, accurate or not; it is used for the task radius check and
     * passed as its own argument to the combined start.
     */
    private Location locationForGeofence;

    protected AddressService addressService;
    /**
     * Set to null on each accepted location and filled in only when geocoding for that same
     * location returns, so it may still be null when recording starts.
     */
    private String address;

    protected ProjectTimeService projectTimeService;
    protected WorkingTimeTypeService workingTimeTypeService;
    protected TimeValidationService timeValidationService;
    protected WorkingTimeService workingTimeService;
    protected WorkingAndProjectTimeService workingAndProjectTimeService;
    protected TaskService taskService;
    protected AnalyticsService analyticsService;

    /**
     * Starts as the requirement for the combined screen; workingTimeTypeSelected swaps it for the
     * working-time-only requirement when the selected type is not an attendance type.
     */
    private LocationRequirement locationRequirement;
    /**
     * Kept after handleError shows the dialog, so updateLocation can pass each newly accepted
     * location into it while it is open.
     */
    private LocationRequiredDialogFragment locationRequiredDialogFragment;
    /**
     * Becomes true on any tap of the billable checkbox; while true, a task change asks before
     * overwriting the checkbox. It is saved as a byte across recreation.
     */
    private boolean billableChangedManually = false;

    private ActivityResultLauncher<String> requestLocationPermissionLauncher;

    private TaskBudgetViewModel taskBudgetViewModel;

    // Checks whether a recording was started in the background and refreshes the options menu
    private final UIUpdateReceiver uiUpdateReceiver = new UIUpdateReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The check unregisters this receiver when it finds a running recording, so one
            // background start produces one warning dialog instead of one per broadcast.
            checkIfRecordingRunning();
            getActivity().invalidateOptionsMenu();
        }
    };

    /**
     * The callback is a Kotlin function type, so the Java lambda has to return a value and returns
     * null after forwarding the location.
     */
    private final LocationReceiver locationReceiver = new LocationReceiver(location -> {
        updateLocation(location);
        return null;
    });

    /**
     * Asks both DAOs for a running record; if either a working time or a project time is running,
     * this screen no longer applies, so it shows warning dialog 26 and records a background update
     * for analytics. It runs on resume and on each UiUpdate broadcast.
     */
    private void checkIfRecordingRunning() {
        WorkingTime workingTime = workingTimeDao.getRunningWorkingTime();
        ProjectTime projectTime = projectTimeDao.getRunningProjectTime();

        if (workingTime != null || projectTime != null) {
            // Unregistered before showing the dialog so later UiUpdate broadcasts cannot stack
            // more warning dialogs on top of it.
            localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
            showWarningDialog(26);
            logger.info("working- or project-time recording has been started in background. show warning dialog");
            analyticsService.recordUpdatedInBackground("started");
        }
    }

    /**
     * The flag is stored under "toolbar shown"; onViewCreated hides the back arrow only when this
     * value is explicitly FALSE.
     */
    public static WorkingAndProjectTimeStartFragment newInstance(Boolean isToolbarShown) {
        WorkingAndProjectTimeStartFragment fragment = new WorkingAndProjectTimeStartFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("toolbar shown", isToolbarShown);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Also stores a task under "selectedTask"; on first creation it takes precedence over the last
     * selected or first bookable task.
     */
    public static WorkingAndProjectTimeStartFragment newInstance(Boolean isToolbarShown, Task task) {
        WorkingAndProjectTimeStartFragment fragment = new WorkingAndProjectTimeStartFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("toolbar shown", isToolbarShown);
        arguments.putSerializable("selectedTask", task);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the launcher is registered because the denial branch of the launcher
        // callback checks this requirement.
        locationRequirement = preferences.getLocationRequirementForBothScreen();

        // Activity result launchers have to be registered before the fragment is started, so
        // registration happens here rather than at the point where permission is needed.
        requestLocationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Boolean.TRUE.equals treats a null result the same as a denial.
                    if (Boolean.TRUE.equals(isGranted)) {
                        logger.debug("permission granted");
                        locationListener.registerLocationUpdates();
                    } else {
                        // permission denied
                        locationPermissionRequestModule.setPermissionWasDenied(true);
                        if (!locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
                            locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);
                        }
                        logger.debug("permission denied");
                    }
                });

        // The view model is scoped to this fragment; each updateTask call from onViewCreated or
        // taskSelected leads to a new budget status, which this observer writes into the task
        // budget view.
        taskBudgetViewModel = new ViewModelProvider(this, viewModelFactory).get(TaskBudgetViewModel.class);
        taskBudgetViewModel.getTaskBudgetStatus().observe(this, taskBudgetStatus -> {
            binding.taskBudget.updateValues(taskBudgetStatus);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // Inflated without attaching to the container; the binding field is what every listener
        // and handler below reads the current selections from.
        binding = WorkingProjectStartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A start that failed elsewhere can arrive here through the hosting activity's "errorCode"
        // extra. The dialog is posted to the main looper so it runs after the current lifecycle
        // callback finishes. Errors of any other type are only logged.
        Intent intent = requireActivity().getIntent();
        DisplayableError error = (DisplayableError) intent.getSerializableExtra("errorCode");
        if (error != null) {
            new Handler(Looper.getMainLooper())
                    .post(() -> {
                        if (error instanceof WorkingAndProjectTimeStartError) {
                            handleError((WorkingAndProjectTimeStartError) error);
                        } else {
                            logger.error("Invalid error received in WorkingTimeRunningFragment: {}", error);
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: stops the start time tick and removes both broadcast receivers while
        // the screen is not in the foreground.
        getApplication().unregisterFromTimeTick(binding.buttonContainerStartDate);
        localBroadcastManager.unregisterReceiver(uiUpdateReceiver);
        localBroadcastManager.unregisterReceiver(locationReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The time tick keeps the displayed start time current while the fragment is visible.
        getApplication().registerForTimeTick(binding.buttonContainerStartDate);
        localBroadcastManager.registerReceiver(uiUpdateReceiver, new IntentFilter("UiUpdate"));
        // Catches a recording that was started while this screen was paused, since no broadcast
        // reached it in that time.
        checkIfRecordingRunning();

        // The permission request is repeated on each resume for as long as the module reports it
        // as necessary for the current requirement.
        if (locationPermissionRequestModule.isRequestLocationPermissionNecessary(locationRequirement)) {
            locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, locationRequirement, null);
        }
        // Location is tracked when a requirement is set or when any task has a location or
        // geohash, because the task radius check needs it. The best location is preferred over the
        // last broadcast one, so the start button shows the right state before the next broadcast
        // arrives.
        if (locationRequirement != LocationRequirement.OFF || taskDao.hasTasksWithLocationOrGeohash()) {
            localBroadcastManager.registerReceiver(locationReceiver, new IntentFilter("LOCATION_CHANGED"));
            Location bestLocation = locationListener.bestLocation(locationRequirement);
            Location lastKnownLocation = locationListener.getLastBroadcastedLocation();
            if (bestLocation != null) {
                updateLocation(bestLocation);
            } else if (lastKnownLocation != null) {
                updateLocation(lastKnownLocation);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments or a true flag both show a back arrow that pops the back stack; only
        // an explicit false removes the navigation icon.
        if (getArguments() != null && Boolean.FALSE.equals(BundleCompat.getSerializable(getArguments(), "toolbar shown", Boolean.class))) {
            binding.appBar.toolbar.setNavigationIcon(null);
        } else {
            binding.appBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_back));
            binding.appBar.toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        }
        binding.appBar.toolbar.setTitle(getString(R.string.title_attendance));

        // Warns when there are no working time types for recording or no tasks for today;
        // getNoItemsDialogText checks the types first to choose the message.
        if (!workingTimeTypeDao.areWorkingTimeTypesForRecordingAvailable() || taskDao.isTaskListEmpty(LocalDate.now())) {
            ValidationDialogFragment fragment = ValidationDialogFragment.newInstance(23, getNoItemsDialogText());
            fragment.show(getActivity().getSupportFragmentManager(), "dialog");
        }

        // Both adapters are built only once, so returning from another fragment reuses them
        // together with the task they hold.
        if (taskAdapter == null) {
            taskAdapter = new TaskAdapter(getActivity());
        }

        if (workingTimeTypeAdapter == null) {
            workingTimeTypeAdapter = new WorkingTimeTypeAdapter(
                    getActivity(),
                    workingTimeTypeDao.getForWorkingTimeRecording());
        }
        binding.spinnerWorkingTimeTypes.setAdapter(workingTimeTypeAdapter);
        binding.layoutTaskInfo.spinnerItems.setAdapter(taskAdapter);

        // First creation: default or last used type, then a task taken from the arguments or from
        // the service. Custom field containers are initialized only in this branch.
        if (savedInstanceState == null) {
            selectDefaultOrLastUsedWorkingTimeType(binding.spinnerWorkingTimeTypes);

            final Task selectedTask;
            if (getArguments() != null && BundleCompat.getSerializable(getArguments(), "selectedTask", Task.class) != null) {
                selectedTask = BundleCompat.getSerializable(getArguments(), "selectedTask", Task.class);
            } else {
                selectedTask = taskService.getLastSelectedOrFirstBookableTask(LocalDate.now());
            }
            if (selectedTask != null) {
                taskAdapter.setTask(selectedTask, binding.layoutTaskInfo.spinnerItems, false);
                // The checkbox is set from the task before updateTask, because updateTask reads
                // the checkbox state as its billable argument.
                binding.checkboxBillable.setChecked(selectedTask.isBillable());
                taskBudgetViewModel.updateTask(selectedTask.getTaskId(), selectedTask.isBudgetSpecified(), 0, binding.checkboxBillable.isChecked(), 0, false);
                TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), selectedTask.getDescription());
            }

            binding.workingtimeCustomfieldsContainer.initializeContainer(workingTimeService.generateCustomFields(), workingTimeService.getCustomFieldDefinitions());
            binding.projecttimeCustomfieldsContainer.initializeContainer(projectTimeService.generateCustomFields(), projectTimeService.getCustomFieldDefinitions());
        } else {
            // Restoration reads back the manual flag and the task that onSaveInstanceState wrote
            // under "billableChangedManually" and "task".
            billableChangedManually = savedInstanceState.getByte("billableChangedManually") != 0;
            Task selectedTask = (Task) savedInstanceState.getSerializable("task");
            if (selectedTask != null) {
                taskAdapter.setTask(selectedTask, binding.layoutTaskInfo.spinnerItems, false);
                TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), selectedTask.getDescription());
            }
        }

        // Users can change billable only when the options allow it; otherwise the checkbox keeps
        // the value taken from the task.
        binding.checkboxBillable.setEnabled(preferences.getTimrOptions().getBillableChangeable());

        // The start date is editable only when neither the working time nor the project time
        // permission is NOT_ALLOWED.
        binding.buttonContainerStartDate.setEditAllowed(
                permissionService.getWorkingTimeDateTimeChangeable() !=
                        DateTimeChangeable.NOT_ALLOWED &&
                        permissionService.getProjectTimeDateTimeChangeable() !=
                                DateTimeChangeable.NOT_ALLOWED);

        // For a required location the settings are checked and the button starts as unfulfilled
        // until updateLocation receives an accurate enough location.
        if (!locationRequirement.isOptional()) {
            locationListener.testLocationSettings(requireActivity());
            ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(binding.buttonPrimaryAction, false);
        }

        // Any tap, even one that restores the task's own value, counts as a manual change.
        binding.checkboxBillable.setOnClickListener(v -> {
            billableChangedManually = true;
        });

        // Returning true consumes every touch, so the spinner's own dropdown never opens; lifting
        // the finger opens the task selection dialog instead.
        binding.layoutTaskInfo.spinnerItems.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                taskChangeSelected();
            }
            return true;
        });

        binding.buttonPrimaryAction.setOnClickListener(v -> {
            logger.info("Start button clicked");
            startRecording();
        });

        // taskSelected itself ignores selections that were not made by the user on the spinner.
        binding.layoutTaskInfo.spinnerItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                taskSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                logger.warn("No task selected");
            }
        });

        // Each selection updates which sections are visible and which location requirement
        // applies.
        binding.spinnerWorkingTimeTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                workingTimeTypeSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                logger.warn("No working time type selected");
            }
        });

        binding.taskDetailAndChangeButtonBar.buttonChangeTask.setOnClickListener(v -> taskChangeSelected());
        // Shows details for whatever task the spinner currently holds, in the activity's
        // fragment_container.
        binding.taskDetailAndChangeButtonBar.buttonTaskDetail.setOnClickListener(v -> AndroidKt.showFragment(this, TaskDetailFragment.newInstance((Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem()), R.id.fragment_container));
    }

    /**
     * Loops over the spinner entries and selects the entry whose string id equals the id of the
     * default or last used type. Example: ids a, b, c with default b selects index 1. With no
     * match or a null type nothing is selected here; if several ids matched, the last one would
     * stay selected.
     */
    private void selectDefaultOrLastUsedWorkingTimeType(SelectionSourceAwareSpinner workingTimeTypes) {
        for (int i = 0; i < workingTimeTypes.getCount(); i++) {
            String id = workingTimeTypeAdapter.getStringItemId(i);
            WorkingTimeType defaultOrLastUsedWorkingTimeType = workingTimeTypeService.getDefaultOrLastUsedWorkingTimeType();

            if (defaultOrLastUsedWorkingTimeType != null && id.equals(defaultOrLastUsedWorkingTimeType.getWorkingTimeTypeId())) {
                workingTimeTypes.setSelection(i, false, false);
            }
        }
    }

    /**
     * accuracyIsValid returning null means the location passes the current requirement. Only then
     * is it accepted, forwarded to an open location dialog and geocoded. locationForGeofence, the
     * task adapter and the button state are updated for every location.
     */
    private void updateLocation(Location location) {
        this.locationForGeofence = location;
        if (locationRequirement.accuracyIsValid(location) == null) {
            this.location = location;
            if (locationRequiredDialogFragment != null) {
                locationRequiredDialogFragment.updateLocation(location);
            }
            address = null;
            AddressServiceExKt.getAddress(addressService, getViewLifecycleOwner(), location, resolvedAddress -> {
                logger.debug("Resolved address: " + resolvedAddress);
                // The identity check drops late geocoding results. Example: A is accepted and
                // geocoding starts, B is accepted before A's address returns, so this.location is
                // B and A's address is discarded.
                if (this.location == location) {
                    this.address = resolvedAddress;
                }
                return null;
            });
        }
        taskAdapter.updateLocation(location);
        // Recomputes the button state, since a new location can make the requirement or the task
        // radius pass or fail.
        updateButtonTextColor(locationRequirement.accuracyIsValid(location) == null);
    }

    /**
     * Runs only for selections made by the user. If the user changed billable by hand and the new
     * task's flag differs, a dialog asks first, and confirming applies the task's flag and clears
     * the manual marker. Otherwise the flag is copied directly. Example: manually unchecked, new
     * task billable, so the dialog is shown; with no manual change the box simply becomes checked.
     */
    void taskSelected(int position) {
        Task task = (Task) binding.layoutTaskInfo.spinnerItems.getItemAtPosition(position);

        // check if a task was changed by system or user
        if (task != null && binding.layoutTaskInfo.spinnerItems.isUserActionOnSpinner()) {
            if (billableChangedManually && binding.checkboxBillable.isChecked() != task.isBillable()) {
                TimrUtils.createBillableFlagChangedDialog(getActivity(), (dialogInterface, i) -> {
                    binding.checkboxBillable.setChecked(task.isBillable());
                    billableChangedManually = false;
                }).show();
            } else {
                binding.checkboxBillable.setChecked(task.isBillable());
            }
            // When the dialog is showing, this budget update still sees the old checkbox value,
            // because the checkbox changes only after the user confirms.
            taskBudgetViewModel.updateTask(task.getTaskId(), task.isBudgetSpecified(), 0, binding.checkboxBillable.isChecked(), 0, false);
            TimrUtils.toggleDescription(binding.layoutTaskInfo.taskDescription.getRoot(), task.getDescription());
            logger.info("Selected: {}", task);
        }
    }

    /**
     * Opens task selection centered in a floating dialog on the back stack, starting from an entry
     * task derived from the current selection; this fragment receives the choice through
     * onTaskSelected.
     */
    private void taskChangeSelected() {
        TaskSelectionFragment fragment = TaskSelectionFragment.newInstance(TimrUtils.getEntryTaskForTaskSelection((Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem(), taskDao), false, false, false, false, null, null, false);
        fragment.setTaskSelectedListener(this);

        FloatingDialogFragment floatingDialogFragment = new FloatingDialogFragment();
        floatingDialogFragment.setChildFragment(fragment);
        floatingDialogFragment.setReferenceView(binding.getRoot());
        floatingDialogFragment.setPositioning(FloatingDialogFragment.Positioning.CENTER);

        floatingDialogFragment.showDialogAddToBackStack(requireActivity().getSupportFragmentManager(), "floatingDialogFragment");
    }

    /**
     * Puts the chosen task into the spinner, rechecks the task radius against locationForGeofence,
     * and pops the back stack to close the floating dialog.
     */
    @Override
    public void onTaskSelected(Task task, String taskListFragmentID, int position, boolean appendIfNotInList) {
        taskAdapter.setTask(task, binding.layoutTaskInfo.spinnerItems, true);
        updateButtonTextColorForLocationRadius(taskAdapter.getTask());
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Attendance types show the working time custom fields and the project section and use the
     * combined requirement. Every other category hides both, shows the absence info and uses the
     * working time requirement. The button is then recomputed for the new requirement against the
     * current location.
     */
    void workingTimeTypeSelected() {
        WorkingTimeType workingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
        WorkingTimeTypeCategory category = workingTimeType.getCategory();
        if (category == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
            binding.workingtimeCustomfieldsContainer.setVisibility(View.VISIBLE);
            binding.projectTimeSection.setVisibility(View.VISIBLE);
            binding.infoAbsenceWorkingTimeTypeLayout.setVisibility(View.GONE);
            locationRequirement = preferences.getLocationRequirementForBothScreen();
        } else {
            binding.workingtimeCustomfieldsContainer.setVisibility(View.GONE);
            binding.projectTimeSection.setVisibility(View.GONE);
            binding.infoAbsenceWorkingTimeTypeLayout.setVisibility(View.VISIBLE);
            locationRequirement = preferences.getLocationRequirementWorkingTime();
        }
        updateButtonTextColor(locationRequirement.accuracyIsValid(location) == null);
        TimrUtils.toggleDescription(binding.workingTimeTypeDescription.getRoot(), workingTimeType.getDescription());
        logger.info("Selected {}", workingTimeType);
        WorkingTimeInformationLayoutExKt.setAppearance(binding.workingTimeTypeInformation, workingTimeType);
    }

    /**
     * First marks the button by accuracy alone; when that passes and the type is an attendance
     * type, the task radius check can still turn it back to unfulfilled. Non-attendance types skip
     * the radius check.
     */
    public void updateButtonTextColor(boolean locationRequirementFulfilled) {
        ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(binding.buttonPrimaryAction, locationRequirementFulfilled);
        WorkingTimeType workingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
        if (locationRequirementFulfilled) {
            if (workingTimeType != null && workingTimeType.getCategory() == WorkingTimeTypeCategory.ATTENDANCE_TIME) {
                updateButtonTextColorForLocationRadius(taskAdapter.getTask());
            }
        }
    }

    /**
     * A null radius result counts as not fulfilled. The check uses locationForGeofence, so it can
     * run on a location that failed the accuracy check.
     */
    private void updateButtonTextColorForLocationRadius(Task task) {
        Boolean validRadius = TaskExKt.validateLocationRestrictionRadius(task, locationForGeofence);
        ButtonExKt.setPrimaryButtonLocationRequirementFulfilled(binding.buttonPrimaryAction, Boolean.TRUE.equals(validRadius));
    }

    @Override
    public void startRecording() {

        WorkingTimeType workingTimeType = (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem();
        if (workingTimeType.getCategory() != WorkingTimeTypeCategory.ATTENDANCE_TIME) {

            TimeValidationState timeValidationState = timeValidationService.checkTime();
            RecordResult<WorkingTime, WorkingTimeStartError> result = workingTimeService.startWorkingTime(
                    (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem(),
                    binding.buttonContainerStartDate.getCalendar(),
                    binding.buttonContainerStartDate.isDateChanged(),
                    "", location, address,
                    workingTimeService.getCustomFieldDefinitions(),
                    binding.workingtimeCustomfieldsContainer.getCustomFieldValues(),
                    timeValidationState
            );

            // On success the screen is replaced by the next user fragment, and AutoLogoutActivity
            // starts with a path text built from the type name.
            if (result instanceof RecordResult.Success) {
                analyticsService.logRecordingEvent("recording_start", "WorkingTime", WorkingAndProjectTimeStartFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
                AndroidKt.replaceFragmentAndStartActivity(this,
                        AutoLogoutActivity.getIntent(requireContext(), getString(R.string.path_mode_working_time_running, workingTimeType.getName()), ""),
                        AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService));
            } else if (result instanceof RecordResult.Error) {
                RecordResult.Error error = (RecordResult.Error) result;
                handleError((WorkingTimeStartError) error.getError());
            }
        } else {

            TimeValidationState timeValidationState = timeValidationService.checkTime();
            Task selectedTask = (Task) binding.layoutTaskInfo.spinnerItems.getSelectedItem();
            // Passes both the accepted location and locationForGeofence, the billable checkbox,
            // and the custom field values and definitions for both record types.
            RecordResult<Pair<WorkingTime, ProjectTime>, WorkingAndProjectTimeStartError> result =
                    workingAndProjectTimeService.startWorkingAndProjectTime(
                            binding.buttonContainerStartDate.getCalendar(),
                            binding.buttonContainerStartDate.isDateChanged(),
                            location, address, timeValidationState,
                            (WorkingTimeType) binding.spinnerWorkingTimeTypes.getSelectedItem(),
                            "",
                            binding.workingtimeCustomfieldsContainer.getCustomFieldValues(),
                            workingTimeService.getCustomFieldDefinitions(),
                            selectedTask,
                            "",
                            binding.checkboxBillable.isChecked(),
                            locationForGeofence,
                            binding.projecttimeCustomfieldsContainer.getCustomFieldValues(),
                            projectTimeService.getCustomFieldDefinitions());

            // Logs one analytics event per record type, each with its own list of user-changed
            // items.
            if (result instanceof RecordResult.Success) {
                analyticsService.logRecordingEvent("recording_start", "WorkingTime", WorkingAndProjectTimeStartFragment.class.getSimpleName(), timeValidationState, generateWorkingTimeChangedRecordingItems());
                analyticsService.logRecordingEvent("recording_start", "ProjectTime", WorkingAndProjectTimeStartFragment.class.getSimpleName(), timeValidationState, generateProjectTimeChangedRecordingItems());
                AndroidKt.replaceFragmentAndStartActivity(this,
                        AutoLogoutActivity.getIntent(requireContext(), getString(R.string.path_mode_working_and_project_time_running, workingTimeType.getName(), selectedTask.getName()), ""),
                        AppIntentHelper.getNextUserFragment(permissionService, workingTimeService, projectTimeService));
            } else if (result instanceof RecordResult.Error) {
                RecordResult.Error error = (RecordResult.Error) result;
                handleError((WorkingAndProjectTimeStartError) error.getError());
            }
        }
    }

    /**
     * Stores the manual billable flag as byte 1 or 0 and the adapter's current task; onViewCreated
     * reads both back when it is restored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByte("billableChangedManually", (byte) (billableChangedManually ? 1 : 0));
        outState.putSerializable("task", taskAdapter.getTask());
    }

    /**
     * Unwraps a combined error into its project time or working time part and sends it to the
     * matching overload.
     */
    private void handleError(WorkingAndProjectTimeStartError error) {
        if (error instanceof WorkingAndProjectTimeStartError.ProjectTimeStartError) {
            handleError(((WorkingAndProjectTimeStartError.ProjectTimeStartError) error).getProjectTimeStartError());
        }
        if (error instanceof WorkingAndProjectTimeStartError.WorkingTimeStartError) {
            handleError(((WorkingAndProjectTimeStartError.WorkingTimeStartError) error).getWorkingTimeStartError());
        }
    }

    /**
     * Accuracy or age failures open the location required dialog when Play services reports 0,
     * which the library defines as success; the dialog is kept so updateLocation can feed it.
     * Without Play services a separate dialog explains this. A denied permission triggers a new
     * request, and any other error gets the standard dialog.
     */
    private void handleError(ProjectTimeStartError error) {
        if (error instanceof ProjectTimeStartError.LocationAccuracyTooLow || error instanceof ProjectTimeStartError.LocationTooOld) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0) {
                locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.START, locationRequirement, this);
                logger.info("Cancel Start: Current location not sufficient for location requirement");
            } else {
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                logger.info("Cancel start: Location required but no google play services available");
            }
        } else if (error instanceof ProjectTimeStartError.LocationPermissionDenied) {
            locationPermissionRequestModule.requestLocationPermission(requireActivity(), requestLocationPermissionLauncher, null, null);
        } else {
            new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
        }
    }

    /**
     * Same handling as for project time errors, except that there is no permission-denied branch,
     * so those cases reach the standard error dialog.
     */
    private void handleError(WorkingTimeStartError error) {
        if (error instanceof WorkingTimeStartError.LocationAccuracyTooLow || error instanceof WorkingTimeStartError.LocationTooOld) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0) {
                locationRequiredDialogFragment = LocationRequiredDialogFragment.showDialog(RecordingAction.START, locationRequirement, this);
                logger.info("Cancel Start: Current location not sufficient for location requirement");
            } else {
                TimrUtils.getLocationRequiredButNoGooglePlayServicesDialog(requireContext()).show();
                logger.info("Cancel start: Location required but no google play services available");
            }
        } else {
            new TimrErrorDialogBuilder(requireContext()).getStandardErrorDialog(error).show();
        }
    }

    /**
     * Lists what the user changed before starting, for analytics. Example: only the start date
     * changed gives [START_TIME]; a user-picked task plus a changed date gives [TASK, START_TIME].
     */
    private List<AnalyticsService.ChangedRecordingItem> generateProjectTimeChangedRecordingItems() {
        List<AnalyticsService.ChangedRecordingItem> changedRecordingItems = new ArrayList<>();

        if (binding.layoutTaskInfo.spinnerItems.isUserChangedSelection()) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.TASK);
        }

        if (binding.buttonContainerStartDate.isDateChanged()) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.START_TIME);
        }

        return changedRecordingItems;
    }

    /**
     * Same for the working time: the type counts only when the user changed the spinner selection,
     * and the start time counts when the date was changed.
     */
    private List<AnalyticsService.ChangedRecordingItem> generateWorkingTimeChangedRecordingItems() {
        List<AnalyticsService.ChangedRecordingItem> changedRecordingItems = new ArrayList<>();

        if (binding.spinnerWorkingTimeTypes.isUserChangedSelection()) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.WORKING_TIME_TYPE);
        }

        if (binding.buttonContainerStartDate.isDateChanged()) {
            changedRecordingItems.add(AnalyticsService.ChangedRecordingItem.START_TIME);
        }

        return changedRecordingItems;
    }

    /**
     * Checks the same condition first as onViewCreated, so the missing working time types take
     * priority over missing tasks; that message includes the on-premise URL preference.
     */
    private String getNoItemsDialogText() {
        if (!workingTimeTypeDao.areWorkingTimeTypesForRecordingAvailable()) {
            return getString(R.string.validation_no_workingtimeTypes, preferences.getOnPremiseUrl());
        } else {
            return getString(R.string.validation_no_tasks);
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even when a broadcast arrives after the
     * activity state was saved, where a normal commit would throw.
     */
    private void showWarningDialog(int code) {
        ValidationDialogFragment fragment = ValidationDialogFragment.newInstance(code);
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.add(fragment, "dialog");
        ft.commitAllowingStateLoss();
    }
}
