/*
 * Recolors the change-task button's icon tint and label text to show it as disabled or enabled. It
 * changes only colors, not whether the button reacts to clicks.
 */
package com.fenverex.timr.terminal.extensions.view

import android.content.res.ColorStateList

import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.LayoutTaskDetailAndChangeBinding
import com.fenverex.timr.terminal.extensions.resolveColor

fun LayoutTaskDetailAndChangeBinding.showChangeButtonDisabled(disabled: Boolean) {
    val color = if (disabled) {
        this.root.context.getColor(R.color.secondaryOnSurfaceColor)
    } else {
        this.root.context.resolveColor(R.attr.colorPrimary)
    }
    this.buttonChangeTaskIcon.setImageTintList(ColorStateList.valueOf(color))
    this.buttonChangeTaskText.setTextColor(color)
}
