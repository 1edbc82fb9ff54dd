/*
 * Drives the dashboard sidebar's Vacation account, Reports and Preview screens for the seeded team
 * member on a ScreensBackend, seeding data through its API first. Helpers find the fragment in the
 * main container, fire toolbar items as a person would, confirm the latest alert dialog and list
 * the backend's working times. Each test ends either by polling the backend until the action shows
 * there, or by checking that an exported PDF starts with "%PDF".
 */
package com.fenverex.timr.terminal.teammember.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.CreateWorkingTimeDateSpan
import com.fenverex.timr.api.model.CreateWorkingTimeRequest
import com.fenverex.timr.api.model.RecordingValidationStatus
import com.fenverex.timr.api.model.ValidateRecordingsForReportsRequest
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.dashboardOfBen
import com.fenverex.timr.terminal.extensions.toCalendarStartOfDay
import com.fenverex.timr.terminal.find
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.view
import com.fenverex.timr.terminal.ui.PDFPreviewFragment
import com.fenverex.timr.terminal.ui.ScreensBackend
import com.fenverex.timr.terminal.ui.recording.add.AbsenceListFragment
import com.fenverex.timr.terminal.ui.recording.workingtimedatespan.WorkingTimeDateSpanDetailFragment
import com.fenverex.timr.terminal.ui.recording.workingtimerequest.WorkingTimeRequestDetailFragment
import com.fenverex.timr.terminal.ui.reporting.ReportsFragment
import com.fenverex.timr.terminal.ui.reporting.detail.WorkingTimeReportDetailFragment
import com.fenverex.timr.terminal.ui.reporting.list.ReportFragment
import com.fenverex.timr.terminal.util.TimeHelper
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The sidebar's "Vacation account", "Reports" and "Preview" open their screens, and what a person does there reaches the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class, qualifiers = "w1280dp-h800dp-land-mdpi")
class SidebarScreensTest {
    private val env = ScreensBackend()

    @After
    fun tearDown() = env.stop()

    /**
     * The fragment in the main container, or null when none is attached.
     */
    private fun DashboardActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** The shown screen's toolbar item [id], as a person picks it. */
    private fun DashboardActivity.menuAction(id: Int) =
        shown()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    /**
     * Every working time the backend returns for empty criteria; the cast fails the test if the
     * call fails.
     */
    private fun workingTimesOnBackend() = (runBlocking { env.api.filterWorkingTimes(WorkingTimeCriteria()) } as Result.Success).response

