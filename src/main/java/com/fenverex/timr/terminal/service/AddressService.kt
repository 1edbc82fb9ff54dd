/*
 * Turns a Location into a one-line address using the platform Geocoder. resolveAddress asks for at
 * most one match, and getAddress returns that match's first address line.
 */
package com.fenverex.timr.terminal.service

import android.location.Address
import android.location.Geocoder
import android.location.Location
import org.slf4j.LoggerFactory
import java.io.IOException

private val logger = LoggerFactory.getLogger(AddressService::class.java)

internal class AddressService(private val geocoder: Geocoder) {
    private fun resolveAddress(location: Location): Address? {
        return try {
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            addresses?.firstOrNull()
        } catch (e: IOException) {
            logger.warn("Could not resolve address", e)
            logger.debug("Could not resolve address for location={}", location, e)
            null
        }
    }

    fun getAddress(location: Location): String? {
        logger.debug("getAddress(location={})", location)
        return resolveAddress(location)?.getAddressLine(0)
    }
}
