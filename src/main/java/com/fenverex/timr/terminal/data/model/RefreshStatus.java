/*
 * Plain, unpersisted holder that bundles the user, options, device id, holidays, tasks, custom
 * field definitions, working-time types and the current project and working times into one object.
 * Each setter keeps the reference it is given without copying it, and each getter hands back the
 * held object, so changes made through a returned list show up here. It has no logic beyond these
 * accessors.
 */
package com.fenverex.timr.terminal.data.model;

import java.util.ArrayList;
import java.util.List;

public class RefreshStatus {
    private User currentUser;
    private String deviceUUID;
    private List<Holiday> holidays;
    private LastUsedInfo lastUsedInfo;
    private TimrOptions options;
    private ProjectTime projectTime;
    private List<ProjectTimeCustomFieldDefinition> projectTimeCustomFieldDefinitions;
    /**
     * reportUsers, tasks and workingTimeTypes start as empty lists. holidays, teamMembers and both
     * custom field definition lists start as null, like every single-object field, until a setter
     * runs.
     */
    private List<User> reportUsers = new ArrayList<>();
    private List<Task> tasks = new ArrayList<>();
    private List<User> teamMembers;
    private List<WorkTimeCustomFieldDefinition> workTimeCustomFieldDefinitions;
    private List<WorkingTimeType> workingTimeTypes = new ArrayList<>();
    private WorkingTime workingTime;

    public User getCurrentUser() {
        return currentUser;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public List<Holiday> getHolidays() {
        return holidays;
    }

    public LastUsedInfo getLastUsedInfo() { return lastUsedInfo; }

    public TimrOptions getOptions() { return options; }

    public ProjectTime getProjectTime() {
        return projectTime;
    }

    public List<ProjectTimeCustomFieldDefinition> getProjectTimeCustomFieldDefinitions() {
        return projectTimeCustomFieldDefinitions;
    }

    public List<User> getReportUsers() {
        return reportUsers;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public List<WorkTimeCustomFieldDefinition> getWorkTimeCustomFieldDefinitions() {
        return workTimeCustomFieldDefinitions;
    }

    public WorkingTime getWorkingTime() {
        return workingTime;
    }

    public List<WorkingTimeType> getWorkingTimeTypes() {
        return workingTimeTypes;
    }

    public void setCurrentUser(final User currentUser) {
        this.currentUser = currentUser;
    }

    public void setDeviceUUID(final String deviceUUID) { this.deviceUUID = deviceUUID; }

    public void setHolidays(final List<Holiday> holidays) {
        this.holidays = holidays;
    }

    public void setLastUsedInfo(final LastUsedInfo lastUsedInfo) {
        this.lastUsedInfo = lastUsedInfo;
    }

    public void setOptions(final TimrOptions options) { this.options = options; }

    public void setProjectTime(final ProjectTime projectTime) {
        this.projectTime = projectTime;
    }

    public void setProjectTimeCustomFieldDefinitions(
            final List<ProjectTimeCustomFieldDefinition> projectTimeCustomFieldDefinitions) {
        this.projectTimeCustomFieldDefinitions = projectTimeCustomFieldDefinitions;
    }

    /**
     * Passing null here replaces the empty default, after which getReportUsers returns null.
     */
    public void setReportUsers(final List<User> reportUsers) {
        this.reportUsers = reportUsers;
    }

    /**
     * Passing null here likewise replaces the empty default, after which getTasks returns null.
     */
    public void setTasks(final List<Task> tasks) {
        this.tasks = tasks;
    }

    public void setTeamMembers(final List<User> teamMembers) {
        this.teamMembers = teamMembers;
    }

    public void setWorkTimeCustomFieldDefinitions(
            final List<WorkTimeCustomFieldDefinition> workTimeCustomFieldDefinitions) {
        this.workTimeCustomFieldDefinitions = workTimeCustomFieldDefinitions;
    }

    public void setWorkingTime(final WorkingTime workingTime) {
        this.workingTime = workingTime;
    }

    /**
     * Passing null replaces the empty default in the same way.
     */
    public void setWorkingTimeTypes(final List<WorkingTimeType> workingTimeTypes) {
        this.workingTimeTypes = workingTimeTypes;
    }
}
