/*
 * Holds a drive log category and renders its integer color as a hex string.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

data class DriveLogCategory(val categoryId: String,
                            val color: Int,
                            val business: Boolean,
                            val version: Int,
                            val name: String,
                            val purposeRequired: Boolean) : Serializable {
    /**
     * Masking drops the top byte, so 0xFF336699 formats as "#336699", always six uppercase hex
     * digits.
     */
    val hexColor: String
        get() = java.lang.String.format("#%06X", 0xFFFFFF and color)
}
