/*
 * Runs the address lookup for a location off the main thread and hands the result, which may be
 * null, to a callback within a view lifecycle.
 */
package com.fenverex.timr.terminal.extensions

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenverex.timr.terminal.service.AddressService
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun AddressService.getAddress(
    viewLifecycleOwner: LifecycleOwner, location: Location, callback: (String?) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // The call here is the one-argument AddressService member, not this extension, and it runs
        // on the IO dispatcher. The callback runs back in lifecycleScope, which uses the main
        // thread, and it is skipped if that lifecycle is destroyed first.
        val address = withContext(Dispatchers.IO) { getAddress(location) }
        callback.invoke(address)
    }
}
