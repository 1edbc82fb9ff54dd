/*
 * Answers the dashboard's startup checks: whether location data must be collected, whether
 * onboarding is done, and what state Play Services is in. It reads the flags from Preferences. As
 * a lifecycle observer, it starts a background reduced-records update when its owner is created.
 */
package com.fenverex.timr.terminal.teammember.dashboard

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.fenverex.timr.terminal.concurrency.CoroutineScopeProvider
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.service.ReducedRecordsService
import com.fenverex.timr.terminal.util.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(DashboardViewModel::class.java)

class DashboardViewModel(
    private val context: Context,
    private val preferences: Preferences,
    private val reducedRecordsService: ReducedRecordsService,
    private val coroutineScopeProvider: CoroutineScopeProvider) : ViewModel(), DefaultLifecycleObserver {

    // Returns true, if the location data needs to be collected
    fun isLocationPermissionRequired(): Boolean {
        // True when either working time or project time has a location requirement other than OFF.
        // For example, working time OFF with project time on still requires the permission.
        return preferences.locationRequirementWorkingTime != LocationRequirement.OFF ||
                preferences.locationRequirementProjectTime != LocationRequirement.OFF
    }

    fun isPermissionOnboardingDone(): Boolean {
        return preferences.isLocationOnboardingDone
    }

    fun getGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    // Returns the error code if it can be resolved by the user, else null
    fun getPlayServicesConnectionResult(): Int? {
        val resultCode = getGoogleApiAvailability().isGooglePlayServicesAvailable(context)
        // There are three outcomes. SUCCESS gives null, and a user-resolvable code is returned for
        // the dialog. Any other code is only logged and also gives null, so callers cannot tell an
        // unsupported device from success.
        return if (resultCode == ConnectionResult.SUCCESS) {
            null
        } else if (getGoogleApiAvailability().isUserResolvableError(resultCode)) {
            resultCode
        } else {
            logger.warn("Google Play Services error (code=$resultCode): This device is not supported.")
            null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // initial update
        coroutineScopeProvider.userScope.launch(Dispatchers.Default) {
            reducedRecordsService.triggerReducedRecordUpdate()
        }
    }
}
