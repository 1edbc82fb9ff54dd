/*
 * Serializable period summary whose start and end dates may be null; the two work balances are
 * Longs, while the vacation balance is a BigDecimal.
 */
package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class LastPeriod(val startDate: Date?,
                      val endDate: Date?,
                      val workDurationBalance: Long,
                      val workDurationTotalBalance: Long,
                      val vacationTotalBalance: BigDecimal) : Serializable
