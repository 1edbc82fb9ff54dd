/*
 * Lists the value types a custom field can have; isValid checks only NUMBER.
 */
package com.fenverex.timr.terminal.data.model;

public enum CustomFieldsForRecordType {
    STRING,
    NUMBER,
    OPTIONS,
    CHECKBOX
}
