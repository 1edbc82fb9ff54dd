/*
 * Checks how TaskBudgetView colours its two budget bars for task t-site. The view model is given a
 * selected duration, the test waits for a Reloaded TaskBudgetStatus and hands that status to the
 * view. Bar colours are compared as MULTIPLY colour filters built from the same colour resources.
 */
package com.fenverex.timr.terminal.ui.taskbudget

import android.app.Application
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ContextThemeWrapper
import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.ProjectTimeDao
import com.fenverex.timr.terminal.data.model.ProjectTime
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The seed's task t-site has a budget of 6000 minutes and no project time booked on it yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskBudgetTest {
    private val env = ScreensBackend()
    private val viewModel = TaskBudgetViewModel(
        env.api, env.analyticsService, ProjectTimeDao(env.database.getDao(ProjectTime::class.java)), env.preferences
    )
    /**
     * Wrapping the context in AppTheme lets the view resolve themed attributes when it inflates.
     */
    private val view = TaskBudgetView(ContextThemeWrapper(env.context, R.style.AppTheme), Robolectric.buildAttributeSet().build())

    @After
    fun tearDown() = env.stop()

    /**
     * The expected filter on a bar background is the resolved colour resource combined with
     * MULTIPLY mode.
     */
    private fun tint(color: Int) = PorterDuffColorFilter(env.context.getColor(color), PorterDuff.Mode.MULTIPLY)

    private fun showBudgetWith(selectedMinutes: Long) {
        // Minutes become milliseconds, so 6000 minutes is 360,000,000 ms. The other arguments are
        // the same in every call.
        viewModel.updateTask("t-site", true, selectedMinutes * 60_000, true, 0, false)
        view.updateValues(viewModel.taskBudgetStatus.awaitValue { it is TaskBudgetStatus.Reloaded })
    }

    @Test
    fun budgetBarIsGreenUpToThePlanAndRedPastIt() {
        // 6000 minutes equals the 6000-minute budget exactly, so the second bar stays green.
        showBudgetWith(6000)
        assertEquals(tint(R.color.color_budget_grey), view.findViewById<View>(R.id.budgetBar1).background.colorFilter)
        assertEquals(tint(R.color.color_budget_green), view.findViewById<View>(R.id.budgetBar2).background.colorFilter)

        // One minute over the budget turns the second bar red, while the first stays grey.
        showBudgetWith(6001)
        assertEquals(tint(R.color.color_budget_grey), view.findViewById<View>(R.id.budgetBar1).background.colorFilter)
        assertEquals(tint(R.color.color_budget_red), view.findViewById<View>(R.id.budgetBar2).background.colorFilter)
    }
}
