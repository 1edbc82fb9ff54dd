/*
 * Collects the text size each SizeAwareTextView tab header reports. Once as many reports as there
 * are tabs have arrived, it applies the smallest one to every header. addTab hooks the listener
 * only onto tabs whose custom view is already a SizeAwareTextView, so the view must be set before
 * the tab is added.
 */
package com.fenverex.timr.terminal.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * Same behavior as TabLayout except that always the same (smallest) font size will be applied
 * to the headers.
 *
 */
class HeaderTextSizeAwareTabLayout(context: Context, attrs: AttributeSet?) :
        TabLayout(context, attrs) {

    /**
     * Starts at 100 as an upper bound, so the first reported size replaces it.
     */
    internal var smallestTabHeaderTextSize = 100f
    internal var countTabHeadersDrawn = 0

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        val tabTextView = tab.customView

        (tabTextView as? SizeAwareTextView)?.onTextSizeChangedListener = tabTextSizeChangedListener
    }

    private val tabTextSizeChangedListener = object : SizeAwareTextView.OnTextSizeChangedListener {
        override fun onTextSizeChanged(sender: SizeAwareTextView, textSize: Float) {
            if (textSize < smallestTabHeaderTextSize) {
                smallestTabHeaderTextSize = textSize
            }

            countTabHeadersDrawn++
            if (countTabHeadersDrawn >= tabCount) {
                setTabHeaderTextSizes(smallestTabHeaderTextSize)
            }
        }
    }

    fun setTabHeaderTextSizes(minFontSize: Float) {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val tabTextView = tab?.customView as SizeAwareTextView?

            if (tabTextView != null) {
                // Remove the listener as we will change the text size here which otherwise
                // (see above tabTextSizeChangedListener) triggers the setTabHeaderTextSizes method
                tabTextView.onTextSizeChangedListener = null

                // Turns auto-sizing off so the fixed pixel size set below is not recalculated.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tabTextView, 0)

                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minFontSize)
                tabTextView.gravity = Gravity.CENTER

                tab?.setCustomView(tabTextView)
            }
        }

        // Resets the count so a later round of reports starts from zero.
        countTabHeadersDrawn = 0
    }
}
