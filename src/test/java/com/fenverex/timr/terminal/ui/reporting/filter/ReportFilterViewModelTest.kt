/*
 * Checks ReportFilterViewModel against a ScreensBackend, with the view model built from the
 * backend's context and two DAOs over its database. It is initialised with a default
 * ReportFilterInfo, switched to working-time reports and then turns a checkbox array into a
 * filter. The test shows that checked positions map to WorkingTimeStatus entries by enum index,
 * and that each report type keeps its own stored selection.
 */
package com.fenverex.timr.terminal.ui.reporting.filter

import android.app.Application
import com.fenverex.timr.api.model.ProjectTimeStatus
import com.fenverex.timr.api.model.WorkingTimeStatus
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.Task
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.ui.ScreensBackend
import java.util.Date
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportFilterViewModelTest {
    private val env = ScreensBackend()
    private val viewModel = ReportFilterViewModel(
        env.context,
        WorkingTimeTypeDao(env.database.getDao(WorkingTimeType::class.java)),
        TaskDao(env.database.getDao(Task::class.java)),
    )

    /**
     * Stops the backend created with this test instance, after every test.
     */
    @After
    fun tearDown() = env.stop()

    @Test
    fun statusesAreMappedByTheirIndexInEnumOrder() {
        viewModel.initViewModel(ReportFilterInfo())
        viewModel.reportType = ReportType.WORKING_TIME
        // Only indices 0 and 2 are true, so the expected statuses are entries[0] and entries[2] in
        // that order.
        val checked = BooleanArray(WorkingTimeStatus.entries.size) { it == 0 || it == 2 }

        // The R.id.month argument is what the second assertion expects to come back as
        // Timespan.MONTH.
        val info = viewModel.updateFilter(null, R.id.month, checked, Date(), Date(), null)

        assertEquals(listOf(WorkingTimeStatus.entries[0], WorkingTimeStatus.entries[2]), info.workingTimeStatuses)
        assertEquals(Timespan.MONTH, info.timespan)
        // The view model keeps the exact array that was passed in, so reading it back gives the
        // same true/false pattern.
        assertArrayEquals(checked, viewModel.getSelectedWorkingTimeStatuses())
        // The other report type keeps its own statuses.
        assertArrayEquals(BooleanArray(ProjectTimeStatus.entries.size), viewModel.getSelectedProjectTimeStatuses())
    }
}
