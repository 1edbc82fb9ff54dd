/*
 * Builds Material-styled AlertDialogs for the given Context. One is a generic error dialog whose
 * title and message come from a DisplayableError; the other confirms stopping outside a geofence
 * and runs a stop action supplied by the caller. Both dialogs are returned created but not shown,
 * and a touch outside them does not dismiss them.
 */
package com.fenverex.timr.terminal.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError
import org.slf4j.LoggerFactory

/**
 * A file-level logger shared by every builder instance.
 */
private val logger = LoggerFactory.getLogger(TimrErrorDialogBuilder::class.java)

class TimrErrorDialogBuilder(private val context: Context) {

    fun getStandardErrorDialog(error: DisplayableError): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(error.getLocalizedTitle(context))
            .setMessage(error.getLocalizedMessage(context))
            .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            .create()
            .apply {
                // Only the OK button or the back key closes it; touches outside the dialog are
                // ignored.
                setCanceledOnTouchOutside(false)
            }
    }

    fun getStopOutsideGeofenceDialog(
        onPositiveButtonClickListener: DialogInterface.OnClickListener
    ): AlertDialog {
        // The confirm button runs the caller's listener, while cancel only logs; both buttons
        // close the dialog through AlertDialog's default button handling.
        return MaterialAlertDialogBuilder(context, R.style.TimrProModalInfoDialog)
            .setTitle(context.getString(R.string.geofence_title))
            .setMessage(context.getString(R.string.geofence_message))
            .setPositiveButton(R.string.geofence_confirm_stop, onPositiveButtonClickListener)
            .setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { _, _ ->
                logger.info("[Stop outside geofence dialog] Cancel Stop: Current location outside of task area")
            })
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
            }
    }
}
