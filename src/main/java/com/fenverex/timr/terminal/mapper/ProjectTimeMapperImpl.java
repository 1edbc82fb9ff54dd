/*
 * Converts project-time records in both directions between the terminal's data model and the API
 * model. The terminal-to-API map reads every scalar through getters, converts custom fields and
 * validations with the protected helpers below, sends positions to the injected PositionMapper and
 * the task to mapTask, then builds the API object in a single constructor call. The
 * API-to-terminal map instead fills a new terminal object through setters and hands positions,
 * custom fields and the task to the three injected mappers. Validations travel only from terminal
 * to API; the reverse map never sets them.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.CustomField;
import com.fenverex.timr.api.model.Position;
import com.fenverex.timr.api.model.ProjectTime;
import com.fenverex.timr.api.model.ProjectTimeValidation;
import com.fenverex.timr.api.model.ProjectTimeValidationCategory;
import com.fenverex.timr.api.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The only state is the three injected mappers, assigned once in the constructor and never
 * reassigned.
 */
public class ProjectTimeMapperImpl implements ProjectTimeMapper {

    /**
     * Converts start and end positions in both directions; each direction calls the map overload
     * that matches its argument type.
     */
    private final PositionMapper positionMapper;
    /**
     * Used only for API-to-terminal custom fields; the opposite direction builds API custom fields
     * itself in customFieldToCustomField.
     */
    private final CustomFieldMapper customFieldMapper;
    /**
     * Used only by the API-to-terminal map; the terminal-to-API map converts the task through
     * mapTask instead.
     */
    private final TaskMapper taskMapper;

    /**
     * Returns null for null input. Otherwise every value is read into a local first and then
     * passed positionally to the API constructor, so the argument order must match that
     * constructor exactly. A null custom-field or validation collection stays null rather than
     * becoming an empty list.
     */
    @Override
    public ProjectTime map(com.fenverex.timr.terminal.data.model.ProjectTime projectTime) {
        if ( projectTime == null ) {
            return null;
        }

        List<CustomField> customFields = null;
        customFields = customFieldCollectionToCustomFieldList( projectTime.getCustomFields() );
        List<ProjectTimeValidation> validations = null;
        validations = projectTimeValidationCollectionToProjectTimeValidationList( projectTime.getValidations() );

        String recordId = projectTime.getRecordId();
        int breakTimeManual = projectTime.getBreakTimeManual();
        // The local named manual is filled from the terminal changed flag; the reverse map reads
        // getChanged from the API object back into setChanged.
        boolean manual = projectTime.isChanged();
        Date start = projectTime.getStart();
        String startTimeZone = projectTime.getStartTimeZone();
        Date end = projectTime.getEnd();
        String endTimeZone = projectTime.getEndTimeZone();
        Date lastModified = projectTime.getLastModified();
        Date pausedAt = projectTime.getPausedAt();
        String pausedAtTimeZone = projectTime.getPausedAtTimeZone();
        String description = projectTime.getDescription();
        boolean deleted = projectTime.isDeleted();
        int version = projectTime.getVersion();
        Position startPosition = positionMapper.map( projectTime.getStartPosition() );
        Position endPosition = positionMapper.map( projectTime.getEndPosition() );
        Task task = mapTask( projectTime.getTask() );
        boolean billable = projectTime.isBillable();

        // Constructor slots the terminal model has no source for receive null, and the third
        // argument receives the literal 0; only the locals read above carry data.
        ProjectTime projectTime1 = new ProjectTime( recordId, breakTimeManual, 0, manual, start, startTimeZone, end, endTimeZone, lastModified, null, pausedAt, pausedAtTimeZone, description, deleted, null, null, null, null, version, startPosition, endPosition, customFields, null, null, task, billable, null, validations, null );

        return projectTime1;
    }

    /**
     * Returns null for null input. Otherwise it creates an empty terminal object and copies values
     * one setter at a time, so any terminal property not set here keeps whatever the terminal
     * constructor gave it.
     */
    @Override
    public com.fenverex.timr.terminal.data.model.ProjectTime map(ProjectTime projectTime) {
        if ( projectTime == null ) {
            return null;
        }

        com.fenverex.timr.terminal.data.model.ProjectTime projectTime1 = new com.fenverex.timr.terminal.data.model.ProjectTime();

        projectTime1.setBreakTimeManual( projectTime.getBreakTimeManual() );
        projectTime1.setChanged( projectTime.getChanged() );
        projectTime1.setLastModified( projectTime.getLastModified() );
        projectTime1.setDescription( projectTime.getDescription() );
        projectTime1.setRecordId( projectTime.getRecordId() );
        projectTime1.setVersion( projectTime.getVersion() );
        projectTime1.setDeleted( projectTime.getDeleted() );
        projectTime1.setEndPosition( positionMapper.map( projectTime.getEndPosition() ) );
        projectTime1.setStartPosition( positionMapper.map( projectTime.getStartPosition() ) );
        projectTime1.setStart( projectTime.getStart() );
        projectTime1.setStartTimeZone( projectTime.getStartTimeZone() );
        projectTime1.setEnd( projectTime.getEnd() );
        projectTime1.setEndTimeZone( projectTime.getEndTimeZone() );
        projectTime1.setPausedAt( projectTime.getPausedAt() );
        projectTime1.setPausedAtTimeZone( projectTime.getPausedAtTimeZone() );
        projectTime1.setCustomFields( customFieldListToCustomFieldCollection( projectTime.getCustomFields() ) );
        projectTime1.setTask( taskMapper.map( projectTime.getTask() ) );
        projectTime1.setBillable( projectTime.getBillable() );

        return projectTime1;
    }

