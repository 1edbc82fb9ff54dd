/*
 * Holds nullable Long sums for a time account, split into allowance and account groups plus one
 * overall total.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Every field is nullable, so an absent sum stays null rather than zero, and callers must handle
 * that.
 */
data class TimeAccountSums(
    val lastAllowanceDurationTotal: Long?,
    val allowanceForDuration: Long?,
    val allowanceDuration: Long?,
    val deductedAllowanceDuration: Long?,
    val allowanceCorrections: Long?,
    val allowanceTransfers: Long?,
    val allowancePayoffs: Long?,
    val allowanceDurationTotal: Long?,
    val lastAccountDurationTotal: Long?,
    val accountDuration: Long?,
    val deductedAccountDuration: Long?,
    val accountCorrections: Long?,
    val accountTransfers: Long?,
    val accountPayoffs: Long?,
    val accountDurationTotal: Long?,
    val totalDuration: Long?
) : Serializable {

}
