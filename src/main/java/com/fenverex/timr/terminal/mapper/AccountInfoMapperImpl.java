/*
 * Copies plan and account flags from an api AccountInfo into a TimrOptions supplied by the caller,
 * changing that object instead of returning a new one. Each plan field is read by its own private
 * helper. The helper goes from account to plan to field and returns null, or 0 for the id, at the
 * first missing link. map then writes each value and decides per flag whether a missing value is
 * written as null, replaced by a fixed default, taken from an account-level flag or skipped. The
 * plan category passes through an enum translation that throws on any constant it does not list.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.AccountInfo;
import com.fenverex.timr.api.model.Plan;
import com.fenverex.timr.api.model.PlanCategory;
import com.fenverex.timr.terminal.data.model.TimrOptions;

/**
 * Holds no fields, so repeated calls share nothing, and each call writes only into the options
 * object it is given.
 */
public class AccountInfoMapperImpl implements AccountInfoMapper {

    /**
     * Returns null when the account, its plan or the count is missing; map writes that null
     * through, so an account without a plan clears the option's active task count.
     */
    private Integer sourcePlanActiveTasks(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * Same walk for the car count; null is written through by map.
     */
    private Integer sourcePlanCars(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result reaches planCategoryToPlanCategory, which returns null, so the option's
     * category is cleared.
     */
    private PlanCategory sourcePlanCategory(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map fall back to the account-level accountInfo.getDriveLogAllowed().
     */
    private Boolean sourcePlanDriveLogRecordingAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map skip the setter, so the option keeps whatever geofence value it
     * already had.
     */
    private Boolean sourcePlanGeofenceAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * Returns 0L instead of null because the result is a long; a planId of 0 therefore appears
     * both for a missing plan and for a plan whose id is 0.
     */
    private long sourcePlanId(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return 0L;
        }
        Plan plan = accountInfo.getPlan();
        if ( plan == null ) {
            return 0L;
        }
        long id = plan.getId();
        return id;
    }

    /**
     * A null result makes map store false for live position tracking.
     */
    private Boolean sourcePlanLivePositionTrackingAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map store false for overtime allowances.
     */
    private Boolean sourcePlanOvertimeAllowancesAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A missing plan or name yields null, which map writes through and so clears the stored name.
     */
    private String sourcePlanPlanName(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map fall back to accountInfo.getProjectTimeAllowed().
     */
    private Boolean sourcePlanProjectTimeRecordingAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map skip the setter and leave the stored value as it was.
     */
    private Boolean sourcePlanTaskLocationsAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map store true, so a missing plan still reports the time account as
     * allowed.
     */
    private Boolean sourcePlanTimeAccountAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map fall back to the account-level accountInfo.getTourSyncAllowed().
     */
    private Boolean sourcePlanTourSyncAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map store false for trust-based working time.
     */
    private Boolean sourcePlanTrustBasedWorkingTimeAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * The user count is written through even when null.
     */
    private Integer sourcePlanUsers(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map fall back to accountInfo.getWorkingTimeAllowed().
     */
    private Boolean sourcePlanWorkingTimeRecordingAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null result makes map skip the setter and leave the stored value as it was.
     */
    private Boolean sourcePlanWorkingTimeRequestsAllowed(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * The working time type count is written through even when null.
     */
    private Integer sourcePlanWorkingTimeTypes(AccountInfo accountInfo) {
        if ( accountInfo == null ) {
            return null;
        }
        Plan plan = accountInfo.getPlan();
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
     * A null accountInfo returns at once and leaves the options untouched. A non-null account with
     * a null timrOptions throws NullPointerException at the first setter, because nothing checks
     * timrOptions.
     */
    @Override
    public void map(AccountInfo accountInfo, TimrOptions timrOptions) {
        if ( accountInfo == null ) {
            return;
        }

        // Example: with a plan of null, this stores planId 0, then null for name, users, active
        // tasks, working time types, cars and category; time account true; working time, project
        // time, drive log and tour sync from the account flags; and false for live position,
        // overtime and trust-based.
        timrOptions.setPlanId( sourcePlanId( accountInfo ) );
        timrOptions.setPlanName( sourcePlanPlanName( accountInfo ) );
        timrOptions.setPlanUsers( sourcePlanUsers( accountInfo ) );
        timrOptions.setPlanActiveTasks( sourcePlanActiveTasks( accountInfo ) );
        timrOptions.setPlanWorkingTimeTypes( sourcePlanWorkingTimeTypes( accountInfo ) );
        timrOptions.setPlanCars( sourcePlanCars( accountInfo ) );
        // The category is converted from the api enum to the terminal enum of the same name.
        timrOptions.setPlanCategory( planCategoryToPlanCategory( sourcePlanCategory( accountInfo ) ) );
        // Task locations, geofence and working time requests are the only flags written solely
        // when present; a missing value keeps the earlier setting.
        Boolean planTaskLocationsAllowed = sourcePlanTaskLocationsAllowed( accountInfo );
        if ( planTaskLocationsAllowed != null ) {
            timrOptions.setPlanTaskLocationsAllowed( planTaskLocationsAllowed );
        }
        Boolean planGeofenceAllowed = sourcePlanGeofenceAllowed( accountInfo );
        if ( planGeofenceAllowed != null ) {
            timrOptions.setPlanGeofenceAllowed( planGeofenceAllowed );
        }
        // Unlike the other plan flags, the time account defaults to true when the plan gives no
        // value.
        Boolean planTimeAccountAllowed = sourcePlanTimeAccountAllowed( accountInfo );
        if ( planTimeAccountAllowed != null ) {
            timrOptions.setPlanTimeAccountAllowed( planTimeAccountAllowed );
        }
        else {
            timrOptions.setPlanTimeAccountAllowed( true );
        }
        // Four plan flags fall back to a matching account-level getter instead of a constant:
        // working time recording, project time recording, drive log and tour sync.
        Boolean planWorkingTimeRecordingAllowed = sourcePlanWorkingTimeRecordingAllowed( accountInfo );
        if ( planWorkingTimeRecordingAllowed != null ) {
            timrOptions.setPlanWorkingTimeRecordingAllowed( planWorkingTimeRecordingAllowed );
        }
        else {
            timrOptions.setPlanWorkingTimeRecordingAllowed( accountInfo.getWorkingTimeAllowed() );
        }
        Boolean planProjectTimeRecordingAllowed = sourcePlanProjectTimeRecordingAllowed( accountInfo );
        if ( planProjectTimeRecordingAllowed != null ) {
            timrOptions.setPlanProjectTimeRecordingAllowed( planProjectTimeRecordingAllowed );
        }
        else {
            timrOptions.setPlanProjectTimeRecordingAllowed( accountInfo.getProjectTimeAllowed() );
        }
        Boolean planDriveLogRecordingAllowed = sourcePlanDriveLogRecordingAllowed( accountInfo );
        if ( planDriveLogRecordingAllowed != null ) {
            timrOptions.setPlanDriveLogRecordingAllowed( planDriveLogRecordingAllowed );
        }
        else {
            timrOptions.setPlanDriveLogRecordingAllowed( accountInfo.getDriveLogAllowed() );
        }
        // A missing plan value is stored as false here, and also for overtime allowances and
        // trust-based working time.
        Boolean planLivePositionTrackingAllowed = sourcePlanLivePositionTrackingAllowed( accountInfo );
        if ( planLivePositionTrackingAllowed != null ) {
            timrOptions.setPlanLivePositionTrackingAllowed( planLivePositionTrackingAllowed );
        }
        else {
            timrOptions.setPlanLivePositionTrackingAllowed( false );
        }
        Boolean planTourSyncAllowed = sourcePlanTourSyncAllowed( accountInfo );
        if ( planTourSyncAllowed != null ) {
            timrOptions.setPlanTourSyncAllowed( planTourSyncAllowed );
        }
        else {
            timrOptions.setPlanTourSyncAllowed( accountInfo.getTourSyncAllowed() );
        }
        // A missing value skips the setter.
        Boolean planWorkingTimeRequestsAllowed = sourcePlanWorkingTimeRequestsAllowed( accountInfo );
        if ( planWorkingTimeRequestsAllowed != null ) {
            timrOptions.setPlanWorkingTimeRequestsAllowed( planWorkingTimeRequestsAllowed );
        }
        Boolean planOvertimeAllowancesAllowed = sourcePlanOvertimeAllowancesAllowed( accountInfo );
        if ( planOvertimeAllowancesAllowed != null ) {
            timrOptions.setPlanOvertimeAllowancesAllowed( planOvertimeAllowancesAllowed );
        }
        else {
            timrOptions.setPlanOvertimeAllowancesAllowed( false );
        }
        Boolean planTrustBasedWorkingTimeAllowed = sourcePlanTrustBasedWorkingTimeAllowed( accountInfo );
        if ( planTrustBasedWorkingTimeAllowed != null ) {
            timrOptions.setPlanTrustBasedWorkingTimeAllowed( planTrustBasedWorkingTimeAllowed );
        }
        else {
            timrOptions.setPlanTrustBasedWorkingTimeAllowed( false );
        }
        // These four account-level values are copied whether or not a plan exists.
        timrOptions.setAdmin( accountInfo.getAdmin() );
        timrOptions.setPlanExpired( accountInfo.getPlanExpired() );
        timrOptions.setAccountClosed( accountInfo.getAccountClosed() );
        timrOptions.setOwner( accountInfo.getOwner() );
    }

    /**
     * Translates by constant name across five cases. An api constant without a case here reaches
     * the default branch and throws IllegalArgumentException, which makes map fail for an account
     * whose plan has that category.
     */
    protected com.fenverex.timr.terminal.data.model.PlanCategory planCategoryToPlanCategory(PlanCategory planCategory) {
        if ( planCategory == null ) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.PlanCategory planCategory1;

        switch ( planCategory ) {
            case TRIAL: planCategory1 = com.fenverex.timr.terminal.data.model.PlanCategory.TRIAL;
            break;
            case FREE: planCategory1 = com.fenverex.timr.terminal.data.model.PlanCategory.FREE;
            break;
            case PROFESSIONAL: planCategory1 = com.fenverex.timr.terminal.data.model.PlanCategory.PROFESSIONAL;
            break;
            case ENTERPRISE: planCategory1 = com.fenverex.timr.terminal.data.model.PlanCategory.ENTERPRISE;
            break;
            case STARTER: planCategory1 = com.fenverex.timr.terminal.data.model.PlanCategory.STARTER;
            break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + planCategory );
        }

        return planCategory1;
    }
}
