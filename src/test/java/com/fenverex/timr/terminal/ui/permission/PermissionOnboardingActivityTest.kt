/*
 * Checks the location onboarding with fine location not granted. Ben logs in on a connected
 * terminal against a replacement backend, and the dashboard is set up from the intent it was
 * started with. The onboarding it starts is built the same way, and clicking the ask button
 * records a permission request on the activity's shadow. The test answers that request itself with
 * a denial, then checks that only fine location was asked for, that the onboarding finishes and
 * that the preferences mark it as done.
 */
package com.fenverex.timr.terminal.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.awaitStarted
import com.fenverex.timr.terminal.connectTerminal
import com.fenverex.timr.terminal.logIn
import com.fenverex.timr.terminal.teammember.dashboard.DashboardActivity
import com.fenverex.timr.terminal.util.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ReplacementBackend

/** Fine location not granted: the dashboard opens the location onboarding, which asks once and is then done. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class PermissionOnboardingActivityTest {
    private val backend = ReplacementBackend().apply { start(0) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun refusedLocationOpensTheOnboardingWhichAsksOnce() {
        connectTerminal(backend)
        logIn("ben", "ben-pw")
        // awaitStarted returns the started intent, which serves as the activity's launch intent.
        Robolectric.buildActivity(DashboardActivity::class.java, awaitStarted(DashboardActivity::class.java)).setup()
        val onboarding = Robolectric.buildActivity(PermissionOnboardingActivity::class.java,
            awaitStarted(PermissionOnboardingActivity::class.java)).setup().get()

        onboarding.findViewById<View>(R.id.btnAskMe).performClick()
        // Holds the request code and permissions of the last requestPermissions call.
        val asked = shadowOf(onboarding).lastRequestedPermission
        // the person refuses
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // Both flags in one assertion: refusing still finishes the onboarding and marks it done.
        assertEquals(listOf(true, true), listOf(onboarding.isFinishing, Preferences(app).isLocationOnboardingDone))
    }
}
