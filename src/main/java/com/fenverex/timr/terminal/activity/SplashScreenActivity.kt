package com.fenverex.timr.terminal.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.core.view.B0_2
import androidx.core.view.b0_2

import com.fenverex.timr.terminal.extensions.getTotalInsets
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.util.Preferences

import dagger.android.support.DaggerAppCompatActivity

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : DaggerAppCompatActivity() {

    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        Z.c_2.b.a(this)
        super.onCreate(savedInstanceState)

        b0_2.D0(window.decorView) { v, insets ->
            val windowInsets = insets.getTotalInsets()
            v.setPadding(0, windowInsets.b, 0, windowInsets.d)
            B0_2.b
        }

        val loginState = preferences.getLoginState()

        startActivity(
            AppIntentHelper.getNextFlowIntent(
                this,
                false,
                loginState
            )
        )
    }
}
