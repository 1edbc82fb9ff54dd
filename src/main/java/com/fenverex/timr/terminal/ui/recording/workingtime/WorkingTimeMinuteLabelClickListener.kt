/*
 * Forwards a click to workingTimeMinuteLabelClicked, which focuses the fragment's break-time
 * field.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.view.View

internal class WorkingTimeMinuteLabelClickListener(private val workingTimeAddFragment: WorkingTimeAddFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        workingTimeAddFragment.workingTimeMinuteLabelClicked()
    }
}
