/*
 * Shows a time account balance view that inflates its bound layout in the constructor. Callers
 * then push either balances through updateValues or a message through
 * workingTimeTrackingSettingsEnabled. These two methods switch the same three period layouts and
 * the info layout in opposite directions, so whichever ran last decides what is visible. The
 * validation-error group is set on its own through setValidationErrorsCount and does not depend on
 * either mode.
 */
package com.fenverex.timr.terminal.ui.reporting.timeaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.TimeAccountDetailContainerBinding
import com.fenverex.timr.terminal.util.TimeHelper

class TimeAccountDetailView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        initializeLayout()
    }

    private lateinit var binding: TimeAccountDetailContainerBinding

    fun initializeLayout() {
        val inflater = LayoutInflater.from(context)
        binding = TimeAccountDetailContainerBinding.inflate(inflater, this, true)
    }

    fun setValidationErrorsCount(count: Int) {
        if (count > 0) {
            binding.run {
                possibleErrorsGroup.visibility = View.VISIBLE
                errorCountText.text = count.toString()
                // Here count only picks the plural form of the label, and the number itself is
                // shown in errorCountText.
                possibleErrorsLabel.text = resources.getQuantityString(R.plurals.time_account_errors_possible, count)
                // The group stays visible while errors exist
                possibleErrorsGroup.visibility = View.VISIBLE
            }
        } else {
            binding.possibleErrorsGroup.visibility = View.GONE
        }
    }

    fun updateValues(timeAccountStatus: TimeAccountStatus) {

        binding.layoutCurrentPeriod.visibility = View.VISIBLE
        binding.layoutLastPeriod.visibility = View.VISIBLE
        binding.layoutTotal.visibility = View.VISIBLE
        binding.infoTextLayout.visibility = View.GONE


        binding.textLastPeriod.text = TimeHelper.formatDuration(timeAccountStatus.lastPeriod.workDurationTotalBalance)

        // A null current-period balance is shown as a zero duration rather than leaving the old
        // text in place.
        binding.textCurrentPeriod.text = TimeHelper.formatDuration(
            timeAccountStatus.currentPeriod.workDurationBalance ?: 0L,
        )
        // The total row reads the current period's total balance field, the same field the
        // last-period row reads for its own period.
        binding.textTotal.text = TimeHelper.formatDuration(
            timeAccountStatus.currentPeriod.workDurationTotalBalance ?: 0L,
        )
    }

    fun workingTimeTrackingSettingsEnabled(infoText: String) {
        binding.layoutCurrentPeriod.visibility = View.GONE
        binding.layoutLastPeriod.visibility = View.GONE
        binding.layoutTotal.visibility = View.GONE
        binding.infoText.text = infoText
        binding.infoTextLayout.visibility = View.VISIBLE
    }
}
