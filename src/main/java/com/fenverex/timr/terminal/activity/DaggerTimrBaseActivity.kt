package com.fenverex.timr.terminal.activity

import android.os.Bundle

import androidx.core.view.B0_2
import androidx.core.view.b0_2

import com.fenverex.timr.terminal.extensions.getTotalInsets
import com.fenverex.timr.terminal.service.LogoutService
import com.fenverex.timr.terminal.util.Preferences

import dagger.android.support.DaggerAppCompatActivity

abstract class DaggerTimrBaseActivity : DaggerAppCompatActivity() {

    lateinit var logoutService: LogoutService
    lateinit var preferences: Preferences

    private fun rescheduleLogout() {
        if (preferences.getLoginState() == Preferences.LoginState.USER_LOGGED_IN) {
            logoutService.rescheduleInactivityAutoLogout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b0_2.D0(window.decorView) { v, insets ->
            val windowInsets = insets.getTotalInsets()
            v.setPadding(0, windowInsets.b, 0, windowInsets.d)
            B0_2.b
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
