/*
 * Forwards a Location carried in a broadcast's "location" extra to the supplied callback; a
 * broadcast without that extra is ignored.
 */
package com.fenverex.timr.terminal.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location

class LocationReceiver(private val locationReceivedFunction: (Location) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val location = intent.getParcelableExtra<Location>("location")

        location?.let {
            locationReceivedFunction(location)
        }
    }
}
