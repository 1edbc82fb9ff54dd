/*
 * Plays a checkmark Lottie animation once when the view is created. Callers can recolour it
 * through setColor, which attaches colour filters to named layer paths and forces one layer to
 * white.
 */
package com.fenverex.timr.terminal.ui

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.fenverex.timr.terminal.R

class ConfirmAnimationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : LottieAnimationView(context, attrs) {
    init {
        initializeAnimation()
    }

    private fun initializeAnimation() {
        setAnimation(R.raw.icon_done)
        // Zero repeats means the animation plays through a single time.
        repeatCount = 0
        playAnimation()
    }

    fun setColor(color: Int) {
        // Key paths must match the layer, group and fill names in the animation file, and "**"
        // matches any depth below. A path that matches nothing leaves that layer at its original
        // colour.
        val layer2KeyPath = KeyPath("Layer 2", "Group 1", "Fill 1", "**")
        val layer3KeyPath = KeyPath("Layer 3", "Group 1", "Fill 1", "**")
        val layer4KeyPath = KeyPath("Particles", "**", "Ellipse 1", "Fill 1", "**")
        val layer1KeyPath = KeyPath("Layer 1", "Group 1", "Fill 1", "**")

        val layer2ColorFilter = LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
        val whiteColor = ContextCompat.getColor(context, R.color.white)
        val layer3ColorFilter = LottieValueCallback<ColorFilter>(SimpleColorFilter(whiteColor))
        // An alpha of 200 out of 255 makes the particles about 78% opaque in the given colour.
        val layer4ColorFilter = LottieValueCallback<ColorFilter>(SimpleColorFilter(ColorUtils.setAlphaComponent(color, 200)))

        addValueCallback(layer2KeyPath, LottieProperty.COLOR_FILTER, layer2ColorFilter)
        addValueCallback(layer3KeyPath, LottieProperty.COLOR_FILTER, layer3ColorFilter)
        addValueCallback(layer4KeyPath, LottieProperty.COLOR_FILTER, layer4ColorFilter)
        addValueCallback(layer1KeyPath, LottieProperty.COLOR_FILTER, layer4ColorFilter)
    }
}
