/*
 * Renders the required-vacation panel from a CalculateVacationState. It is hidden for null, shows
 * a spinner while loading, the required and remaining amounts on success, and a warning message on
 * network or general errors. On success, amounts appear as days or as hours from minutes depending
 * on the vacation unit, with extra notices for a missing vacation account and for any warning
 * text.
 */
package com.fenverex.timr.terminal.extensions.view

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.fenverex.timr.api.model.VacationUnit
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.RequiredVacationAmountLayoutBinding
import com.fenverex.timr.terminal.service.VacationService
import com.fenverex.timr.terminal.util.TimeHelper

import java.math.BigDecimal
import java.math.RoundingMode

fun RequiredVacationAmountLayoutBinding.set(state: VacationService.CalculateVacationState?) {
    when {
        state == null -> {
            this.root.isVisible = false
        }

        state == VacationService.CalculateVacationState.Loading -> {
            this.root.isVisible = true
            // Invisible rather than gone, so the layout keeps its size while the spinner shows.
            this.vacationRequiredAmount.isInvisible = true
            this.vacationLeftAmount.isInvisible = true
            this.noVacationAccountInfoLayout.isVisible = false
            this.progressBar.isVisible = true
        }

        state is VacationService.CalculateVacationState.Success -> {
            this.root.isVisible = true
            this.vacationAmountDetailsGroup.isVisible = true
            this.progressBar.isVisible = false

            val amount = state.data
            // Stays as a dash when no remaining amount is known.
            var leftAmount = "-"
            val context = this.root.context

            when (amount.vacationUnit) {
                VacationUnit.DAYS -> {
                    this.vacationRequiredAmount.text =
                        TimeHelper.formatDurationInDays(context, amount.vacationRequired.toFloat())
                    amount.vacationLeft?.let {
                        leftAmount = TimeHelper.formatDurationInDays(context, it.toFloat())
                    }
                    this.vacationLeftAmount.text = leftAmount
                }

                VacationUnit.MINUTES -> {
                    val resources = this.root.context.resources

                    // The quantity only picks the plural form. It is the minutes divided by 60,
                    // rounded half-even at the minutes' scale: 90 minutes gives 1.5, rounded to 2,
                    // and 150 minutes gives 2.5, rounded to 2. The shown text comes from
                    // formatMinuteDuration.
                    val amountRequiredString = resources.getQuantityString(
                        R.plurals.formatted_hours,
                        amount.vacationRequired.divide(
                            BigDecimal("60"),
                            RoundingMode.HALF_EVEN
                        ).toInt(),
                        TimeHelper.formatMinuteDuration(amount.vacationRequired)
                    )
                    this.vacationRequiredAmount.text = amountRequiredString

                    val vacationLeft = amount.vacationLeft
                    if (vacationLeft != null) {
                        leftAmount =
                            vacationLeft.divide(BigDecimal("60"), RoundingMode.HALF_EVEN)
                                .let {
                                    resources.getQuantityString(
                                        R.plurals.formatted_hours,
                                        it.toInt(),
                                        TimeHelper.formatMinuteDuration(vacationLeft)
                                    )
                                }
                    }

                    this.vacationLeftAmount.text = leftAmount
                }
            }

            // A request without a vacation account still shows its amounts, plus an info notice.
            if (amount.vacationAccount) {
                this.noVacationAccountInfoLayout.isVisible = false
            } else {
                this.noVacationAccountInfoLayout.isVisible = true
            }

            if (amount.warningText != null) {
                this.warningLayout.isVisible = true
                this.warningTextView.text = amount.warningText
            } else {
                this.warningLayout.isVisible = false
            }
        }

        // The error states hide the amounts and spinner and reuse the warning area for the error
        // message.
        state == VacationService.CalculateVacationState.NetworkError -> {
            this.root.isVisible = true
            this.vacationAmountDetailsGroup.isVisible = false
            this.progressBar.isVisible = false
            this.noVacationAccountInfoLayout.isVisible = false
            this.warningLayout.isVisible = true
            this.warningTextView.text = this.root.context.getString(R.string.text_no_internet)
        }

        state == VacationService.CalculateVacationState.GeneralError -> {
            this.root.isVisible = true
            this.vacationAmountDetailsGroup.isVisible = false
            this.noVacationAccountInfoLayout.isVisible = false
            this.progressBar.isVisible = false
            this.warningLayout.isVisible = true
            this.warningTextView.text = this.root.context.getString(R.string.error_general)
        }
    }
}
