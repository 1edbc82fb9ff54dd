/*
 * Forwards a click to WorkingTimeAddFragment.deleteButtonClicked, which closes the form through
 * the activity's back handling.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.view.View

internal class DeleteWorkingTimeClickListener(private val fragment: WorkingTimeAddFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.deleteButtonClicked()
    }

}
