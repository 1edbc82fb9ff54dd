/*
 * Serializable pairing of a field number with its value, which is null unless given.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class CustomField(
        val fieldNumber: Int,
        val value: String? = null
) : Serializable
