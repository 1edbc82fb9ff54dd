/*
 * Converts the API options object into the terminal's own TimrOptions. The public map method
 * builds a new target and fills each field once: some values are copied as read, some nullable
 * flags get a fixed default, and plan permissions come from a fallback chain. Plan values are read
 * through small helpers that walk from the options to the plan to the field and stop at the first
 * missing link. Enum values go through per-type switches that map each constant to the constant of
 * the same name. Nested task selection is handed to the TaskSelectionMapper supplied through the
 * constructor.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.Plan;
import com.fenverex.timr.api.model.PlanCategory;
import com.fenverex.timr.terminal.data.model.BreakTimeRecordingMode;
import com.fenverex.timr.terminal.data.model.DateTimeChangeable;
import com.fenverex.timr.terminal.data.model.LocationRequirement;
import com.fenverex.timr.terminal.data.model.RecordingMode;
import com.fenverex.timr.terminal.data.model.TimrOptions;

/**
 * The only state is the final task selection mapper, so one instance can run any number of
 * conversions one after another without carrying values between calls.
 */
public class TimrOptionsMapperImpl implements TimrOptionsMapper {

    /**
     * Handles the nested task selection; it is set once by the constructor and never reassigned.
     */
    private final TaskSelectionMapper taskSelectionMapper;

