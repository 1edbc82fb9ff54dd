/*
 * Host side of running the app under Robolectric: a RobolectricTestRunner that installs the host's
 * stand-ins before any sandbox starts, so that the app's own start (TimrApplication, whose
 * Preferences open the Android Keystore) finds them; startAppProcess does what Android does at the
 * process start and Robolectric leaves out; setDeviceNetwork takes the device's network away and
 * brings it back. It installs nothing of the app's own.
 */
package launcher

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import keystore.AndroidKeyStoreProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowProcess
import org.robolectric.util.ReflectionHelpers
import playservices.PlayServicesLocation

class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreProvider.install()
    }
}

/**
 * What Android gives the app's process and Robolectric leaves out: the process is named after the
 * package, and so is its default process in the application info (WorkManager runs its work only
 * where the two are the same), the machine's network counts as one with internet, reached through
 * the device's proxy selector (see setDeviceNetwork), no WorkManager, androidx.startup or location
 * state is left from an earlier start in this JVM, and the providers of the app's manifest are
 * created at the start (androidx.startup's starts WorkManager), not when first asked for.
 */
fun startAppProcess(context: Context) {
    ShadowProcess.setProcessName(context.packageName)
    ShadowApplication.setProcessName(context.packageName)
    context.applicationInfo.processName = context.packageName
    System.clearProperty(OFFLINE)
    if (ProxySelector.getDefault()?.javaClass?.name != DeviceProxySelector::class.java.name) {
        ProxySelector.setDefault(DeviceProxySelector(ProxySelector.getDefault()))
    }
    reportInternet(context.getSystemService(ConnectivityManager::class.java)!!)
    // a new process holds no WorkManager or androidx.startup state; Robolectric keeps a JVM's statics from test to test
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    PlayServicesLocation.reset()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        context.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
}

/** Set while the device has no network: a system property, so that the proxy selector of every sandbox in this JVM reads the same. */
private const val OFFLINE = "device.offline"

/** The process's proxy selector: the machine's own, or, while the device has no network, a proxy on port 0, where nothing listens. */
private class DeviceProxySelector(private val machine: ProxySelector?) : ProxySelector() {
    override fun select(uri: URI): List<Proxy> =
        if (System.getProperty(OFFLINE).toBoolean()) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), 0)))
        else machine?.select(uri) ?: listOf(Proxy.NO_PROXY)

    override fun connectFailed(uri: URI, address: SocketAddress, failure: IOException) {
        machine?.connectFailed(uri, address, failure)
    }
}

/**
 * The device loses its network ([online] false) or gets it back, as Android tells the app: the
 * active network goes (or comes back, with internet) and the registered network callbacks get
 * onLost (or onAvailable and the network's capabilities). Meanwhile the app's connections fail as
 * offline ones do: the process's proxy selector refuses new ones, and the replacement backend
 * closes each connection after its answer, so that none is left open from before.
 */
fun setDeviceNetwork(context: Context, online: Boolean) {
    System.setProperty(OFFLINE, (!online).toString())
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity.activeNetworkInfo).setConnectionStatus(if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED)
    shadowOf(connectivity).setDefaultNetworkActive(online)
    if (online) reportInternet(connectivity)
}

private fun reportInternet(connectivity: ConnectivityManager) =
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
