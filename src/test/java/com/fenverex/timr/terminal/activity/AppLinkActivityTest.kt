/*
 * Opens AppLinkActivity with ACTION_VIEW intents carrying diagnose links, then reads the
 * diagnose-mode flag from Preferences. Enabling and then disabling must leave the flag true and
 * then false.
 */
package com.fenverex.timr.terminal.activity

import android.content.Intent
import android.net.Uri
import com.fenverex.timr.terminal.TimrApplicationOnHost
import com.fenverex.timr.terminal.app
import com.fenverex.timr.terminal.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timrterminal:// diagnose links as AppLinkActivity handles them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TimrApplicationOnHost::class)
class AppLinkActivityTest {
    private fun open(link: String) =
        Robolectric.buildActivity(AppLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun diagnoseLinksSwitchTheMode() {
        open("timrterminal://enable.diagnose.mode")
        // The flag is read between the two opens because both write the same preference, and the
        // second open overwrites the first value.
        val enabled = Preferences(app).diagnoseMode
        open("timrterminal://disable.diagnose.mode")
        assertEquals(listOf(true, false), listOf(enabled, Preferences(app).diagnoseMode))
    }
}
