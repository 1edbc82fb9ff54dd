/*
 * Stateless singleton callback that dismisses whatever DialogInterface it is given and returns
 * nothing.
 */
package com.fenverex.timr.terminal.fragment

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

internal object ProjectTimeRunningFragmentHandleError1 : Lambda<Unit>(1), (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
