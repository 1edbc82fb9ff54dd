package com.fenverex.timr.terminal.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt

fun Location.calcBoundsFromRadius(radius: Int): LatLngBounds {
    val latLngCenter = LatLng(latitude, longitude)
    // Corners lie on the diagonal, so their distance from the center is radius * sqrt(2)
    val northEastBounds = SphericalUtil.computeOffset(latLngCenter, radius * sqrt(2.0), 45.0)
    // 225 is 45 plus 180, so the two points are opposite diagonal corners.
    val southWestBounds = SphericalUtil.computeOffset(latLngCenter, radius * sqrt(2.0), 225.0)
    return LatLngBounds.builder()
        .include(northEastBounds)
        .include(southWestBounds)
        .build()
}
