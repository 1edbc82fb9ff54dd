package com.fenverex.timr.terminal.util

import android.content.Context

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet

import z1.f_2
import z1.g_2

class ChartHelper constructor(private val context: Context) {

    fun initReportingChart(mChart: PieChart, entries: List<g_2>) {
        // Created with no entries and a blank label. The given entries are passed in further down.
        val dataSet = PieDataSet(listOf(), "")
        dataSet.O(false)
        dataSet.N(false)
        dataSet.U(1f)
        dataSet.R(entries)
        dataSet.M(
            intArrayOf(
                2131100426,
                2131100427
            ), context
        )

        val data = f_2(dataSet)

        mChart.data = data

        // In MPAndroidChart the hole radius is a percentage of the chart radius, which leaves a
        // thin ring.
        mChart.holeRadius = 85f

        val description = mChart.description
        description.g(false)

        val legend = mChart.legend
        with(legend) {
            g(false)
        }

        // Touch is off, so the chart only displays data.
        mChart.setTouchEnabled(false)

        mChart.i(null)

        mChart.invalidate()
    }
}