    /**
     * The generated factory calls this constructor with its arguments in this same order.
     */
    public ProjectTimeMapperImpl(PositionMapper positionMapper, CustomFieldMapper customFieldMapper, TaskMapper taskMapper) {
        this.positionMapper = positionMapper;
        this.customFieldMapper = customFieldMapper;
        this.taskMapper = taskMapper;
    }

    /**
     * Builds a list presized to the source size and converts each element in iteration order, so
     * three fields yield a three-element ArrayList. A null element becomes a null entry, because
     * customFieldToCustomField returns null for it; an empty collection gives an empty list.
     */
    protected List<CustomField> customFieldCollectionToCustomFieldList(Collection<com.fenverex.timr.terminal.data.model.CustomField> collection) {
        if ( collection == null ) {
            return null;
        }

        List<CustomField> list = new ArrayList<CustomField>( collection.size() );
        for ( com.fenverex.timr.terminal.data.model.CustomField customField : collection ) {
            list.add( customFieldToCustomField( customField ) );
        }

        return list;
    }

    /**
     * Mirrors the helper above for the opposite direction but delegates each element to
     * customFieldMapper; a null list returns null and an empty list returns an empty ArrayList.
     */
    protected Collection<com.fenverex.timr.terminal.data.model.CustomField> customFieldListToCustomFieldCollection(List<CustomField> list) {
        if ( list == null ) {
            return null;
        }

        Collection<com.fenverex.timr.terminal.data.model.CustomField> collection = new ArrayList<com.fenverex.timr.terminal.data.model.CustomField>( list.size() );
        for ( CustomField customField : list ) {
            collection.add( customFieldMapper.map( customField ) );
        }

        return collection;
    }

    /**
     * Copies only the field number and the value into a new API custom field; a null input yields
     * null.
     */
    protected CustomField customFieldToCustomField(com.fenverex.timr.terminal.data.model.CustomField customField) {
        if ( customField == null ) {
            return null;
        }

        int fieldNumber = customField.getFieldNumber();
        String value = customField.getValue();

        CustomField customField1 = new CustomField( fieldNumber, value );

        return customField1;
    }

    /**
     * Each of the four listed constants maps to the API constant of the same name and null maps to
     * null. Any other constant throws IllegalArgumentException naming it, and that aborts the
     * whole terminal-to-API map call.
     */
    protected ProjectTimeValidationCategory projectTimeValidationCategoryToProjectTimeValidationCategory(com.fenverex.timr.terminal.data.model.ProjectTimeValidationCategory projectTimeValidationCategory) {
        if ( projectTimeValidationCategory == null ) {
            return null;
        }

        ProjectTimeValidationCategory projectTimeValidationCategory1;

        switch ( projectTimeValidationCategory ) {
            case OVERLAP: projectTimeValidationCategory1 = ProjectTimeValidationCategory.OVERLAP;
            break;
            case MISSING_WORKING_TIME: projectTimeValidationCategory1 = ProjectTimeValidationCategory.MISSING_WORKING_TIME;
            break;
            case TOO_LONG: projectTimeValidationCategory1 = ProjectTimeValidationCategory.TOO_LONG;
            break;
            case STOPPED_OUTSIDE_GEOFENCE: projectTimeValidationCategory1 = ProjectTimeValidationCategory.STOPPED_OUTSIDE_GEOFENCE;
            break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + projectTimeValidationCategory );
        }

        return projectTimeValidationCategory1;
    }

    /**
     * Follows the same pattern as the custom-field list helper: null gives null, otherwise a
     * presized ArrayList is filled element by element in iteration order.
     */
    protected List<ProjectTimeValidation> projectTimeValidationCollectionToProjectTimeValidationList(Collection<com.fenverex.timr.terminal.data.model.ProjectTimeValidation> collection) {
        if ( collection == null ) {
            return null;
        }

        List<ProjectTimeValidation> list = new ArrayList<ProjectTimeValidation>( collection.size() );
        for ( com.fenverex.timr.terminal.data.model.ProjectTimeValidation projectTimeValidation : collection ) {
            list.add( projectTimeValidationToProjectTimeValidation( projectTimeValidation ) );
        }

        return list;
    }

    /**
     * Passes the date-range strings, the created and last-modified timestamps with their time
     * zones, and the converted category to the API constructor. The category conversion can throw
     * for an unlisted constant.
     */
    protected ProjectTimeValidation projectTimeValidationToProjectTimeValidation(com.fenverex.timr.terminal.data.model.ProjectTimeValidation projectTimeValidation) {
        if ( projectTimeValidation == null ) {
            return null;
        }

        String dateFrom = projectTimeValidation.getDateFrom();
        String dateTo = projectTimeValidation.getDateTo();
        Date created = projectTimeValidation.getCreated();
        String createdTimeZone = projectTimeValidation.getCreatedTimeZone();
        Date lastModified = projectTimeValidation.getLastModified();
        String lastModifiedTimeZone = projectTimeValidation.getLastModifiedTimeZone();
        ProjectTimeValidationCategory category = projectTimeValidationCategoryToProjectTimeValidationCategory( projectTimeValidation.getCategory() );

        ProjectTimeValidation projectTimeValidation1 = new ProjectTimeValidation( dateFrom, dateTo, created, createdTimeZone, lastModified, lastModifiedTimeZone, category );

        return projectTimeValidation1;
    }
}
