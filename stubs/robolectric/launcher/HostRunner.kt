/*
 * Host side of running the app under Robolectric: a RobolectricTestRunner that installs the host's
 * stand-ins before any sandbox starts, so that the app's own start (TimrApplication, whose
 * Preferences open the Android Keystore) finds them. It installs nothing of the app's own.
 */
package launcher

import keystore.AndroidKeyStoreProvider
import org.robolectric.RobolectricTestRunner

class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreProvider.install()
    }
}
