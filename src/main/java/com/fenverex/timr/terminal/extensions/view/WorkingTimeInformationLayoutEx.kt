/*
 * Shows a note about how a working time type counts toward working time, or hides it. Conditions
 * are checked in order, so break types are always hidden, and a partial-credit message takes
 * precedence over a standard deduction message.
 */
package com.fenverex.timr.terminal.extensions.view

import androidx.core.view.isVisible

import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory
import com.fenverex.timr.terminal.databinding.WorkingTimeInformationLayoutBinding
import com.fenverex.timr.terminal.util.TimeHelper

import java.math.BigDecimal

fun WorkingTimeInformationLayoutBinding.setAppearance(workingTimeType: WorkingTimeType) {
    when {
        workingTimeType.category == WorkingTimeTypeCategory.BREAK_TIME -> {
            this.root.isVisible = false
        }

        // compareTo ignores scale, so 1.00 counts as full credit. A creditability of 0.5 is shown
        // as 50.0 in the percent message.
        workingTimeType.creditability.compareTo(BigDecimal.ONE) != 0 -> {
            this.root.isVisible = true
            this.workingTimeTypeInformation.text = this.root.context.getString(
                R.string.working_time_type_partially_considered,
                workingTimeType.creditability * BigDecimal(100)
            )
        }

        // Reached only with full credit. A zero deduction falls through and hides the note.
        workingTimeType.nonCreditableDeductible != 0L -> {
            this.root.isVisible = true
            this.workingTimeTypeInformation.text = this.root.context.getString(
                R.string.working_time_type_standard_time_deduction,
                TimeHelper.formatDuration(workingTimeType.nonCreditableDeductible)
            )
        }

        else -> {
            this.root.isVisible = false
        }
    }
}
