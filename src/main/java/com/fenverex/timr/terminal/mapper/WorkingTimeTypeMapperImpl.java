/*
 * Converts an API working-time type into the terminal's data model. map creates a new data object,
 * copies ids and text fields, and passes the category, edit unit and user recording mode through
 * the protected enum helpers. Each helper returns null for null and throws
 * IllegalArgumentException for a constant it does not list. Three optional fields are set only
 * when the source value is present.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.DurationUnit;
import com.fenverex.timr.terminal.data.model.WorkingTimeType;
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory;
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeRecordingMode;

public class WorkingTimeTypeMapperImpl implements WorkingTimeTypeMapper {

  /**
   * Null is checked before the switch because switching on a null enum reference throws
   * NullPointerException; only minutes, half days and days are mapped.
   */
  protected DurationUnit durationUnitToDurationUnit(com.fenverex.timr.api.model.DurationUnit durationUnit) {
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

  @Override
  public WorkingTimeType map(com.fenverex.timr.api.model.WorkingTimeType type) {
    if ( type == null ) {
      return null;
    }

    WorkingTimeType workingTimeType = new WorkingTimeType();

    workingTimeType.setWorkingTimeTypeId( type.getWorkingTimeTypeId() );
    workingTimeType.setName( type.getName() );
    workingTimeType.setDescription( type.getDescription() );
    workingTimeType.setId( type.getId() );
    // An unknown category constant makes the whole map call fail with IllegalArgumentException
    // rather than yield a partial object.
    workingTimeType.setCategory( workingTimeTypeCategoryToWorkingTimeTypeCategory( type.getCategory() ) );
    workingTimeType.setEditUnit( durationUnitToDurationUnit( type.getEditUnit() ) );
    // When the source value is null the setter is skipped, so the target keeps the value its
    // constructor gave it instead of being passed null; for example a type with no archived flag
    // produces an object whose archived field is the constructor's default.
    if ( type.getNonCreditableDeductible() != null ) {
      workingTimeType.setNonCreditableDeductible( type.getNonCreditableDeductible() );
    }
    // Unlike the three guarded fields, creditability is copied without a null check.
    workingTimeType.setCreditability( type.getCreditability() );
    if ( type.getInitiated() != null ) {
      workingTimeType.setInitiated( type.getInitiated() );
    }
    if ( type.getArchived() != null ) {
      workingTimeType.setArchived( type.getArchived() );
    }
    workingTimeType.setRecordingModeUser( workingTimeTypeRecordingModeToWorkingTimeTypeRecordingMode( type.getRecordingModeUser() ) );

    return workingTimeType;
  }

  /**
   * Maps each of the six categories to the same-named data constant; a new API category needs a
   * case here or mapping fails.
   */
  protected WorkingTimeTypeCategory workingTimeTypeCategoryToWorkingTimeTypeCategory(com.fenverex.timr.api.model.WorkingTimeTypeCategory workingTimeTypeCategory) {
    if ( workingTimeTypeCategory == null ) {
      return null;
    }

    WorkingTimeTypeCategory workingTimeTypeCategory1;

    switch ( workingTimeTypeCategory ) {
      case ATTENDANCE_TIME: workingTimeTypeCategory1 = WorkingTimeTypeCategory.ATTENDANCE_TIME;
        break;
      case VACATION: workingTimeTypeCategory1 = WorkingTimeTypeCategory.VACATION;
        break;
      case PAID_TIME_OFF: workingTimeTypeCategory1 = WorkingTimeTypeCategory.PAID_TIME_OFF;
        break;
      case UNPAID_TIME_OFF: workingTimeTypeCategory1 = WorkingTimeTypeCategory.UNPAID_TIME_OFF;
        break;
      case SUSPENSION: workingTimeTypeCategory1 = WorkingTimeTypeCategory.SUSPENSION;
        break;
      case BREAK_TIME: workingTimeTypeCategory1 = WorkingTimeTypeCategory.BREAK_TIME;
        break;
      default: throw new IllegalArgumentException( "Unexpected enum constant: " + workingTimeTypeCategory );
    }

    return workingTimeTypeCategory1;
  }

  /**
   * Maps the three recording modes by name; null passes through as null.
   */
  protected WorkingTimeTypeRecordingMode workingTimeTypeRecordingModeToWorkingTimeTypeRecordingMode(com.fenverex.timr.api.model.WorkingTimeTypeRecordingMode workingTimeTypeRecordingMode) {
    if ( workingTimeTypeRecordingMode == null ) {
      return null;
    }

    WorkingTimeTypeRecordingMode workingTimeTypeRecordingMode1;

    switch ( workingTimeTypeRecordingMode ) {
      case NOT_ALLOWED: workingTimeTypeRecordingMode1 = WorkingTimeTypeRecordingMode.NOT_ALLOWED;
        break;
      case BY_REQUEST: workingTimeTypeRecordingMode1 = WorkingTimeTypeRecordingMode.BY_REQUEST;
        break;
      case ALLOWED: workingTimeTypeRecordingMode1 = WorkingTimeTypeRecordingMode.ALLOWED;
        break;
      default: throw new IllegalArgumentException( "Unexpected enum constant: " + workingTimeTypeRecordingMode );
    }

    return workingTimeTypeRecordingMode1;
  }
}
