/*
 * Stateless singleton callback that dismisses the DialogInterface passed to it; one shared
 * instance serves every call.
 */
package com.fenverex.timr.terminal.fragment

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

internal object WorkingTimeRunningFragmentHandleError2 : Lambda<Unit>(1), (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
