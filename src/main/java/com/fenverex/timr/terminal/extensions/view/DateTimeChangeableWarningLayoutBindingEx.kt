/*
 * Shows or hides a card that tells whether a date or time may be changed, styled by the
 * DateTimeChangeableResult. ALLOWED and NOT_ALLOWED hide the card. The other three results show it
 * with a message: ALLOWED_WITH_WARNING uses warning colors, and the day-range and future-time
 * results use error colors. All colors are applied through setColors.
 */
package com.fenverex.timr.terminal.extensions.view

import android.content.res.ColorStateList
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.widget.TextViewCompat

import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.DateTimeChangeableWarningLayoutBinding
import com.fenverex.timr.terminal.service.DateTimeChangeableResult

fun DateTimeChangeableWarningLayoutBinding.setAppearance(dateTimeChangeableResult: DateTimeChangeableResult) {
    when (dateTimeChangeableResult) {
        DateTimeChangeableResult.ALLOWED -> {
            // Every branch sets visibility itself, so a later call with another result fully
            // replaces what an earlier call set.
            this.root.visibility = View.GONE
        }

        DateTimeChangeableResult.ALLOWED_WITH_WARNING -> {
            this.root.visibility = View.VISIBLE
            setColors(
                binding = this,
                backgroundColorResId = R.color.warning_bg,
                colorResId = R.color.warning_text,
            )
            this.warningTextView.text = this.root.context.getText(R.string.dm_manager_edit_info)
        }

        DateTimeChangeableResult.NOT_ALLOWED_DAY_RANGE -> {
            this.root.visibility = View.VISIBLE
            setColors(
                binding = this,
                backgroundColorResId = R.color.error_bg,
                colorResId = R.color.error_text,
            )
            this.warningTextView.text = this.root.context.getText(R.string.dm_manager_edit_error)
        }

        DateTimeChangeableResult.NOT_ALLOWED -> {
            // Like ALLOWED, this result hides the card, so it shows no message here.
            this.root.visibility = View.GONE
        }

        DateTimeChangeableResult.NOT_ALLOWED_TIME_IN_FUTURE -> {
            this.root.visibility = View.VISIBLE
            setColors(
                binding = this,
                backgroundColorResId = R.color.error_bg,
                colorResId = R.color.error_text,
            )
            this.warningTextView.text = this.root.context.getText(R.string.edit_time_in_the_future)
        }
    }
}

/**
 * One text color tints the card stroke, the text and the text's compound drawables, so the border,
 * icon and text always match. The background uses its own color.
 */
private fun setColors(
    binding: DateTimeChangeableWarningLayoutBinding,
    @ColorRes backgroundColorResId: Int,
    @ColorRes colorResId: Int,
) {
    binding.root.setStrokeColor(binding.root.context.getColor(colorResId))
    binding.warningTextView.setTextColor(binding.root.context.getColor(colorResId))
    TextViewCompat.setCompoundDrawableTintList(
        binding.warningTextView,
        ColorStateList.valueOf(binding.root.context.getColor(colorResId))
    )
    binding.root.setCardBackgroundColor(binding.root.context.getColor(backgroundColorResId))
}
