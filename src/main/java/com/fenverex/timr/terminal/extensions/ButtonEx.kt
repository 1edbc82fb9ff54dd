/*
 * Styles buttons for loading and location-requirement states. The progress helper replaces a
 * MaterialButton's icon with a spinning indicator and blocks clicks while loading. The three
 * location helpers pick theme colors when the requirement is fulfilled and the
 * location_not_fulfilled color otherwise. Depending on the button's role, they apply that color to
 * the background, the text or the icon.
 */
package com.fenverex.timr.terminal.extensions

import android.content.res.ColorStateList
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.fenverex.timr.terminal.R

fun MaterialButton.showProgressbar(isLoading: Boolean) {
    if (isLoading) {
        isClickable = false
        // The indicator takes its size and appearance from the extra-small progress indicator
        // style.
        val indeterminateDrawable = CircularProgressIndicatorSpec( this.context, null, 0, R.style.Widget_Timr_MaterialCircularProgressIndicator_ExtraSmall)
        icon = IndeterminateDrawable.createCircularDrawable(this.context, indeterminateDrawable)
        // Places the spinner at the start of the text rather than at the button's edge.
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    } else {
        isClickable = true
        // Clearing the icon removes the spinner. Any icon the button had before loading is not
        // restored.
        icon = null
    }
}

fun Button.setPrimaryButtonLocationRequirementFulfilled(isLocationRequiredFulfilled: Boolean) {
    val buttonColor =
        if (isLocationRequiredFulfilled) {
            context.resolveColor(R.attr.primary)
        } else {
            ContextCompat.getColor(this.context, R.color.location_not_fulfilled)
        }
    setBackgroundColor(buttonColor)
}

fun MaterialButton.setSwitchButtonLocationRequirementFulfilled(isLocationRequiredFulfilled: Boolean) {
    val buttonColor =
        if (isLocationRequiredFulfilled) {
            context.resolveColor(R.attr.onPrimaryAlternative)
        } else {
            ContextCompat.getColor(this.context, R.color.location_not_fulfilled)
        }
    val backgroundColor =
        if (isLocationRequiredFulfilled) {
            context.resolveColor(R.attr.primaryAlternative)
        } else {
            // When the requirement is not fulfilled, the background is the same warning color at
            // alpha 66 of 255, about 26%. The background is then a faint version of the text and
            // icon color.
            ColorUtils.setAlphaComponent(buttonColor, 66)
        }
    setTextColor(buttonColor)
    iconTint = ColorStateList.valueOf(buttonColor)
    setBackgroundColor(backgroundColor)
}

fun MaterialButton.setPauseOrResumeButtonLocationRequirementFulFilled(isLocationRequiredFulfilled: Boolean) {
    val buttonColor =
        if (isLocationRequiredFulfilled) {
            context.resolveColor(R.attr.primary)
        } else {
            ContextCompat.getColor(this.context, R.color.location_not_fulfilled)
        }
    setTextColor(buttonColor)
    // Only the text and icon change; the background is left as it is.
    iconTint = ColorStateList.valueOf(buttonColor)
}
