/*
 * Wraps a ConnectivityManager callback so that a subclass's onAvailable hears about
 * internet-capable networks that become available after register, but not about the network
 * already connected at registration. register reads the current network to set the inner
 * callback's flag before registering it, and unregister removes the callback.
 */
package com.fenverex.timr.terminal.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

abstract class NetworkCallback {

    private val networkCallback =  StateAwareNetworkCallback { network -> this.onAvailable(network) }

    abstract fun onAvailable(network: Network)

    fun register(context: Context) {
        val conMgr: ConnectivityManager = context.getSystemService((ConnectivityManager::class.java))!!
        val current = conMgr.activeNetwork
        val hasMatchingNetwork = current != null &&
            conMgr.getNetworkCapabilities(current)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // Right after registration the system reports networks that already match through
        // onAvailable. With internet present the flag starts false, so that first report is
        // swallowed; with no internet it starts true, so the first network to arrive is forwarded.
        this.networkCallback.setActive(!hasMatchingNetwork)
        conMgr.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        ,networkCallback)
    }

    fun unregister(context: Context) {
        val conMgr: ConnectivityManager = context.getSystemService((ConnectivityManager::class.java))!!
        conMgr.unregisterNetworkCallback(networkCallback)

        // Resets the flag; the next register sets it again from the current network state.
        this.networkCallback.setActive(false)
    }


    class StateAwareNetworkCallback (
        private val onNetworkAvailable: (Network) -> Unit
    ) : ConnectivityManager.NetworkCallback() {

        private var isActive : Boolean = false

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (!isActive) {
                isActive = true
            } else {
                onNetworkAvailable.invoke(network)
            }
        }

        fun setActive(isActive: Boolean) {
            this.isActive = isActive
        }
    }

}
