/*
 * Converts an api custom field definition into a new working-time or project-time definition of
 * the terminal model. Both public methods copy the same six fields, and both send the field type
 * through one shared enum translation. A null definition returns null, and a null field type
 * becomes null.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.CustomFieldDefinition;
import com.fenverex.timr.api.model.CustomFieldType;
import com.fenverex.timr.terminal.data.model.CustomFieldsForRecordType;
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition;

public class CustomFieldDefinitionMapperImpl implements CustomFieldDefinitionMapper {

    @Override
    public WorkTimeCustomFieldDefinition mapWorkingTime(CustomFieldDefinition customFieldDefinition) {
        if ( customFieldDefinition == null ) {
            return null;
        }

        WorkTimeCustomFieldDefinition workTimeCustomFieldDefinition = new WorkTimeCustomFieldDefinition();

        // The terminal id is text, so String.valueOf converts the api id; for example, 42 becomes
        // "42".
        workTimeCustomFieldDefinition.setId( String.valueOf( customFieldDefinition.getId() ) );
        workTimeCustomFieldDefinition.setFieldNumber( customFieldDefinition.getFieldNumber() );
        workTimeCustomFieldDefinition.setFieldName( customFieldDefinition.getFieldName() );
        workTimeCustomFieldDefinition.setFieldType( customFieldTypeToCustomFieldsForRecordType( customFieldDefinition.getFieldType() ) );
        workTimeCustomFieldDefinition.setMandatory( customFieldDefinition.getMandatory() );
        // The field options value is set directly from the getter, with no conversion step in this
        // method.
        workTimeCustomFieldDefinition.setFieldOptions( customFieldDefinition.getFieldOptions() );

        return workTimeCustomFieldDefinition;
    }

    @Override
    public ProjectTimeCustomFieldDefinition mapProjectTime(CustomFieldDefinition customFieldDefinition) {
        if ( customFieldDefinition == null ) {
            return null;
        }

        ProjectTimeCustomFieldDefinition projectTimeCustomFieldDefinition = new ProjectTimeCustomFieldDefinition();

        projectTimeCustomFieldDefinition.setId( String.valueOf( customFieldDefinition.getId() ) );
        projectTimeCustomFieldDefinition.setFieldNumber( customFieldDefinition.getFieldNumber() );
        projectTimeCustomFieldDefinition.setFieldName( customFieldDefinition.getFieldName() );
        projectTimeCustomFieldDefinition.setFieldType( customFieldTypeToCustomFieldsForRecordType( customFieldDefinition.getFieldType() ) );
        projectTimeCustomFieldDefinition.setMandatory( customFieldDefinition.getMandatory() );
        projectTimeCustomFieldDefinition.setFieldOptions( customFieldDefinition.getFieldOptions() );

        return projectTimeCustomFieldDefinition;
    }

    /**
     * Maps the four known field types by name. Any other constant reaches the default branch and
     * throws IllegalArgumentException, which aborts the whole definition mapping.
     */
    protected CustomFieldsForRecordType customFieldTypeToCustomFieldsForRecordType(CustomFieldType customFieldType) {
        if ( customFieldType == null ) {
            return null;
        }

        CustomFieldsForRecordType customFieldsForRecordType;

        switch ( customFieldType ) {
            case STRING: customFieldsForRecordType = CustomFieldsForRecordType.STRING;
            break;
            case NUMBER: customFieldsForRecordType = CustomFieldsForRecordType.NUMBER;
            break;
            case OPTIONS: customFieldsForRecordType = CustomFieldsForRecordType.OPTIONS;
            break;
            case CHECKBOX: customFieldsForRecordType = CustomFieldsForRecordType.CHECKBOX;
            break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + customFieldType );
        }

        return customFieldsForRecordType;
    }
}
