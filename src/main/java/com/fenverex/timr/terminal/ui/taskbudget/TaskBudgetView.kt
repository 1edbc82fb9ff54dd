/*
 * Draws a task's time budget as a two-part bar with a remaining-time text and a percentage label,
 * or shows a spinner or an error message instead. Callers pass a TaskBudgetStatus to updateValues,
 * which routes it to updateData, setErrorText or setLoading, or hides the whole container.
 * updateData first calls setLoading(false) to undo any earlier loading or error visibility. It
 * then computes consumed and remaining time, splits the bar by LinearLayout weights and tints each
 * part. Reloaded animates the bars and Updated redraws them without animation.
 */
package com.fenverex.timr.terminal.ui.taskbudget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.fenverex.timr.api.model.TaskBudget
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.TaskBudgetBinding
import com.fenverex.timr.terminal.util.TimeHelper

import kotlin.math.abs
import kotlin.math.max

class TaskBudgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: TaskBudgetBinding

    /**
     * Inflation runs here so that binding exists before any updateValues call.
     */
    init {
        initializeLayout()
    }

    private fun initializeLayout() {
        val inflater = LayoutInflater.from(context)
        binding = TaskBudgetBinding.inflate(inflater, this, true)
        // The bars are clipped to the container's outline, including while they scale in.
        binding.chartBudgetContainer.clipToOutline = true
    }

    private fun scaleView(v: View, duration: Long, startOffset: Long, interpolator: Interpolator) {
        // X scales from 0 to 1 and Y stays at 1, with the X pivot at the view's left edge, so each
        // bar grows rightward from its left edge.
        val anim = ScaleAnimation(
            0f,
            1f,
            1f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        anim.duration = duration
        anim.interpolator = interpolator
        anim.startOffset = startOffset
        v.startAnimation(anim)
    }

    /**
     * textBudget becomes INVISIBLE rather than GONE, so it keeps its space. budgetContainer's
     * visibility is not changed here.
     */
    private fun setErrorText(s: String) {
        binding.budgetBar1.visibility = View.GONE
        binding.budgetBar2.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.textBudget.visibility = View.INVISIBLE
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = s

        binding.labelRemaining.visibility = View.GONE
        binding.labelPlanned.visibility = View.GONE
    }

    /**
     * Both true and false reset errorMessage and the labels from an earlier error state. With
     * true, the bars and text keep their layout space as INVISIBLE. With false, labelPlanned keeps
     * its old text for updateData to overwrite.
     */
    private fun setLoading(b: Boolean) {
        binding.budgetContainer.visibility = View.VISIBLE
        binding.budgetBar1.visibility = if (b) View.INVISIBLE else View.VISIBLE
        binding.budgetBar2.visibility = if (b) View.INVISIBLE else View.VISIBLE
        binding.progressBar.visibility = if (b) View.VISIBLE else View.GONE
        binding.textBudget.visibility = if (b) View.INVISIBLE else View.VISIBLE
        binding.errorMessage.visibility = View.GONE

        binding.labelRemaining.visibility = View.VISIBLE
        binding.labelPlanned.visibility = View.VISIBLE

        if (b) {
            binding.labelPlanned.text = context.getString(R.string.budget_no_label)
        }
    }

    private fun updateData(budget: TaskBudget, animate: Boolean) {
        setLoading(false)
        // breakTime is multiplied by 60 * 1000, so it is treated as minutes while the durations
        // are milliseconds. For example, 3,600,000 consumed with breakTime 15 gives 3,600,000 −
        // 900,000 = 2,700,000.
        val consumed = budget.durationConsumed - (60 * 1000 * budget.breakTime)
        // remaining turns negative once the plan is exceeded. The shown text clamps it to zero,
        // but the bar branches below use the sign.
        val remaining = budget.durationPlanned - consumed
        binding.textBudget.text =
            resources.getString(
                R.string.task_budget_remaining, TimeHelper.formatDuration(
                    max(0L, remaining)
                )
            )

        if (budget.durationPlanned == 0L) {
            binding.labelPlanned.text = context.getString(R.string.budget_no_limit)
            // no limit planned
        } else {
            // Long division truncates: 2,700,000 of 3,600,000 gives 75. Values above 100 appear
            // when the budget is exceeded.
            val consumedPercent = 100 * consumed / budget.durationPlanned
            binding.labelPlanned.text =
                context.getString(R.string.budget_progress_label, consumedPercent)
        }

        // bar1 is always the grey consumed part. Only bar2's tint depends on the branch below.
        binding.budgetBar1.background.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.color_budget_grey),
                PorterDuff.Mode.MULTIPLY
            )

        // With no plan, remaining ≥ 0 means consumed ≤ 0, which gives a full green bar. If
        // consumed is positive with no plan, the last branch runs: weights 0/consumed and
        // consumed/consumed, so the bar is fully red.
        if (remaining >= 0L && budget.durationPlanned == 0L) {
            // green (no limit set)
            binding.budgetBar1.layoutParams = (binding.budgetBar1.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0f
            }
            binding.budgetBar2.layoutParams = (binding.budgetBar2.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
            }
            binding.budgetBar2.background.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.color_budget_green),
                    PorterDuff.Mode.MULTIPLY
                )
        } else if (remaining >= 0L) {
            // budget not used up: remaining part green
            binding.budgetBar1.layoutParams = (binding.budgetBar1.layoutParams as LinearLayout.LayoutParams).apply {
                // The weights sum to 1. For example, 2,700,000 and 900,000 of 3,600,000 give 0.75
                // grey and 0.25 green.
                weight = consumed / budget.durationPlanned.toFloat()
            }
            binding.budgetBar2.layoutParams = (binding.budgetBar2.layoutParams as LinearLayout.LayoutParams).apply {
                weight = remaining / budget.durationPlanned.toFloat()
            }
            binding.budgetBar2.background.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.color_budget_green),
                    PorterDuff.Mode.MULTIPLY
                )
        } else {
            // budget exceeded: overbooked part red
            binding.budgetBar1.layoutParams = (binding.budgetBar1.layoutParams as LinearLayout.LayoutParams).apply {
                // Here the whole bar represents consumed time. Planned 3,600,000 against consumed
                // 4,500,000 gives 0.8 grey and 900,000 / 4,500,000 = 0.2 red.
                weight = budget.durationPlanned / consumed.toFloat()
            }
            binding.budgetBar2.layoutParams = (binding.budgetBar2.layoutParams as LinearLayout.LayoutParams).apply {
                weight = abs(remaining) / consumed.toFloat()
            }
            binding.budgetBar2.background.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.color_budget_red),
                    PorterDuff.Mode.MULTIPLY
                )
        }

        if (animate) {
            // bar2 starts at 500 ms, when bar1's 500 ms run ends, so the two parts sweep in one
            // after the other.
            scaleView(binding.budgetBar1, 500, 0, AccelerateInterpolator())
            scaleView(binding.budgetBar2, 500, 500, DecelerateInterpolator())
        }
    }

    fun updateValues(status: TaskBudgetStatus?) {
        // A null status leaves the view showing whatever it showed before.
        status?.let {
            when (status) {
                is TaskBudgetStatus.Reloaded -> {
                    updateData(status.budget, true)
                }
                is TaskBudgetStatus.Updated -> {
                    updateData(status.budget, false)
                }
                is TaskBudgetStatus.Error -> {
                    setErrorText(status.error)
                }
                is TaskBudgetStatus.NetworkError -> {
                    setErrorText(
                        context.getString(R.string.network_error_long_term_task_budget)
                    )
                }
                is TaskBudgetStatus.GeneralError -> {
                    setErrorText(
                        context.getString(R.string.general_error_long_term_task_budget)
                    )
                }
                is TaskBudgetStatus.Loading -> {
                    setLoading(true)
                }
                is TaskBudgetStatus.NotSpecified -> {
                    // The container becomes visible again only through setLoading, which both
                    // Loading and the data states pass through.
                    binding.budgetContainer.visibility = View.GONE
                }
            }
        }
    }
}