    /** Confirms the dialog the screen shows (its positive button). */
    private fun confirmDialog() {
        // Waits until the latest dialog is an AlertDialog that is showing, then presses its
        // positive button.
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun vacationAccountShowsTheAccountAndARequestThatIsDeleted() {
        // Two weeks ahead; the request covers three days, from start to start plus two.
        val start = LocalDate.now().plusDays(14)
        runBlocking {
            env.api.createWorkingTimeRequest(
                CreateWorkingTimeRequest("wtt-vacation", "summer", start.toString(), start.plusDays(2).toString(), false, false, null)
            )
        }
        // The dashboard is opened after seeding, so it loads the request.
        val dashboard = dashboardOfBen(env.backend)

        dashboard.tap("Vacation account")
        awaitMain { dashboard.shown() is AbsenceListFragment }
        // the seed's 25 vacation days (the plural's text takes the one argument the view gives it)
        dashboard.view("25 days")
        dashboard.tap("Vacation")
        awaitMain { dashboard.shown() is WorkingTimeRequestDetailFragment }
        // The delete item on the request detail asks for confirmation first.
        dashboard.menuAction(R.id.delete_working_time_request)
        confirmDialog()

        // Polls until the backend holds no request at all.
        awaitMain { (runBlocking { env.api.getWorkingTimeRequests(WorkingTimeRequestsCriteria()) } as Result.Success).response.isEmpty() }
    }

    @Test
    fun dateSpanFromTheAbsenceListIsDeleted() {
        // a working day (no seed holiday falls on a Monday)
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString()
        // A one-day sick leave span, starting and ending on that Monday.
        runBlocking { env.api.createWorkingTimeDateSpan(CreateWorkingTimeDateSpan("wtt-sick", null, monday, monday, false, false)) }
        val dashboard = dashboardOfBen(env.backend)

        dashboard.tap("Vacation account")
        dashboard.tap("Sick leave")
        awaitMain { dashboard.shown() is WorkingTimeDateSpanDetailFragment }
        dashboard.menuAction(R.id.detail_item_delete)
        confirmDialog()

        // the span's day records go with it
        awaitMain { workingTimesOnBackend().isEmpty() }
    }

    @Test
    fun reportsListTheWeeksWorkingTimeWhoseDetailDeletesIt() {
        val yesterday = LocalDate.now().minusDays(1)
        // A four-hour working time yesterday, listed under Work in the report.
        env.createWorkingTime("wt-report", yesterday.atTime(13, 0), yesterday.atTime(17, 0))
        val dashboard = dashboardOfBen(env.backend)

        dashboard.tap("Reports")
        awaitMain { dashboard.shown() is ReportsFragment }
        val reports = dashboard.shown() as ReportsFragment
        // Waits for the nested report list before tapping an entry in it.
        awaitMain { reports.childFragmentManager.findFragmentById(R.id.reportFragmentContainer) is ReportFragment }
        dashboard.tap("Work")
        awaitMain { dashboard.shown() is WorkingTimeReportDetailFragment }
        dashboard.menuAction(R.id.menu_delete)
        confirmDialog()

        awaitMain { workingTimesOnBackend().isEmpty() }
    }

    @Test
    fun reportsValidationOfLastWeekIsAcknowledgedOnTheBackend() {
        val dashboard = dashboardOfBen(env.backend)

        dashboard.tap("Reports")
        awaitMain { dashboard.shown() is ReportsFragment }
        // last week: its working days hold no working time, which the backend reports
        dashboard.shown()!!.requireView().findViewById<View>(R.id.button_previous).performClick()
        // This week's Monday (today if it is Monday) minus one week.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1)
        // the list shows last week's days once they are loaded; until then it may still show this week's
        val lastWeekDays = (0L..4L).map { TimeHelper.formatDateString(monday.plusDays(it).toCalendarStartOfDay, dashboard) }
        // Any one of these labels on screen shows the week has switched.
        awaitMain { lastWeekDays.any { dashboard.window.decorView.find(it) != null } }
        dashboard.tap("No working time on a working day")
        dashboard.tap("Acknowledge")

        // Queries last week from Monday through Sunday, offsets 0 to 6.
        val request = ValidateRecordingsForReportsRequest(monday.toString(), monday.plusDays(6).toString())
        awaitMain {
            (runBlocking { env.api.validateWorkingTimesForReports(request) } as Result.Success).response
                .any { it.status == RecordingValidationStatus.ACKNOWLEDGED }
        }
    }

    @Test
    fun reportIsExportedIntoThePdfPreview() {
        val yesterday = LocalDate.now().minusDays(1)
        env.createWorkingTime("wt-report", yesterday.atTime(13, 0), yesterday.atTime(17, 0))
        val dashboard = dashboardOfBen(env.backend)

        dashboard.tap("Reports")
        awaitMain { dashboard.shown() is ReportsFragment }
        val menu = { dashboard.shown()!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu }
        // the export is offered once the week's records are listed
        awaitMain { menu().findItem(R.id.menu_reporting_pdf)?.isEnabled == true }
        dashboard.menuAction(R.id.menu_reporting_pdf)

        awaitMain { dashboard.shown() is PDFPreviewFragment }
        // The preview receives the file's Uri under the argument key path_to_pdf.
        val pdf = BundleCompat.getParcelable(dashboard.shown()!!.requireArguments(), "path_to_pdf", Uri::class.java)!!
        assertEquals("com.fenverex.timrterminal.fileprovider", pdf.authority)
        // the provider's cache path, which file_paths.xml names "cache"
        assertEquals("%PDF", String(File(app.cacheDir, pdf.path!!.removePrefix("/cache/")).readBytes().copyOf(4)))
    }

    @Test
    fun timesheetPreviewIsExportedAsASharedPdf() {
        val dashboard = dashboardOfBen(env.backend)
        val screen = { dashboard.window.decorView }

        dashboard.tap("Preview")
        // Opens the preview's content before its toolbar offers the PDF action.
        dashboard.tap("button_primary_action")
        awaitMain { screen().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_pdf)?.isVisible == true }
        screen().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_pdf, 0)

        // The share leaves as a chooser whose wrapped intent carries the PDF Uri in EXTRA_STREAM.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.fenverex.timrterminal.fileprovider", pdf.authority)
        // the file lies under the provider's external cache path, which file_paths.xml names "external_cache"
        val file = File(ContextCompat.getExternalCacheDirs(app)[0], pdf.path!!.removePrefix("/external_cache/"))
        // "%PDF" as the first four bytes shows that a PDF file was written.
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
    }
}
