/*
 * Bundles one calendar day of the project-time timeline: its date, the ordered items, an optional
 * holiday and a set of duration totals. Statistics keeps three totals exactly as given and derives
 * the overall project time from two of them. Both classes define value equality and hashing by
 * hand over every constructor property.
 */
package com.fenverex.timr.terminal.service.timeline

import com.fenverex.timr.terminal.data.model.Holiday
import java.time.Duration
import java.time.LocalDate

class ProjectTimeTimelineDay(
        val date: LocalDate,
        val items: List<ProjectTimeTimelineItem>,
        val holiday: Holiday?,
        val statistics: Statistics
) {
    /**
     * The totals are stored, not recomputed from any items, so a day is only consistent if whoever
     * builds it computed them from the same list.
     */
    class Statistics(
            val billableProjectTimesDuration: Duration,
            val notBillableProjectTimesDuration: Duration,
            val projectTimeBreakTimesDuration: Duration
    ) {
        /**
         * Break time is not part of this sum; for example, 2h billable plus 1h not billable gives
         * PT3H whatever the break total is.
         */
        val projectTimesDuration: Duration
            get() = billableProjectTimesDuration.plus(notBillableProjectTimesDuration)

        override fun toString(): String {
            return "Statistics(billableProjectTimesDuration=$billableProjectTimesDuration, " +
                    "notBillableProjectTimesDuration=$notBillableProjectTimesDuration, " +
                    "projectTimeBreakTimesDuration=$projectTimeBreakTimesDuration)"
        }

        /**
         * The derived projectTimesDuration is left out of equality and hashing because it follows
         * entirely from the two stored fields it adds.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Statistics) return false

            if (billableProjectTimesDuration != other.billableProjectTimesDuration) return false
            if (notBillableProjectTimesDuration != other.notBillableProjectTimesDuration) return false
            if (projectTimeBreakTimesDuration != other.projectTimeBreakTimesDuration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = billableProjectTimesDuration.hashCode()
            result = 31 * result + notBillableProjectTimesDuration.hashCode()
            result = 31 * result + projectTimeBreakTimesDuration.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "ProjectTimeTimelineDay(date=$date, items=$items, holiday=$holiday, statistics=$statistics)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProjectTimeTimelineDay) return false

        if (date != other.date) return false
        // List equality is element-wise and order-sensitive, so the same items in a different
        // order make two days unequal.
        if (items != other.items) return false
        if (holiday != other.holiday) return false
        if (statistics != other.statistics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + items.hashCode()
        // A missing holiday hashes as 0, which matches equals treating two null holidays as equal.
        result = 31 * result + (holiday?.hashCode() ?: 0)
        result = 31 * result + statistics.hashCode()
        return result
    }
}
