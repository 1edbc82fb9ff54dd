/*
 * Wraps the fused location provider for the app. registerLocationUpdates starts high accuracy
 * updates every 5000 ms on the main looper, but only with fine location permission and when
 * tracking is needed; unregisterLocationUpdates removes them, and the registered flag keeps both
 * calls idempotent. Each delivered fix goes through onLocationChanged, which prunes stale fixes,
 * stores the new one and broadcasts it, so bestLocation can later pick from the stored fixes.
 * testLocationSettings checks the device settings against the same request that the updates use.
 */
package com.fenverex.timr.terminal.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenverex.timr.terminal.data.dao.TaskDao
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(LocationListener::class.java)

/**
 * Receives location updates while registered, keeps the recent fixes and broadcasts each one
 * locally as "LOCATION_CHANGED" with the "location" extra.
 */
class LocationListener(
    private val context: Context,
    private val analyticsService: AnalyticsService,
    private val preferences: Preferences,
    private val taskDao: TaskDao,
) {
    // Client tied to the constructor's context; the same client both requests and removes updates.
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    // One request object serves the updates and the settings check in testLocationSettings, so
    // both ask for the same priority and interval.
    private val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build()
    // Grows by one per fix and is pruned on every new fix; bestLocation only reads it.
    private val recentLocations = mutableListOf<Location>()
    // Prevents a second requestLocationUpdates with the same callback and a removal when nothing
    // was requested.
    private var registered = false

    // Holds the newest fix whatever its age or accuracy; callers such as TaskDetailFragment fall
    // back on it when bestLocation returns null.
    var lastBroadcastedLocation: Location? = null
        private set

    // Kept as a single instance so removeLocationUpdates removes exactly the registration made
    // with it; a batch of three fixes yields three stores and three broadcasts, in order.
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.locations.forEach { onLocationChanged(it) }
        }
    }

    fun checkLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Location is only tracked when a recording needs it or some task is bound to a place.
     */
    @SuppressLint("MissingPermission")
    fun registerLocationUpdates() {
        // Returns silently without permission, so a caller must call again once permission is
        // granted, as TaskDetailFragment's permission result does.
        if (registered || !checkLocationPermission()) {
            return
        }
        if (preferences.locationRequirementForBothScreen == LocationRequirement.OFF && !taskDao.hasTasksWithLocationOrGeohash()) {
            return
        }
        logger.info("registering location updates")
        // Delivering on the main looper means the fix list and lastBroadcastedLocation change only
        // on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        // Set only after the request was made, so a return above leaves a later call free to
        // register.
        registered = true
    }

    fun unregisterLocationUpdates() {
        if (registered) {
            logger.info("unregistering location updates")
            fusedLocationClient.removeLocationUpdates(locationCallback)
            registered = false
        }
    }

    private fun onLocationChanged(location: Location) {
        // Fixes older than the longest allowed age (IF_AVAILABLE's) can serve no requirement.
        recentLocations.removeAll { !LocationRequirement.IF_AVAILABLE.locationIsFresh(it) }
        recentLocations.add(location)
        lastBroadcastedLocation = location
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("LOCATION_CHANGED").putExtra("location", location))
    }

    /**
     * The most accurate of the recent fixes that is fresh enough for the requirement.
     */
    fun bestLocation(locationRequirement: LocationRequirement): Location? =
        recentLocations.filter { locationRequirement.locationIsFresh(it) }.minByOrNull { it.accuracy }

    /**
     * Asks to turn on the location settings the updates need when they are off.
     */
    fun testLocationSettings(activity: Activity) {
        // Built from the same locationRequest, so the check matches what the updates demand.
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnFailureListener(activity) { e ->
                logger.info("location settings not satisfied: ${e.message}")
                // Only failures the user can resolve get the system dialog; any other failure is
                // just logged.
                if (e is ResolvableApiException) {
                    try {
                        // The outcome arrives in the activity's result callback under
                        // REQUEST_CHECK_SETTINGS.
                        e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    } catch (sendException: IntentSender.SendIntentException) {
                        logger.warn("location settings resolution failed", sendException)
                    }
                }
            }
    }

    companion object {
        /**
         * Interval between updates in milliseconds, five seconds.
         */
        private const val UPDATE_INTERVAL_MS = 5000L
        /**
         * Request code that identifies the settings resolution result in the activity.
         */
        private const val REQUEST_CHECK_SETTINGS = 0x1
    }
}
