/*
 * Immutable, serializable record of one working time type; nullable fields may hold null, and the
 * recording mode and sub-category default to null when not passed.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal

data class WorkingTimeType(
    val workingTimeTypeId: String,
    val id: Long,
    val name: String,
    val description: String?,
    val category: WorkingTimeTypeCategory?,
    val editUnit: DurationUnit,
    val recordingModeUser: WorkingTimeTypeRecordingMode? = null,
    val subCategory: WorkingTimeTypeSubCategory? = null,
    val nonCreditableDeductible: Long?,
    val creditability: BigDecimal?,
    val initiated: Boolean?,
    val archived: Boolean?
) : Serializable
