/*
 * Copies the field number and value of an api custom field into a new terminal CustomField; a null
 * input returns null.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.CustomField;

public class CustomFieldMapperImpl implements CustomFieldMapper {

    @Override
    public CustomField map(com.fenverex.timr.api.model.CustomField customField) {
        if ( customField == null ) {
            return null;
        }

        CustomField customField1 = new CustomField();

        customField1.setFieldNumber( customField.getFieldNumber() );
        customField1.setValue( customField.getValue() );

        return customField1;
    }
}
