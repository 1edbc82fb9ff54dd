/*
 * Vacation calculation result: the required amount as a BigDecimal with a VacationUnit, plus a
 * remaining amount and warning text that may be null.
 */
package com.fenverex.timr.api.model

import java.math.BigDecimal

data class CalculateVacationResponse (
    val vacationRequired: BigDecimal,
    val vacationLeft: BigDecimal?,
    val vacationUnit: VacationUnit,
    val warningText: String?,
    val vacationAccount: Boolean
)
