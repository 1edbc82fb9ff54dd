/*
 * Text view that reports its current text size, in pixels, to an optional listener each time it
 * draws. It also gives itself wrap-content LinearLayout parameters when it is constructed.
 */
package com.fenverex.timr.terminal.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

class SizeAwareTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {
    interface OnTextSizeChangedListener {
        fun onTextSizeChanged(view: SizeAwareTextView, size: Float)
    }

    var onTextSizeChangedListener: OnTextSizeChangedListener? = null

    /**
     * linearLayoutParams is declared below but has no backing field, so its getter already works
     * during init.
     */
    init {
        layoutParams = linearLayoutParams
    }

    private val linearLayoutParams: LinearLayout.LayoutParams
        get() {
            return LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

    /**
     * Runs on every draw, not only when the size changes, so the listener may receive the same
     * value repeatedly.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        onTextSizeChangedListener?.onTextSizeChanged(this, textSize)
    }
}
