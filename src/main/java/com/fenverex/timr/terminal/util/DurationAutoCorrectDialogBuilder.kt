/*
 * Builds the duration auto-correct alert for a DisplayableError, taking the title and message from
 * the error when the builder is constructed. Each set...Callback adds one button (neutral for
 * autocorrect, negative for ignore, positive for save anyway) and returns this for chaining, and
 * create or show then builds the dialog. Set the callbacks before calling create, because they
 * configure the shared underlying builder.
 */
package com.fenverex.timr.terminal.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.interfaces.DisplayableError

class DurationAutoCorrectDialogBuilder(
    private val context: Context,
    private val error: DisplayableError
) {
    private val builder = MaterialAlertDialogBuilder(context)
        .setTitle(error.getLocalizedTitle(context))
        .setMessage(error.getLocalizedMessage(context))

    /**
     * Touching outside the dialog does not dismiss it, but cancelable keeps its default, so the
     * back button still can.
     */
    fun create(): AlertDialog {
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    fun setAutoCorrectCallback(callBack: (DialogInterface) -> Unit): DurationAutoCorrectDialogBuilder {
        builder.setNeutralButton(context.getString(R.string.autocorrect)) { dialogInterface, _ ->
            callBack(dialogInterface)
        }
        return this
    }

    fun setIgnoreCallback(callBack: (DialogInterface) -> Unit): DurationAutoCorrectDialogBuilder {
        builder.setNegativeButton(context.getString(R.string.ignore)) { dialogInterface, _ ->
            callBack(dialogInterface)
        }
        return this
    }

    fun setSaveCallback(callBack: (DialogInterface) -> Unit): DurationAutoCorrectDialogBuilder {
        builder.setPositiveButton(context.getString(R.string.save_anyway)) { dialogInterface, _ ->
            callBack(dialogInterface)
        }
        return this
    }

    fun show() {
        create().show()
    }
}
