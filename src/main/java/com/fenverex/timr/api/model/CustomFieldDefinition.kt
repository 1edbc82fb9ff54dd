/*
 * Serializable definition of a custom field: its number, name and type, its options as both a
 * string and a list, and its mandatory and enabled flags.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class CustomFieldDefinition(
        val id: Int,
        val version: Int,
        val fieldNumber: Int,
        val fieldName: String,
        val fieldType: CustomFieldType,
        val fieldOptions: String,
        val mandatory: Boolean,
        val optionsList: List<String>,
        val enabled: Boolean
) : Serializable
