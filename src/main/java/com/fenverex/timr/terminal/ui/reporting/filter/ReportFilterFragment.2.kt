package com.fenverex.timr.terminal.ui.reporting.filter

import android.widget.Spinner

/**
 * Spinner positions 0, 1 and 2 stand for no choice, true and false; both helpers must keep this
 * mapping in step.
 */
private fun Spinner.getTernaryBooleanValue(): Boolean? =
    when (selectedItemPosition) {
        1 -> true
        2 -> false
        else -> null
    }

private fun Spinner.setSelectionFromBoolean(value: Boolean?) {
    setSelection(
        when (value) {
            null -> 0
            true -> 1
            false -> 2
        },
    )
}
