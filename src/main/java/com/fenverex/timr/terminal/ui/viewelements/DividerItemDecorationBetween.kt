/*
 * Draws the theme's list divider over a RecyclerView, spanning its width inside the horizontal
 * padding, directly below each visible child except the last one.
 */
package com.fenverex.timr.terminal.ui.viewelements

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorationBetween(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The divider is read once, at construction, from android.R.attr.listDivider. The TypedArray
     * is recycled in finally even if reading fails. A theme without the attribute makes the
     * constructor throw.
     */
    private val divider: Drawable =
        context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let { attrs ->
            try { attrs.getDrawable(0) } finally { attrs.recycle() }
        }
            ?: throw IllegalStateException("@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute.")

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // childCount counts only attached views, not adapter items, so with zero or one visible
        // child the loop draws nothing.
        val childCount = parent.childCount
        // No divider below the last child
        for (i in 0 until childCount-1) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Example: a child with bottom 100 and bottomMargin 8, and a divider 2px tall, gives
            // bounds top 108 and bottom 110.
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
