/*
 * Function object that dismisses the dialog passed to it, for use as a (DialogInterface) -> Unit
 * callback.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.content.DialogInterface

internal object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) =
        dialogInterface.dismiss()
}