    /**
     * Returns null for null input. Otherwise it builds a fresh TimrOptions, so the caller owns the
     * result and the input is only read. A null nested plan does not fail: every plan helper
     * returns null, or 0 for the id, and the defaults below take over.
     */
    @Override
    public TimrOptions map(com.fenverex.timr.api.model.TimrOptions in) {
        if (in == null) {
            return null;
        }

        TimrOptions dest = new TimrOptions();

        dest.setEditDriveLogAllowed(in.getEditDriveTimeLogAllowed());
        dest.setWorkingTimeEnabled(in.getWorkingTimeEnabled());
        dest.setEditWorkTimeAllowed(in.getEditWorkingTimeAllowed());
        // Prefers getTimeAccountAvailable, then isTimeAccountActive, then false. For example,
        // available=null and active=TRUE gives true, and both null gives false.
        if (in.getTimeAccountAvailable() != null) {
            dest.setTimeAccountAvailable(in.getTimeAccountAvailable());
        } else {
            dest.setTimeAccountAvailable(in.isTimeAccountActive() != null ? in.isTimeAccountActive() : false);
        }
        // Uses the same two-step fallback, here between the get- and is- accessors of the
        // initialized flag, ending in false when both are null.
        if (in.getTimeAccountInitialized() != null) {
            dest.setTimeAccountInitialized(in.getTimeAccountInitialized());
        } else {
            dest.setTimeAccountInitialized(in.isTimeAccountInitialized() != null ? in.isTimeAccountInitialized() : false);
        }
        // Unlike the time account flags, these three default to true when the source leaves them
        // null. A missing vacation account, working time tracking or overtime allowances value
        // therefore sets true, not false.
        if (in.getVacationAccountEnabled() != null) {
            dest.setVacationAccountEnabled(in.getVacationAccountEnabled());
        } else {
            dest.setVacationAccountEnabled(true);
        }
        if (in.getWorkingTimeTrackingEnabled() != null) {
            dest.setWorkingTimeTrackingEnabled(in.getWorkingTimeTrackingEnabled());
        } else {
            dest.setWorkingTimeTrackingEnabled(true);
        }
        if (in.getOvertimeAllowancesEnabled() != null) {
            dest.setOvertimeAllowancesEnabled(in.getOvertimeAllowancesEnabled());
        } else {
            dest.setOvertimeAllowancesEnabled(true);
        }
        // Plan identity and counts come from the nested plan. With no plan, the id becomes 0 and
        // the name, users, active tasks, working time types and cars become null.
        dest.setPlanId(sourcePlanId(in));
        dest.setPlanName(sourcePlanPlanName(in));
        dest.setPlanUsers(sourcePlanUsers(in));
        dest.setPlanActiveTasks(sourcePlanActiveTasks(in));
        dest.setPlanWorkingTimeTypes(sourcePlanWorkingTimeTypes(in));
        dest.setPlanCars(sourcePlanCars(in));
        // A missing plan or category gives null from the helper, and planCategoryToPlanCategory
        // returns that null unchanged, so the target category is null rather than an exception.
        dest.setPlanCategory(planCategoryToPlanCategory(sourcePlanCategory(in)));
        // Plan permissions from here on read the plan's own flag first, and a non-null plan value
        // always wins. For task locations, a null plan flag falls back to the top-level
        // getTaskLocationsAllowed(), then to false.
        Boolean planTaskLocationsAllowedSourcePlanTaskLocationsAllowed = sourcePlanTaskLocationsAllowed(in);
        if (planTaskLocationsAllowedSourcePlanTaskLocationsAllowed != null) {
            dest.setPlanTaskLocationsAllowed(planTaskLocationsAllowedSourcePlanTaskLocationsAllowed);
        } else {
            dest.setPlanTaskLocationsAllowed(in.getTaskLocationsAllowed() != null ? in.getTaskLocationsAllowed() : false);
        }
        // Example of the chain: plan flag FALSE with top-level TRUE gives false, plan null with
        // top-level TRUE gives true, and both null gives false.
        Boolean planGeofenceAllowedSourcePlanGeofenceAllowed = sourcePlanGeofenceAllowed(in);
        if (planGeofenceAllowedSourcePlanGeofenceAllowed != null) {
            dest.setPlanGeofenceAllowed(planGeofenceAllowedSourcePlanGeofenceAllowed);
        } else {
            dest.setPlanGeofenceAllowed(in.getGeofenceAllowed() != null ? in.getGeofenceAllowed() : false);
        }
        // Time account permission has no top-level fallback and defaults to true. It is the only
        // plan permission here whose missing value becomes true.
        Boolean planTimeAccountAllowedSourcePlanTimeAccountAllowed = sourcePlanTimeAccountAllowed(in);
        if (planTimeAccountAllowedSourcePlanTimeAccountAllowed != null) {
            dest.setPlanTimeAccountAllowed(planTimeAccountAllowedSourcePlanTimeAccountAllowed);
        } else {
            dest.setPlanTimeAccountAllowed(true);
        }
        // Working time, project time and drive log permissions each fall back to a top-level flag
        // with a shorter name (getWorkingTimeAllowed, getProjectTimeAllowed, getDriveLogAllowed)
        // before false.
        Boolean planWorkingTimeRecordingAllowedSourcePlanWorkingTimeRecordingAllowed = sourcePlanWorkingTimeRecordingAllowed(in);
        if (planWorkingTimeRecordingAllowedSourcePlanWorkingTimeRecordingAllowed != null) {
            dest.setPlanWorkingTimeRecordingAllowed(planWorkingTimeRecordingAllowedSourcePlanWorkingTimeRecordingAllowed);
        } else {
            dest.setPlanWorkingTimeRecordingAllowed(in.getWorkingTimeAllowed() != null ? in.getWorkingTimeAllowed() : false);
        }
        Boolean planProjectTimeRecordingAllowedSourcePlanProjectTimeRecordingAllowed = sourcePlanProjectTimeRecordingAllowed(in);
        if (planProjectTimeRecordingAllowedSourcePlanProjectTimeRecordingAllowed != null) {
            dest.setPlanProjectTimeRecordingAllowed(planProjectTimeRecordingAllowedSourcePlanProjectTimeRecordingAllowed);
        } else {
            dest.setPlanProjectTimeRecordingAllowed(in.getProjectTimeAllowed() != null ? in.getProjectTimeAllowed() : false);
        }
        Boolean planDriveLogRecordingAllowedSourcePlanDriveLogRecordingAllowed = sourcePlanDriveLogRecordingAllowed(in);
        if (planDriveLogRecordingAllowedSourcePlanDriveLogRecordingAllowed != null) {
            dest.setPlanDriveLogRecordingAllowed(planDriveLogRecordingAllowedSourcePlanDriveLogRecordingAllowed);
        } else {
            dest.setPlanDriveLogRecordingAllowed(in.getDriveLogAllowed() != null ? in.getDriveLogAllowed() : false);
        }
        // Live position tracking reads only the plan, so a missing plan or a null flag gives
        // false.
        Boolean planLivePositionTrackingAllowedSourcePlanLivePositionTrackingAllowed = sourcePlanLivePositionTrackingAllowed(in);
        if (planLivePositionTrackingAllowedSourcePlanLivePositionTrackingAllowed != null) {
            dest.setPlanLivePositionTrackingAllowed(planLivePositionTrackingAllowedSourcePlanLivePositionTrackingAllowed);
        } else {
            dest.setPlanLivePositionTrackingAllowed(false);
        }
        // Tour sync falls back to the top-level getTourSyncAllowed(), then false.
        Boolean planTourSyncAllowedSourcePlanTourSyncAllowed = sourcePlanTourSyncAllowed(in);
        if (planTourSyncAllowedSourcePlanTourSyncAllowed != null) {
            dest.setPlanTourSyncAllowed(planTourSyncAllowedSourcePlanTourSyncAllowed);
        } else {
            dest.setPlanTourSyncAllowed(in.getTourSyncAllowed() != null ? in.getTourSyncAllowed() : false);
        }
        // Working time requests permission falls back to getWorkingTimeRequestsAllowed(), then
        // false. This is separate from the enabled flag copied further down.
        Boolean planWorkingTimeRequestsAllowedSourcePlanWorkingTimeRequestsAllowed = sourcePlanWorkingTimeRequestsAllowed(in);
        if (planWorkingTimeRequestsAllowedSourcePlanWorkingTimeRequestsAllowed != null) {
            dest.setPlanWorkingTimeRequestsAllowed(planWorkingTimeRequestsAllowedSourcePlanWorkingTimeRequestsAllowed);
        } else {
            dest.setPlanWorkingTimeRequestsAllowed(in.getWorkingTimeRequestsAllowed() != null ? in.getWorkingTimeRequestsAllowed() : false);
        }
        // Overtime allowances permission, like live tracking, has no top-level fallback and
        // defaults to false. This differs from the overtime allowances enabled flag above, which
        // defaults to true.
        Boolean planOvertimeAllowancesAllowedSourcePlanOvertimeAllowancesAllowed = sourcePlanOvertimeAllowancesAllowed(in);
        if (planOvertimeAllowancesAllowedSourcePlanOvertimeAllowancesAllowed != null) {
            dest.setPlanOvertimeAllowancesAllowed(planOvertimeAllowancesAllowedSourcePlanOvertimeAllowancesAllowed);
        } else {
            dest.setPlanOvertimeAllowancesAllowed(false);
        }
        // Trust-based working time permission also reads only the plan and defaults to false.
        Boolean planTrustBasedWorkingTimeAllowedSourcePlanTrustBasedWorkingTimeAllowed = sourcePlanTrustBasedWorkingTimeAllowed(in);
        if (planTrustBasedWorkingTimeAllowedSourcePlanTrustBasedWorkingTimeAllowed != null) {
            dest.setPlanTrustBasedWorkingTimeAllowed(planTrustBasedWorkingTimeAllowedSourcePlanTrustBasedWorkingTimeAllowed);
        } else {
            dest.setPlanTrustBasedWorkingTimeAllowed(false);
        }
        // A null requirement becomes OFF here, not null, so the target always holds a location
        // requirement for working and project time.
        if (in.getLocationRequirementWorkingTime() != null) {
            dest.setLocationRequirementWorkingTime(locationRequirementToLocationRequirement(in.getLocationRequirementWorkingTime()));
        } else {
            dest.setLocationRequirementWorkingTime(LocationRequirement.OFF);
        }
        if (in.getLocationRequirementProjectTime() != null) {
            dest.setLocationRequirementProjectTime(locationRequirementToLocationRequirement(in.getLocationRequirementProjectTime()));
        } else {
            dest.setLocationRequirementProjectTime(LocationRequirement.OFF);
        }
        // The flags, ranges and labels below are copied as read, with no default applied.
        dest.setAdmin(in.getAdmin());
        dest.setTeamLeader(in.getTeamLeader());
        dest.setPlanExpired(in.getPlanExpired());
        dest.setAccountClosed(in.getAccountClosed());
        dest.setProjectTimeEnabled(in.getProjectTimeEnabled());
        dest.setDriveLogEnabled(in.getDriveLogEnabled());
        dest.setPositionTrackingEnabled(in.getPositionTrackingEnabled());
        dest.setPositionTrackingMandatory(in.getPositionTrackingMandatory());
        dest.setEditProjectTimeAllowed(in.getEditProjectTimeAllowed());
        // This call resolves by the argument's static type to the DateTimeChangeable overload, not
        // to this method. A null value stays null.
        dest.setWorkingTimeDateTimeChangeable(map(in.getWorkingTimeDateTimeChangeable()));
        dest.setWorkingTimeDateTimeDayRange(in.getWorkingTimeDateTimeDayRange());
        dest.setProjectTimeDateTimeChangeable(map(in.getProjectTimeDateTimeChangeable()));
        dest.setProjectTimeDateTimeDayRange(in.getProjectTimeDateTimeDayRange());
        dest.setDriveLogDateTimeChangeable(map(in.getDriveLogDateTimeChangeable()));
        dest.setDriveLogDateTimeDayRange(in.getDriveLogDateTimeDayRange());
        dest.setBillableChangeable(in.getBillableChangeable());
        dest.setTaskCustomFieldLabel1(in.getTaskCustomFieldLabel1());
        dest.setTaskCustomFieldLabel2(in.getTaskCustomFieldLabel2());
        dest.setTaskCustomFieldLabel3(in.getTaskCustomFieldLabel3());
        dest.setDistanceAutocompletionAllowed(in.getDistanceAutocompletionAllowed());
        dest.setAddTaskAllowed(in.getAddTaskAllowed());
        dest.setManualBreaksEnabled(in.getManualBreaksEnabled());
        // A null break mode stays null, unlike the location requirements, which default to OFF.
        dest.setBreakTimeRecordingMode(breakTimeRecordingModeToBreakTimeRecordingMode(in.getBreakTimeRecordingMode()));
        dest.setWorkingTimeRequestsEnabled(in.getWorkingTimeRequestsEnabled());
        // These two values are set only when non-null, so a null source leaves whatever dest held
        // after construction instead of overwriting it.
        if (in.getTrustBasedWorkingTimeEnabled() != null) {
            dest.setTrustBasedWorkingTimeEnabled(in.getTrustBasedWorkingTimeEnabled());
        }
        dest.setOwner(in.getOwner());
        // How a null task selection is treated is left to the injected mapper.
        dest.setTaskSelection(taskSelectionMapper.map(in.getTaskSelection()));
        if (in.getTimeMatchingRequired() != null) {
            dest.setTimeMatchingRequired(in.getTimeMatchingRequired());
        }
        // A null recording mode stays null. Any constant outside the three handled ones throws.
        dest.setRecordingMode(recordingModeToRecordingMode(in.getRecordingMode()));
        // Rounding modes and minute steps pass straight through without any enum switch.
        dest.setRoundingModeWorkingTime(in.getRoundingModeWorkingTime());
        dest.setRoundingModeProjectTime(in.getRoundingModeProjectTime());
        dest.setRoundingModeDriveLog(in.getRoundingModeDriveLog());
        dest.setRoundToMinutesWorkingTime(in.getRoundToMinutesWorkingTime());
        dest.setRoundToMinutesProjectTime(in.getRoundToMinutesProjectTime());
        dest.setRoundToMinutesDriveLog(in.getRoundToMinutesDriveLog());

        return dest;
    }

