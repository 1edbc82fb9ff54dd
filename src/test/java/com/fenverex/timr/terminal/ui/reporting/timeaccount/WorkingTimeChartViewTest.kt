/*
 * Creates a two-hour working time from today's midnight, opens ben's dashboard against the backend
 * and reads the day PieChart. The chart's center text is filled later, so the test waits on the
 * main looper until it is non-empty. It then compares the text with the recorded hours and the
 * day's target, separated by a newline.
 */
package com.fenverex.timr.terminal.ui.reporting.timeaccount

import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.view
import com.github.mikephil.charting.charts.PieChart
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sidebar's day chart on the dashboard shows the hours ben recorded today against the day's target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class WorkingTimeChartViewTest {
    private val env = ScreensBackend()

    @After
    fun tearDown() = env.stop()

    @Test
    fun theDayChartShowsTheHoursOfARecordedWorkingTime() {
        val midnight = LocalDate.now().atStartOfDay()
        env.createWorkingTime("wt-today", midnight, midnight.plusHours(2))

        val chart = dashboardOfBen(env.backend).view("chart_day") as PieChart
        awaitMain { chart.centerText.isNotEmpty() }
        // 02:00h is the 00:00-02:00 record and 08:00h is the target shown beneath it.
        assertEquals("02:00h\n08:00h", chart.centerText.toString())
    }
}
