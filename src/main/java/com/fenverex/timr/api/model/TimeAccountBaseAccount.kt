/*
 * Read-only view of one time-account entry: an optional percentage plus many Long durations,
 * grouped into allowance, time-account and account figures with their corrections, transfers,
 * payoffs and totals.
 */
package com.fenverex.timr.api.model

import java.math.BigDecimal

/**
 * Allowance and account durations shared by overtime and travelling-time entries.
 */
interface TimeAccountBaseAccount {
    /**
     * Every member here is nullable, so callers must handle missing values.
     */
    val id: Long?
    val version: Int?
    val percentage: BigDecimal?
    val lastAllowanceDurationTotal: Long?
    val allowanceForDuration: Long?
    val allowanceDuration: Long?
    val deductedAllowanceDuration: Long?
    val allowanceCorrections: Long?
    val allowancePayoffs: Long?
    val allowanceTransfers: Long?
    val allowanceDurationTotal: Long?
    val lastTimeAccountDurationTotal: Long?
    val timeAccountDuration: Long?
    val timeAccountCorrections: Long?
    val timeAccountDurationTotal: Long?
    val deductedAccountDuration: Long?
    val lastAccountDurationTotal: Long?
    val accountTransfers: Long?
    val accountPayoffs: Long?
    val accountDuration: Long?
    val accountCorrections: Long?
    val accountDurationTotal: Long?
    val totalDuration: Long?
}
