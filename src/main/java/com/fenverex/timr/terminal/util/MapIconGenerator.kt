/*
 * Renders map marker icons as bitmaps with the maps utility IconGenerator. Each call sizes the
 * marker from the screen density, installs a two-layer tinted background, sets the content and
 * renders it. With no text the content is a centered pin image; with text it is a one-line,
 * auto-sized text view. The single IconGenerator is reused, so each call overwrites the background
 * and content left by the previous one.
 */
package com.fenverex.timr.terminal.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.extensions.resolveColor
import com.fenverex.timr.terminal.extensions.tint
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

class MapIconGenerator(private val context: Context) {

    private val iconGenerator : IconGenerator = IconGenerator(context)

    fun getTaskMarkerIcon(text: String? = null, isBorder: Boolean): BitmapDescriptor {
        // Border markers are drawn 20% larger in every dimension that uses scale.
        val scale = if (isBorder) 1.2 else 1.0
        val density = context.resources.displayMetrics.density

        // Each size is a dp value multiplied by density and truncated to whole pixels. At density
        // 2 a plain marker is 64 by 102 px, and a border marker is 76 by 122 px (76.8 and 122.4
        // truncated).
        val iconWidth = (32 * scale * density).toInt()
        val iconHeight = (51 * scale * density).toInt()
        val sidePadding = (7.5 * scale * density).toInt()
        // The top padding does not use scale: at density 2 it is 6 px for a plain marker and 12 px
        // for a border marker.
        val topPadding = ((if (isBorder) 6 else 3) * density).toInt()
        val padding = (10 * scale * density).toInt()
        // The text starts 15% of the way down the icon; for example, a height of 102 px gives 15
        // px.
        val textTopPadding = (iconHeight * 0.15).toInt()
        val fontSize = if (isBorder) 16 else 14

        val onPrimary: Int = context.resolveColor(android.R.attr.colorPrimary)
        val primary = ColorUtils.setAlphaComponent(context.getColor(R.color.markerColor), 150)

        // The border drawable is added first, so it becomes the bottom layer and the background
        // drawable is drawn over it.
        iconGenerator.setBackground(
            LayerDrawable(arrayOf<Drawable>()).apply {
                    this.addLayer(AppCompatResources.getDrawable(context, R.drawable.ic_marker_border)?.apply { this.setTint(primary) })
                    this.addLayer(AppCompatResources.getDrawable(context, R.drawable.ic_marker_background)?.apply { this.setTint(onPrimary) })
            }
        )

        // Set Content
        if (text == null) {
            // Create an ImageView instead of a TextView
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setImageResource(R.drawable.ic_location_pin)
                tint(R.color.markerColor)
            }

            // Create a container to center the image dynamically
            val container = LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(iconWidth, iconHeight)
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                orientation = LinearLayout.VERTICAL
                setPadding(sidePadding, topPadding, sidePadding, sidePadding)
                addView(imageView)
            }

            iconGenerator.setContentView(container)
        } else {
            val textView = AppCompatTextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(iconWidth, iconHeight)
                id = R.id.text
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                maxLines = 1
                setPadding(padding, textTopPadding, padding, padding)
                // The text shrinks in 1 dp steps, from 14 dp (16 dp for border markers) down to 8
                // dp, so that it fits on one line.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    /* textView = */ this,
                    /* autoSizeMinTextSize = */ 8,
                    /* autoSizeMaxTextSize = */ fontSize,
                    /* autoSizeStepGranularity = */ 1,
                    /* unit = */ TypedValue.COMPLEX_UNIT_DIP
                )
            }

            iconGenerator.setContentView(textView)
            iconGenerator.setTextAppearance(R.style.AppTheme_Map_Marker)
        }

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(text))
    }

    companion object {

    }
}
