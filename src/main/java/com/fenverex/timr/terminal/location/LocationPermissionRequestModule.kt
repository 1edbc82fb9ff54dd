package com.fenverex.timr.terminal.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.LocationRequirement
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks a screen's user for the location permission: directly when a requirement needs it, with an
 * explanation when asked again after a denial or a refused action.
 */
class LocationPermissionRequestModule(private val locationListener: LocationListener) {

    var permissionWasDenied = false

    fun isRequestLocationPermissionNecessary(locationRequirement: LocationRequirement): Boolean =
        !locationRequirement.isOptional() && !permissionWasDenied && !locationListener.checkLocationPermission()

    /**
     * A null requirement means the permission is asked for again: Android's rationale is shown
     * first, or, when Android will not ask any more, the way to the settings.
     */
    @JvmOverloads
    fun requestLocationPermission(
        activity: Activity,
        requestPermissionLauncher: ActivityResultLauncher<String>,
        locationRequirement: LocationRequirement?,
        onOpenSettings: (() -> Unit)? = null,
    ) {
        if (locationRequirement != null) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.title_location_permission)
                .setMessage(R.string.text_location_permission)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                .show()
        } else {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.title_location_permission)
                .setMessage(R.string.text_location_permission_settings_needed)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                    onOpenSettings?.invoke()
                }
                .show()
        }
    }
}
