/*
 * Shows the current time, the date with its weekday and an optional terminal name in a constraint
 * layout inflated from its binding. The texts show the moment of the last update() call. The view
 * schedules no refresh itself, so a caller must call update() repeatedly to keep the clock
 * running. setAppearance recolours all three texts together, and setTerminalName reveals the name
 * line.
 */
package com.fenverex.timr.terminal.teammember.dashboard.sidebar.clock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.ClockViewBinding
import com.fenverex.timr.terminal.util.TimeHelper
import java.util.Calendar

class ClockView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    enum class Appearance {
        LIGHT,
        DARK
    }

    /**
     * Set in init before update() runs, so every public method can use it once the constructor
     * returns.
     */
    private lateinit var binding: ClockViewBinding

    init {
        initializeLayout()
    }

    private fun initializeLayout() {
        binding = ClockViewBinding.inflate(LayoutInflater.from(context), this, true)
        update()
    }

    /**
     * Both branches give time, date and terminal name the same colour, so the block always stays
     * one colour.
     */
    fun setAppearance(appearance: Appearance) {
        when (appearance) {
            Appearance.LIGHT -> {
                binding.textTime.setTextColor(ContextCompat.getColor(context, R.color.indigo_dark))
                binding.textDate.setTextColor(ContextCompat.getColor(context, R.color.indigo_dark))
                binding.textTerminalName.setTextColor(ContextCompat.getColor(context, R.color.indigo_dark))
            }
            Appearance.DARK -> {
                binding.textTime.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.textDate.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.textTerminalName.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    fun setTerminalName(name: String) {
        binding.textTerminalName.visibility = View.VISIBLE
        binding.textTerminalName.text = name
    }

    fun update() {
        val calendar = Calendar.getInstance()
        binding.textTime.text = TimeHelper.formatTimeString(calendar, context)
        binding.textDate.text = TimeHelper.formatDateStringWithWeekday(calendar, context)
    }
}
