/*
 * Shows the system splash screen, then at once starts whichever activity the stored login state
 * calls for and finishes itself, so Back does not return to it.
 */
package com.fenverex.timr.terminal.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.fenverex.timr.terminal.extensions.getTotalInsets
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.util.Preferences

import dagger.android.support.DaggerAppCompatActivity

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : DaggerAppCompatActivity() {

    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            val windowInsets = insets.getTotalInsets()
            v.setPadding(0, windowInsets.top, 0, windowInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // preferences must be set before this read, or the lateinit property throws
        // UninitializedPropertyAccessException.
        val loginState = preferences.loginState

        startActivity(
            AppIntentHelper.getNextFlowIntent(
                this,
                false,
                loginState
            )
        )
        finish()
    }
}
