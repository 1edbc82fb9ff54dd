/*
 * Opens a URL in a custom tab. If no activity can handle it, an error dialog is shown instead of
 * letting the exception escape.
 */
package com.fenverex.timr.terminal.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.fenverex.timr.terminal.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun CustomTabsIntent.launchUrlWithFallbackDialog(
    context: Context, url: Uri
) {
    try {
        this.launchUrl(context, url)
    } catch (exNot: ActivityNotFoundException) {
        // The dialog only informs the user. Its OK button has no listener and just dismisses it.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.title_error)
            .setMessage(
                R.string.error_no_browser_support
            )
            .setPositiveButton(
                android.R.string.ok, null
            )
            .create()
            .show()
    }
}
