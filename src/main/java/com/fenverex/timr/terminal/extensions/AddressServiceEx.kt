package com.fenverex.timr.terminal.extensions

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenverex.timr.terminal.service.AddressService
import kotlinx.coroutines.launch
import W5.H_2

/**
 * Runs in the view lifecycle scope, so the work is cancelled once that lifecycle is destroyed.
 */
fun AddressService.getAddress(
    viewLifecycleOwner: LifecycleOwner, location: Location, callback: (String?) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch(H_2.b()) {
        callback.invoke(getAddress(location))
    }
}
