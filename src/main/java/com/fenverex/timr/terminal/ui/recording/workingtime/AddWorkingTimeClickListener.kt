/*
 * Forwards a click on any view it is attached to into WorkingTimeAddFragment.addWorkingTime, which
 * submits the form.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.view.View

internal class AddWorkingTimeClickListener(private val fragment: WorkingTimeAddFragment) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.addWorkingTime()
}
