/*
 * Sets how strictly a recorded location is checked. A fix counts as fresh for 60 seconds under the
 * REQUIRED variants and for 5 minutes under IF_AVAILABLE. accuracyIsValid combines freshness with
 * each variant's accuracy limit in metres to return a LocationError or null.
 * prepareLocationForRecord decides which location, if any, is attached to a record.
 */
package com.fenverex.timr.terminal.data.model

import android.location.Location
import com.fenverex.timr.terminal.extensions.LongExKt.secondsSince
import com.fenverex.timr.terminal.location.LocationError

enum class LocationRequirement {
    REQUIRED_100,
    REQUIRED_250,
    REQUIRED_1000,
    REQUIRED,
    IF_AVAILABLE,
    OFF;

    private val secondsToMinute: Int = 60
    private val maxLocationAgeRequiredInSeconds: Int = secondsToMinute // 1 minute
    private val maxLocationAgeIfAvailableInSeconds: Int = 5 * secondsToMinute // 5 minutes

    fun isOptional(): Boolean = this == OFF || this == IF_AVAILABLE


    /**
     * OFF attaches nothing, and IF_AVAILABLE drops a missing fix or one older than 5 minutes. The
     * REQUIRED variants pass the location through as given, because within this class its age and
     * accuracy are tested only in accuracyIsValid.
     */
    fun prepareLocationForRecord(location: Location?): Location? =
        when (this) {
            OFF -> null
            IF_AVAILABLE -> if (location == null || secondsSince(System.currentTimeMillis(), location.time) > maxLocationAgeIfAvailableInSeconds)
                null
            else
                location
            REQUIRED_100, REQUIRED_250, REQUIRED_1000, REQUIRED -> location
        }

    fun locationIsFresh(location: Location): Boolean =
        when (this) {
            OFF -> true
            IF_AVAILABLE -> secondsSince(System.currentTimeMillis(), location.time) <= maxLocationAgeIfAvailableInSeconds
            REQUIRED_100, REQUIRED_250, REQUIRED_1000, REQUIRED -> secondsSince(System.currentTimeMillis(), location.time) <= maxLocationAgeRequiredInSeconds
        }

    // Returns null if location is valid, otherwise returns error
    fun accuracyIsValid(location: Location?): LocationError? {
        // Freshness is checked before accuracy. Under REQUIRED_250, a 30-second-old fix with 300 m
        // accuracy gives ACCURACY_TOO_LOW, and a 90-second-old fix gives TOO_OLD whatever its
        // accuracy. A null location also gives TOO_OLD for every REQUIRED variant, while OFF and
        // IF_AVAILABLE always return null.
        return if (location != null) {
            if (locationIsFresh(location)) {
                when (this) {
                    OFF -> null
                    IF_AVAILABLE -> null
                    REQUIRED -> null
                    REQUIRED_100 -> if (location.accuracy > 100) LocationError.ACCURACY_TOO_LOW else null
                    REQUIRED_250 -> if (location.accuracy > 250) LocationError.ACCURACY_TOO_LOW else null
                    REQUIRED_1000 -> if (location.accuracy > 1000) LocationError.ACCURACY_TOO_LOW else null
                }
            } else {
                when (this) {
                    OFF -> null
                    IF_AVAILABLE -> null
                    REQUIRED -> LocationError.TOO_OLD
                    REQUIRED_100 -> LocationError.TOO_OLD
                    REQUIRED_250 -> LocationError.TOO_OLD
                    REQUIRED_1000 -> LocationError.TOO_OLD
                }
            }
        } else {
            when (this) {
                OFF -> null
                IF_AVAILABLE -> null
                REQUIRED -> LocationError.TOO_OLD
                REQUIRED_100 -> LocationError.TOO_OLD
                REQUIRED_250 -> LocationError.TOO_OLD
                REQUIRED_1000 -> LocationError.TOO_OLD
            }
        }
    }

    companion object {
        /**
         * Lists IF_AVAILABLE and every REQUIRED variant, leaving out only OFF.
         */
        val requirementsWithLocation: List<LocationRequirement> = listOf(
            IF_AVAILABLE,
            REQUIRED,
            REQUIRED_100,
            REQUIRED_250,
            REQUIRED_1000
        )
    }
}
