/*
 * Converts an API refresh status into the terminal data model's refresh status in one pass. The
 * public map creates an empty terminal object and fills each property through setters. Nested
 * parts go either to an injected mapper (working time, project time, last-used info, options,
 * holidays, tasks and custom-field definitions) or to the protected helpers here, which handle
 * users, working-time types and the enums those types carry. Every helper returns null for null
 * input, so absent parts stay null instead of becoming empty lists. Enum helpers throw
 * IllegalArgumentException for constants they do not list, which aborts the whole conversion.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.CustomFieldDefinition;
import com.fenverex.timr.api.model.Holiday;
import com.fenverex.timr.api.model.Task;
import com.fenverex.timr.api.model.User;
import com.fenverex.timr.api.model.WorkingTimeType;
import com.fenverex.timr.terminal.data.model.DurationUnit;
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.RefreshStatus;
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory;
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode;

import java.util.ArrayList;
import java.util.List;

public class RefreshStatusMapperImpl implements RefreshStatusMapper {

    /**
     * The seven mappers are assigned once in the constructor, and the class keeps no other state.
     */
    private final WorkingTimeMapper workingTimeMapper;
    private final ProjectTimeMapper projectTimeMapper;
    private final LastUsedInfoMapper lastUsedInfoMapper;
    private final CustomFieldDefinitionMapper customFieldDefinitionMapper;
    private final TimrOptionsMapper timrOptionsMapper;
    private final TaskMapper taskMapper;
    private final HolidayMapper holidayMapper;

    /**
     * Parameter order must match RefreshStatusMapperImpl_Factory.newInstance, which forwards its
     * arguments positionally.
     */
    public RefreshStatusMapperImpl(
            WorkingTimeMapper workingTimeMapper,
            ProjectTimeMapper projectTimeMapper,
            LastUsedInfoMapper lastUsedInfoMapper,
            CustomFieldDefinitionMapper customFieldDefinitionMapper,
            TimrOptionsMapper timrOptionsMapper,
            TaskMapper taskMapper,
            HolidayMapper holidayMapper) {
        this.workingTimeMapper = workingTimeMapper;
        this.projectTimeMapper = projectTimeMapper;
        this.lastUsedInfoMapper = lastUsedInfoMapper;
        this.customFieldDefinitionMapper = customFieldDefinitionMapper;
        this.timrOptionsMapper = timrOptionsMapper;
        this.taskMapper = taskMapper;
        this.holidayMapper = holidayMapper;
    }

    /**
     * Converts each API definition with mapProjectTime. The sibling below takes the same input
     * type but calls mapWorkingTime, so swapping the two inside map would still compile while
     * producing the wrong definition kind.
     */
    protected List<ProjectTimeCustomFieldDefinition> customFieldDefinitionListToProjectTimeCustomFieldDefinitionList(List<CustomFieldDefinition> list) {
        if (list == null) {
            return null;
        }

        List<ProjectTimeCustomFieldDefinition> list1 = new ArrayList<ProjectTimeCustomFieldDefinition>(list.size());
        for (CustomFieldDefinition customFieldDefinition : list) {
            list1.add(customFieldDefinitionMapper.mapProjectTime(customFieldDefinition));
        }

        return list1;
    }

    protected List<WorkTimeCustomFieldDefinition> customFieldDefinitionListToWorkTimeCustomFieldDefinitionList(List<CustomFieldDefinition> list) {
        if (list == null) {
            return null;
        }

        List<WorkTimeCustomFieldDefinition> list1 = new ArrayList<WorkTimeCustomFieldDefinition>(list.size());
        for (CustomFieldDefinition customFieldDefinition : list) {
            list1.add(customFieldDefinitionMapper.mapWorkingTime(customFieldDefinition));
        }

        return list1;
    }

    /**
     * Maps MINUTES, HALF_DAYS and DAYS to the terminal constants of the same name. Null gives
     * null, and any other constant throws, which propagates out of map.
     */
    protected DurationUnit durationUnitToDurationUnit(com.fenverex.timr.api.model.DurationUnit durationUnit) {
        if (durationUnit == null) {
            return null;
        }

        DurationUnit durationUnit1;

        switch (durationUnit) {
            case MINUTES:
                durationUnit1 = DurationUnit.MINUTES;
                break;
            case HALF_DAYS:
                durationUnit1 = DurationUnit.HALF_DAYS;
                break;
            case DAYS:
                durationUnit1 = DurationUnit.DAYS;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + durationUnit);
        }

        return durationUnit1;
    }

    /**
     * Sends each holiday through holidayMapper in iteration order into a list presized to the
     * input.
     */
    protected List<com.fenverex.timr.terminal.data.model.Holiday> holidayListToHolidayList(List<Holiday> list) {
        if (list == null) {
            return null;
        }

        List<com.fenverex.timr.terminal.data.model.Holiday> list1 = new ArrayList<com.fenverex.timr.terminal.data.model.Holiday>(list.size());
        for (Holiday holiday : list) {
            list1.add(holidayMapper.map(holiday));
        }

        return list1;
    }

    /**
     * Returns null for null input. Each setter below is independent, so their order does not
     * affect the result. An exception from any nested mapper or enum helper propagates, and no
     * partly filled object is returned.
     */
    @Override
    public RefreshStatus map(com.fenverex.timr.api.model.RefreshStatus refreshStatus) {
        if (refreshStatus == null) {
            return null;
        }

        RefreshStatus refreshStatus1 = new RefreshStatus();

        // The getter and setter names differ (WorkingTime versus WorkTime) but carry the same
        // list, converted with mapWorkingTime.
        refreshStatus1.setWorkTimeCustomFieldDefinitions(customFieldDefinitionListToWorkTimeCustomFieldDefinitionList(refreshStatus.getWorkingTimeCustomFieldDefinitions()));
        refreshStatus1.setWorkingTime(workingTimeMapper.map(refreshStatus.getWorkingTime()));
        refreshStatus1.setWorkingTimeTypes(workingTimeTypeListToWorkingTimeTypeList(refreshStatus.getWorkingTimeTypes()));
        refreshStatus1.setDeviceUUID(refreshStatus.getDeviceUUID());
        refreshStatus1.setTasks(taskListToTaskList(refreshStatus.getTasks()));
        // Uses the ProjectTimeMapper overload that takes the API type, so the result is a terminal
        // project time.
        refreshStatus1.setProjectTime(projectTimeMapper.map(refreshStatus.getProjectTime()));
        // Report users, team members and the current user all pass through userToUser, so a change
        // there affects all three.
        refreshStatus1.setReportUsers(userListToUserList(refreshStatus.getReportUsers()));
        refreshStatus1.setCurrentUser(userToUser(refreshStatus.getCurrentUser()));
        refreshStatus1.setLastUsedInfo(lastUsedInfoMapper.map(refreshStatus.getLastUsedInfo()));
        refreshStatus1.setOptions(timrOptionsMapper.map(refreshStatus.getOptions()));
        refreshStatus1.setHolidays(holidayListToHolidayList(refreshStatus.getHolidays()));
        refreshStatus1.setProjectTimeCustomFieldDefinitions(customFieldDefinitionListToProjectTimeCustomFieldDefinitionList(refreshStatus.getProjectTimeCustomFieldDefinitions()));
        refreshStatus1.setTeamMembers(userListToUserList(refreshStatus.getTeamMembers()));

        return refreshStatus1;
    }

    /**
     * Delegates each task to taskMapper.map. A null list yields null, and an empty list yields an
     * empty list.
     */
    protected List<com.fenverex.timr.terminal.data.model.Task> taskListToTaskList(List<Task> list) {
        if (list == null) {
            return null;
        }

        List<com.fenverex.timr.terminal.data.model.Task> list1 = new ArrayList<com.fenverex.timr.terminal.data.model.Task>(list.size());
        for (Task task : list) {
            list1.add(taskMapper.map(task));
        }

        return list1;
    }

    /**
     * Converts each user with userToUser; a null entry stays null at the same position.
     */
    protected List<com.fenverex.timr.terminal.data.model.User> userListToUserList(List<User> list) {
        if (list == null) {
            return null;
        }

        List<com.fenverex.timr.terminal.data.model.User> list1 = new ArrayList<>(list.size());
        for (User user : list) {
            list1.add(userToUser(user));
        }

        return list1;
    }

    /**
     * Copies exactly six properties into a new terminal user: id, userId, first, last and full
     * name, and login. Every other property keeps the value the terminal constructor gave it.
     */
    protected com.fenverex.timr.terminal.data.model.User userToUser(User user) {
        if (user == null) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.User user1 = new com.fenverex.timr.terminal.data.model.User();

        user1.setId(user.getId());
        user1.setUserId(user.getUserId());
        user1.setFirstname(user.getFirstname());
        user1.setLastname(user.getLastname());
        user1.setFullname(user.getFullname());
        user1.setLogin(user.getLogin());

        return user1;
    }

    /**
     * The six listed API categories map one to one by name. Null yields null, and any other
     * constant throws IllegalArgumentException.
     */
    protected WorkingTimeTypeCategory workingTimeTypeCategoryToWorkingTimeTypeCategory(com.fenverex.timr.api.model.WorkingTimeTypeCategory workingTimeTypeCategory) {
        if (workingTimeTypeCategory == null) {
            return null;
        }

        WorkingTimeTypeCategory workingTimeTypeCategory1;

        switch (workingTimeTypeCategory) {
            case ATTENDANCE_TIME:
                workingTimeTypeCategory1 = WorkingTimeTypeCategory.ATTENDANCE_TIME;
                break;
            case VACATION:
                workingTimeTypeCategory1 = WorkingTimeTypeCategory.VACATION;
                break;
            case PAID_TIME_OFF:
                workingTimeTypeCategory1 = WorkingTimeTypeCategory.PAID_TIME_OFF;
                break;
            case UNPAID_TIME_OFF:
                workingTimeTypeCategory1 = WorkingTimeTypeCategory.UNPAID_TIME_OFF;
                break;
            case SUSPENSION:
                workingTimeTypeCategory1 = WorkingTimeTypeCategory.SUSPENSION;
                break;
            case BREAK_TIME:
                workingTimeTypeCategory1 = WorkingTimeTypeCategory.BREAK_TIME;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + workingTimeTypeCategory);
        }

        return workingTimeTypeCategory1;
    }

    /**
     * Builds the terminal list element by element through workingTimeTypeToWorkingTimeType,
     * keeping order and size.
     */
    protected List<com.fenverex.timr.terminal.data.model.WorkingTimeType> workingTimeTypeListToWorkingTimeTypeList(List<WorkingTimeType> list) {
        if (list == null) {
            return null;
        }

        List<com.fenverex.timr.terminal.data.model.WorkingTimeType> list1 = new ArrayList<com.fenverex.timr.terminal.data.model.WorkingTimeType>(list.size());
        for (WorkingTimeType workingTimeType : list) {
            list1.add(workingTimeTypeToWorkingTimeType(workingTimeType));
        }

        return list1;
    }

    /**
     * NOT_ALLOWED, BY_REQUEST and ALLOWED map by name. Null yields null, and anything else throws.
     */
    protected WorkingTimeTypeRecordingMode workingTimeTypeRecordingModeToWorkingTimeTypeRecordingMode(com.fenverex.timr.api.model.WorkingTimeTypeRecordingMode workingTimeTypeRecordingMode) {
        if (workingTimeTypeRecordingMode == null) {
            return null;
        }

        WorkingTimeTypeRecordingMode workingTimeTypeRecordingMode1;

        switch (workingTimeTypeRecordingMode) {
            case NOT_ALLOWED:
                workingTimeTypeRecordingMode1 = WorkingTimeTypeRecordingMode.NOT_ALLOWED;
                break;
            case BY_REQUEST:
                workingTimeTypeRecordingMode1 = WorkingTimeTypeRecordingMode.BY_REQUEST;
                break;
            case ALLOWED:
                workingTimeTypeRecordingMode1 = WorkingTimeTypeRecordingMode.ALLOWED;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + workingTimeTypeRecordingMode);
        }

        return workingTimeTypeRecordingMode1;
    }

    /**
     * Creates a terminal working-time type and copies properties through setters, converting the
     * category, edit unit and user recording mode with the enum helpers above.
     */
    protected com.fenverex.timr.terminal.data.model.WorkingTimeType workingTimeTypeToWorkingTimeType(WorkingTimeType workingTimeType) {
        if (workingTimeType == null) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.WorkingTimeType workingTimeType1 = new com.fenverex.timr.terminal.data.model.WorkingTimeType();

        workingTimeType1.setWorkingTimeTypeId(workingTimeType.getWorkingTimeTypeId());
        workingTimeType1.setName(workingTimeType.getName());
        workingTimeType1.setDescription(workingTimeType.getDescription());
        workingTimeType1.setId(workingTimeType.getId());
        workingTimeType1.setCategory(workingTimeTypeCategoryToWorkingTimeTypeCategory(workingTimeType.getCategory()));
        workingTimeType1.setEditUnit(durationUnitToDurationUnit(workingTimeType.getEditUnit()));
        // The values nonCreditableDeductible, initiated and archived are copied only when
        // non-null, so a null in the API object leaves the terminal object's constructor value in
        // place.
        if (workingTimeType.getNonCreditableDeductible() != null) {
            workingTimeType1.setNonCreditableDeductible(workingTimeType.getNonCreditableDeductible());
        }
        // Creditability is copied without a null check, so its value reaches the setter unchanged,
        // including null.
        workingTimeType1.setCreditability(workingTimeType.getCreditability());
        if (workingTimeType.getInitiated() != null) {
            workingTimeType1.setInitiated(workingTimeType.getInitiated());
        }
        if (workingTimeType.getArchived() != null) {
            workingTimeType1.setArchived(workingTimeType.getArchived());
        }
        workingTimeType1.setRecordingModeUser(workingTimeTypeRecordingModeToWorkingTimeTypeRecordingMode(workingTimeType.getRecordingModeUser()));

        return workingTimeType1;
    }

}
