/*
 * Passes URIs to AppLink.getAppLink and compares the links it parses. It covers three forms of
 * link. The first is the custom scheme with connect or login as its host, carrying auth and api
 * query parameters. The second is web URLs on the terminal's host, where the first path segment
 * picks the action and the second carries the token. The third is the lowercase custom scheme,
 * whose host names a diagnose or control action. Robolectric runs these tests because
 * android.net.Uri is a framework class.
 */
package com.fenverex.timr.terminal

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The link forms AppLink parses: connect/login links with their server, diagnose links, bad links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkTest {
    private fun link(uri: String) = AppLink.getAppLink(Uri.parse(uri))

    @Test
    fun customSchemeConnectAndLoginCarryTokenAndValidatedServer() {
        assertEquals(AppLink.Connect("T1", "http://127.0.0.1:8080/timr"), link("timrTerminal://connect?auth=T1&api=http://127.0.0.1:8080/timr/"))
        assertEquals(AppLink.Login("T2", null), link("timrTerminal://login?auth=T2"))
        // An api value that is not a URL gives a null server rather than no link, and the token
        // still comes through.
        assertEquals(AppLink.Login("T3", null), link("timrTerminal://login?auth=T3&api=not%20a%20url"))
    }

    @Test
    fun webUrlFormsMapToTheSameLinks() {
        // In the web form the token is the second path segment, and the server still comes from
        // the api query parameter.
        assertEquals(AppLink.Connect("ABC", "http://127.0.0.1:8080"), link("https://terminal.timr.com/connect/ABC?api=http://127.0.0.1:8080"))
        assertEquals(AppLink.Login("XYZ", null), link("https://terminal.timr.com/login/XYZ"))
        assertEquals(AppLink.DiagnoseSend, link("https://terminal.timr.com/diagnose/send"))
        assertEquals(AppLink.DiagnoseEnable, link("https://terminal.timr.com/diagnose/enable"))
        assertEquals(AppLink.DiagnoseDisable, link("https://terminal.timr.com/diagnose/disable"))
        assertEquals(AppLink.ForceCrash, link("https://terminal.timr.com/control/forcecrash"))
    }

    @Test
    fun diagnoseSchemeHosts() {
        assertEquals(AppLink.ForceCrash, link("timrterminal://force.crash"))
        assertEquals(AppLink.DiagnoseEnable, link("timrterminal://enable.diagnose.mode"))
        assertEquals(AppLink.DiagnoseDisable, link("timrterminal://disable.diagnose.mode"))
        assertEquals(AppLink.DiagnoseSend, link("timrterminal://send.diagnose"))
        assertEquals(AppLink.DiagnoseShare, link("timrterminal://share.diagnose"))
        assertEquals(AppLink.CheckDiagnoseMode, link("timrterminal://check.diagnose.mode"))
    }

    @Test
    fun badLinksGiveNoAppLink() {
        // A missing auth parameter, an unknown action, a foreign host or another scheme all give
        // null, even when the rest of the link matches.
        assertNull(link("timrTerminal://connect"))
        assertNull(link("timrTerminal://logout?auth=T"))
        assertNull(link("timrterminal://unknown"))
        assertNull(link("https://terminal.timr.com/other/ABC"))
        assertNull(link("https://elsewhere.example/connect/ABC"))
        assertNull(link("ftp://terminal.timr.com/connect/ABC"))
    }
}
