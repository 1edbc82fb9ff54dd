/*
 * Inflates an empty-state panel made of an icon, a description and an action button. The panel is
 * filled from XML attributes when the view is built, and the public setters change each part
 * later. The button stays hidden unless the boolean at styleable index 1 is true.
 */
package com.fenverex.timr.terminal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.databinding.LayoutNoContentBinding

class NoContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Assigned in initializeLayout during construction, so the public setters can use it any time
     * afterwards.
     */
    private lateinit var binding: LayoutNoContentBinding

    init {
        initializeLayout(context, attrs)
    }

    private fun initializeLayout(context: Context, set: AttributeSet) {
        binding = LayoutNoContentBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(set, R.styleable.NoContentView, 0, 0)
        // The finally block recycles the attribute array even if a lookup throws.
        try {
            // getDrawable and getString give null for absent indices, which leaves the icon or
            // text empty.
            binding.iconView.setImageDrawable(typedArray.getDrawable(3))
            binding.textDescription.text = typedArray.getString(2)
            binding.buttonAction.text =
                typedArray.getString(0)
            binding.buttonAction.visibility =
                if (typedArray.getBoolean(
                        1,
                        false
                    )
                ) View.VISIBLE
                else View.GONE
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Passing true hides the button with GONE, so it takes no layout space; passing false shows
     * it.
     */
    fun hideButton(hideButton: Boolean) {
        binding.buttonAction.visibility = if (hideButton) View.GONE else View.VISIBLE
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        binding.buttonAction.setOnClickListener(listener)
    }

    fun setButtonText(text: String) {
        binding.buttonAction.text = text
    }

    fun setDescriptionText(message: String) {
        binding.textDescription.text = message
    }

    fun setIconViewImageResource(@DrawableRes resource: Int) {
        binding.iconView.setImageResource(resource)
    }
}
