/*
 * Maps time-tracking data to display colors, resolving each color from resources through the
 * stored Context. Working-time types, from either the terminal's data model or the API model, map
 * by category to a color, and a null type or null category gives white. The background variants
 * take that same color and lower its alpha. Billable and business flags each choose between two
 * colors, and getColorForRecordedEntry sends a record to one of these mappers based on its
 * concrete subtype.
 */
package com.fenverex.timr.terminal.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.fenverex.timr.api.model.DriveLog
import com.fenverex.timr.api.model.ProjectTime
import com.fenverex.timr.api.model.Record
import com.fenverex.timr.api.model.WorkingTime
import com.fenverex.timr.terminal.R
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.data.model.WorkingTimeTypeCategory

class ColorHelper(private val context: Context) {

    /**
     * Returns the category color with its alpha set to 90 of 255, about 35% opacity, and its RGB
     * unchanged; a null type gives a translucent white.
     */
    fun getBackgroundColorForWorkingTimeType(workingTimeType: WorkingTimeType?): Int {
        val color = getColorForWorkingTimeType(workingTimeType)
        return ColorUtils.setAlphaComponent(color, 90) // Adjust alpha for opacity
    }

    /**
     * The when has no else branch, so it must name every category and null; adding a category to
     * WorkingTimeTypeCategory needs a new branch here and in the API-model overload below.
     */
    fun getColorForWorkingTimeType(workingTimeType: WorkingTimeType?): Int {
        return when (workingTimeType?.category) {
            WorkingTimeTypeCategory.ATTENDANCE_TIME -> {
                ContextCompat.getColor(context, R.color.attendance_time)
            }

            WorkingTimeTypeCategory.BREAK_TIME -> {
                ContextCompat.getColor(context, R.color.break_time)
            }

            WorkingTimeTypeCategory.PAID_TIME_OFF -> {
                ContextCompat.getColor(context, R.color.paid_time_off)
            }

            WorkingTimeTypeCategory.UNPAID_TIME_OFF -> {
                ContextCompat.getColor(context, R.color.unpaid_time_off)
            }

            WorkingTimeTypeCategory.SUSPENSION -> {
                ContextCompat.getColor(context, R.color.suspension)
            }

            WorkingTimeTypeCategory.VACATION -> {
                ContextCompat.getColor(context, R.color.vacation)
            }

            null -> ContextCompat.getColor(
                context,
                com.fenverex.timr.terminal_api.R.color.white
            )
        }
    }

    /**
     * Same as the overload above but for the API model type; a literal null argument matches both
     * overloads and is ambiguous, so callers must pass a typed value.
     */
    fun getBackgroundColorForWorkingTimeType(workingTimeType: com.fenverex.timr.api.model.WorkingTimeType?): Int {
        val color = getColorForWorkingTimeType(workingTimeType)
        return ColorUtils.setAlphaComponent(color, 90) // Adjust alpha for opacity
    }

    /**
     * Repeats the category-to-color table of the data-model overload; keep both tables in step so
     * a category looks the same whichever model it came from.
     */
    fun getColorForWorkingTimeType(workingTimeType: com.fenverex.timr.api.model.WorkingTimeType?): Int {
        return when (workingTimeType?.category) {
            com.fenverex.timr.api.model.WorkingTimeTypeCategory.ATTENDANCE_TIME -> {
                ContextCompat.getColor(context, R.color.attendance_time)
            }

            com.fenverex.timr.api.model.WorkingTimeTypeCategory.BREAK_TIME -> {
                ContextCompat.getColor(context, R.color.break_time)
            }

            com.fenverex.timr.api.model.WorkingTimeTypeCategory.PAID_TIME_OFF -> {
                ContextCompat.getColor(context, R.color.paid_time_off)
            }

            com.fenverex.timr.api.model.WorkingTimeTypeCategory.UNPAID_TIME_OFF -> {
                ContextCompat.getColor(context, R.color.unpaid_time_off)
            }

            com.fenverex.timr.api.model.WorkingTimeTypeCategory.SUSPENSION -> {
                ContextCompat.getColor(context, R.color.suspension)
            }

            com.fenverex.timr.api.model.WorkingTimeTypeCategory.VACATION -> {
                ContextCompat.getColor(context, R.color.vacation)
            }

            null -> ContextCompat.getColor(
                context,
                com.fenverex.timr.terminal_api.R.color.white
            )
        }
    }

    /**
     * Scales only the HSV value channel and leaves hue and saturation alone; for example, a value
     * of 0.5 becomes 0.4. HSVToColor(hsv) returns a fully opaque color, so any alpha in the input
     * is dropped.
     */
    fun darkenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.8f  // Reduziere die Helligkeit (0.8 = 20% dunkler)
        return Color.HSVToColor(hsv)
    }

    /**
     * Like the working-time background, this is the billable color with alpha 90 of 255.
     */
    fun getBackgroundColorForBillable(isBillable: Boolean): Int {
        val color = getColorForBillable(isBillable)
        return ColorUtils.setAlphaComponent(color, 90)
    }

    fun getColorForBillable(isBillable: Boolean): Int {
        val colorRes = when (isBillable) {
            true -> R.color.billable
            false -> R.color.notBillable
        }
        return ContextCompat.getColor(context, colorRes)
    }

    fun getColorForBusinessFlag(isBusiness: Boolean): Int {
        val colorRes = when (isBusiness) {
            true -> R.color.business
            false -> R.color.private_business
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Picks the mapper by the record's runtime subtype. WorkingTime goes through whichever
     * getColorForWorkingTimeType overload matches the type of its workingTimeType, and any other
     * Record subtype falls back to white.
     */
    fun getColorForRecordedEntry(record: Record): Int {
        return when (record) {
            is WorkingTime -> getColorForWorkingTimeType(record.workingTimeType)
            is ProjectTime -> getColorForBillable(record.billable)
            is DriveLog -> getColorForBusinessFlag(record.business)
            else -> ContextCompat.getColor(
                context,
                com.fenverex.timr.terminal_api.R.color.white
            )
        }
    }
}
