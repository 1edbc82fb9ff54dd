package com.fenverex.timr.api.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * A time account entry.
 */
data class TimeAccount(
        val id: Long,
        val version: Int?,
        val date: String,
        val dateFrom: String?,
        val workScheduleModelName: String?,
        val workDurationTarget: Long?,
        val workDurationActual: Long?,
        val paidTimeOffDuration: Long?,
        val unpaidTimeOffDuration: Long?,
        val holidayDuration: Long?,
        val vacationDuration: Long?,
        val workDurationTotal: Long?,
        val workDurationBalance: Long?,
        val deductedOvertimeDuration: Long?,
        val workBalanceCorrections: Long?,
        val workBalanceTransfers: Long?,
        val workBalancePayoffs: Long?,
        val workDurationTotalBalance: Long?,
        val lastWorkDurationTotalBalance: Long?,
        val vacationNew: BigDecimal?,
        val vacationConsumed: BigDecimal?,
        val vacationCorrections: BigDecimal?,
        val vacationPayoffs: BigDecimal?,
        val vacationTotalBalance: BigDecimal?,
        val lastVacationTotalBalance: BigDecimal?,
        val vacationUnit: VacationUnit?,
        val description: String?,
        val timeAccountEntryType: TimeAccountEntryType?,
        val overtimes: List<TimeAccountOverTime>?,
        val overtimeSum: Long?,
        val overtimeAllowanceBalanceSum: Long?,
        val allowancesOnly: Boolean?,
        val overtimeSums: TimeAccountSums?,
        val created: Long,
        val createdTimeZone: String?,
        val createdByUserName: String?,
        val trustBasedWorkingTime: Boolean?,
        val travellingTimes: List<TimeAccountTravellingTime>?,
        val travellingTimeSum: Long?,
        val travellingTimeSums: TimeAccountSums?,
        val travellingTimeBalanceSum: Long?
) : Serializable
