/*
 * Checks that Preferences persists its values across instances built on the same application
 * context: a second instance reads back what the first wrote. The key store provider is installed
 * before each test. One test covers the login state, an identifier from which timrUrl is derived,
 * and a WorkingTimeType setting. The other checks that clearLoggedInUserData resets the login
 * state and the auth token but keeps the username.
 */
package com.fenverex.timr.terminal.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before each test, so the provider is in place before any Preferences instance is built.
     */
    @Before
    fun installKeyStore() = AndroidKeyStoreProvider.install()

    @Test
    fun loginStateAndJsonSettingsSurviveANewInstance() {
        Preferences(context).apply {
            loginState = Preferences.LoginState.TEAM_LEADER_LOGGED_IN
            identifier = "demo"
            defaultWorkingTimeType = WorkingTimeType().apply {
                workingTimeTypeId = "wtt-1"
                name = "Office"
            }
        }

        val reopened = Preferences(context)
        assertEquals(Preferences.LoginState.TEAM_LEADER_LOGGED_IN, reopened.loginState)
        // timrUrl is derived from the identifier, so "demo" becomes demo.worktracker.example.
        assertEquals("demo.worktracker.example", reopened.timrUrl)
        assertEquals("Office", reopened.defaultWorkingTimeType?.name)
    }

    @Test
    fun clearingTheSessionKeepsTheUsername() {
        Preferences(context).apply {
            username = "anna"
            authToken = "token"
            loginState = Preferences.LoginState.USER_LOGGED_IN
            clearLoggedInUserData()
        }

        val reopened = Preferences(context)
        assertEquals(Preferences.LoginState.LOGGED_OUT, reopened.loginState)
        assertEquals("anna", reopened.username)
        // The cleared token reads back as an empty string.
        assertEquals("", reopened.authToken)
    }
}
