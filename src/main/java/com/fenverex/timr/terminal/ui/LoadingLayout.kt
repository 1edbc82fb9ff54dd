/*
 * Inflates a loading screen that shows a text line and a Lottie animation, and sets both up from
 * the view's XML attributes when the view is built. The animation is picked in order of
 * precedence. First, an enum at styleable index 1 picks one of two bundled animations and
 * recolours parts of them with the app's primary and secondary colours. Otherwise a raw resource
 * at index 0 is loaded, and if neither is set a default spinner is used. All of this runs once,
 * from the constructor.
 */
package com.fenverex.timr.terminal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.fenverex.timr.terminal.R

class LoadingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    init {
        initializeLayout(context, attrs)
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, so the
     * findViewById lookups below find them.
     */
    fun initializeLayout(context: Context, set: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_loading, this, true)
        val textView = findViewById<TextView>(R.id.loading_text)
        val animationView = findViewById<LottieAnimationView>(R.id.loading_animation)

        val a = context.obtainStyledAttributes(set, R.styleable.LoadingLayout, 0, 0)
        // getString gives null when index 2 is absent, which leaves the text empty.
        textView.text = a.getString(2)
        // Both colours are resolved once here and captured by the value callbacks below, so every
        // frame reuses the same two values.
        val primary = context.getColor(R.color.primary)
        val secondary = context.getColor(R.color.secondary)
        if (a.hasValue(1)) {
            // When both are set, the enum at index 1 wins over a resource at index 0. Any enum
            // value other than 0 or 1 throws.
            when (a.getInt(1, -1)) {
                0 -> {
                    animationView.setAnimation(R.raw.loading_animation_white)
                    // The "**" segments match any depth of nesting, so every "Fill 1" under each
                    // named layer is tinted. The layers alternate secondary, primary, secondary.
                    animationView.addValueCallback(
                        KeyPath("1", "**", "Fill 1", "**"), LottieProperty.COLOR_FILTER
                    ) {
                        SimpleColorFilter(secondary)
                    }
                    animationView.addValueCallback(
                        KeyPath("2", "**", "Fill 1", "**"), LottieProperty.COLOR_FILTER
                    ) {
                        SimpleColorFilter(primary)
                    }
                    animationView.addValueCallback(
                        KeyPath("3", "**", "Fill 1", "**"), LottieProperty.COLOR_FILTER
                    ) {
                        SimpleColorFilter(secondary)
                    }
                }
                1 -> {
                    animationView.setAnimation(R.raw.loading_animation_blue)
                    // Only these two layer paths are tinted; all other layers keep the colours
                    // stored in the animation file.
                    animationView.addValueCallback(
                        KeyPath("1", "**", "Group 1", "Fill 1", "**"), LottieProperty.COLOR_FILTER
                    ) {
                        SimpleColorFilter(secondary)
                    }
                    animationView.addValueCallback(
                        KeyPath("4", "Group 1", "Fill 1", "**"), LottieProperty.COLOR_FILTER
                    ) {
                        SimpleColorFilter(primary)
                    }
                }
                else -> throw IllegalArgumentException("illegal value for enum loading_animation_type of LoadingAnimationView")
            }
        } else if (a.hasValue(0)) {
            // Falls back to resource id 0 only if the value at index 0 is not a resource.
            animationView.setAnimation(a.getResourceId(0, 0))
        } else {
            animationView.setAnimation(R.raw.loading_spinner)
        }
        a.recycle()
    }
}
