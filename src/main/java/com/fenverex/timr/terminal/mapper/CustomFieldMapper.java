/*
 * Declares conversion of an api custom field into the terminal model.
 */
package com.fenverex.timr.terminal.mapper;

import com.fenverex.timr.terminal.data.model.CustomField;

public interface CustomFieldMapper {

  CustomField map(com.fenverex.timr.api.model.CustomField customField);
}