    /**
     * Overload of map for the date-time-changeable enum. Each of the four constants maps to the
     * terminal constant of the same name, null returns null, and any other constant throws
     * IllegalArgumentException naming it.
     */
    public DateTimeChangeable map(com.fenverex.timr.api.model.DateTimeChangeable changeable) {
        if ( changeable == null ) {
            return null;
        }

        DateTimeChangeable dateTimeChangeable;

        switch (changeable) {
            case ALLOWED:
                dateTimeChangeable = DateTimeChangeable.ALLOWED;
                break;
            case NOT_ALLOWED:
                dateTimeChangeable = DateTimeChangeable.NOT_ALLOWED;
                break;
            case ALLOWED_DAY_RANGE:
                dateTimeChangeable = DateTimeChangeable.ALLOWED_DAY_RANGE;
                break;
            case ALLOWED_DAY_RANGE_WITH_WARNING:
                dateTimeChangeable = DateTimeChangeable.ALLOWED_DAY_RANGE_WITH_WARNING;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + changeable);
        }

        return dateTimeChangeable;
    }

    /**
     * This is the only way to supply the task selection mapper. The factory's newInstance calls
     * it.
     */
    public TimrOptionsMapperImpl(TaskSelectionMapper taskSelectionMapper) {
        this.taskSelectionMapper = taskSelectionMapper;
    }

    /**
     * Reads plan.activeTasks and returns null if the options, their plan or the value is null.
     * Every source helper below has this shape, so a missing plan and a plan lacking the value
     * look the same to map.
     */
    private Integer sourcePlanActiveTasks(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Integer activeTasks = plan.getActiveTasks();
        if ( activeTasks == null ) {
            return null;
        }
        return activeTasks;
    }

    /**
     * Returns the plan's car count, or null when the options or plan are missing.
     */
    private Integer sourcePlanCars(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Integer cars = plan.getCars();
        if ( cars == null ) {
            return null;
        }
        return cars;
    }

    /**
     * Returns the API plan category. Null here makes map set a null category.
     */
    private PlanCategory sourcePlanCategory(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        PlanCategory category = plan.getCategory();
        if ( category == null ) {
            return null;
        }
        return category;
    }

    /**
     * Null here makes map fall back to getDriveLogAllowed() and then false.
     */
    private Boolean sourcePlanDriveLogRecordingAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean driveLogRecordingAllowed = plan.getDriveLogRecordingAllowed();
        if ( driveLogRecordingAllowed == null ) {
            return null;
        }
        return driveLogRecordingAllowed;
    }

    /**
     * Null here makes map fall back to getGeofenceAllowed() and then false.
     */
    private Boolean sourcePlanGeofenceAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean geofenceAllowed = plan.getGeofenceAllowed();
        if ( geofenceAllowed == null ) {
            return null;
        }
        return geofenceAllowed;
    }

    /**
     * Returns a primitive long, so a missing options object or plan gives 0 instead of null, and
     * dest then gets plan id 0.
     */
    private long sourcePlanId(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return 0L;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return 0L;
        }
        long id = plan.getId();
        return id;
    }

    /**
     * Null here has no secondary source, and map sets false.
     */
    private Boolean sourcePlanLivePositionTrackingAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean livePositionTrackingAllowed = plan.getLivePositionTrackingAllowed();
        if ( livePositionTrackingAllowed == null ) {
            return null;
        }
        return livePositionTrackingAllowed;
    }

    /**
     * Null here makes map set false, since this permission has no top-level fallback.
     */
    private Boolean sourcePlanOvertimeAllowancesAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean overtimeAllowancesAllowed = plan.getOvertimeAllowancesAllowed();
        if ( overtimeAllowancesAllowed == null ) {
            return null;
        }
        return overtimeAllowancesAllowed;
    }

    /**
     * Returns the plan's display name, or null along any missing link.
     */
    private String sourcePlanPlanName(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        String planName = plan.getPlanName();
        if ( planName == null ) {
            return null;
        }
        return planName;
    }

    /**
     * Null here makes map fall back to getProjectTimeAllowed() and then false.
     */
    private Boolean sourcePlanProjectTimeRecordingAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean projectTimeRecordingAllowed = plan.getProjectTimeRecordingAllowed();
        if ( projectTimeRecordingAllowed == null ) {
            return null;
        }
        return projectTimeRecordingAllowed;
    }

    /**
     * Null here makes map fall back to getTaskLocationsAllowed() and then false.
     */
    private Boolean sourcePlanTaskLocationsAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean taskLocationsAllowed = plan.getTaskLocationsAllowed();
        if ( taskLocationsAllowed == null ) {
            return null;
        }
        return taskLocationsAllowed;
    }

    /**
     * Null here makes map default the permission to true.
     */
    private Boolean sourcePlanTimeAccountAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean timeAccountAllowed = plan.getTimeAccountAllowed();
        if ( timeAccountAllowed == null ) {
            return null;
        }
        return timeAccountAllowed;
    }

    /**
     * Null here makes map fall back to getTourSyncAllowed() and then false.
     */
    private Boolean sourcePlanTourSyncAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean tourSyncAllowed = plan.getTourSyncAllowed();
        if ( tourSyncAllowed == null ) {
            return null;
        }
        return tourSyncAllowed;
    }

    /**
     * Null here makes map set false.
     */
    private Boolean sourcePlanTrustBasedWorkingTimeAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean trustBasedWorkingTimeAllowed = plan.getTrustBasedWorkingTimeAllowed();
        if ( trustBasedWorkingTimeAllowed == null ) {
            return null;
        }
        return trustBasedWorkingTimeAllowed;
    }

    /**
     * Returns the plan's user count, or null when the options or plan are missing.
     */
    private Integer sourcePlanUsers(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Integer users = plan.getUsers();
        if ( users == null ) {
            return null;
        }
        return users;
    }

    /**
     * Null here makes map fall back to getWorkingTimeAllowed() and then false.
     */
    private Boolean sourcePlanWorkingTimeRecordingAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean workingTimeRecordingAllowed = plan.getWorkingTimeRecordingAllowed();
        if ( workingTimeRecordingAllowed == null ) {
            return null;
        }
        return workingTimeRecordingAllowed;
    }

    /**
     * Null here makes map fall back to getWorkingTimeRequestsAllowed() and then false.
     */
    private Boolean sourcePlanWorkingTimeRequestsAllowed(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Boolean workingTimeRequestsAllowed = plan.getWorkingTimeRequestsAllowed();
        if ( workingTimeRequestsAllowed == null ) {
            return null;
        }
        return workingTimeRequestsAllowed;
    }

    /**
     * Returns the plan's count of working time types, or null along any missing link.
     */
    private Integer sourcePlanWorkingTimeTypes(com.fenverex.timr.api.model.TimrOptions timrOptionsModel) {
        if ( timrOptionsModel == null ) {
            return null;
        }
        Plan plan = timrOptionsModel.getPlan();
        if ( plan == null ) {
            return null;
        }
        Integer workingTimeTypes = plan.getWorkingTimeTypes();
        if ( workingTimeTypes == null ) {
            return null;
        }
        return workingTimeTypes;
    }

    /**
     * Maps the three break modes by name. Null returns null, and any other constant throws
     * IllegalArgumentException.
     */
    protected BreakTimeRecordingMode breakTimeRecordingModeToBreakTimeRecordingMode(com.fenverex.timr.api.model.BreakTimeRecordingMode breakTimeRecordingModeModel) {
        if ( breakTimeRecordingModeModel == null ) {
            return null;
        }

        BreakTimeRecordingMode breakTimeRecordingMode;

        switch (breakTimeRecordingModeModel) {
            case NOT_ALLOWED:
                breakTimeRecordingMode = BreakTimeRecordingMode.NOT_ALLOWED;
                break;
            case RECORD_NO_POSITION:
                breakTimeRecordingMode = BreakTimeRecordingMode.RECORD_NO_POSITION;
                break;
            case RECORD_WITH_POSITION:
                breakTimeRecordingMode = BreakTimeRecordingMode.RECORD_WITH_POSITION;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + breakTimeRecordingModeModel);
        }

        return breakTimeRecordingMode;
    }

    /**
     * Maps the six requirement levels by name. map never passes null because it substitutes OFF
     * first, but the null check keeps other callers of this protected method from a
     * NullPointerException on the switch.
     */
    protected LocationRequirement locationRequirementToLocationRequirement(com.fenverex.timr.api.model.LocationRequirement locationRequirementModel) {
        if ( locationRequirementModel == null ) {
            return null;
        }

        LocationRequirement locationRequirement;

        switch (locationRequirementModel) {
            case OFF:
                locationRequirement = LocationRequirement.OFF;
                break;
            case IF_AVAILABLE:
                locationRequirement = LocationRequirement.IF_AVAILABLE;
                break;
            case REQUIRED:
                locationRequirement = LocationRequirement.REQUIRED;
                break;
            case REQUIRED_100:
                locationRequirement = LocationRequirement.REQUIRED_100;
                break;
            case REQUIRED_250:
                locationRequirement = LocationRequirement.REQUIRED_250;
                break;
            case REQUIRED_1000:
                locationRequirement = LocationRequirement.REQUIRED_1000;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + locationRequirementModel);
        }

        return locationRequirement;
    }

    /**
     * Maps FREE, TRIAL, PROFESSIONAL, ENTERPRISE and STARTER by name between the API and terminal
     * category enums. Null, as produced for a missing plan, returns null.
     */
    protected com.fenverex.timr.terminal.data.model.PlanCategory planCategoryToPlanCategory(PlanCategory planCategoryModel) {
        if ( planCategoryModel == null ) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.PlanCategory planCategory;

        switch (planCategoryModel) {
            case FREE:
                planCategory = com.fenverex.timr.terminal.data.model.PlanCategory.FREE;
                break;
            case TRIAL:
                planCategory = com.fenverex.timr.terminal.data.model.PlanCategory.TRIAL;
                break;
            case PROFESSIONAL:
                planCategory = com.fenverex.timr.terminal.data.model.PlanCategory.PROFESSIONAL;
                break;
            case ENTERPRISE:
                planCategory = com.fenverex.timr.terminal.data.model.PlanCategory.ENTERPRISE;
                break;
            case STARTER:
                planCategory = com.fenverex.timr.terminal.data.model.PlanCategory.STARTER;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + planCategoryModel);
        }

        return planCategory;
    }

    /**
     * Maps CLASSIC, COMBINED and STRICT by name. Null returns null, and any other constant throws
     * IllegalArgumentException.
     */
    protected RecordingMode recordingModeToRecordingMode(com.fenverex.timr.api.model.RecordingMode recordingModeModel) {
        if ( recordingModeModel == null ) {
            return null;
        }

        RecordingMode recordingMode;

        switch (recordingModeModel) {
            case CLASSIC:
                recordingMode = RecordingMode.CLASSIC;
                break;
            case COMBINED:
                recordingMode = RecordingMode.COMBINED;
                break;
            case STRICT:
                recordingMode = RecordingMode.STRICT;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + recordingModeModel);
        }

        return recordingMode;
    }
}
