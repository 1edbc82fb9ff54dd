/*
 * Base activity that pads its decor view for the system insets and, while a user is logged in,
 * pushes back the inactivity auto-logout each time the activity resumes or the user interacts with
 * it.
 */
package com.fenverex.timr.terminal.activity

import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.fenverex.timr.terminal.extensions.getTotalInsets
import com.fenverex.timr.terminal.service.LogoutService
import com.fenverex.timr.terminal.util.Preferences

import dagger.android.support.DaggerAppCompatActivity

abstract class DaggerTimrBaseActivity : DaggerAppCompatActivity() {

    lateinit var logoutService: LogoutService
    lateinit var preferences: Preferences

    /**
     * Only USER_LOGGED_IN reschedules; any other login state leaves the logout timer untouched.
     */
    private fun rescheduleLogout() {
        if (preferences.loginState == Preferences.LoginState.USER_LOGGED_IN) {
            logoutService.rescheduleInactivityAutoLogout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only top and bottom insets become padding, while left and right stay zero; returning
        // CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            val windowInsets = insets.getTotalInsets()
            v.setPadding(0, windowInsets.top, 0, windowInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onResume() {
        super.onResume()
        rescheduleLogout()
    }

    override fun onUserInteraction() {
        rescheduleLogout()
    }
}
