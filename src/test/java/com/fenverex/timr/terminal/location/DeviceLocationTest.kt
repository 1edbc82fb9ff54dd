/*
 * Exercises the terminal's position-dependent features under Robolectric. It covers the
 * nearby-task list, the positions stored on start and stop, a start that waits for a fix, a task
 * area that limits starts and stops, and the task detail map. JUnit makes a new instance for each
 * test, so each test gets its own backend, and @Before grants both location permissions first.
 * Each test builds a dashboard against that backend and sets the device position with moveTo
 * before or between taps. Results are read back either from the local DAOs or from the backend
 * through benApi.
 */
package com.fenverex.timr.terminal.location

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenverex.timr.api.Result
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.ProjectTimeCriteria
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.api.model.WorkingTimeCriteria
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitMain
import com.fenverex.timr.terminal.benApi
import com.fenverex.timr.terminal.dashboardOf
import com.fenverex.timr.terminal.find
import com.fenverex.timr.terminal.projectTimeDao
import com.fenverex.timr.terminal.tap
import com.fenverex.timr.terminal.tapStatusRow
import com.fenverex.timr.terminal.ui.taskselection.location.LocationBasedTasksFragment
import com.fenverex.timr.terminal.view
import com.fenverex.timr.terminal.workingTimeDao
import com.google.android.gms.maps.MapView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playservices.PlayServicesLocation
import playservices.PlayServicesMaps
import stubs.server.ReplacementBackend

