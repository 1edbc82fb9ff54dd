/*
 * Converts working-time records between the terminal's data model and the API model. The
 * data-to-API direction reads scalar fields into locals and passes them positionally into the API
 * constructor. It converts positions through the injected position mapper, custom fields through a
 * local helper, and the type through the interface's default method. The API-to-data direction
 * fills a new data object through setters and hands the type and custom fields to the injected
 * mappers. Both directions return null for null input and convert edit units with switches that
 * reject unlisted constants.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.CustomField;
import com.fenverex.timr.api.model.DurationUnit;
import com.fenverex.timr.api.model.Position;
import com.fenverex.timr.api.model.WorkingTime;
import com.fenverex.timr.api.model.WorkingTimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class WorkingTimeMapperImpl implements WorkingTimeMapper {

  /**
   * Used only in the API-to-data direction; the opposite direction builds the type itself through
   * mapWorkingTimeType.
   */
  private final WorkingTimeTypeMapper workingTimeTypeMapper;

  private final PositionMapper positionMapper;

  /**
   * Used only when converting API custom fields to data ones; the reverse direction uses
   * customFieldToCustomField instead.
   */
  private final CustomFieldMapper customFieldMapper;

  public WorkingTimeMapperImpl(
          WorkingTimeTypeMapper workingTimeTypeMapper,
          PositionMapper positionMapper,
          CustomFieldMapper customFieldMapper
  ) {
    this.workingTimeTypeMapper = workingTimeTypeMapper;
    this.positionMapper = positionMapper;
    this.customFieldMapper = customFieldMapper;
  }

  @Override
  public WorkingTime map(com.fenverex.timr.terminal.data.model.WorkingTime time) {
    if ( time == null ) {
      return null;
    }

    // A null custom-field collection stays null, while an empty one becomes an empty list.
    List<CustomField> customFields = customFieldCollectionToCustomFieldList( time.getCustomFields() );

    String recordId = time.getRecordId();
    int breakTimeManual = time.getBreakTimeManual();
    boolean changed = time.isChanged();
    Date start = time.getStart();
    String startTimeZone = time.getStartTimeZone();
    Date end = time.getEnd();
    String endTimeZone = time.getEndTimeZone();
    Date lastModified = time.getLastModified();
    Date pausedAt = time.getPausedAt();
    String pausedAtTimeZone = time.getPausedAtTimeZone();
    String description = time.getDescription();
    boolean deleted = time.isDeleted();
    int version = time.getVersion();
    Position startPosition = positionMapper.map( time.getStartPosition() );
    Position endPosition = positionMapper.map( time.getEndPosition() );
    // The result carries only the type id from the stored record, as built by the interface's
    // default method.
    WorkingTimeType workingTimeType = mapWorkingTimeType(time.getWorkingTimeType());
    DurationUnit editUnit = durationUnitToDurationUnit( time.getEditUnit() );

    // Arguments are positional, so their order must match the API constructor exactly; the literal
    // 0 and each null are fixed values not read from the input, so those API fields are never
    // filled from stored data here.
    WorkingTime workingTime = new WorkingTime(
            recordId,
            breakTimeManual,
            0,
            changed,
            start,
            startTimeZone,
            end,
            endTimeZone,
            lastModified,
            null,
            pausedAt,
            pausedAtTimeZone,
            description,
            deleted,
            null,
            null,
            null,
            null,
            version,
            startPosition,
            endPosition,
            customFields,
            null,
            null,
            null,
            workingTimeType,
            null,
            editUnit,
            null,
            null,
            null,
            null
            );

    return workingTime;
  }

  @Override
  public com.fenverex.timr.terminal.data.model.WorkingTime map(WorkingTime dto) {
    if ( dto == null ) {
      return null;
    }

    // Only the setters below are called; every other field of the new object keeps the value its
    // no-argument constructor gives.
    com.fenverex.timr.terminal.data.model.WorkingTime workingTime = new com.fenverex.timr.terminal.data.model.WorkingTime();

    workingTime.setBreakTimeManual( dto.getBreakTimeManual() );
    workingTime.setChanged( dto.getChanged() );
    workingTime.setLastModified( dto.getLastModified() );
    workingTime.setDescription( dto.getDescription() );
    workingTime.setRecordId( dto.getRecordId() );
    workingTime.setVersion( dto.getVersion() );
    workingTime.setDeleted( dto.getDeleted() );
    workingTime.setEndPosition( positionMapper.map( dto.getEndPosition() ) );
    workingTime.setStartPosition( positionMapper.map( dto.getStartPosition() ) );
    workingTime.setStart( dto.getStart() );
    workingTime.setStartTimeZone( dto.getStartTimeZone() );
    workingTime.setEnd( dto.getEnd() );
    workingTime.setEndTimeZone( dto.getEndTimeZone() );
    workingTime.setPausedAt( dto.getPausedAt() );
    workingTime.setPausedAtTimeZone( dto.getPausedAtTimeZone() );
    workingTime.setCustomFields( customFieldListToCustomFieldCollection( dto.getCustomFields() ) );
    workingTime.setWorkingTimeType( workingTimeTypeMapper.map( dto.getWorkingTimeType() ) );
    workingTime.setEditUnit( durationUnitToDurationUnit1( dto.getEditUnit() ) );

    return workingTime;
  }

  /**
   * Builds a list sized to the input and converts element by element in iteration order; a null
   * element becomes a null entry because customFieldToCustomField returns null for it.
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
   * Mirrors the helper above but hands each element to the injected custom field mapper, so the
   * result is an ArrayList typed as a Collection.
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
   * Copies the field number and value into a new API custom field; null yields null.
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
   * The null check must come first because switching on a null enum reference throws
   * NullPointerException; any constant other than the three listed raises
   * IllegalArgumentException, so adding a unit to the data enum requires a new case here.
   */
  protected DurationUnit durationUnitToDurationUnit(com.fenverex.timr.terminal.data.model.DurationUnit durationUnit) {
    if ( durationUnit == null ) {
      return null;
    }

    DurationUnit durationUnit1;

    switch ( durationUnit ) {
      case MINUTES: durationUnit1 = DurationUnit.MINUTES;
        break;
      case HALF_DAYS: durationUnit1 = DurationUnit.HALF_DAYS;
        break;
      case DAYS: durationUnit1 = DurationUnit.DAYS;
        break;
      default: throw new IllegalArgumentException( "Unexpected enum constant: " + durationUnit );
    }

    return durationUnit1;
  }

  /**
   * Same mapping in the API-to-data direction, with the same null guard and the same exception for
   * an unlisted constant.
   */
  protected com.fenverex.timr.terminal.data.model.DurationUnit durationUnitToDurationUnit1(DurationUnit durationUnit) {
    if ( durationUnit == null ) {
      return null;
    }

    com.fenverex.timr.terminal.data.model.DurationUnit durationUnit1;

    switch ( durationUnit ) {
      case MINUTES: durationUnit1 = com.fenverex.timr.terminal.data.model.DurationUnit.MINUTES;
        break;
      case HALF_DAYS: durationUnit1 = com.fenverex.timr.terminal.data.model.DurationUnit.HALF_DAYS;
        break;
      case DAYS: durationUnit1 = com.fenverex.timr.terminal.data.model.DurationUnit.DAYS;
        break;
      default: throw new IllegalArgumentException( "Unexpected enum constant: " + durationUnit );
    }

    return durationUnit1;
  }
}
