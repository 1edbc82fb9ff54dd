/*
 * Holds one travelling-time account record as an immutable value that fills in every
 * TimeAccountBaseAccount property and adds its own subCategory. Every field is nullable, so a
 * record can be built even when any value is absent.
 */
package com.fenverex.timr.api.model

import java.math.BigDecimal

/**
 * Generated equals, hashCode and copy cover all 24 constructor fields, subCategory included.
 * Because percentage is a BigDecimal, 1.0 and 1.00 make two records unequal.
 */
data class TimeAccountTravellingTime(
    override val id: Long?,
    override val version: Int?,
    override val percentage: BigDecimal?,
    override val lastAllowanceDurationTotal: Long?,
    override val allowanceForDuration: Long?,
    override val allowanceDuration: Long?,
    override val deductedAllowanceDuration: Long?,
    override val allowanceCorrections: Long?,
    override val allowancePayoffs: Long?,
    override val allowanceTransfers: Long?,
    override val allowanceDurationTotal: Long?,
    override val lastTimeAccountDurationTotal: Long?,
    override val timeAccountDuration: Long?,
    override val timeAccountCorrections: Long?,
    override val timeAccountDurationTotal: Long?,
    override val deductedAccountDuration: Long?,
    override val lastAccountDurationTotal: Long?,
    override val accountTransfers: Long?,
    override val accountPayoffs: Long?,
    override val accountDuration: Long?,
    override val accountCorrections: Long?,
    override val accountDurationTotal: Long?,
    override val totalDuration: Long?,
    val subCategory: WorkingTimeTypeSubCategory?
) : TimeAccountBaseAccount
