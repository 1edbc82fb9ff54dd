package com.fenverex.timr.terminal.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.fenverex.timr.terminal.R

fun CustomTabsIntent.launchUrlWithFallbackDialog(
    context: Context, url: Uri
) {
    // launchUrl throws ActivityNotFoundException when no app can open the URL. The
    // error_no_browser_support message is then shown instead of the exception propagating.
    try {
        this.launchUrl(context, url)
    } catch (exNot: ActivityNotFoundException) {
        K2
            .b_2(context)
            .T(R.string.title_error)
            .G(
                R.string.error_no_browser_support
            )
            .Q(
                android.R.string.ok, null
            )
            .a()
            .show()
    }
}