/** The jobs that use the terminal's position, with the Play services stand-ins giving the device's place and map. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = TimrApplicationOnHost::class,
    shadows = [
        PlayServicesLocation.ShadowGoogleApiAvailability::class, PlayServicesLocation.ShadowLocationServices::class,
        PlayServicesMaps.ShadowMapView::class, PlayServicesMaps.ShadowBitmapDescriptorFactory::class, PlayServicesMaps.ShadowCameraUpdateFactory::class,
    ],
)
class DeviceLocationTest {
    private val backend = ReplacementBackend().apply { start(0) }

    /** The person at the terminal allows the app to use the position. */
    @Before
    fun allowLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @After
    fun stopBackend() = backend.stop()

    /** The device is now at this place, and the app has had its fix. */
    private fun moveTo(latitude: Double, longitude: Double, accuracy: Float = 10f) {
        PlayServicesLocation.setPosition(latitude, longitude, accuracy)
        // Idling the main looper runs whatever the position change posted to the main thread, so
        // the app has handled the fix before the next tap or assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The position the task detail test expects for the task and the centre of its 250 m area, so
     * this fix lies inside that area.
     */
    private fun atTheSite() = moveTo(48.3069, 14.2858)

    /**
     * A position outside the task's area; the accuracy parameter lets a test send a tighter fix,
     * as the stop-outside test does with 5.
     */
    private fun farAway(accuracy: Float = 10f) = moveTo(47.0707, 15.4395, accuracy)

    private fun runningProjectTime() = projectTimeDao().runningProjectTime

    private fun runningWorkingTime() = workingTimeDao().runningWorkingTime

    /**
     * Searches the fragments depth-first and returns the view of the first shown
     * LocationBasedTasksFragment, recursing into child fragment managers because the tab can be
     * nested. It returns null while no such fragment is shown, for example before the list has
     * opened.
     */
    private fun FragmentManager.nearbyTab(): View? = fragments.firstNotNullOfOrNull { fragment: Fragment ->
        (fragment as? LocationBasedTasksFragment)?.view?.takeIf { it.isShown } ?: fragment.childFragmentManager.nearbyTab()
    }

    @Test
    fun theNearbyTabListsTheTasksByTheirDistanceFromThePosition() {
        val dashboard = dashboardOf(backend, "ben", "site-admin-token")
        atTheSite()
        dashboard.tap("add a project time")
        dashboard.tap("Change task")
        dashboard.tap("Nearby")
        // A lambda rather than a value, because the fragment and its view can be replaced while
        // the list reloads; each call looks the tab up again.
        val nearby = { dashboard.supportFragmentManager.nearbyTab() }
        // The list fills asynchronously, so this polls until the group for nearby tasks exists
        // before checking which task is absent at this position.
        awaitMain { nearby()?.find("Within 50 m") != null }
        assertNull(nearby()!!.find("Office"))

        // Moving away makes the same tab regroup the tasks, so the test waits for the far group
        // rather than reopening the list.
        farAway()
        awaitMain { nearby()!!.find("Far away") != null }
    }

    @Test
    fun startsAndStopsSendTheirPositionsToTheBackend() {
        // Both a working time and a project time are started at the site, so the backend must
        // receive two records with the same start position.
        val dashboard = dashboardOf(backend, "ben")
        atTheSite()
        dashboard.tap("add a working time")
        dashboard.tap("Start")
        awaitMain { runningWorkingTime() != null }
        dashboard.tap("add a project time")
        dashboard.tap("Start")
        awaitMain { runningProjectTime() != null }

        // A second, distinct position is sent before the stops, so the assertions can tell start
        // positions (48.3069) from end positions (48.2).
        moveTo(48.2, 14.3, 5f)
        dashboard.tapStatusRow("Building site Linz")
        dashboard.tap("Stop")
        awaitMain { runningProjectTime() == null }
        dashboard.tapStatusRow("Work")
        dashboard.tap("Stop")
        val api = benApi(backend)
        var workingTimes = emptyList<WorkingTime>()
        var projectTimes = emptyList<ProjectTime>()
        // The backend receives records asynchronously, so this polls both lists until neither is
        // empty; single() below then fails if more than one record of either kind arrived.
        awaitMain {
            workingTimes = (runBlocking { api.filterWorkingTimes(WorkingTimeCriteria()) } as Result.Success).response
            projectTimes = (runBlocking { api.filterProjectTimes(ProjectTimeCriteria()) } as Result.Success).response
            workingTimes.isNotEmpty() && projectTimes.isNotEmpty()
        }
        for (record in listOf(workingTimes.single(), projectTimes.single())) {
            // Positions arrive as floats, so the latitudes are compared with a 1e-4 tolerance.
            assertEquals(48.3069f, record.startPosition!!.latitude!!, 1e-4f)
            assertEquals(48.2f, record.endPosition!!.latitude!!, 1e-4f)
        }
    }

    @Test
    fun aStartThatNeedsAPositionWaitsInTheDialogForAFix() {
        // No position has been set before the start, so the start cannot complete and the dialog
        // asking for a location appears instead.
        val dashboard = dashboardOf(backend, "dora", "site-admin-token")
        dashboard.tap("add a working time")
        dashboard.tap("Start")
        dashboard.view("Location required")
        assertNull(runningWorkingTime())

        atTheSite()
        // Advances the main looper clock by five seconds so that work the waiting dialog scheduled
        // after the fix arrived gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitMain { runningWorkingTime() != null }
        // The running working time carries the longitude of the fix that arrived while the dialog
        // waited.
        assertEquals(14.2858f, runningWorkingTime()!!.startPosition!!.longitude, 1e-4f)
    }

    @Test
    fun aTaskWithAnAreaStartsOnlyThereAndAStopOutsideIsAsked() {
        val dashboard = dashboardOf(backend, "ben", "site-admin-token")
        // Starting outside the area produces a message that OK only dismisses, and no project time
        // is recorded.
        farAway()
        dashboard.tap("add a project time")
        dashboard.tap("Start")
        dashboard.tap("OK")
        assertNull(runningProjectTime())

        atTheSite()
        // The same Start succeeds once the device is inside the area.
        dashboard.tap("Start")
        awaitMain { runningProjectTime() != null }

        farAway(accuracy = 5f)
        dashboard.tapStatusRow("Building site Linz")
        dashboard.tap("Stop")
        // Cancel in the stop-outside dialog keeps the project time running on its task; only Stop
        // anyway then ends it.
        dashboard.tap("Cancel")
        assertEquals("t-site", runningProjectTime()?.task?.taskId)
        dashboard.tap("Stop")
        dashboard.tap("Stop anyway")
        awaitMain { runningProjectTime() == null }
    }

    @Test
    fun theTaskDetailsMapShowsTheTaskWithItsArea() {
        val dashboard = dashboardOf(backend, "ben", "site-admin-token")
        atTheSite()
        dashboard.tap("add a project time")
        dashboard.tap("Task detail")
        var map: PlayServicesMaps.DeviceMap? = null
        // Polls until the map view exists and its recorded map has a circle, because the map and
        // the task area are drawn asynchronously after the detail screen opens.
        awaitMain { map = dashboard.findViewById<MapView>(R.id.map)?.let(PlayServicesMaps::mapOf); map?.circles?.isNotEmpty() == true }
        for (place in listOf(map!!.markers.single().position!!, map!!.circles.single().center!!)) {
            assertEquals(48.3069, place.latitude, 1e-4)
            assertEquals(14.2858, place.longitude, 1e-4)
        }
        // The area radius is compared exactly, with a delta of 0.0.
        assertEquals(250.0, map!!.circles.single().radius, 0.0)
    }
}
