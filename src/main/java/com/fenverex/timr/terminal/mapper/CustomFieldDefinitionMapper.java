/*
 * Declares conversions of one api custom field definition into either the working-time or the
 * project-time definition type of the terminal model.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.api.model.CustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.ProjectTimeCustomFieldDefinition;
import com.fenverex.timr.terminal.data.model.WorkTimeCustomFieldDefinition;

public interface CustomFieldDefinitionMapper {

  WorkTimeCustomFieldDefinition mapWorkingTime(CustomFieldDefinition customFieldDefinition);

  ProjectTimeCustomFieldDefinition mapProjectTime(CustomFieldDefinition customFieldDefinition);
}
