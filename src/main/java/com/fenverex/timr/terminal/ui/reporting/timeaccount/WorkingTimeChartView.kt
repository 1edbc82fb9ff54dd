/*
 * Shows the working-time account as three ring charts for day, week and month, each with the
 * actual and target durations in its center. After inflation, callers either put the rings into a
 * placeholder state with setBaseLayout or feed real figures through updateValues. Both paths go
 * through setData, which builds the slices, colors and center text, then applies the shared chart
 * styling. Taps on a ring or its label pass the matching ReportPeriod to the handler given to
 * setOnClickHandler.
 */
package com.fenverex.timr.terminal.ui.reporting.timeaccount

import callback.ItemClickListener

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.fenverex.timr.api.model.TimeAccountStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.WorkingTimeChartViewBinding
import com.fenverex.timr.terminal.util.Preferences
import com.fenverex.timr.terminal.util.TimeHelper

class WorkingTimeChartView : ConstraintLayout {

    private lateinit var binding: WorkingTimeChartViewBinding
    /**
     * Set only by setOnClickHandler, so a tap before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickHandler: ItemClickListener
    lateinit var preferences: Preferences

    /**
     * Only the XML-inflation constructor exists, and it creates the binding here so every other
     * method can rely on it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeLayout()
    }

    fun setOnClickHandler(onClickHandler: ItemClickListener) {
        this.onClickHandler = onClickHandler
    }

    fun setBaseLayout(animate: Boolean) {
        setBaseLayout(binding.chartDay, animate)
        setBaseLayout(binding.chartWeek, animate)
        setBaseLayout(binding.chartMonth, animate)
    }

    private fun setBaseLayout(chart: PieChart, animate: Boolean) {
        if (animate) {
            // One part in three fills a third of the ring, and the endless 3000 ms rotation below
            // turns that into a spinner. The clearAnimation call in setData stops it once real
            // values arrive.
            setData(chart, 1, 3, false)

            val rotateAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

            rotateAnimation.run {
                duration = 3000
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
            }

            chart.startAnimation(rotateAnimation)
        } else {
            // Zero of one gives an empty ring, drawn entirely in the default color.
            setData(chart, 0, 1, false)
        }

        // Clears the duration text that setData wrote for the placeholder figures.
        chart.setCenterText("")
    }

    private fun initializeLayout() {
        binding =
            WorkingTimeChartViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.chartDay.setOnClickListener {
            onClickHandler.invoke(TimeHelper.ReportPeriod.DAY)
        }
        binding.textViewDay.setOnClickListener {
            onClickHandler.invoke(TimeHelper.ReportPeriod.DAY)
        }
        binding.chartWeek.setOnClickListener {
            onClickHandler.invoke(TimeHelper.ReportPeriod.WEEK)
        }
        binding.textViewWeek.setOnClickListener {
            onClickHandler.invoke(TimeHelper.ReportPeriod.WEEK)
        }
        binding.chartMonth.setOnClickListener {
            onClickHandler.invoke(TimeHelper.ReportPeriod.MONTH)
        }
        binding.textViewMonth.setOnClickListener {
            onClickHandler.invoke(TimeHelper.ReportPeriod.MONTH)
        }
    }

    private fun setBasicChartConfiguration(chart: PieChart) {
        chart.apply {
            holeRadius = 85f
            description.isEnabled = false
            legend.isEnabled = false
            setTouchEnabled(false)
            highlightValues(null)
            // The center text size is the float read from the text_size_label resource, with
            // references resolved.
            setCenterTextSize(TypedValue().let {
                resources.getValue(R.dimen.text_size_label, it, true)
                it.float
            })
            invalidate()
        }
    }

    private fun setData(
        chart: PieChart,
        actual: Long,
        target: Long,
        animate: Boolean
    ) {
        chart.clearAnimation()
        val values = ArrayList<PieEntry>()
        // Past the target only the excess is drawn, against the target as the full ring
        val valueOverTarget: Long
        if (actual > target) {
            valueOverTarget = actual - target
        } else {
            valueOverTarget = actual
        }
        values.add(PieEntry(valueOverTarget.toFloat()))

        // For example, actual 5 and target 8 give slices 5 and 3, while actual 10 and target 8
        // give 2 and 6. When the drawn value reaches the target, only one slice is added, as with
        // 8 of 8, or 20 of 8 (drawn as 12).
        if (valueOverTarget < target) {
            values.add(PieEntry((target - valueOverTarget).toFloat()))
        }

        val dataSet = PieDataSet(values, "").apply {
            setDrawValues(false)
            setDrawIcons(false)
            sliceSpace = 1f

            // This is true only when actual exceeds a target above zero. Then the first slice
            // takes the overflow color and the rest the result color; otherwise the first slice is
            // the result color and the remainder the default. setColors resolves these ids through
            // the context.
            if (actual > valueOverTarget) {
                setColors(
                    intArrayOf(
                        R.color.basic_M3_error_overflow,
                        R.color.basic_M3_chart_result
                    ), context
                )
            } else {
                setColors(
                    intArrayOf(
                        R.color.basic_M3_chart_result,
                        R.color.basic_chart_default
                    ), context
                )
            }
        }

        val basisData = PieData(dataSet)
        // The newline belongs to the first line, so the actual-value spans also cover the line
        // break.
        val line1Text = TimeHelper.formatDuration(actual) + "\n"
        val line2Text = TimeHelper.formatDuration(target)
        val sBuilder = SpannableStringBuilder(line1Text + line2Text)

        val fcsActual = ForegroundColorSpan(Color.BLACK)
        val fcsTarget = ForegroundColorSpan(Color.GRAY)
        sBuilder.apply {
            // The actual value is shown in black at 1.5 times the size, with the target below it
            // in gray.
            setSpan(fcsActual, 0, line1Text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(RelativeSizeSpan(1.5f), 0, line1Text.length, 0)
            setSpan(
                fcsTarget, line1Text.length, line1Text.length +
                        line2Text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        chart.setCenterText(sBuilder)

        if (animate) {
            chart.animateY(1500, Easing.EaseInOutCubic)
        }

        chart.data = basisData
        // Styling is reapplied on every call and ends with invalidate, which redraws the ring with
        // the newly assigned data.
        setBasicChartConfiguration(chart)
    }

    fun updateValues(
        recalculatedTimeAccountStatus: TimeAccountStatus,
        animate: Boolean
    ) {
        // Each period's actual and target values from the status go to that period's own ring, all
        // with the same animate flag.
        setData(
            binding.chartDay,
            recalculatedTimeAccountStatus.day.workDurationActual,
            recalculatedTimeAccountStatus.day.workDurationTarget,
            animate
        )
        setData(
            binding.chartWeek,
            recalculatedTimeAccountStatus.week.workDurationActual,
            recalculatedTimeAccountStatus.week.workDurationTarget,
            animate
        )
        setData(
            binding.chartMonth,
            recalculatedTimeAccountStatus.month.workDurationActual,
            recalculatedTimeAccountStatus.month.workDurationTarget,
            animate
        )
    }
}
