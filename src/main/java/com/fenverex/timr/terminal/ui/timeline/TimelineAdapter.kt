package com.fenverex.timr.terminal.ui.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.fenverex.timr.terminal.R

/**
 * Scales by scaledDensity and truncates toward zero, so 8 at a scale of 2.75 gives 22 pixels.
 */
fun Int.dpToPixels(context: Context) = (context.resources.displayMetrics.scaledDensity * this).toInt()

/**
 * One "key: value" line per entry; an empty map gives an empty string.
 */
val Map<String, String>.formatted: String
    get() {
        return map { "${it.key}: ${it.value}" }.joinToString(separator = "\n")
    }

/**
 * Only top and bottom margins change: rounded ends get 8 dp of space and flat joins get 0. The
 * tint colors the shape drawable.
 */
fun View.setCornerStyle(cornerStyle: TimelineAdapter.CornerStyle, color: Int) {
    when (cornerStyle) {
        TimelineAdapter.CornerStyle.NONE -> {
            setBackgroundColor(color)
            setDpMargins(top = 0, bottom = 0)
        }

        TimelineAdapter.CornerStyle.TOP -> {
            background = AppCompatResources.getDrawable(context, R.drawable.component_corner_top)
            backgroundTintList = ColorStateList.valueOf(color)
            setDpMargins(bottom = 0, top = 8)
        }

        TimelineAdapter.CornerStyle.BOTTOM -> {
            background = AppCompatResources.getDrawable(context, R.drawable.component_corner_bottom)
            backgroundTintList = ColorStateList.valueOf(color)
            setDpMargins(bottom = 8, top = 0)
        }

        TimelineAdapter.CornerStyle.BOTH -> {
            background = AppCompatResources.getDrawable(context, R.drawable.component_corner_both)
            backgroundTintList = ColorStateList.valueOf(color)
            setDpMargins(bottom = 8, top = 8)
        }

        else -> {}
    }
}

fun View.setDpMargins(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) {
    // Throws ClassCastException unless the layout params support margins.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    // A null argument leaves that margin as it was.
    left?.let { params.leftMargin = it.dpToPixels(context) }
    right?.let { params.rightMargin = it.dpToPixels(context) }
    top?.let { params.topMargin = it.dpToPixels(context) }
    bottom?.let { params.bottomMargin = it.dpToPixels(context) }
    // Reassigning the params makes the view lay itself out again.
    layoutParams = params
}

fun View.setDpPaddings(
    left: Int? = null,
    right: Int? = null,
    top: Int? = null,
    bottom: Int? = null
) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    // A null side keeps its current padding, which is already in pixels.
    val l = if (left != null) left.dpToPixels(context) else paddingLeft
    val t = if (top != null) top.dpToPixels(context) else paddingTop
    val r = if (right != null) right.dpToPixels(context) else paddingRight
    val b = if (bottom != null) bottom.dpToPixels(context) else paddingBottom

    setPadding(l, t, r, b)
    layoutParams = params
}
