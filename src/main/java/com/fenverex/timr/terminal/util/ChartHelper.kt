/*
 * Sets up a reporting pie chart as a static ring. It fills the chart with the given entries in two
 * alternating colors, hides values, icons, description and legend, disables touch, clears
 * highlights and redraws.
 */
package com.fenverex.timr.terminal.util

import android.content.Context

import com.fenverex.timr.terminal.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class ChartHelper constructor(private val context: Context) {

    fun initReportingChart(mChart: PieChart, entries: List<PieEntry>) {
        val dataSet = PieDataSet(listOf(), "")
        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 1f
        dataSet.setEntries(entries)
        // Passing the context lets the library resolve these color resource ids. The two colors
        // repeat across slices when there are more than two entries.
        dataSet.setColors(
            intArrayOf(
                R.color.reporting_chart_first,
                R.color.reporting_chart_second
            ), context
        )

        val data = PieData(dataSet)

        mChart.data = data

        mChart.holeRadius = 85f

        val description = mChart.description
        description.isEnabled = false

        val legend = mChart.legend
        with(legend) {
            isEnabled = false
        }

        mChart.setTouchEnabled(false)

        mChart.highlightValues(null)

        mChart.invalidate()
    }
}
