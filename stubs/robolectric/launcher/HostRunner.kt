/*
 * Host side of running the app under Robolectric: a RobolectricTestRunner that installs the host's
 * stand-ins before any sandbox starts, so that the app's own start (TimrApplication, whose
 * Preferences open the Android Keystore) finds them; startAppProcess does what Android does at the
 * process start and Robolectric leaves out. It installs nothing of the app's own.
 */
package launcher

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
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
 * where the two are the same), the machine's network counts as one with
 * internet, no WorkManager, androidx.startup or location state is left from an earlier start in this JVM,
 * and the providers of the app's manifest are created at the start (androidx.startup's
 * starts WorkManager), not when first asked for.
 */
fun startAppProcess(context: Context) {
    ShadowProcess.setProcessName(context.packageName)
    ShadowApplication.setProcessName(context.packageName)
    context.applicationInfo.processName = context.packageName
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    // a new process holds no WorkManager or androidx.startup state; Robolectric keeps a JVM's statics from test to test
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    PlayServicesLocation.reset()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        context.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
}
