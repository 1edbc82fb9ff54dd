/*
 * Serializable value holding a vacation year's nullable dates and consumed, planned and left
 * amounts, measured in unit, which defaults to MINUTES.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class CurrentVacationYear(
        val startDate: Date?,
        val endDate: Date?,
        val consumed: BigDecimal?,
        val planned: BigDecimal?,
        val left: BigDecimal?,
        val unit: VacationUnit = VacationUnit.MINUTES
) : Serializable
