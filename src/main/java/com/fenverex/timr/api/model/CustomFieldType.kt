/*
 * Kind of value a custom field holds, one of four.
 */
package com.fenverex.timr.api.model

enum class CustomFieldType {
    STRING,
    NUMBER,
    OPTIONS,
    CHECKBOX
}
