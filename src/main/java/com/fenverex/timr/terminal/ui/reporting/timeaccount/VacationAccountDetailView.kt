/*
 * Shows the vacation account. updateValues either fills the planned, consumed and left figures
 * plus the vacation-year period, or hides those containers and shows a not-active message. Each
 * figure is formatted as days or hours according to the year's unit, and its colour comes from a
 * resource derived from its own value. The open-request line is shown or hidden separately through
 * setOpenRequestsCount.
 */
package com.fenverex.timr.terminal.ui.reporting.timeaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.api.model.VacationUnit
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.VacationAccountDetailContainerBinding
import com.fenverex.timr.terminal.extensions.getDecimalFormattedString
import com.fenverex.timr.terminal.extensions.getTimeAccountColorId
import com.fenverex.timr.terminal.util.TimeHelper
import java.math.BigDecimal
import java.util.Calendar

class VacationAccountDetailView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        initializeLayout()
    }

    private lateinit var binding: VacationAccountDetailContainerBinding

    private fun initializeLayout() {
        val inflater = LayoutInflater.from(context)
        binding = VacationAccountDetailContainerBinding.inflate(inflater, this, true)
    }

    private fun setDayDuration(view: TextView, decimal: BigDecimal) {
        // The plural form is chosen from the truncated integer while the shown number keeps its
        // decimals, so 1.5 days picks the quantity-1 form but displays the text formatted from
        // 1.5.
        view.text = resources.getQuantityString(R.plurals.time_account_days, decimal.toInt(), decimal.getDecimalFormattedString())
        view.setTextColor(context.getColor(decimal.getTimeAccountColorId()))
    }

    private fun setHourDuration(view: TextView, decimal: BigDecimal) {
        // Hour figures use one fixed string filled with the duration from TimeHelper, so no plural
        // form is involved.
        view.text = resources.getString(R.string.time_account_hours, TimeHelper.formatMinuteDuration(decimal))
        view.setTextColor(context.getColor(decimal.getTimeAccountColorId()))
    }

    fun setOpenRequestsCount(count: Int) {
        if (count > 0) {
            with(binding) {
                textOpenRequests.visibility = View.VISIBLE
                // count is passed both as the plural quantity and as the format argument shown in
                // the text.
                textOpenRequests.text = resources.getQuantityString(R.plurals.time_account_requests_open, count, count)
            }
        } else {
            binding.textOpenRequests.visibility = View.GONE
        }
    }

    fun updateValues(timeAccountStatus: TimeAccountStatus, showBalances: Boolean) {
        // Each branch undoes the visibility settings of the other, so repeated calls can switch
        // the view between balances and the info message.
        if (showBalances) {
            binding.vacationPlannedContainer.visibility = View.VISIBLE
            binding.vacationConsumedContainer.visibility = View.VISIBLE
            binding.vacationLeftContainer.visibility = View.VISIBLE
            binding.infoTextLayout.visibility = View.GONE

            val vacationYear = timeAccountStatus.currentVacationYear

            val left = vacationYear.left
            val planned = vacationYear.planned
            val consumed = vacationYear.consumed
            val startDate = vacationYear.startDate
            val endDate = vacationYear.endDate

            // If any of the five year values is null, no text is written at all, and the
            // containers made visible above keep whatever text they held before.
            if (left != null && planned != null && consumed != null && startDate != null && endDate != null) {
                if (vacationYear.unit == VacationUnit.DAYS) {
                    setDayDuration(binding.textVacationLeft, left)
                    setDayDuration(binding.textVacationPlanned, planned)
                    setDayDuration(binding.textVacationConsumed, consumed)
                } else {
                    setHourDuration(binding.textVacationLeft, left)
                    setHourDuration(binding.textVacationPlanned, planned)
                    setHourDuration(binding.textVacationConsumed, consumed)
                }

                binding.textVacationPeriod.text =
                    context.getString(
                        R.string.time_account_period_from_to,
                        TimeHelper.formatDate(context, Calendar.getInstance().also { it.time = startDate }),
                        TimeHelper.formatDate(context, Calendar.getInstance().also { it.time = endDate }),
                    )
            }
        } else {
            binding.vacationPlannedContainer.visibility = View.GONE
            binding.vacationConsumedContainer.visibility = View.GONE
            binding.vacationLeftContainer.visibility = View.GONE
            binding.infoTextLayout.visibility = View.VISIBLE
            // The vacation period text is not touched in this branch, so it keeps its previous
            // value while hidden figures are replaced by the message.
            binding.infoText.text = context.getString(R.string.time_account_vacation_not_active)
        }
    }
}
