/*
 * Dialog callback object that dismisses whichever dialog it receives.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import android.content.DialogInterface

object DismissDialogListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
